/*
 * Stand-in for the OPPO ad SDK: a native reward ad's events, after a click installs the advertised
 * app.
 */
package com.heytap.msp.mobad.api.listener;

public interface INativeRewardAdListener extends INativeAdListener {
	void onInstallCompleted(String pkgName);

	void onReward(Object... objects);

	void onRewardFail(Object... objects);
}
