/*
 * Stores and reads messages in one table (id, name, optional body) of a private SQLite file. The
 * constructor opens the file, creates the table if it is absent, and then always closes it again.
 * Each query method reopens the database through open, keeps its result in the shared cursor
 * field, reads what it needs, and then closes both cursor and database. Callers therefore never
 * open or close anything themselves. Where these methods catch an SQLException, they print it and
 * return their empty default: an empty string or an empty list.
 */
package com.bribeZo.messages;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DbHelper 
{
	private SQLiteDatabase db;
	private Context objContext;
	private Cursor cursor;

	private static final String DATABASE_NAME = "messages.db";

	// Master Table Name
	private static final String MESSAGE_MASTER = "messages";

	private static final String _ID = "_id";
	private static final String Message_Name = "Message_Name";
	private static final String Message = "Message";

	//Creating Messages Master Table.		
	private static final String MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS "+MESSAGE_MASTER+"(" +
			_ID+" integer primary key autoincrement," +
			Message_Name+" text not null," +
			Message+" text null" +
			");";

	public  DbHelper(Context _objContext)
	{
		try {
			objContext = _objContext;
			db= objContext.openOrCreateDatabase(DATABASE_NAME,Context.MODE_PRIVATE, null);
			createTables();
		} catch(Exception e) {
			this.close();
			e.printStackTrace();
		}
		finally
		{
			// Runs whether or not setup failed, so the database is closed after construction until
			// a query method reopens it.
			this.close(); 
		}
	}

	public void createTables()
	{
		try {
			db.execSQL(MESSAGE_TABLE);		
		}
		catch (Exception e) {
			this.close();
			e.printStackTrace();
		}
	}


	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		this.close();
	}

	public void open()
	{
		try
		{
			// Releases any cursor left by an earlier query before the handle is replaced.
			this.closeCursor();
			db= objContext.openOrCreateDatabase(DATABASE_NAME,Context.MODE_PRIVATE, null);
		} 
		catch(Exception e)
		{
			this.close();
			e.printStackTrace();
		}
	}

	public void close()
	{
		try
		{
			this.closeCursor();
			this.closeDB();
		} 
		catch(Exception e)
		{
			this.close();
			e.printStackTrace();
		}
	}

	public void closeDB()
	{
		try
		{ 	    			
			// The isOpen check lets close run more than once, from finally, from finalize and
			// after each query, without acting on an already closed handle.
			if(db != null && db.isOpen())
				db.close(); 
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void closeCursor()
	{
		try
		{
			if(cursor != null && !cursor.isClosed())
				cursor.close();
		}
		catch (Exception e) {
			this.closeDB();
			e.printStackTrace();
		} 
	} 

	public int getvalueforid(int n)
	{
		int val=0;
		open();
		// Counts the rows with this _id; since it is the primary key the result is 0 or 1, for
		// example 1 for n=5 when row 5 exists. Unlike its neighbours this call has no try, so an
		// exception reaches the caller.
		cursor = db.query(MESSAGE_MASTER, new String[] { Message_Name }, _ID +"="+n , null, null, null, null);
		val = cursor.getCount();
		this.close();
		return val;
	}

	public String checkDbExist(int id)
	{
		String val="";
		try
		{
			open();
			cursor = db.query(MESSAGE_MASTER, new String[] { Message_Name },_ID+"='"+id+"'", null,null, null, null);
			int count = cursor.getCount();
			if(count>0)
			{	
				cursor.moveToFirst();
				// Returns the name of the matching row; with no match val stays the empty string.
				val = cursor.getString(0);
			}
			this.close();
	
		}
		catch (SQLException e) 
		{
			this.close();
			e.printStackTrace();
		}
		return val;
	}
	
	public String getMsgDetail(int id)
	{
		String val="";
		try
		{
			open();
			cursor = db.query(MESSAGE_MASTER, new String[] { Message_Name,Message },_ID+"='"+id+"'", null,null, null, null);
			int count = cursor.getCount();
			if(count>0)
			{	
				cursor.moveToFirst();
				// Name and body are joined with "@", which callers split on, taking part 0 as
				// title and part 1 as body. A null body becomes the text "null" in the joined
				// string.
				val = cursor.getString(0)+"@"+cursor.getString(1);
			}
			this.close();
	
		}
		catch (SQLException e) 
		{
			this.close();
			e.printStackTrace();
		}
		return val;
	}

	public List<LoveData> getLoveDetails()
	{

		ArrayList<LoveData> loveArrayList = new ArrayList<LoveData>();
		LoveData loveData;

		try
		{
			open();
			cursor = db.query(MESSAGE_MASTER, new String[] {_ID,Message_Name,Message }, null,null, null, null, null);
			int count = cursor.getCount();
			
			Log.e("DbHelper",count+"");

			// On an empty table count is 0, so the loop never reads from the cursor.
			cursor.moveToFirst();

			for (int i=0; i<count; i++)
			{
				loveData = new LoveData();

				
				loveData._Id = cursor.getInt(0);
				loveData.MESSAGE_NAME = cursor.getString(1);
				loveData.MESSAGE = cursor.getString(2);

				
				loveArrayList.add(loveData);
				cursor.moveToNext();
			}

			this.close();
		}
		catch (SQLException e) 
		{
			this.close();
			e.printStackTrace();
		}
		return loveArrayList;
	}

	/**
	 * Non-static inner class, so each instance is tied to a DbHelper; holds one table row.
	 */
	public class LoveData 
	{
		public long _Id;
		public String MESSAGE_NAME;
		public String MESSAGE;
	}

}
