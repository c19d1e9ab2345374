// Stand-in for the store's in-app billing service: no store is reached. Every
// purchase is answered at once, unpaid; only a test's own call may make it answer paid.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class BillingService {
	private static final String TAG = "BillingService";

	private static boolean sAnswerPaid = false;

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(String pSku, boolean pPurchased);
	}

	public BillingService(final Context pContext) {
	}

	/**
	 * For tests only: sets the answer given to later purchases. Only a test's own
	 * call may use this; nothing in main code (no start, setting or date) calls it.
	 */
	public static void setAnswerPaidForTest(final boolean pPaid) {
		sAnswerPaid = pPaid;
	}

	public void purchase(final Activity pActivity, final String pSku, final OnPurchaseFinishedListener pListener) {
		final boolean paid = sAnswerPaid;
		Log.i(TAG, "purchase asked for " + pSku + ": " + (paid ? "paid" : "unpaid"));
		if(pListener != null) {
			pListener.onPurchaseFinished(pSku, paid);
		}
	}
}
