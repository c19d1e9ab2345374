// Stand-in for the AdColony video ad SDK: an ad; nothing is ever shown here.
package com.jirbo.adcolony;

public class AdColonyAd {
}
