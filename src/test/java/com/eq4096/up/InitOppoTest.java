/*
 * Checks which appsecret init_oppo hands to GameCenterSDK: the running config's "oppo_params" when
 * it holds one, else the "OPPO" entry of the bundled config, and none at all when that entry is
 * missing.
 */
package com.eq4096.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eq4096.up.core.service;
import com.nearme.game.sdk.GameCenterSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitOppoTest {
	init_oppo pre = new init_oppo();

	@Before
	public void clear() throws Exception {
		// The secret and service.config are static and outlive a test, so both are cleared first;
		// the bundled config puts OPPOAD before OPPO, so the tests expect the OPPO entry to be
		// found even when it is not first.
		GameCenterSDK.secret = null;
		service.config.remove("oppo_params");
		pre.offline_config = new JSONObject("{\"plugins\":[{\"plugin_name\":\"OPPOAD\",\"plugin_param\":\"{}\"},"
				+ "{\"plugin_name\":\"OPPO\",\"plugin_param\":\"{\\\"appsecret\\\":\\\"offline\\\"}\"}]}");
	}

	@Test
	public void theOnlineConfigWinsOverTheOfflineOne() throws Exception {
		service.config.put("oppo_params", "{\"appsecret\":\"online\"}");
		pre.init(RuntimeEnvironment.getApplication());
		assertEquals("online", GameCenterSDK.secret);
	}

	@Test
	public void withoutOnlineConfigTheOfflineOppoEntryIsUsed() {
		pre.init(RuntimeEnvironment.getApplication());
		assertEquals("offline", GameCenterSDK.secret);
	}

	@Test
	public void withoutAnOppoEntryTheInitIsSkipped() throws Exception {
		// Removing index 1 drops the OPPO entry and leaves only OPPOAD.
		pre.offline_config.getJSONArray("plugins").remove(1);
		pre.init(RuntimeEnvironment.getApplication());
		assertNull(GameCenterSDK.secret);
	}
}
