package com.talrovik.trackballs.dbutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the in-app purchase of the ad-free version in shared preferences; false until a purchase is stored.
 */
public class GameFrameworkPrefInApp {
	private static final String PREFS_NAME = "game_framework_pref_inapp";
	private static final String ADS_FREE_PURCHASED_KEY = "isAdsFreeVersionPurchased";

	private static SharedPreferences getPreferences(Context pContext) {
		return pContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getIsAdsFreeVersionPurchased(Context pContext) {
		return getPreferences(pContext).getBoolean(ADS_FREE_PURCHASED_KEY, false);
	}

	public static void setIsAdsFreeVersionPurchased(Context pContext, boolean pPurchased) {
		getPreferences(pContext).edit().putBoolean(ADS_FREE_PURCHASED_KEY, pPurchased).commit();
	}
}
