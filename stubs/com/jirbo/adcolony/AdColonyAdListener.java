// Stand-in for the AdColony video ad SDK: listener for an ad's start and end of attempt.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	void onAdColonyAdStarted(AdColonyAd pAd);

	void onAdColonyAdAttemptFinished(AdColonyAd pAd);
}
