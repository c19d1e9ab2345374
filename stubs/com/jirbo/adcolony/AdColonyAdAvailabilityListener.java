// Stand-in for the AdColony video ad SDK: listener told whether a zone has an ad.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean pAvailable, String pZoneId);
}
