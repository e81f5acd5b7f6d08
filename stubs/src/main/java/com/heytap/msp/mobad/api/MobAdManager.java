/*
 * Stand-in for the OPPO ad SDK's manager (an ad service that is not rebuilt here): it only
 * records that the ad session ended.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;

public class MobAdManager {
	private static final MobAdManager instance = new MobAdManager();
	public boolean exited = false;

	public static MobAdManager getInstance() {
		return instance;
	}

	public void exit(Context context) {
		exited = true;
	}
}
