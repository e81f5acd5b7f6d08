package com.eq4096.up;

import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric (not a test: the README's start command runs it). It launches
 * GameActivity from the manifest, lets the ad loads run, and prints the log, with what reaches
 * UP.client.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	static {
		// Sends android.util.Log output to stdout so the start's log shows in the console.
		ShadowLog.stream = System.out;
	}

	@Test
	public void start() {
		Game game = new Game();
		// Replaces the client Game set but still forwards to it, because loaded() counts the ready
		// events in game.client.
		UP.client = (content, ret) -> {
			System.out.println("UP.client ret=" + ret + " " + content);
			game.client.callback(content, ret);
		};
		game.loaded();
		System.out.println("started " + game.act + " with " + game.plugin(0).getInfo() + " and " + game.plugin(1).getInfo());
		System.out.println("game center initialised with appsecret " + GameCenterSDK.secret + ", service.config=" + service.config);
		System.out.println(game.client.got.size() + " events reached UP.client");
	}
}
