/*
 * Stand-in for the OPPO ad SDK (an ad service that is not rebuilt here): what its ads share. An
 * answer is posted on the main looper, and a shown ad is a plain solid shape with the word "AD".
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class AdStandIn {
	static final int NO_POS = 1;
	static final int NOT_LOADED = 2;

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	static TextView placeholder(Context context, int color) {
		TextView view = new TextView(context);
		view.setText("AD");
		view.setTextColor(Color.WHITE);
		view.setTextSize(24);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(color);
		return view;
	}
}
