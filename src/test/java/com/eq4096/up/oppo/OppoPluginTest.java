/*
 * Drives the game-center plug-in through GameActivity.exec and checks each command's reply.
 * GameCenterSDK's static switches (paying, loginRefused, age, verifyFailure) set what the service
 * answers, so every test resets them and starts a fresh Game. Throughout, a reply's "ret" is 0 on
 * success and -2 on failure, with -1 kept for a minor in usercheck.
 */
package com.eq4096.up.oppo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;

import com.eq4096.up.Game;
import com.eq4096.up.Replies;
import com.eq4096.up.core.service;
import com.nearme.game.sdk.GameCenterSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OppoPluginTest {
	/**
	 * The orderId sits beside data here; one pay case moves it into data to check that both places
	 * are read.
	 */
	static final String PAY = "{\"method\":\"pay\",\"orderId\":\"o1\",\"data\":{\"price\":600,\"item_name\":\"gems\","
			+ "\"item_desc\":\"60 gems\",\"callbackurl\":\"https://pay.invalid/cb\"}}";
	Game game;

	@Before
	public void start() {
		// These fields are static and survive from one test to the next, so they are set before
		// the Game starts.
		GameCenterSDK.paying = false;
		GameCenterSDK.loginRefused = false;
		GameCenterSDK.age = 18;
		GameCenterSDK.verifyFailure = 0;
		game = new Game();
	}

	@Test
	public void getInfoListsTheGameCenterMethods() throws Exception {
		JSONObject info = new JSONObject(game.plugin(0).getInfo());
		assertEquals("OPPO", info.getString("name"));
		// Compared as a string, so order counts; these are the names GameActivity.exec matches a
		// command's "method" against.
		assertEquals("[\"exit_game\",\"pay\",\"login\",\"getuserinfo\",\"usercheck\",\"start_app\",\"more_game\"]",
				info.getJSONArray("support").toString());
	}

	@Test
	public void payIsSingleAndUnpaidUnlessTheServicePays() throws Exception {
		JSONObject unpaid = game.exec(PAY).last();
		assertEquals("pay_result", unpaid.getString("method"));
		assertEquals(-2, unpaid.getInt("ret"));
		assertEquals("single pay unpaid o1", unpaid.getString("oppo_content"));

		GameCenterSDK.paying = true;
		Replies paid = game.exec(PAY);
		assertEquals(0, paid.last().getInt("ret"));
		assertEquals("single pay paid o1 amount 600", paid.last().getString("oppo_content"));
		// rets holds the int passed to callback, which matches the ret inside the JSON.
		assertEquals(0, (int) paid.rets.get(0));

		JSONObject inData = game.exec(PAY.replace("\"orderId\":\"o1\",\"data\":{", "\"data\":{\"orderId\":\"o2\",")).last();
		assertEquals("single pay paid o2 amount 600", inData.getString("oppo_content"));
	}

	@Test
	public void payUsesDoPayWhenTheConfigIsNotSingle() throws Exception {
		// With "single" false the pay goes through doPay; the plug-in is built after the put so
		// the new params are in place, and the looper is idled before the reply is read.
		service.config.put("oppo_params", "{\"appkey\":\"k\",\"appsecret\":\"s\",\"single\":false}");
		OppoPlugin plugin = new OppoPlugin();
		Replies reply = new Replies();
		plugin.exec(PAY, reply);
		shadowOf(getMainLooper()).idle();
		assertEquals("pay unpaid o1", reply.last().getString("oppo_content"));
	}

	@Test
	public void aCommandMissingAFieldAnswersPayResultWithTheError() throws Exception {
		JSONObject reply = game.exec("{\"method\":\"pay\",\"data\":{\"price\":600}}").last();
		assertEquals("pay_result", reply.getString("method"));
		assertEquals(-2, reply.getInt("ret"));
		assertTrue(reply.getString("error").contains("orderId"));
	}

	@Test
	public void loginGivesTokenAndSsoidThatGetUserInfoKnows() throws Exception {
		JSONObject login = game.exec("{\"method\":\"login\"}").last();
		assertEquals(0, login.getInt("ret"));
		// oppo_content is itself a JSON string holding token and ssoid; passing them back lets
		// getuserinfo find the user, while a forged token gets -2.
		JSONObject ids = new JSONObject(login.getString("oppo_content"));

		JSONObject info = game.exec(new JSONObject().put("method", "getuserinfo").put("token", ids.getString("token"))
				.put("ssoid", ids.getString("ssoid")).toString()).last();
		assertEquals(0, info.getInt("ret"));
		assertEquals(ids.getString("ssoid"), info.getJSONObject("data").getString("ssoid"));

		JSONObject unknown = game.exec("{\"method\":\"getuserinfo\",\"token\":\"forged\",\"ssoid\":\"x\"}").last();
		assertEquals(-2, unknown.getInt("ret"));
	}

	@Test
	public void aRefusedLoginNamesItsStep() throws Exception {
		GameCenterSDK.loginRefused = true;
		JSONObject login = game.exec("{\"method\":\"login\"}").last();
		assertEquals(-2, login.getInt("ret"));
		assertEquals("doLogin", login.getString("step"));
	}

	@Test
	public void usercheckAnswersByAgeAndByFailureCode() throws Exception {
		String check = "{\"method\":\"usercheck\"}";
		GameCenterSDK.age = 17;
		JSONObject minor = game.exec(check).last();
		assertEquals(-1, minor.getInt("ret"));
		assertEquals(17, minor.getJSONObject("data").getInt("age"));
		GameCenterSDK.age = 18;
		assertEquals(0, game.exec(check).last().getInt("ret"));

		// 1012 still answers 0 but with age 999; 1013, or any other code such as 1, answers -2 and
		// puts the code in data as resultCode.
		GameCenterSDK.verifyFailure = 1012;
		JSONObject unknownAge = game.exec(check).last();
		assertEquals(0, unknownAge.getInt("ret"));
		assertEquals(999, unknownAge.getJSONObject("data").getInt("age"));
		GameCenterSDK.verifyFailure = 1013;
		JSONObject unverified = game.exec(check).last();
		assertEquals(-2, unverified.getInt("ret"));
		assertEquals(1013, unverified.getJSONObject("data").getInt("resultCode"));
		GameCenterSDK.verifyFailure = 1;
		JSONObject failed = game.exec(check).last();
		assertEquals(-2, failed.getInt("ret"));
		assertEquals(1, failed.getJSONObject("data").getInt("resultCode"));
	}

	@Test
	public void moreGameJumps() throws Exception {
		// jumps is static and shared between tests, so it is read first and then checked to grow
		// by exactly one.
		int jumps = GameCenterSDK.jumps;
		assertEquals(0, game.exec("{\"method\":\"more_game\"}").last().getInt("ret"));
		assertEquals(jumps + 1, GameCenterSDK.jumps);
	}

	@Test
	public void exitGameRepliesFinishesAndEndsTheProcess() throws Exception {
		ShadowProcess.clearKilledProcesses();
		assertEquals(0, game.exec("{\"method\":\"exit_game\"}").last().getInt("ret"));
		assertTrue(game.act.isFinishing());
		// Right after the reply the Activity is finishing but the process lives on; the kill waits
		// on the main looper and runs within one second of looper time.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void destroyUnpublishesInitAndResumeInitsAgain() throws Exception {
		// Destroy publishes oppo_init as 0; pausing and resuming the controller runs
		// GameActivity.onResume, which reaches the plug-in and publishes 1 again.
		game.plugin(0).onDestroy("", null);
		assertEquals(0, service.config.getInt("oppo_init"));
		game.controller.pause().resume();
		assertEquals(1, service.config.getInt("oppo_init"));
	}
}
