// Stand-in for the AdColony video ad SDK: a video ad for a zone. show() logs that
// none is available and tells the listener the attempt finished (nothing plays).
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd extends AdColonyAd {
	private static final String TAG = "AdColony";

	private final String mZoneId;
	private AdColonyAdListener mListener;

	public AdColonyVideoAd(final String pZoneId) {
		this.mZoneId = pZoneId;
	}

	public AdColonyVideoAd withListener(final AdColonyAdListener pListener) {
		this.mListener = pListener;
		return this;
	}

	public void show() {
		Log.i(TAG, "video ad asked for, zone " + this.mZoneId + ": none available");
		if(this.mListener != null) {
			this.mListener.onAdColonyAdAttemptFinished(this);
		}
	}
}
