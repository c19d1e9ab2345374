/*
 * Wraps FlurryAgent calls around an activity's visible life: the start call opens an analytics
 * session, records a page view and begins a timed event named after the activity, and the stop
 * call ends the session and that event.
 */
package com.talrovik.trackballs;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public final class FlurryManager {
	private static final String TAG = FlurryManager.class.getSimpleName();
	
	public static final boolean ENABLE_FLURRY = true;
	
	public static void logTimedEventOnActivityStart(Context activityContext, String activityName) {
		FlurryAgent.onStartSession(activityContext, "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();
		FlurryAgent.logEvent(activityName, true);
	}
	
	public static void endTimedEventOnActivityStop(Context activityContext, String activityName) {
		FlurryAgent.onEndSession(activityContext);
		// Pass the same activityName given to the start call, since the timed event is ended by
		// name.
		FlurryAgent.endTimedEvent(activityName);
	}
}
