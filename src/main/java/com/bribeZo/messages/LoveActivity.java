/*
 * Shows one message and lets the user step to neighbouring messages, share the body or copy it.
 * The list position arrives in the "data" extra and is turned into a row id. Each display asks
 * DbHelper for a "name@body" string and splits it into the title and body views. The field value
 * keeps the last fetched string, and the share and copy buttons split it again. A back press goes
 * to the ad object before the normal back handling.
 */
package com.bribeZo.messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class LoveActivity extends Activity {

	private DbHelper dbInstance;
	private TextView tvResult, tvTitle;
	/**
	 * Holds the row id currently shown, not the 0-based list position.
	 */
	private int index = 0;
	private String value;
	
  private LinearLayout previous,next,share,clipboard;
  private ScrollView sv;
  private StartAppAd startAppAd = new StartAppAd(this);

     
	 @Override
	protected void onCreate(Bundle savedInstanceState) 
	 {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.details);

		try 
		{
			tvResult = findViewById(R.id.tvResult);
			tvTitle = findViewById(R.id.tvtitle);
			sv =findViewById(R.id.scrollView1);
			dbInstance = initDb();
			index = getIntent().getIntExtra("data", 0);
			// List positions start at 0 while row ids here start at 1, so position 0 loads _id 1.
			index=index+1;
		
			value =dbInstance.getMsgDetail(index);
				
			// When no row matches, value is empty and split gives one element. Reading st[1] then
			// throws, the outer catch absorbs it, and the listeners below are never attached.
			String st[] =value.split("@");
			tvTitle.setText(st[0]);
			tvResult.setText(st[1]);
			
			previous = findViewById(R.id.btnprevious);
			next = findViewById(R.id.btnnext);
			
			share = findViewById(R.id.btnShare);
			
			clipboard = findViewById(R.id.btnCopy);
			
			previous.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0) 
				{
					try
					{
					// Steps back only from ids 2 to 74, so the lowest id reached is 1. For
					// example, index 2 becomes 1, while index 1 shows "No more".
					if(index>1 && index<75) 
				    {
						// Returns to the top so the new message starts in view.
						sv.scrollTo(0, 0);
						index =index-1;
						
						value =dbInstance.getMsgDetail(index);
							
						String st[] =value.split("@");
						tvTitle.setText(st[0]);
						tvResult.setText(st[1]);
				    }
		            else
		            {
		            	Toast.makeText(LoveActivity.this, "No more",Toast.LENGTH_SHORT).show();
		            }
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			next.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0) 
				{
					try
					{
					// Steps forward only from ids 1 to 73, so the highest id reached is 74. For
					// example, index 73 becomes 74, and at 74 the toast appears.
					if(index>0 && index<74) 
				    {
						sv.scrollTo(0, 0);
						
						index = index+1;
					    
					    value =dbInstance.getMsgDetail(index);
						
						String st[] =value.split("@");
						tvTitle.setText(st[0]);
						tvResult.setText(st[1]);
				    }
		            else
		            {
		            	Toast.makeText(LoveActivity.this, "No more",Toast.LENGTH_SHORT).show();
		            }
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			share.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0) 
				{
					try
					{
					
					// Splits the current value again; only the body, part 1, is shared.
					String st[] =value.split("@");
						
						shareIntent(st[1]);
					   
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			clipboard.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0) 
				{
					try
					{
						String st[] =value.split("@");
						copyClipBoard(st[1]);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			

		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	 /**
	  * The application stores its own context, not this activity, and the helper then takes its
	  * context from there.
	  */
	 private DbHelper initDb() 
	{
		try 
		{
			// The cast works only when the manifest names MainApplication as the application
			// class. If the cast fails, the exception is printed and the dbInstance field is
			// returned as it was.
			MainApplication objApp = (MainApplication) getApplicationContext();
			objApp.setContext(objApp);
			dbInstance = new DbHelper(objApp.getContext());
		}

		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return dbInstance;
	}
	
	@SuppressLint("NewApi") private void copyClipBoard(String text)
	{
		try
		{
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)          //check if sdk version is below 11 or not
        {
	     // Both branches fetch the same clipboard service and cast it to whichever manager class
	     // the running API level offers.
	     ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	     clipboard.setText(text);
        }
		else
		{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("text label",text);
			clipboard.setPrimaryClip(clip);
	    
		}
		
		Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	private void shareIntent(String str)
	{
		  try
		  {
		  Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		  sharingIntent.setType("text/plain");
		  // Every share carries a fixed subject, with the message body as its text.
		  sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
	      sharingIntent.putExtra(Intent.EXTRA_TEXT, str);
	      // The chooser lets the user pick the receiving app each time.
	      startActivity(Intent.createChooser(sharingIntent, "Share via"));

		  }
		  catch(Exception e)
		  {
			  e.printStackTrace();
		  }
	}
 
	@Override
	public void onBackPressed() {
		try {
			// The ad object handles the back press first, then the activity finishes as usual.
			startAppAd.onBackPressed();
			super.onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
