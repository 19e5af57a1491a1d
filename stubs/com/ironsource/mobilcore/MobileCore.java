// Stand-in for the MobileCore ad SDK: there is no ad service here. An offer wall counts as shown
// and closed at once, and a given callback is answered.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
	public enum LOG_TYPE {
		DEBUG
	}

	public static void init(Activity pActivity, String pDevHash, LOG_TYPE pLogType) {
		Log.i("MobileCore", "init");
	}

	public static void showOfferWall(Activity pActivity, CallbackResponse pCallback) {
		Log.i("MobileCore", "offer wall shown and closed");
		if (pCallback != null) {
			pCallback.onConfirmation(CallbackResponse.TYPE.OFFERWALL_CLOSED);
		}
	}
}
