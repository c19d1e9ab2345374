// Stand-in for the Flurry analytics SDK: nothing is sent anywhere; each call
// writes one line to the log (tag "FlurryAgent") naming the call and its argument.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	private FlurryAgent() {
	}

	public static void onStartSession(final Context pContext, final String pApiKey) {
		Log.i(TAG, "onStartSession " + pApiKey);
	}

	public static void onPageView() {
		Log.i(TAG, "onPageView");
	}

	public static void logEvent(final String pEventName, final boolean pTimed) {
		Log.i(TAG, "logEvent " + pEventName + " timed=" + pTimed);
	}

	public static void onEndSession(final Context pContext) {
		Log.i(TAG, "onEndSession " + pContext);
	}

	public static void endTimedEvent(final String pEventName) {
		Log.i(TAG, "endTimedEvent " + pEventName);
	}
}
