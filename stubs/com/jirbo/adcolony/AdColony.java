// Stand-in for the AdColony video ad SDK: no ads exist here. configure() remembers
// the zone ids; each availability listener is told at once that no zone has an ad.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public final class AdColony {
	private static final String TAG = "AdColony";

	private static String[] sZoneIds = new String[0];

	private AdColony() {
	}

	public static void configure(final Activity pActivity, final String pClientOptions, final String pAppId, final String... pZoneIds) {
		sZoneIds = (pZoneIds == null) ? new String[0] : pZoneIds.clone();
		Log.i(TAG, "configured app " + pAppId + " with " + sZoneIds.length + " zone(s)");
	}

	public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener pListener) {
		if(pListener == null) {
			return;
		}
		for(final String zoneId : sZoneIds) {
			pListener.onAdColonyAdAvailabilityChange(false, zoneId);
		}
	}
}
