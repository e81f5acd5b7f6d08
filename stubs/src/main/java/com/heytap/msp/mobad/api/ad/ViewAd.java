/*
 * Stand-in for the OPPO ad SDK (an ad service that is not rebuilt here): what the banner and the
 * interstitial share. An empty pos id fails to load, any other fills.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IAdListener;

abstract class ViewAd<L extends IAdListener> {
	final Activity activity;
	final String pos;
	L listener;
	boolean loaded = false;

	ViewAd(Activity activity, String pos) {
		this.activity = activity;
		this.pos = pos;
	}

	public void setAdListener(L listener) {
		this.listener = listener;
	}

	public void loadAd() {
		AdStandIn.post(() -> {
			if (pos.isEmpty()) {
				listener.onAdFailed(AdStandIn.NO_POS, "empty pos id");
			} else {
				loaded = true;
				listener.onAdReady();
			}
		});
	}
}
