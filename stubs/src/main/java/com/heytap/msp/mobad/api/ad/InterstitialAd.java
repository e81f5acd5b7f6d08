/*
 * Stand-in for the OPPO ad SDK's interstitial (an ad service that is not rebuilt here): an empty
 * pos id fails to load, any other fills. A fill shows once, as a dialog holding a green "AD"
 * shape: showing it reports a show, a click on it a click, dismissing it a close.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends ViewAd<IInterstitialAdListener> {
	public InterstitialAd(Activity activity, String pos) {
		super(activity, pos);
	}

	public void showAd() {
		if (!loaded) {
			listener.onAdFailed(AdStandIn.NOT_LOADED, "no ad loaded");
			return;
		}
		loaded = false;
		Dialog dialog = new Dialog(activity);
		View view = AdStandIn.placeholder(activity, 0xFF2E7D32);
		view.setOnClickListener(v -> listener.onAdClick());
		dialog.setContentView(view);
		dialog.setOnShowListener(d -> listener.onAdShow());
		dialog.setOnDismissListener(d -> listener.onAdClose());
		dialog.show();
	}
}
