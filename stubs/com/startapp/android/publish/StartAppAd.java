// Stand-in for the StartApp ad SDK's StartAppAd: it shows no ads and only logs each call under
// the tag "StartApp", so the app runs without the ad service.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i("StartApp", "showSplash");
	}

	public void onResume() {
		Log.i("StartApp", "onResume");
	}

	public void onBackPressed() {
		Log.i("StartApp", "onBackPressed");
	}
}
