/*
 * Drives the ad plug-in, both the one GameActivity makes and fresh ones built from a chosen
 * "ad_config", and checks the events heard by each reply and by UP.client. Ad answers arrive on
 * the main looper, so every exec idles it; loads posted from LoadThread need Game.until, and timed
 * reloads need idleFor with enough looper time. events() turns a reply into "event ret" pairs so
 * that a whole sequence is compared as one string.
 */
package com.eq4096.up.oppoad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eq4096.up.Game;
import com.eq4096.up.Replies;
import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.heytap.msp.mobad.api.MobAdManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OppoadPluginTest {
	Game game;

	@Before
	public void start() {
		game = new Game().loaded();
	}

	/**
	 * adEvent reuses the type as the code and adds a title and an event, as the native commands
	 * need.
	 */
	static String ad(String type, String code) {
		return "{\"method\":\"get_ad\",\"type\":\"" + type + "\",\"code\":\"" + code + "\"}";
	}

	static String adEvent(String type, String title, String event) throws Exception {
		return new JSONObject(ad(type, type)).put("title", title).put("event", event).toString();
	}

	/** A plug-in made, as GameActivity makes it, from an "oppoad_params" holding only adConfig. */
	static OppoadPlugin plugin(String adConfig) throws Exception {
		// The params go in before the plug-in is made, and the 100 ms idle runs its deferred init,
		// as Game.loaded does.
		service.config.put("oppoad_params", "{\"ad_config\":" + adConfig + "}");
		OppoadPlugin plugin = new OppoadPlugin();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		return plugin;
	}

	static Replies exec(OppoadPlugin plugin, String src) {
		Replies reply = new Replies();
		plugin.exec(src, reply);
		shadowOf(getMainLooper()).idle();
		return reply;
	}

	static List<String> events(Replies reply) {
		List<String> events = new java.util.ArrayList<>();
		for (JSONObject o : reply.got) {
			// optString and optInt give "" and 0 for a missing field, so an answer without an
			// event never throws here.
			events.add(o.optString("event") + " " + o.optInt("ret"));
		}
		return events;
	}

	@Test
	public void getInfoListsTheAdMethodsAndTypes() throws Exception {
		JSONObject info = new JSONObject(game.plugin(1).getInfo());
		assertEquals("OPPOAD", info.getString("name"));
		assertEquals("[\"start_app\",\"get_ad\",\"has_ad\"]", info.getJSONArray("support").toString());
		assertEquals("[\"banner\",\"interstitial\",\"video\",\"native\",\"nativereward\"]",
				info.getJSONArray("supporttype").toString());
	}

	@Test
	public void hasAdAnswersForAReadyCode() throws Exception {
		// ret 0 means the video placement is loaded; the @Before has already waited for every
		// placement to say ready.
		JSONObject reply = game.exec("{\"method\":\"has_ad\",\"type\":\"video\",\"code\":\"video\"}").last();
		assertEquals(0, reply.getInt("ret"));
	}

	@Test
	public void bannerPutsItsViewInAContainerAndReportsShowAndClick() throws Exception {
		Replies reply = game.exec(ad("banner", "banner"));
		ViewGroup content = game.act.findViewById(android.R.id.content);
		// The banner container is taken as the last child of the content view, with the ad view at
		// index 0 inside it.
		ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		TextView banner = (TextView) container.getChildAt(0);
		assertEquals("AD", banner.getText().toString());
		banner.performClick();
		// A second get_ad on the same code answers showed again, to its own reply only.
		assertEquals("[showed 0, click 0]", events(reply).toString());
		assertEquals("[showed 0]", events(game.exec(ad("banner", "banner"))).toString());
	}

	@Test
	public void interstitialShowsReportsClickAndCloseThenReloads() throws Exception {
		Replies reply = game.exec(ad("interstitial", "interstitial"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ViewGroup content = dialog.findViewById(android.R.id.content);
		// A click on the dialog's view reports click and dismissing it reports close; the idle
		// lets the close reach the reply.
		content.getChildAt(0).performClick();
		dialog.dismiss();
		shadowOf(getMainLooper()).idle();
		assertEquals("[show 0, click 0, close 0]", events(reply).toString());

		// After the close the placement loads again, and within 5 s of looper time one more ready
		// reaches UP.client.
		int ready = game.client.events("ready").size();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(ready + 1, game.client.events("ready").size());
	}

	@Test
	public void videoPlaysThroughToRewardAndClose() throws Exception {
		Replies reply = game.exec(ad("video", "video"));
		// Every step lands on this one reply, in this order, with nothing left for a later idle.
		assertEquals("[show 0, finish 0, reward 0, close 0]", events(reply).toString());
	}

	@Test
	public void nativeReadyCarriesTheAdsAndShowOrClickReachTheAdByTitle() throws Exception {
		// The test expects the sixth start-up ready to be the native one, whose data holds the
		// first load of pos-native.
		JSONObject data = game.client.events("ready").get(Game.PLACEMENTS - 1).getJSONArray("data").getJSONObject(0);
		assertEquals("Ad pos-native/1", data.getString("title"));
		assertEquals("https://ad.invalid/pos-native/1/icon.png", data.getJSONArray("icons").getString(0));
		assertEquals("https://ad.invalid/pos-native/1/image.png", data.getJSONArray("images").getString(0));
		assertEquals("https://ad.invalid/pos-native/1/logo.png", data.getString("logo"));
		assertEquals("Install", data.getString("button_text"));
		assertEquals("pkg=com.example.ad1", data.getString("extra"));

		assertEquals("[show 0]", events(game.exec(adEvent("native", "Ad pos-native/1", "show"))).toString());
		assertEquals("[click 0]", events(game.exec(adEvent("native", "Ad pos-native/1", "click"))).toString());
		// show and click find the ad by its title; an unknown title gives no event at all rather
		// than an error.
		assertEquals("[]", events(game.exec(adEvent("native", "no such title", "show"))).toString());
	}

	@Test
	public void nativeReloadLoadsTheAdsAgain() throws Exception {
		// resume_loader wakes only a LoadThread that is already waiting
		for (ADInfo placement : ((OppoadPlugin) game.plugin(1)).ad.get("native")) {
			Game.until(() -> placement.loader_thread.getState() == Thread.State.TIMED_WAITING);
		}
		Replies reply = game.exec(new JSONObject(ad("native", "native")).put("event", "reload").toString());
		// The reload answers nothing on its own reply; the new ads reach UP.client as a seventh
		// ready from the second load, so the title ends in /2.
		Game.until(() -> game.client.events("ready").size() > Game.PLACEMENTS);
		assertEquals("[]", events(reply).toString());
		assertEquals("Ad pos-native/2", game.client.last().getJSONArray("data").getJSONObject(0).getString("title"));
	}

	@Test
	public void nativeRewardInstallsThenRewards() throws Exception {
		// Without a "reward" setting no launch is needed; the extra idle lets the posted install
		// and reward reach the reply.
		Replies reply = game.exec(adEvent("nativereward", "Ad pos-nativereward/1", "click"));
		shadowOf(getMainLooper()).idle();
		assertEquals("[click 0, install 0, reward 0]", events(reply).toString());
	}

	@Test
	public void aLaunchRewardFailsUnlessTheAdvertisedAppLaunches() throws Exception {
		String launch = "[{\"code\":\"nativereward\",\"adtype\":\"nativereward\",\"reward\":\"launch\","
				+ "\"ad\":[{\"pos\":\"pos-launch\"}]}]";
		// reward "launch" makes the reward wait on launching the advertised app; with no such app
		// installed, install and reward both answer -2.
		OppoadPlugin notInstalled = plugin(launch);
		Replies failed = exec(notInstalled, adEvent("nativereward", "Ad pos-launch/1", "click"));
		shadowOf(getMainLooper()).idle();
		assertEquals("[click 0, install -2, reward -2]", events(failed).toString());

		// com.example.ad1 is the package of a placement's first load; it gets a launcher activity
		// so that a launch intent can be found for it.
		PackageInfo app = new PackageInfo();
		app.packageName = "com.example.ad1";
		ShadowPackageManager pm = shadowOf(game.act.getPackageManager());
		pm.installPackage(app);
		ComponentName main = new ComponentName(app.packageName, app.packageName + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
		// A fresh plug-in makes the ad again the first load, so its package matches the one just
		// installed.
		Replies launched = exec(plugin(launch), adEvent("nativereward", "Ad pos-launch/1", "click"));
		shadowOf(getMainLooper()).idle();
		assertEquals("[click 0, install 0, reward 0]", events(launched).toString());
		assertEquals(main, shadowOf(game.act).getNextStartedActivity().getComponent());
	}

	@Test
	public void thePickFollowsTheCountsOfTheReadyPlacements() throws Exception {
		// Each pick stores the reply of that get_ad as the chosen placement's callback, which is
		// how the loop tells which placement was picked.
		OppoadPlugin plugin = plugin("[{\"code\":\"b\",\"adtype\":\"banner\",\"ad\":[{\"pos\":\"b1\",\"count\":1},"
				+ "{\"pos\":\"b2\",\"count\":3}]}]");
		List<ADInfo> placements = plugin.ad.get("b");
		int second = 0;
		// Of 400 picks b2 expects 300; the bounds leave 60 either way for chance.
		for (int i = 0; i < 400; i++) {
			Replies reply = exec(plugin, ad("banner", "b"));
			if (placements.get(1).callback == reply) {
				second++;
			} else {
				assertSame(reply, placements.get(0).callback);
			}
		}
		// counts 1 and 3: the second placement owns three quarters of the picks
		assertTrue("second picked " + second, second > 240 && second < 360);

		// With b2 not ready every pick falls on b1, whatever the counts say.
		placements.get(1).ready = false;
		for (int i = 0; i < 20; i++) {
			assertSame(exec(plugin, ad("banner", "b")), placements.get(0).callback);
		}
	}

	@Test
	public void aMissingTypeOrCodeAnswersAnExceptionAndAnUnknownOneNothing() throws Exception {
		// A command lacking type or code answers ret -2 with "oppoad exception"; an unknown type
		// or code answers nothing at all.
		JSONObject noType = game.exec("{\"method\":\"get_ad\",\"code\":\"banner\"}").last();
		assertEquals(-2, noType.getInt("ret"));
		assertEquals("oppoad exception", noType.getString("error"));
		assertEquals("oppoad exception", game.exec("{\"method\":\"has_ad\",\"type\":\"banner\"}").last().getString("error"));

		assertEquals(0, game.exec(ad("popup", "banner")).got.size());
		assertEquals(0, game.exec(ad("banner", "no such code")).got.size());
	}

	@Test
	public void aFailedLoadReportsAndRetriesAndNoneReadyReloadsWithoutReply() throws Exception {
		// An empty pos id fails the load, so one failed event with ret -2 reaches UP.client at
		// once.
		OppoadPlugin plugin = plugin("[{\"code\":\"broken\",\"adtype\":\"video\",\"ad\":[{\"pos\":\"\"}]}]");
		assertEquals(1, game.client.events("failed").size());
		assertEquals(-2, game.client.events("failed").get(0).getInt("ret"));
		// Within 180 s of looper time the plug-in retries the load, and it fails a second time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(180000));
		assertEquals(2, game.client.events("failed").size());

		// has_ad with no ready placement answers nothing on its reply but starts another load,
		// seen as a third failed.
		assertEquals(0, exec(plugin, "{\"method\":\"has_ad\",\"type\":\"video\",\"code\":\"broken\"}").got.size());
		assertEquals(3, game.client.events("failed").size());
	}

	@Test
	public void resumeAndPauseRetryTheInitUntilTheConfigIsParsed() throws Exception {
		// With no Activity the init cannot finish and init_flag stays 0; once UP.act is set,
		// onPause retries it and the five codes of the default config are parsed.
		UP.act = null;
		OppoadPlugin plugin = new OppoadPlugin();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, plugin.init_flag);
		UP.act = game.act;
		plugin.onPause("", null);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1, plugin.init_flag);
		assertEquals(5, plugin.ad.size());
	}

	@Test
	public void destroyExitsTheAdManager() {
		// MobAdManager is one shared instance, so exited is reset first; destroying the Activity
		// reaches the ad plug-in, which ends the ad session.
		MobAdManager.getInstance().exited = false;
		game.controller.pause().stop().destroy();
		assertTrue(MobAdManager.getInstance().exited);
	}
}
