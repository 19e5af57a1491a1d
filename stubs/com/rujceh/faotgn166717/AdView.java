// Stand-in for the banner ad SDK's AdView: a plain view that says "Ad", fetching nothing.
package com.rujceh.faotgn166717;

import android.app.Activity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Activity pActivity, String pPlacement, String pAdType, boolean pTestMode, boolean pAutoRefresh, String pAnimation) {
		super(pActivity);
		setText("Ad");
	}
}
