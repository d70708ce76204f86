package com.bribeZo.messages;

import android.app.Application;
import android.content.Context;

/**
 * Holds whichever activity last called setContext; both activities set it before opening DbHelper.
 */
public class MainApplication extends Application
{

	private Context ObjContext;

	public Context getContext() 
	{
		return ObjContext;
	}

	public void setContext(Context _objC) 
	{
		ObjContext =_objC;
	}

}
