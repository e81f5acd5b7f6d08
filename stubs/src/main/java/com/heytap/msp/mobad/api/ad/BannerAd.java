/*
 * Stand-in for the OPPO ad SDK's banner (an ad service that is not rebuilt here): an empty pos id
 * fails to load, any other fills. Its view is a blue "AD" strip that reports a show once attached
 * and a click when clicked.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends ViewAd<IBannerAdListener> {
	private View view = null;

	public BannerAd(Activity activity, String pos) {
		super(activity, pos);
	}

	public View getAdView() {
		if (view == null) {
			view = AdStandIn.placeholder(activity, 0xFF1565C0);
			int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			view.setOnClickListener(v -> listener.onAdClick());
			view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					listener.onAdShow();
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
				}
			});
		}
		return view;
	}
}
