/*
 * Stand-in for the OPPO ad SDK: the events of an ad that shows in a view (banner, interstitial).
 */
package com.heytap.msp.mobad.api.listener;

public interface IAdListener {
	void onAdShow();

	void onAdFailed(int code, String msg);

	void onAdFailed(String msg);

	void onAdReady();

	void onAdClick();

	void onAdClose();
}
