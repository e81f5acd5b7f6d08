/*
 * Stand-in for the OPPO ad SDK: one native ad that the game draws itself.
 */
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
	String getTitle();

	String getDesc();

	List<INativeAdFile> getIconFiles();

	List<INativeAdFile> getImgFiles();

	INativeAdFile getLogoFile();

	String getClickBnText();

	Object getExtra();

	boolean isAdValid();

	void onAdShow(View view);

	void onAdClick(View view);

	boolean isCurrentApp(String pkgName);

	boolean launchApp();
}
