// Stand-in for the ad network's SDK, which can't be had: it shows no ad and only logs each request.
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String adId;

	public AdController(Context context, String adId) {
		this.adId = adId;
	}

	public void loadNotification() {
		Log.i("AdController", "notification ad " + adId);
	}

	public void loadIcon() {
		Log.i("AdController", "icon ad " + adId);
	}
}
