/*
 * Stand-in for the OPPO ad SDK's native ad (an ad service that is not rebuilt here): an empty pos
 * id fails to load, any other fills with an ad made from the pos id and the load count. With a
 * reward scene (1 install, 2 launch), a click installs the advertised app, then rewards, or fails
 * the reward when the scene asks for a launch that did not happen.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.INativeRewardAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd {
	static final int SCENE_LAUNCH = 2;
	private final Context context;
	private final String pos;
	private final int scene;
	private final INativeAdListener listener;
	private int loads = 0;

	public NativeAd(Context context, String pos, INativeAdListener listener) {
		this(context, pos, 0, listener);
	}

	public NativeAd(Context context, String pos, int scene, INativeRewardAdListener listener) {
		this(context, pos, scene, (INativeAdListener) listener);
	}

	private NativeAd(Context context, String pos, int scene, INativeAdListener listener) {
		this.context = context;
		this.pos = pos;
		this.scene = scene;
		this.listener = listener;
	}

	public void loadAd() {
		AdStandIn.post(() -> {
			if (pos.isEmpty()) {
				listener.onAdFailed(new NativeAdError(AdStandIn.NO_POS, "empty pos id"));
			} else {
				loads++;
				listener.onAdSuccess(Collections.<INativeAdData>singletonList(new Data(loads)));
			}
		});
	}

	private class Data implements INativeAdData {
		private final String name;
		private final String pkg;
		private boolean launched = false;
		public int shows = 0;
		public int clicks = 0;

		Data(int load) {
			name = pos + "/" + load;
			pkg = "com.example.ad" + load;
		}

		private INativeAdFile file(String kind) {
			String url = "https://ad.invalid/" + name + "/" + kind + ".png";
			return () -> url;
		}

		public String getTitle() {
			return "Ad " + name;
		}

		public String getDesc() {
			return "Stand-in ad " + name;
		}

		public List<INativeAdFile> getIconFiles() {
			return Collections.singletonList(file("icon"));
		}

		public List<INativeAdFile> getImgFiles() {
			return Collections.singletonList(file("image"));
		}

		public INativeAdFile getLogoFile() {
			return file("logo");
		}

		public String getClickBnText() {
			return "Install";
		}

		public Object getExtra() {
			return "pkg=" + pkg;
		}

		public boolean isAdValid() {
			return true;
		}

		public void onAdShow(View view) {
			shows++;
		}

		public void onAdClick(View view) {
			clicks++;
			if (listener instanceof INativeRewardAdListener) {
				INativeRewardAdListener reward = (INativeRewardAdListener) listener;
				AdStandIn.post(() -> {
					reward.onInstallCompleted(pkg);
					if (scene == SCENE_LAUNCH && !launched) {
						reward.onRewardFail(pkg);
					} else {
						reward.onReward(pkg);
					}
				});
			}
		}

		public boolean isCurrentApp(String pkgName) {
			return pkg.equals(pkgName);
		}

		public boolean launchApp() {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
			if (intent == null) {
				return false;
			}
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			launched = true;
			return true;
		}
	}
}
