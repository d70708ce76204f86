/*
 * Starts the ad SDK and splash screen, makes sure the local database holds the expected messages,
 * and then lists every message title. It reads the name of row 74; if that differs from the
 * expected title, the bundled asset is copied over the database file. It then loads all rows,
 * copies names and bodies into parallel arrays and hands them to MyAdapter.
 */
package com.bribeZo.messages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends Activity 
{

	private  List<DbHelper.LoveData> loveTitle;
	private ListView listView;
	private String loveTitled[] = null, loveDesc[] = null;
	private DbHelper dbInstance;
	private StartAppAd startAppAd = new StartAppAd(this); 
	
	 @Override
	protected void onCreate(Bundle savedInstanceState)
	 {
		super.onCreate(savedInstanceState);
		
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.activity_main);
		
		try {
			dbInstance = initDb();
			
			// Row 74 serves as a marker and is also the last id LoveActivity steps to. A table the
			// DbHelper constructor has just created returns an empty string here, which triggers
			// the copy.
			String st=dbInstance.checkDbExist(74);

			// The copy runs after the constructor has closed the database, so the file is not held
			// open while it is overwritten.
			if(!st.equalsIgnoreCase("My Love for You Is Something I'm Afraid of"))
				restoreDatabase();
		} catch (Exception e1) 
		{
			try {
				e1.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		

		try
		{
			loveTitle=dbInstance.getLoveDetails();

			// Both arrays have the same size and share indices, so index i of each belongs to the
			// same row and to list position i.
			loveTitled=new String[loveTitle.size()];
			loveDesc=new String[loveTitle.size()];

			for(int i=0;i<loveTitle.size();i++)
			{
				DbHelper.LoveData loveDetails=loveTitle.get(i);
				loveTitled[i]=loveDetails.MESSAGE_NAME;
				loveDesc[i]=loveDetails.MESSAGE;

			}

		

			try
			{

				listView = findViewById(R.id.listView1);
				
				

				MyAdapter ca = new MyAdapter(this,loveTitled,loveDesc);

				listView.setAdapter(ca);

			

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}


		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}

	 private DbHelper initDb() 
	{
		try 
		{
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
	 
	private void restoreDatabase() 
	 {
			try {

				InputStream myInput = getAssets().open("messages.db");
				// getDatabasePath resolves the same file that openOrCreateDatabase opens under
				// this name.
				OutputStream myOutput = new FileOutputStream(getDatabasePath("messages.db"));
				byte[] buffer = new byte[1024];
				int length;
				// Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte asset
				// is written as 1024, 1024 and 452 bytes.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				
				myOutput.flush();
				myOutput.close();
				myInput.close();

			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	 
	

		@Override
	public void onResume()
	{
		super.onResume();
		// Passes the resume event on to the ad object.
		startAppAd.onResume();
	}

}
