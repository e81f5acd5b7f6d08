/*
 * Starts the game as the app would and checks the whole start-up: the game center gets its secret,
 * "oppo_init" is published as 1, and every ready placement reports ret 0.
 */
package com.eq4096.up;

import static org.junit.Assert.assertEquals;

import com.eq4096.up.core.service;
import com.nearme.game.sdk.GameCenterSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startInitsGameCenterAndLoadsEveryPlacement() throws Exception {
		GameCenterSDK.secret = null;
		Game game = new Game().loaded();
		assertEquals("appsecret-placeholder", GameCenterSDK.secret);
		assertEquals(1, service.config.getInt("oppo_init"));
		Set<String> types = new TreeSet<>();
		for (JSONObject ready : game.client.events("ready")) {
			assertEquals(0, ready.getInt("ret"));
			types.add(ready.getString("type"));
		}
		// Six placements give five type names, so one type has two; the TreeSet drops the repeat
		// and sorts the rest.
		assertEquals("[banner, interstitial, native, nativereward, video]", types.toString());
	}
}
