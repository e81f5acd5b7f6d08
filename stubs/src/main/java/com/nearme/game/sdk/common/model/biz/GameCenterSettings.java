/*
 * Stand-in for the OPPO game-center SDK: the settings of the settings-based init.
 */
package com.nearme.game.sdk.common.model.biz;

public class GameCenterSettings {
	public final boolean single;
	public final String appKey;
	public final String appSecret;
	public final boolean debug;
	public final boolean screen;

	public GameCenterSettings(boolean single, String appKey, String appSecret, boolean debug, boolean screen) {
		this.single = single;
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.debug = debug;
		this.screen = screen;
	}
}
