/*
 * Stand-in for the OPPO ad SDK: a native ad's events.
 */
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeAdListener {
	void onAdSuccess(List<INativeAdData> ads);

	void onAdFailed(NativeAdError error);

	void onAdFailed(String msg);

	void onAdError(NativeAdError error, INativeAdData ad);
}
