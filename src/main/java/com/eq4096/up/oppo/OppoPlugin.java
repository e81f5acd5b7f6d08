/*
 * Connects the host's plugin interface to GameCenterSDK. It initialises the SDK on the UI thread
 * from the "oppo_params" JSON in service.config. It also turns JSON requests passed to exec into
 * SDK calls for payment, login, age check, user info, exit and the more-games page. Initialisation
 * state lives in setup_ok and is copied into service.config as "oppo_init": the constructor starts
 * it, onResume(String) retries it while it is 0, and onDestroy(String) clears it. Each exec
 * request runs on UP.act's UI thread, and each reply is the request JSON re-parsed with result
 * fields added, sent through service_callback.callback with the caller's reply handle.
 */
package com.eq4096.up.oppo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;
import com.eq4096.up.debug.debug;
import com.eq4096.up.utils.Ref;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONArray;
import org.json.JSONObject;

public class OppoPlugin implements IPlugin {

	/**
	 * Set to 1 once init_sdk has returned, and 0 before that or after a reset. Each change is
	 * copied into service.config under oppo_init.
	 */
	int setup_ok = 0;

	/**
	 * Holds the last descriptor string built by getInfo.
	 */
	String info;

	public Object reply;

	public JSONObject src;

	/**
	 * Holds the parsed oppo_params object, which stays null until init_sdk parses it. exec reads
	 * its single flag when paying.
	 */
	JSONObject config = null;

	public OppoPlugin() {
		// Because init is started here, a plugin built before UP.act exists posts nothing until
		// onResume(String) retries.
		init();
	}

	void init_sdk(Activity act) throws Exception {
		try { 
			// The keys appkey and appsecret are required, so a missing one throws to the outer
			// catch. debug defaults to false, and screen and single default to true.
			String config_str=service.config.getString("oppo_params");
			config = new JSONObject(config_str);
			String appKey=config.getString("appkey");
			String appSecret=config.getString("appsecret");
			boolean debug_flag=config.optBoolean("debug",false);
			boolean screen = config.optBoolean("screen",true);
			boolean single = config.optBoolean("single",true);
			debug.out("oppo screen="+screen);
			// try the newer SDK entry points first, then fall back to the old direct init
			try {
				// getMethod only probes for this signature. A NoSuchMethodException here, or any
				// failure in the reflective call below, moves on to the settings-based init.
				GameCenterSDK.class.getMethod("init",String.class,Context.class);
				debug.out("oppo init ok");
				// This path passes appSecret and the application context of UP.act, not the act
				// argument. The direct call below is the only one that uses act.
				Ref.invoke_method(null,"com.nearme.game.sdk.GameCenterSDK","init",
						new Class[]{String.class, Context.class},
						new Object[]{appSecret, UP.act.getApplicationContext()});
				setup_ok = 1;
			} catch( Exception e ){
				GameCenterSettings gameCenterSettings = new GameCenterSettings(single,appKey,appSecret,debug_flag,screen);
				try {
					GameCenterSDK.class.getMethod("init",GameCenterSettings.class,Activity.class);
					debug.out("oppo init ok");
					Ref.invoke_method(null,"com.nearme.game.sdk.GameCenterSDK","init",
						new Class[]{GameCenterSettings.class, Activity.class}, 
						new Object[]{gameCenterSettings, UP.act});
					setup_ok = 1;
				} catch(Exception e2) {
					debug.out("old oppo");
					GameCenterSDK.init(gameCenterSettings,act);
					setup_ok = 1;
				}
			}
		} catch(Exception e) { 
			e.printStackTrace();
			debug.out("oppo");
		}
		// This line runs whether or not a step above threw, because the outer catch takes every
		// Exception. So any init_sdk call that returns leaves the flag at 1 and publishes 1, even
		// when the parameters were missing.
		setup_ok = 1;
		service.config.put("oppo_init",setup_ok);
	}

	public void init() {
		try { 
			// The flag reads 0 from here until the posted runnable finishes. An onResume(String)
			// call in that window posts a further init.
			setup_ok = 0;
			service.config.put("oppo_init",setup_ok);
			// With no activity nothing is posted and the flag stays 0, so onResume(String) has to
			// retry later.
			if(UP.act!=null) {
				UP.act.runOnUiThread(new Runnable() {
					@Override 
					public void run() {
						try {
							debug.out("oppo init start");
							init_sdk(UP.act);
						} catch(Exception e) {
							e.printStackTrace();
							// This is reached only if an exception escapes init_sdk, such as one
							// from its final config put.
							setup_ok = 0; 
							try {
								service.config.put("oppo_init",setup_ok);
							} catch(Exception e2) {}
						}
					}
				});
			}
		} catch(Exception e) {}
	}

	public String getInfo() { 
		// The descriptor is rebuilt on every call and cached in info. If building it fails, the
		// previously cached string is returned, which is null before the first success.
		try {
			JSONObject json = new JSONObject();
			json.put("name","OPPO");
			json.put("version","0.0.1");
			json.put("url","http://123456");
			json.put("file","test.jar");
			JSONArray supports = new JSONArray();
			supports.put("exit_game");
			supports.put("pay");
			supports.put("login");
			supports.put("getuserinfo");
			supports.put("usercheck");
			supports.put("start_app");
			supports.put("more_game");
			json.put("support",supports);

			info = json.toString();

		} catch(Exception e) {}

		return info;
	}

	public void onNewIntent(String content,Object reply) {

	}

	public void onActivityResult(String content,Object reply) {

	}

	public void onPause(String content, Object reply) {
	} 

	public void onResume(String content, Object reply) {
		// This retries only while the flag is 0 and an activity exists. Once init_sdk has
		// returned, later resumes do nothing.
		if(setup_ok == 0 && UP.act!=null) {
			init();
		}
	} 

	public void onPause(JSONObject src,Object reply) {

	} 
	public void onResume(JSONObject src,Object reply) {

	} 
	public void onDestroy(JSONObject src,Object reply) {

	} 
	public void onDestroy(String content,Object reply) {
		try {
			// Clearing the flag lets the next onResume(String) start initialisation again.
			setup_ok = 0;
			service.config.put("oppo_init",setup_ok);
		} catch(Exception e) {
			e.printStackTrace();
		}
	} 

	public void exec(final String src_s,final Object reply) {

			// exec returns at once. Parsing and dispatch happen later on the UI thread, results
			// arrive only through service_callback, and a method value that matches no branch gets
			// no reply.
			UP.act.runOnUiThread(new Runnable() {
				@Override 
				public void run () {
					try {

						JSONObject src = new JSONObject(src_s);
						String method = src.getString("method");
						debug.out("oppo exec="+src_s);

						if("pay".equals(method)) {
							JSONObject data = src.getJSONObject("data");
							// Prefers data.orderId and falls back to the top-level "orderId"; a
							// request with neither throws.
							String orderId = data.has("orderId") ? data.getString("orderId") : src.getString("orderId");
							// price is read as an int from data, and orderId fills both of
							// PayInfo's first two arguments.
							int price=data.getInt("price");
							PayInfo payInfo 
									= new PayInfo(orderId,orderId,price);

							// 设置商品描述 
							String item_desc = data.getString("item_desc");
							String item_name = data.getString("item_name");
							String url = data.getString("callbackurl");

							payInfo.setProductDesc(item_desc);
							// 设置商品名称
							payInfo.setProductName(item_name);
							// 设置回调 URL
							payInfo.setCallbackUrl(url);

							// single defaults to true, including while config is still null
							// because init_sdk has not parsed it, so a payment before init uses
							// doSinglePay.
							boolean single = true;
							if(config!=null) {
							 single = config.optBoolean("single",true);
							}
							
							if(single) {
								// Exceptions thrown by the SDK call itself are only printed here
								// and send no reply. Failures reading the data fields above
								// instead reach the outer catch, which replies pay_result with ret
								// -2.
								try {
							GameCenterSDK.getInstance()
									.doSinglePay(UP.act,payInfo,new SinglePayCallback() {
										// Both onCallCarrierPay overloads answer the same way,
										// with ret -2 and a fixed not-supported text. A
										// carrier-pay route is therefore reported as a failed
										// payment.
										public void onCallCarrierPay(PayInfo apayinfo, boolean unused) {
											try {
												JSONObject ret = new JSONObject(src_s);
												ret.put("method","pay_result");
												ret.put("ret",-2);
												ret.put("oppo_content","oppo not support");
												service_callback.callback(reply, ret.toString(), -2);

											} catch(Exception e) {
											}
										}

									public void onCallCarrierPay(PayInfo apayinfo) {
										try {
											JSONObject ret = new JSONObject(src_s);
											ret.put("method","pay_result");
											ret.put("ret",-2);
											ret.put("oppo_content","oppo not support");
											service_callback.callback(reply, ret.toString(), -2);

										} catch(Exception e) {
										}
									}

									@Override
										public void onSuccess(String content) {
											try {
												JSONObject ret = new JSONObject(src_s);
												ret.put("method","pay_result");
												ret.put("ret",0);
												ret.put("oppo_content",content);
												service_callback.callback(reply, ret.toString(), 0);

											} catch(Exception e) {
												e.printStackTrace();
											}
										}

										@Override
										public void onFailure(String content, int resultCode) {
											try {
												JSONObject ret = new JSONObject(src_s);
												ret.put("method","pay_result");
												ret.put("ret",-2);
												ret.put("oppo_content",content);
												ret.put("oppo_req",resultCode);
												service_callback.callback(reply, ret.toString(), -2);

											} catch(Exception e) {
											}
										}
									});
								} catch(Exception e) {
									e.printStackTrace();
								}
							} else {
								try {
							// Non-single mode uses doPay with a plain ApiCallback, and its success
							// and failure replies match the single-pay ones.
							GameCenterSDK.getInstance()
									.doPay(UP.act,payInfo,new ApiCallback() {
										@Override
										public void onSuccess(String content) {
											try {
												JSONObject ret = new JSONObject(src_s);
												ret.put("method","pay_result");
												ret.put("ret",0);
												ret.put("oppo_content",content);
												service_callback.callback(reply, ret.toString(), 0);

											} catch(Exception e) {
												e.printStackTrace();
											}
										}

										@Override
										public void onFailure(String content, int resultCode) {
											try {
												JSONObject ret = new JSONObject(src_s);
												ret.put("method","pay_result");
												ret.put("ret",-2);
												ret.put("oppo_content",content);
												ret.put("oppo_req",resultCode);
												service_callback.callback(reply, ret.toString(), -2);

											} catch(Exception e) {
											}
										}
									});
								} catch(Exception e) {
									e.printStackTrace();
								}

							}

						} else if("exit_game".equals(method)) {
							debug.out("ready call GameCenterSDK exit");
							// No reply is sent until the SDK calls exitGame. If the SDK never
							// invokes it, the caller hears nothing.
							GameCenterSDK.getInstance().onExit(UP.act, new GameExitCallback() {
								@Override
								public void exitGame() {
									try {
										// Unlike the other branches, ret is added to the already
										// parsed src rather than to a fresh copy of src_s. The
										// content is the same because nothing else has changed
										// src.
										src.put("ret",0);
										service_callback.callback(reply, src.toString(), 0);
										debug.out("ready kill process");
										UP.act.finish();
										debug.out("after finish");
										Handler mainhandler = new Handler(Looper.getMainLooper());
										// The kill is posted 1000 ms later on the main looper
										// instead of running at once. This lets the reply and
										// finish() be issued before the process ends.
										mainhandler.postDelayed(new Runnable() {
											@Override 
											public void run() {
												android.os.Process.killProcess(android.os.Process.myPid());
											}
										},1000);
									} catch(Exception e) {
										e.printStackTrace();
									}
								}
							});

						} else if("login".equals(method)) {
							debug.out("ready call GameCenterSDK doLogin");
							// Login has two steps: doGetTokenAndSsoid is called only after doLogin
							// succeeds. Its content, not doLogin's, is returned as oppo_content.
							GameCenterSDK.getInstance().doLogin(UP.act,new ApiCallback() {
								@Override
								public void onSuccess(String content) {
									GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback(){
										@Override
										public void onSuccess(String content) {
											try {
												debug.out("ready call GameCenterSDK doLogin success"+content);
												JSONObject ret = new JSONObject(src_s);
												ret.put("method","login");
												ret.put("ret",0);
												ret.put("oppo_content",content);
												service_callback.callback(reply, ret.toString(), 0);
											} catch(Exception e) {
												e.printStackTrace();
											}
										}

										@Override
										public void onFailure(String content, int resultCode) {
											 try {
												debug.out("ready call GameCenterSDK doLogin failure "+content+";code="+resultCode);
												JSONObject ret = new JSONObject(src_s);
	                    ret.put("method","login");
	                    ret.put("ret",-2);
	                    // step names the stage that failed. Login failures carry ret -2 but pass
	                    // callback code 0, unlike pay, which passes -2.
	                    ret.put("step","doGetTokenAndSsoid");
	                    ret.put("resultMsg",content);
	                    ret.put("resultCode",resultCode);
	                    service_callback.callback(reply,ret.toString(),0);
	                } catch(Exception e) {
	                    e.printStackTrace();
	                }
										}
									});
								}

								@Override
								public void onFailure(String content, int resultCode) {
	                try {
	                    JSONObject ret = new JSONObject(src_s);
	                    ret.put("method","login");
	                    ret.put("ret",-2);
	                    ret.put("step","doLogin");
	                    ret.put("resultMsg",content);
	                    ret.put("resultCode",resultCode);
	                    service_callback.callback(reply,ret.toString(),0);
	                } catch(Exception e) {
	                    e.printStackTrace();
	                }

								}
							});

						} else if("usercheck".equals(method)) {
							debug.out("ready call GameCenterSDK doGetVerifiedInfo");
							GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
								@Override 
								public void onSuccess(String content) {
									try {
										JSONObject ret = new JSONObject(src_s);
										ret.put("method","usercheck");
										// content must be a decimal integer age. For example, "17"
										// gives ret -1 and "18" gives ret 0, while non-numeric
										// content throws into the catch below and no reply is
										// sent.
										int age = Integer.parseInt(content);
										JSONObject agedata = new JSONObject();
										agedata.put("age",age);
										ret.put("data",agedata);
										ret.put("ret",age < 18 ? -1: 0); 
										// Every usercheck reply passes callback code 0, so only
										// ret tells the outcomes apart.
										service_callback.callback(reply,ret.toString(),0);

									} catch(Exception e) {
										e.printStackTrace();
									}
								}

								@Override 
								public void onFailure(String content,int code) {
									// Code 1012 replies ret 0; 1013 and any other failure code
									// reply ret -2.
									if(code==1012) {
										try {
											JSONObject ret = new JSONObject(src_s);
											ret.put("method","usercheck");
											ret.put("ret",0);
											JSONObject agedata = new JSONObject();
											// 999 is reported as the age with ret 0 for code 1012;
											// other codes report age 0 with ret -2.
											agedata.put("age",999);
											agedata.put("resultMsg",content);
											agedata.put("resultCode",code);
											ret.put("data",agedata);
											service_callback.callback(reply,ret.toString(),0);

										} catch(Exception e) {
											e.printStackTrace();
										}
									} else {
										try {
											JSONObject ret = new JSONObject(src_s);
											ret.put("method","usercheck");
											ret.put("ret",-2);
											JSONObject agedata = new JSONObject();
											agedata.put("age",0);
											agedata.put("resultMsg",content);
											agedata.put("resultCode",code);
											ret.put("data",agedata);
											service_callback.callback(reply,ret.toString(),0);

										} catch(Exception e) {
											e.printStackTrace();
										}

									}
								}
							});

						} else if("getuserinfo".equals(method)) {
							
							debug.out("ready call GameCenterSDK doGetUserInfo");
							// token and ssoid come from the request's top level, not from data. A
							// missing one throws to the outer catch, which replies getuserinfo
							// with ret -2 and the error text.
							String token = src.getString("token");
							String ssoid = src.getString("ssoid");
							GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {
								@Override
								public void onSuccess(String content) {
									try {
										JSONObject ret = new JSONObject(src_s);
										ret.put("method","getuserinfo");
										ret.put("ret",0);
										// The SDK content must be a JSON object text. Otherwise
										// the constructor throws, and only a stack trace is
										// printed with no reply.
										ret.put("data",new JSONObject(content));
										service_callback.callback(reply,ret.toString(),0);

									} catch(Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onFailure(String content, int resultCode) {

									try {
										JSONObject ret = new JSONObject(src_s);
										ret.put("method","getuserinfo");
										ret.put("ret",-2);
										ret.put("resultMsg",content);
										ret.put("resultCode",resultCode);
										service_callback.callback(reply,ret.toString(),0);

									} catch(Exception e) {
										e.printStackTrace();
									}
								}
							});

						} else if("more_game".equals(method)) {
							// ret 0 is sent as soon as jumpLeisureSubject returns, with no SDK
							// result to wait for.
							GameCenterSDK.getInstance().jumpLeisureSubject();
							JSONObject ret = new JSONObject(src_s);
							ret.put("method","more_game");
							ret.put("ret",0);
							service_callback.callback(reply,ret.toString(),0);
						}
					} catch(Exception e) {
						try {
							JSONObject ret = new JSONObject(src_s);
							// Re-reads "method" so a request lacking it, or unparseable JSON,
							// falls to the silent inner catch and sends no reply.
							// A synchronous failure keeps the requested method, except that pay
							// answers as pay_result, with ret -2 and the exception text.
							if("pay".equals(ret.getString("method")))
								ret.put("method","pay_result");
							ret.put("ret",-2);
							ret.put("error",e.toString());
							// The callback code -2 here matches ret, unlike the login, usercheck
							// and getuserinfo replies, which pass 0.
							service_callback.callback(reply, ret.toString(), -2);
						} catch(Exception e1) {
						}
					}
				}
			});
	}
}
