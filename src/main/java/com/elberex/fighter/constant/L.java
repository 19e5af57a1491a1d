package com.elberex.fighter.constant;

import android.util.Log;

/**
 * Info-level logging under the short tag RF, separate from GC.TAG.
 */
public class L {

	// DEBUG CONSTANTS
	public static final String TAG = "RF";

	// METHODE I - LOG.i
	public static void i(final String msg) {
		Log.i(TAG, msg);
	}
}
