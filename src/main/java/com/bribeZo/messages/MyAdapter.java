/*
 * Binds the message titles to list rows. Each row shows its title, and a tap opens LoveActivity
 * with the row's position. Rows are recycled: a ViewHolder that caches the row's child views is
 * stored on the row under a keyed tag, so a reused convertView skips inflating and looking up
 * views.
 */
package com.bribeZo.messages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MyAdapter extends ArrayAdapter<String>
{

	  private final Context context;
	  private final String[] titleArr;
	  private final String[] loveDesc;
	  

	  public MyAdapter(Context context, String[] values,String[] loveDesc) 
	  {
	    // The titles go to the superclass, so the row count equals the number of titles.
	    super(context, R.layout.customlist, values);
	    this.context = context;
	    this.titleArr = values;
	    this.loveDesc=loveDesc;
	  }

	  
	  private static class ViewHolder 
	  {
		private RelativeLayout optionsLay;
		private TextView txtTopValue;
			

	  }

	  @SuppressLint({ "InflateParams", "ViewTag" }) 
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent)
	  {

		// A final copy is captured by the click listener below, so each listener remembers the
		// position it was bound for.
		final int selectedPosition=position;
		
		View rowView= convertView;
		try
		{
			System.out.println(rowView);
			ViewHolder listViewHolder;
			// reuse views
			// if null then inflate a new view from our xml 
			if (rowView == null ) 
			{
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.customlist, null);
				// configure view holder
				listViewHolder = new ViewHolder();
				listViewHolder.txtTopValue = rowView.findViewById(R.id.tv_ringname);
				listViewHolder.optionsLay = rowView.findViewById(R.id.optionsLay);
				
				
				// The keyed form of setTag needs a resource id as its key, so a string resource id
				// is used.
				rowView.setTag(R.string.view_holder, listViewHolder);
			} 

			// else use cached data from existing view
			else 
			{
				listViewHolder = (ViewHolder) rowView.getTag(R.string.view_holder);
			}

			listViewHolder.optionsLay.setClickable(true);
			listViewHolder.optionsLay.setFocusable(true);
			
			// A null title skips both the text and the listener for that row.
			if (titleArr[position] != null) 
			{
				String strTopValue = titleArr[position];
				listViewHolder.txtTopValue.setText(strTopValue);						
				
				// The listener is set again on every bind, so a recycled row opens its current
				// position rather than an old one.
				listViewHolder.optionsLay.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v) 
					{
						Intent in=new Intent(context,LoveActivity.class);
						// Sends the 0-based position; LoveActivity adds one to get the row id.
						in.putExtra("data",selectedPosition);
						context.startActivity(in);
					}
				});
			}
			
		}

		catch(Exception e)
		{
			e.printStackTrace();
		}
		return rowView;
	  }
	 
	
}
