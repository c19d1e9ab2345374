// Stand-in for the RevMob ad SDK: nothing is shown; calls are only logged (tag "RevMob").
package com.revmob;

import android.app.Activity;
import android.util.Log;

public class RevMob {
	private static final String TAG = "RevMob";

	private RevMob() {
	}

	public static RevMob start(final Activity pActivity) {
		Log.i(TAG, "RevMob started");
		return new RevMob();
	}

	public void showFullscreen(final Activity pActivity) {
		Log.i(TAG, "fullscreen ad asked for");
	}
}
