package org.andengine.util.debug;

import android.util.Log;

// Stand-in for AndEngine's Debug: error logging under the "AndEngine" tag.
public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "Exception", pThrowable);
	}
}
