/*
 * Stand-in for the OPPO game-center SDK, a billing and sign-in service that is not rebuilt here.
 * It signs in one local player, answers every pay unpaid unless a test's own call sets paying, and
 * reports the verified age that a test's own call sets.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONObject;

import java.util.UUID;

public class GameCenterSDK {
	/** The app secret that the last init was given. */
	public static String secret = null;
	/** Set only by a test's own call: pay answers paid. */
	public static boolean paying = false;
	/** Set only by a test's own call: the player turns the sign-in down. */
	public static boolean loginRefused = false;
	/** Set only by a test's own call: the verified age, or a failure code (such as 1012 or 1013) instead. */
	public static int age = 18;
	public static int verifyFailure = 0;
	/** How many times the more-games page was opened. */
	public static int jumps = 0;

	private static final GameCenterSDK instance = new GameCenterSDK();
	private static final String SSOID = "local-player";
	private String token = null;

	public static void init(String appSecret, Context context) {
		secret = appSecret;
	}

	public static void init(GameCenterSettings settings, Activity activity) {
		secret = settings.appSecret;
	}

	public static GameCenterSDK getInstance() {
		return instance;
	}

	public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
		pay("single pay", payInfo, callback);
	}

	public void doPay(Activity activity, PayInfo payInfo, ApiCallback callback) {
		pay("pay", payInfo, callback);
	}

	private void pay(String kind, PayInfo payInfo, ApiCallback callback) {
		if (paying) {
			callback.onSuccess(kind + " paid " + payInfo.order + " amount " + payInfo.amount);
		} else {
			callback.onFailure(kind + " unpaid " + payInfo.order, 1);
		}
	}

	public void doLogin(Activity activity, ApiCallback callback) {
		if (loginRefused) {
			token = null;
			callback.onFailure("login refused", 2);
			return;
		}
		token = UUID.randomUUID().toString();
		callback.onSuccess("login " + SSOID);
	}

	public void doGetTokenAndSsoid(ApiCallback callback) {
		if (token == null) {
			callback.onFailure("not logged in", 3);
			return;
		}
		try {
			callback.onSuccess(new JSONObject().put("token", token).put("ssoid", SSOID).toString());
		} catch (Exception e) {
			callback.onFailure(e.toString(), 3);
		}
	}

	public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
		if (token == null || !token.equals(param.token) || !SSOID.equals(param.ssoid)) {
			callback.onFailure("unknown token or ssoid", 4);
			return;
		}
		try {
			callback.onSuccess(new JSONObject().put("ssoid", SSOID).put("userName", "player").put("age", age).toString());
		} catch (Exception e) {
			callback.onFailure(e.toString(), 4);
		}
	}

	public void doGetVerifiedInfo(ApiCallback callback) {
		if (verifyFailure != 0) {
			callback.onFailure("real-name check failed", verifyFailure);
		} else {
			callback.onSuccess(String.valueOf(age));
		}
	}

	public void onExit(Activity activity, GameExitCallback callback) {
		callback.exitGame();
	}

	public void jumpLeisureSubject() {
		jumps++;
	}
}
