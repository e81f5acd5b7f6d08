/*
 * Stand-in for the OPPO ad SDK's reward video (an ad service that is not rebuilt here): an empty
 * pos id fails to load, any other fills. A fill plays once, through to its reward and close.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
	private final String pos;
	private final IRewardVideoAdListener listener;
	private boolean loaded = false;

	public RewardVideoAd(Activity activity, String pos, IRewardVideoAdListener listener) {
		this.pos = pos;
		this.listener = listener;
	}

	public void loadAd(RewardVideoAdParams params) {
		AdStandIn.post(() -> {
			if (pos.isEmpty()) {
				listener.onAdFailed(AdStandIn.NO_POS, "empty pos id");
			} else {
				loaded = true;
				listener.onAdSuccess();
			}
		});
	}

	public void showAd() {
		if (!loaded) {
			listener.onAdFailed(AdStandIn.NOT_LOADED, "no ad loaded");
			return;
		}
		loaded = false;
		long start = SystemClock.elapsedRealtime();
		listener.onVideoPlayStart();
		listener.onVideoPlayComplete();
		listener.onReward(pos);
		listener.onVideoPlayClose(SystemClock.elapsedRealtime() - start);
	}
}
