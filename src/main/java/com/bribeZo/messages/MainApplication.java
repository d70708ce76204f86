package com.bribeZo.messages;

import android.app.Application;
import android.content.Context;

/**
 * Holds the context that both activities set, as the application itself, before opening DbHelper.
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
