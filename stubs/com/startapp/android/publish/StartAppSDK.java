// Stand-in for the StartApp ad SDK's StartAppSDK: it reaches no ad service and only logs the
// call under the tag "StartApp".
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "init");
	}
}
