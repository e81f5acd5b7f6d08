/*
 * Connects the host's JSON request channel to the mobad SDK: it reads placement settings from the
 * oppoad_params config string, builds one SDK ad object per placement and answers has_ad and
 * get_ad requests. init_ad() fills the shared map on the main looper, and init_ad(ADInfo) creates
 * each SDK object with a listener that tracks the placement's ready flag, schedules reloads and
 * reports events as JSON through service_callback. exec picks a ready placement by weight, and for
 * get_ad stores the caller's request and reply on it, so the listener's later events reach that
 * caller instead of UP.client. UP.act must exist before setup, since every SDK object and
 * container is created with it.
 */
package com.eq4096.up.oppoad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;
import com.eq4096.up.core.service_callback;
import com.eq4096.up.debug.debug;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.INativeRewardAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The lifecycle hooks onResume and onPause only retry setup, onDestroy shuts the SDK down with
 * UP.app, and the other hooks do nothing.
 */
public class OppoadPlugin implements IPlugin {
	/**
	 * Becomes 1 only after the posted setup task has processed every ad_config entry; while it is
	 * 0, onResume and onPause call init_ad again if the map is still empty.
	 */
	public int init_flag=0;
	/**
	 * Parsed oppoad_params object holding the ad_config array. It stays null if the string is
	 * empty or cannot be parsed; the posted setup task then fails on config.toString(), prints the
	 * error and leaves the map empty.
	 */
	JSONObject config;
	/**
	 * Placements grouped by the code string of their ad_config entry, each list in the order of
	 * that entry's ad array. exec reads it by the request's code, and list order decides which
	 * weight range each placement gets.
	 */
	HashMap<String,List<ADInfo>> ad=new HashMap<>();
	/**
	 * Last description built by getInfo; if building throws, the earlier value, null at first, is
	 * returned.
	 */
	String info;
	private static final int POSITION_TOP = 0;//屏幕顶部
	private static final int POSITION_BOTTOM = 1;//屏幕底部
	private static final int POSITION_TOP_LEFT = 2;//屏幕左上角
	private static final int POSITION_TOP_RIGHT = 3;//屏幕右上角
	private static final int POSITION_BOTTOM_LEFT = 4;//屏幕左下角
	private static final int POSITION_BOTTOM_RIGHT = 5;//屏幕右下角
	/**
	 * Ads are built only when the config string is non-empty and UP.act already exists. Otherwise
	 * init is left to onResume or onPause. A parse error is printed and leaves config null.
	 */
	public OppoadPlugin(){
		try {
			String s = service.config.optString("oppoad_params", "");
			if(!"".equals(s)){
				config = new JSONObject(s);
				if(UP.act!=null){
					init_ad();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Only acts while the map is empty. A second call before the posted task runs queues a second
	 * task, which finds the map filled and does nothing. The work is posted to the main looper
	 * because the SDK ad objects and the FrameLayout are created with UP.act.
	 */
	public void init_ad() throws Exception{
		if(ad.size()==0) {
			Handler mainhandler=new Handler(Looper.getMainLooper());
			// The setup runs on the main looper 50 ms later, so the map is still empty when
			// init_ad returns and callers cannot read placements right away.
			mainhandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						if(ad.size()>0) return;
						debug.out("aaaaaaaad_config=" + config.toString());
						// getJSONArray throws when ad_config is missing or is not an array; the
						// catch below prints it and init_flag stays 0.
						JSONArray ad_config = config.getJSONArray("ad_config");
						debug.out("aaaaaaaad_config=" + ad_config.toString());
						if (ad_config != null) {
							int length = ad_config.length();
							// An exception while reading a code entry, such as a missing code or
							// ad key, leaves this loop. Codes after it are never registered, while
							// codes already put stay in the map and keep onResume and onPause from
							// retrying.
							for (int i = 0; i < length; i++) {
								JSONObject code_config = ad_config.getJSONObject(i);
								String code = code_config.getString("code");
								JSONArray adpos = code_config.getJSONArray("ad");
								debug.out("code_config=" + code_config.toString());
								int adpos_length = adpos.length();
								List<ADInfo> add = new ArrayList<>();
								for (int j = 0; j < adpos_length; j++) {
									ADInfo info = new ADInfo();
									// config is the code-level entry, from which adtype, code and
									// reward are read, and adconfig is the single placement with
									// pos and count, so all placements under one code share a
									// type.
									info.config = code_config;
									info.adconfig = adpos.getJSONObject(j);
									// A failing placement is printed and still added to the list
									// below, so one bad entry does not drop the others under its
									// code.
									try {
										debug.out("ad_config=" + info.adconfig.toString());
										init_ad(info);
									}catch (Exception e){
										e.printStackTrace();
									}
									add.add(info);
								}
								// A code that appears twice in ad_config replaces the earlier
								// list, although the earlier SDK objects were still created and
								// started loading.
								ad.put(code, add);
							}
							init_flag=1;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			},50);

		}
	}

	/**
	 * Builds the SDK object for one placement by its code-level adtype, wires a listener, starts
	 * the first load and stores the object in ad.ad; an unrecognised adtype gets only a new
	 * container. The parameter ad shadows the map field, and every listener captures this ADInfo,
	 * so req and callback set later by exec decide where events go. Reports reuse the stored
	 * request when there is one and change it in place, so keys written by earlier events stay
	 * unless removed.
	 */
	public void init_ad(ADInfo ad) throws Exception{
		String type = ad.config.getString("adtype");
		// On a repeat call for the same placement the old container is hidden, then
		// createviewgroup gives the placement a new empty one.
		if(ad.container!=null){
			ad.container.setVisibility(View.GONE);
		}
		createviewgroup(ad,ad.adconfig);
		if("banner".equals(type)){
			BannerAd mBannerAd = new BannerAd(UP.act,ad.adconfig.getString("pos"));
			mBannerAd.setAdListener(new IBannerAdListener() {
				@Override
				public void onAdShow() {
					debug.out("onAdShow");
					// Until exec attaches a get_ad request, show, click and close are only logged
					// and no report is sent.
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "showed");
							// Replies go to the reply object exec stored with the request; without
							// one they go to UP.client.
							if(ad.callback!=null) {
								service_callback.callback(ad.callback, req.toString(), 0);
							}else{
								service_callback.callback(UP.client, req.toString(), 0);
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}

				}
				@Override
				public void onAdFailed(int i, String err) {
					debug.out("onAdFailed i="+i+" err:"+err );
					onAdFailed(err);
				}

				@Override
				public void onAdFailed(String msg) {
					debug.out("onAdFailed"+msg);
					ad.ready=false;
					// Retries after 180000 ms, three minutes, whether or not a caller is waiting;
					// each failure queues its own retry.
					Handler mainhandler=new Handler(Looper.getMainLooper());
					mainhandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								((BannerAd)ad.ad).loadAd();
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					},180000);
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							// Unlike the other types, a banner failure keeps ret at 0 and adds the
							// code from the code-level entry; the error text stays on the stored
							// request for later events.
							req.put("code", ad.config.optString("code"));
							req.put("event", "failed");
							req.put("error", msg);
							if(ad.callback!=null) {
								service_callback.callback(ad.callback, req.toString(), 0);
							}else{
								service_callback.callback(UP.client, req.toString(), 0);
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onAdReady() {
					try{
						debug.out("onAdReady");
						// ready is set before reporting, so a has_ad handled after this callback
						// can pick this placement.
						ad.ready=true;
						// Before any get_ad there is no stored request, so ready is broadcast to
						// UP.client as a fresh get_ad message; for banners that message carries no
						// code field.
						if(ad.req==null){
							JSONObject req=new JSONObject();
							req.put("method", "get_ad");
							req.put("type", "banner");
							req.put("event", "ready");
							req.put("ret", 0);
							req.put("action", "");
							service_callback.callback(UP.client, req.toString(), 0);
						}else{
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "ready");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}
					}catch (Exception e){
						e.printStackTrace();
					}

				}

				@Override
				public void onAdClick() {
					debug.out("onAdClick");
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "click");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
				@Override
				public void onAdClose() {
					// Clears ready and calls loadAd right away, with no delay, unlike the
					// interstitial and video close paths.
					debug.out("onAdClose");
					ad.ready=false;
					((BannerAd)ad.ad).loadAd();
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "close");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
				
			});
			mBannerAd.loadAd();
			ad.ad=mBannerAd;
		}else if("interstitial".equals(type)){
			debug.out("create interstitial " + ad.adconfig.toString());
			InterstitialAd mInterstitialAd = new InterstitialAd(UP.act, ad.adconfig.getString("pos"));
			// Text of the placement entry, appended to the log lines below so each message names
			// its position.
			final String c_s = ad.adconfig.toString();
			mInterstitialAd.setAdListener(new IInterstitialAdListener() {

				@Override
				public void onAdShow() {
					debug.out("onAdShow");
					// Removes the container that exec added to the content view just before
					// calling showAd.
					ViewGroup v=(ViewGroup)UP.act.getWindow().getDecorView().findViewById(android.R.id.content);
					v.removeView(ad.container);
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "show");
							// Drops an error left on the stored request by an earlier failure, so
							// show is not sent with it.
							req.remove("error");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onAdFailed(int i, String err) {
					debug.out("onAdFailed i="+i+" err:"+err+",c="+c_s );
					onAdFailed(err);
				}

				@Override
				public void onAdFailed(String msg) {
					debug.out("onAdFailed"+msg+",c="+c_s);
					ad.ready=false;
					// Retries after three minutes; the report below carries ret -2 while the
					// status argument stays 0.
					Handler mainhandler=new Handler(Looper.getMainLooper());
					mainhandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								((InterstitialAd)ad.ad).loadAd();
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					},180000);
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", -2);
							req.put("event", "failed");
							req.put("error", msg);
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onAdReady() {
					try{
						debug.out("onAdReady"+c_s);
						ad.ready=true;
						JSONObject req=new JSONObject();
						req.put("method", "get_ad");
						req.put("code", ad.config.optString("code"));
						req.put("type", "interstitial");
						req.put("event", "ready");
						req.put("ret", 0);
						req.put("action", "");
						service_callback.callback(UP.client, req.toString(), 0);
					}catch (Exception e){
						e.printStackTrace();
					}
				}

				@Override
				public void onAdClick() {
					debug.out("onAdClick");
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "click");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onAdClose() {
					debug.out("onAdClose");
					// Clears ready and reloads after 5000 ms, five seconds; exec treats the
					// placement as not ready meanwhile.
					ad.ready=false;
					Handler mainhandler=new Handler(Looper.getMainLooper());
					mainhandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								((InterstitialAd)ad.ad).loadAd();
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					},5000);
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "close");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}

				
			});
			mInterstitialAd.loadAd();
			ad.ad=mInterstitialAd;
		}else if("video".equals(type)){
			debug.out("create video " + ad.adconfig.toString());
			final String c_s = ad.adconfig.toString();
			// Built once per placement and captured by every reload below, so each load uses the
			// 3000 ms fetch timeout.
			final RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
					.setFetchTimeout(3000) // 视频加载超时时间(毫秒)
					.build();
			RewardVideoAd mRewardVideoAd = new RewardVideoAd(UP.act, ad.adconfig.getString("pos"), new IRewardVideoAdListener() {

				@Override
				public void onVideoPlayError(String err) { debug.out("视频播放错误，错误信息="+err+";c="+c_s); }

				@Override
				public void onLandingPageOpen() { debug.out("视频广告落地页打开.;c="+c_s); }

				@Override
				public void onLandingPageClose() { 
					// Leaving the landing page is handled like a close: ready is cleared, a reload
					// follows after 20000 ms, twenty seconds, and close is reported.
					debug.out("视频广告落地页关闭.;c="+c_s); 
					ad.ready=false;
					Handler mainhandler=new Handler(Looper.getMainLooper());
					mainhandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								((RewardVideoAd)ad.ad).loadAd(rewardVideoAdParams);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					},20000);
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "close");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onReward(Object... objects) {
					try{
						debug.out("onVideo onRward");
						if(ad.req!=null) {
						    JSONObject req = ad.req;
						    // reward here and finish below remove a leftover error before
						    // reporting with ret 0.
						    req.remove("error");
						    req.put("ret", 0);
							req.put("event", "reward");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

				@Override
				public void onVideoPlayComplete() {
					try{
						debug.out("onVideoPlayComplete");
						if(ad.req!=null) {
						    JSONObject req = ad.req;
						    req.remove("error");
						    req.put("ret", 0);
							req.put("event", "finish");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

				@Override
				public void onVideoPlayStart() {
					// Playback start is what the caller sees as the show event; the log text says
					// onAdShow.
					debug.out("onAdShow");
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "show");
							req.remove("error");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onAdFailed(int i, String err) {
					debug.out("video onAdFailed i="+i+" err:"+err+";c="+c_s);
					onAdFailed(err);
				}

				@Override
				public void onAdFailed(String msg) {
					debug.out("video onAdFailed"+msg+";c="+c_s);
					ad.ready=false;
					// The retry three minutes later loads only if ready is still false, so a load
					// that succeeded meanwhile is kept.
					Handler mainhandler=new Handler(Looper.getMainLooper());
					mainhandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								if(!ad.ready)
									((RewardVideoAd)ad.ad).loadAd(rewardVideoAdParams);
							}catch(Exception e){
							    e.printStackTrace();
							}
						}
					},180000);
					try{
						// Video failures ignore the stored request: a fresh get_ad message with
						// the code and ret -2 goes to UP.client, and the status argument is -2 as
						// well.
						JSONObject req=new JSONObject();
						req.put("method", "get_ad");
						req.put("code", ad.config.optString("code"));
						req.put("type", "video");
						req.put("event", "failed");
						req.put("ret", -2);
						req.put("action", "");
						service_callback.callback(UP.client, req.toString(), -2);
					}catch (Exception e){
						e.printStackTrace();
					}
				}

				@Override
				public void onAdSuccess() {
					try{
						debug.out("onAdSuccess");
						// As with interstitials, ready is broadcast to UP.client only.
						ad.ready=true;
						JSONObject req=new JSONObject();
						req.put("method", "get_ad");
						req.put("code", ad.config.optString("code"));
						req.put("type", "video");
						req.put("event", "ready");
						req.put("ret", 0);
						req.put("action", "");
						service_callback.callback(UP.client, req.toString(), 0);
					}catch(Exception e){
						e.printStackTrace();
					}
				}

				@Override
				public void onAdClick(long l) {
					debug.out("onAdClick");
					if(ad.req!=null) {
						try {
							JSONObject req = ad.req;
							req.put("ret", 0);
							req.put("event", "click");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onVideoPlayClose(long l) {
					debug.out("onAdClose");
					// Clears ready, reports close, then queues a reload after 10000 ms, ten
					// seconds, that runs only if nothing made the placement ready in between.
					ad.ready=false;
					try {
						JSONObject req = ad.req;
						req.put("ret", 0);
						req.put("event", "close");
                        if(ad.callback!=null) {
                            service_callback.callback(ad.callback, req.toString(), 0);
                        }else{
                            service_callback.callback(UP.client, req.toString(), 0);
                        }
						Handler mainhandler=new Handler(Looper.getMainLooper());
						mainhandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								try {
									if(!ad.ready)
										((RewardVideoAd)ad.ad).loadAd(rewardVideoAdParams);
								}catch(Exception e){
									e.printStackTrace();
								}
							}
						},10000);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			mRewardVideoAd.loadAd(rewardVideoAdParams);
			ad.ad=mRewardVideoAd;
		}else if("native".equals(type)){
			debug.out("create native " + ad.adconfig.toString());
			final String c_s = ad.adconfig.toString();

			// Loads only while the placement is not ready. LoadThread receives this runnable and
			// 180000, and its running flag, start_loader and resume_loader are how the listener
			// and exec drive it.
			Runnable loader=new Runnable() {
				@Override
				public void run() {
					try{
						if(!ad.ready) {
							debug.out("native load 111");
                            ((NativeAd)ad.ad).loadAd();
                        }
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			};
			LoadThread t=new LoadThread(loader,180000);
			// Kept on the placement so the failure listener and exec control the same loader.
			ad.loader_thread=t;

			NativeAd mNativeAd = new NativeAd(UP.act, ad.adconfig.getString("pos"), new INativeAdListener() {

                @Override
                public void onAdFailed(NativeAdError nativeAdError) {
                    // Both failure overloads log the placement entry and share one handler.
                    debug.out("on nativead Failed " + nativeAdError.toString()+";c="+c_s);
                    onAdFailed(nativeAdError.toString());
                }

                @Override
                public void onAdFailed(String msg) {
                    debug.out("onAdFailed"+msg+";c="+c_s);
                    // start_loader is called only while running is false; the failure report
                    // carries ret -2 but a status argument of 0.
                    ad.ready=false;
                    try{
                        if(!ad.loader_thread.running){
                            ad.loader_thread.start_loader();
                        }
						if(ad.req!=null) {
							JSONObject req = ad.req;
							req.put("ret", -2);
							req.put("event", "failed");
							req.put("error", msg);
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
						}
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdSuccess(List<INativeAdData> iNativeAdDataList) {
                    try{
                        debug.out("onAdSuccess;c="+c_s);
                        // Reports -2 when the list is null or empty. ad_data then keeps the
                        // previous list, and the placement is ready only if it has one.
                        int suc=-2;
                        // Only entries that are non-null and pass isAdValid are exported, while
                        // ad_data keeps the whole list, so data can be shorter than ad_data.
                        // Example: three entries with the second invalid give two JSON objects
                        // while ad_data still holds three; exec matches entries by title, not by
                        // position.
                        JSONArray data=new JSONArray();
                        if(iNativeAdDataList!=null) {
                            int isize=iNativeAdDataList.size();
                            if(isize>0) {
                                suc=0;
                                ad.ad_data=iNativeAdDataList;
                                for(int i=0;i<isize;i++){
                                    INativeAdData mINativeAdData=iNativeAdDataList.get(i);
                                    if(mINativeAdData!=null&&mINativeAdData.isAdValid()){
                                        JSONObject ad_data=new JSONObject();
                                        String title=mINativeAdData.getTitle();
                                        ad_data.put("title",title);
                                        String desc=mINativeAdData.getDesc();
                                        ad_data.put("desc",desc);
                                        List<INativeAdFile> icons=mINativeAdData.getIconFiles();
                                        if(icons!=null&&icons.size()>0){
                                            JSONArray icon_lis=new JSONArray();
                                            int jsize=icons.size();
                                            for(int j=0;j<jsize;j++){
                                                INativeAdFile f=icons.get(j);
                                                icon_lis.put(f.getUrl());
                                            }
                                            ad_data.put("icons",icon_lis);
                                        }
                                        List<INativeAdFile> imgs=mINativeAdData.getImgFiles();
                                        if(imgs!=null&&imgs.size()>0){
                                            JSONArray img_lis=new JSONArray();
                                            int jsize=imgs.size();
                                            for(int j=0;j<jsize;j++){
                                                INativeAdFile f=imgs.get(j);
                                                img_lis.put(f.getUrl());
                                            }
                                            ad_data.put("images",img_lis);
                                        }
                                        if(mINativeAdData.getLogoFile()!=null){
                                            ad_data.put("logo",mINativeAdData.getLogoFile().getUrl());
                                        }
                                        if(mINativeAdData.getClickBnText()!=null){
                                            ad_data.put("button_text",mINativeAdData.getClickBnText());
                                        }
                                        if(mINativeAdData.getExtra()!=null){
                                            ad_data.put("extra",mINativeAdData.getExtra().toString());
                                        }
                                        data.put(ad_data);
                                    }
                                }
                            }
                        }
                        ad.ready=ad.ad_data!=null;
                        JSONObject req=new JSONObject();
                        req.put("method", "get_ad");
                        req.put("code", ad.config.optString("code"));
                        req.put("type", "native");
                        req.put("event", "ready");
                        req.put("ret", suc);
                        req.put("action", "");
                        req.put("data",data);
                        debug.out("native data=="+req.toString()+"suc=="+suc);
                        // This ready report goes to the stored reply when there is one, otherwise
                        // to UP.client, always as a fresh message, and the status argument equals
                        // ret.
                        if(ad.callback!=null) {
                            service_callback.callback(ad.callback, req.toString(), suc);
                        }else{
                            service_callback.callback(UP.client, req.toString(), suc);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                    debug.out("onAdError==nativeAdError="+nativeAdError.toString()+";iNativeAdData=="+iNativeAdData.toString());
                    // Clears ready and, when a request is stored, rewrites its type and method and
                    // reports aderror with -2; no reload is queued here, unlike nativereward.
                    ad.ready=false;
                    try {
                        if(ad.req!=null) {
                            JSONObject req = ad.req;
                            req.put("ret", -2);
                            req.put("event", "aderror");
							req.put("type", "native");
							req.put("method", "get_ad");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), -2);
                            }else{
                                service_callback.callback(UP.client, req.toString(), -2);
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

            });
            ad.ad=mNativeAd;
            // ad.ad is assigned first, so the loader finds the NativeAd when it runs; the first
            // load goes through the loader rather than a direct loadAd call.
            ad.loader_thread.start_loader();
		}else if("nativereward".equals(type)){
			debug.out("create nativereward " + ad.adconfig.toString());
            // reward defaults to install; the value launch passes 2 to the NativeAd constructor
            // and any other value passes 1.
            String reward=ad.config.optString("reward","install");
            NativeAd mNativeAd = new NativeAd(UP.act, ad.adconfig.getString("pos"),"launch".equals(reward)?2:1, new INativeRewardAdListener() {

				@Override
				public void onInstallCompleted(String pkgName) {
                    try{
                        // ad_data holds the list from the last non-empty success; when it is null
                        // nothing is reported.
                        List<INativeAdData> iNativeAdDataList=(List<INativeAdData>)ad.ad_data;
                        if(iNativeAdDataList!=null){
                            int isize=iNativeAdDataList.size();
                            for(int i=0;i<isize;i++){
                                INativeAdData mINativeAdData=iNativeAdDataList.get(i);
                                // Every entry whose isCurrentApp matches the installed package is
                                // reported separately. With reward set to launch the app is also
                                // started, and a false return from launchApp turns ret into -2.
                                if(mINativeAdData.isCurrentApp(pkgName)){
                                    String reward=ad.config.optString("reward","install");
                                    int suc=0;
                                    if("launch".equals(reward)){
                                        // 广告应用安装完成后启动应用
                                        if(!mINativeAdData.launchApp()){
                                            suc=-2;
                                        }
                                    }

                                    JSONObject req;
                                    if(ad.req!=null){
                                        req=ad.req;
                                    }else {
                                        req = new JSONObject();
                                        req.put("method", "get_ad");
                                        req.put("code", ad.config.optString("code"));
                                        req.put("type", "nativereward");
                                        req.put("event", "install");
                                        req.put("ret", suc);
                                        req.put("action", "");
                                    }
                                    // ret and event are written after the branch, so a reused
                                    // request carries this outcome instead of its old values.
                                    req.put("ret",suc);
                                    req.put("event","install");
                                    req.remove("error");
                                    if(ad.callback!=null) {
                                        service_callback.callback(ad.callback, req.toString(), suc);
                                    }else{
                                        service_callback.callback(UP.client, req.toString(), suc);
                                    }
                                }
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
				}
                @Override
                public void onReward(Object... objects) {
                    int suc=0;
                    try{

                        JSONObject req;
                        if(ad.req!=null){
                            req=ad.req;
                        }else {
                            req = new JSONObject();
                            req.put("method", "get_ad");
                            req.put("code", ad.config.optString("code"));
                            req.put("type", "nativereward");
                            req.put("event", "reward");
                            req.put("ret", 0);
                            req.put("action", "");
                        }
                        req.put("ret",suc);
                        req.put("event","reward");
                        req.remove("error");
                        if(ad.callback!=null) {
                            service_callback.callback(ad.callback, req.toString(), suc);
                        }else{
                            service_callback.callback(UP.client, req.toString(), suc);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFail(Object... objects){
                    int suc=-2;
                    try{

                        JSONObject req;
                        if(ad.req!=null){
                            req=ad.req;
                        }else {
                            req = new JSONObject();
                            req.put("method", "get_ad");
                            req.put("code", ad.config.optString("code"));
                            req.put("type", "nativereward");
                            req.put("event", "reward");
                            req.put("ret", suc);
                            req.put("action", "");
                        }
                        req.put("ret",suc);
                        req.put("event","reward");
                        req.remove("error");
                        if(ad.callback!=null) {
                            service_callback.callback(ad.callback, req.toString(), suc);
                        }else{
                            service_callback.callback(UP.client, req.toString(), suc);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }


                @Override
                public void onAdFailed(NativeAdError nativeAdError) {
                    debug.out("on nativead Failed " + nativeAdError.toString());
                    onAdFailed(nativeAdError.toString());
                }

                @Override
                public void onAdFailed(String msg) {
                    debug.out("onAdFailed"+msg);
                    // Reloads after three minutes with a direct loadAd, without the ready check or
                    // loader thread that native uses.
                    ad.ready=false;
                    Handler mainhandler=new Handler(Looper.getMainLooper());
                    mainhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((NativeAd)ad.ad).loadAd();
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    },180000);
                    if(ad.req!=null) {
                        try {
                            JSONObject req = ad.req;
                            req.put("ret", -2);
                            req.put("event", "failed");
                            req.put("error", msg);
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), 0);
                            }else{
                                service_callback.callback(UP.client, req.toString(), 0);
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onAdSuccess(List<INativeAdData> iNativeAdDataList) {
                    try{
                        debug.out("onAdSuccess");
                        int suc=-2;
                        // Same export as native except that extra is not included; the ready
                        // report below reuses the stored request, adding data and removing error.
                        JSONArray data=new JSONArray();
                        if(iNativeAdDataList!=null) {
                            int isize=iNativeAdDataList.size();
                            if(isize>0) {
                                suc=0;
                                ad.ad_data=iNativeAdDataList;
                                for(int i=0;i<isize;i++){
                                    INativeAdData mINativeAdData=iNativeAdDataList.get(i);
                                    if(mINativeAdData!=null&&mINativeAdData.isAdValid()){
                                        JSONObject ad_data=new JSONObject();
                                        String title=mINativeAdData.getTitle();
                                        ad_data.put("title",title);
                                        String desc=mINativeAdData.getDesc();
                                        ad_data.put("desc",desc);
                                        List<INativeAdFile> icons=mINativeAdData.getIconFiles();
                                        if(icons!=null&&icons.size()>0){
                                            JSONArray icon_lis=new JSONArray();
                                            int jsize=icons.size();
                                            for(int j=0;j<jsize;j++){
                                                INativeAdFile f=icons.get(j);
                                                icon_lis.put(f.getUrl());
                                            }
                                            ad_data.put("icons",icon_lis);
                                        }
                                        List<INativeAdFile> imgs=mINativeAdData.getImgFiles();
                                        if(imgs!=null&&imgs.size()>0){
                                            JSONArray img_lis=new JSONArray();
                                            int jsize=imgs.size();
                                            for(int j=0;j<jsize;j++){
                                                INativeAdFile f=imgs.get(j);
                                                img_lis.put(f.getUrl());
                                            }
                                            ad_data.put("images",img_lis);
                                        }
                                        if(mINativeAdData.getLogoFile()!=null){
                                            ad_data.put("logo",mINativeAdData.getLogoFile().getUrl());
                                        }
                                        if(mINativeAdData.getClickBnText()!=null){
                                            ad_data.put("button_text",mINativeAdData.getClickBnText());
                                        }
                                        data.put(ad_data);
                                    }
                                }
                            }
                        }
                        // ready follows ad_data, so an empty success after an earlier one leaves
                        // the placement ready with the old entries while reporting ret -2.
                        ad.ready=ad.ad_data!=null;
                        JSONObject req;
                        if(ad.req!=null){
                            req=ad.req;
                        }else {
                            req = new JSONObject();
                            req.put("method", "get_ad");
                            req.put("code", ad.config.optString("code"));
                            req.put("type", "nativereward");
                            req.put("event", "ready");
                            req.put("ret", suc);
                            req.put("action", "");
                        }
                        req.put("ret",suc);
                        req.put("data",data);
                        req.put("event","ready");
                        req.remove("error");
                        if(ad.callback!=null) {
                            service_callback.callback(ad.callback, req.toString(), suc);
                        }else{
                            service_callback.callback(UP.client, req.toString(), suc);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                    debug.out("onAdError==nativeAdError="+nativeAdError.toString()+";iNativeAdData=="+iNativeAdData.toString());
                    // Unlike native, an entry error here also queues a reload after three minutes.
                    ad.ready=false;
                    Handler mainhandler=new Handler(Looper.getMainLooper());
                    mainhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((NativeAd)ad.ad).loadAd();
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    },180000);
                    if(ad.req!=null) {
                        try {
                            JSONObject req = ad.req;
                            req.put("ret", -2);
                            req.put("event", "aderror");
							req.put("type", "nativereward");
							req.put("method", "get_ad");
                            if(ad.callback!=null) {
                                service_callback.callback(ad.callback, req.toString(), -2);
                            }else{
                                service_callback.callback(UP.client, req.toString(), -2);
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }

            });

            mNativeAd.loadAd();
            ad.ad=mNativeAd;
		}
	}
	@Override
	public String getInfo() {
		try{
			JSONObject json=new JSONObject();
			json.put("name", "OPPOAD");
			JSONArray support=new JSONArray();
            JSONArray ad_type=new JSONArray();
            ad_type.put("banner");
            ad_type.put("interstitial");
            ad_type.put("video");
            ad_type.put("native");
            ad_type.put("nativereward");
			support.put("start_app");
			support.put("get_ad");
			support.put("has_ad");
			json.put("support", support);
            json.put("supporttype", ad_type);
            info=json.toString();
            debug.out("OppoadPlugin getinfo");
        }catch(Exception e){
			e.printStackTrace();
		}
		return info;
	}
	/**
	 * Gives the placement a new empty FrameLayout created with UP.act; exec later adds it to the
	 * content view for banners and interstitials.
	 */
	public void createviewgroup(ADInfo ad,JSONObject json){
		FrameLayout container=new FrameLayout(UP.act);
		ad.container=container;
	}
	@Override
	public void exec(final String src,final Object reply) {
		try{
			JSONObject json=new JSONObject(src);
			// method falls back to unknow, which matches neither has_ad nor get_ad, so such a
			// request can only trigger reloads.
			final String method=json.optString("method", "unknow");
            debug.out("oppoad src==="+src);
			// getString throws when type is missing, and the catch at the end replies with ret -2.
			final String type=json.getString("type");
			if("banner".equals(type)||"interstitial".equals(type)||"video".equals(type)||"native".equals(type)||"nativereward".equals(type)){
				String code=json.getString("code");
				if(ad==null){
                    debug.out("ad====null");
				}
                else{
                    debug.out("ad=!==null");
					List<ADInfo> list=ad.get(code);
					// A code with no list gives null, and the request gets no reply.
					if(list!=null){
                        debug.out("interstitialad ad======list====ready"+list.size());
						// Each ready placement gets the range [count_a, count_b) of width count,
						// default 1, laid end to end in list order. Example: counts 2, 1, 3 with
						// the middle one not ready give [0,2) and [2,5), so max is 5. Placements
						// that are not ready keep stale bounds, which is why the pick also checks
						// ready.
						int max=0;
						for(ADInfo one:list){
                            debug.out("interstitialad ad======check====ready"+one.adconfig.toString()+";ready="+one.ready);
							if(one.ready){
								one.count_a=max;
                                debug.out("count=="+one.adconfig.optInt("count",1));
								max+=one.adconfig.optInt("count",1);
								one.count_b=max;
							}
						}
						// max is 0 when nothing is ready, or when every ready placement has count
						// 0; each placement of the requested type is then asked to load again and
						// the caller gets no reply.
						if(max==0){
                            debug.out("max====null");
							for(ADInfo one:list){
								if("banner".equals(type)){
									((BannerAd)one.ad).loadAd();
								}
								else if("interstitial".equals(type)){
									((InterstitialAd)one.ad).loadAd();
								}
								else if("video".equals(type)){
									// A new params object with the same 3000 ms timeout is built
									// for each reload requested from here.
									RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
											.setFetchTimeout(3000) // 视频加载超时时间(毫秒)
											.build();
									((RewardVideoAd)one.ad).loadAd(rewardVideoAdParams);
								}
								else if("native".equals(type)){
									debug.out("native load 333");
									// A native placement's loader is started if it is not running,
									// otherwise resumed.
									if(!one.loader_thread.running){
										one.loader_thread.start_loader();
									}else{
										one.loader_thread.resume_loader();
									}
								}
								else if("nativereward".equals(type)){
									((NativeAd)one.ad).loadAd();
								}
							}
						}
                        else{
							// A native get_ad with event reload, reached only while something is
							// ready, marks every placement not ready, restarts their loaders and
							// returns without a reply.
							if("native".equals(type)){
								String event=json.optString("event","");
								if("get_ad".equals(method)&&"reload".equals(event)){
									for(ADInfo one:list){
										one.ready=false;
										if(!one.loader_thread.running){
											one.loader_thread.start_loader();
										}else{
											one.loader_thread.resume_loader();
										}
									}
									return;
								}
							}
                            debug.out("max===="+max);
							ADInfo select_t=null;
							if(max>0){
								// weighted pick: each ready ad owns the range [count_a, count_b)
								Random random = new Random();
								int sel;
								// nextInt needs a bound above 0, and for max 1 the only possible
								// pick is 0. Example: with max 5, sel 3 falls in [2,5) and picks
								// the third placement of the example above.
								if(max>1){
									sel= random.nextInt(max);
								}else{
									sel=0;
								}
                                debug.out("sel="+sel+";max="+max);
								for(ADInfo one:list){
                                    debug.out("count_a=="+one.count_a+";count_b="+one.count_b);
									// For get_ad the chosen placement takes over the request
									// and reply, so its later SDK events go to this caller.
									// has_ad and other placements leave them as they were.
									if(one.ready&&one.count_a<=sel&&sel<one.count_b){
										if("get_ad".equals(method)){
											one.req=json;
											one.callback=reply;
										}
										select_t=one;
                                        debug.out("select=="+select_t);
                                        debug.out("select.adconfig=="+select_t.adconfig.toString());
										break;
									}
								}
							}
							// select stays null when no ready placement's range holds sel; has_ad
							// then answers -2.
							final ADInfo select=select_t;
							// has_ad only checks: it replies on the request itself with ret 0 or
							// -2 and leaves the placement's stored request and reply unchanged.
							if("has_ad".equals(method)){
								int s=-2;
								if(select!=null){
									s=0;
								}
								json.put("ret", s);
								service_callback.callback(reply, json.toString(), s);
							}else if("get_ad".equals(method)){
							  // Showing touches views and SDK objects, so it runs on the UI
							  // thread. Exceptions there are printed inside the runnable and never
							  // reach the catch of exec, so the caller gets no error reply.
							  UP.act.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									try {
										if ("banner".equals(type)) {
											// The banner's view goes into its container, and the
											// container into the content view. A second call
											// detaches the container first, as interstitial does.
											BannerAd d = (BannerAd)select.ad;
											ViewGroup v=(ViewGroup)UP.act.getWindow().getDecorView().findViewById(android.R.id.content);
											ViewGroup.LayoutParams p = v.getLayoutParams();
											// An Android view can have only one parent, so the ad
											// view is added only while unattached; addView on an
											// attached view throws IllegalStateException.
											if(d.getAdView().getParent()==null)
												select.container.addView(d.getAdView());
											if(select.container.getParent()!=null)
												((ViewGroup)select.container.getParent()).removeView(select.container);
											v.addView(select.container);
										}
										else if ("interstitial".equals(type)) {
                                            debug.out("interstitial show");
											ViewGroup v=(ViewGroup)UP.act.getWindow().getDecorView().findViewById(android.R.id.content);
											// The container is moved into the content view before
											// showAd, and the listener's onAdShow removes it
											// again.
											if(select.container.getParent()!=null)
                                                ((ViewGroup)select.container.getParent()).removeView(select.container);
                                            v.addView(select.container);
											InterstitialAd d = (InterstitialAd)select.ad;
											d.showAd();
										}
										else if ("video".equals(type)) {
                                            debug.out("video show");
											RewardVideoAd d = (RewardVideoAd)select.ad;
											// A video get_ad shows the ad directly; its container
											// is not used.
											d.showAd();
										}
										else if ("native".equals(type)) {
                                            debug.out("native show");
                                            // A native get_ad must carry title and event. The
                                            // first ad_data entry whose title equals it receives
                                            // onAdShow when event is show and onAdClick for any
                                            // other value, and the reply goes straight to reply.
                                            // With no matching title no reply is sent.
                                            String title=json.getString("title");
                                            String event=json.getString("event");
                                            List<INativeAdData>  iNativeAdDataList=(List<INativeAdData>)select.ad_data;
                                            int isize=iNativeAdDataList.size();
                                            for(int i=0;i<isize;i++) {
                                                INativeAdData mINativeAdData=iNativeAdDataList.get(i);
                                                String t=mINativeAdData.getTitle();
                                                if(title.equals(t)) {
                                                    ViewGroup v=(ViewGroup)UP.act.getWindow().getDecorView().findViewById(android.R.id.content);
                                                    if ("show".equals(event)) {
														mINativeAdData.onAdShow(v);
                                                        // This json is a fresh parse of src and shadows the
                                                        // request captured from exec, so the stored request
                                                        // is not changed by this reply.
                                                        JSONObject json=new JSONObject(src);
                                                        json.put("event","show");
                                                        json.put("ret",0);
                                                        service_callback.callback(reply, json.toString(), 0);
                                                        return;
                                                    }else {
														mINativeAdData.onAdClick(v);
                                                        JSONObject json=new JSONObject(src);
                                                        json.put("event","click");
                                                        json.put("ret",0);
                                                        service_callback.callback(reply, json.toString(), 0);
                                                        return;
                                                    }
                                                }
                                            }
										}
										else if ("nativereward".equals(type)) {
                                            // Same title lookup and show or click handling as
                                            // native, over the entries the nativereward listener
                                            // stored.
                                            debug.out("nativereward show");
                                            String title=json.getString("title");
                                            String event=json.getString("event");
                                            List<INativeAdData>  iNativeAdDataList=(List<INativeAdData>)select.ad_data;
                                            int isize=iNativeAdDataList.size();
                                            for(int i=0;i<isize;i++) {
                                                INativeAdData mINativeAdData=iNativeAdDataList.get(i);
                                                String t=mINativeAdData.getTitle();
                                                if(title.equals(t)) {
                                                    ViewGroup v=(ViewGroup)UP.act.getWindow().getDecorView().findViewById(android.R.id.content);
                                                    if ("show".equals(event)) {
														mINativeAdData.onAdShow(v);
                                                        JSONObject json=new JSONObject(src);
                                                        json.put("event","show");
                                                        json.put("ret",0);
                                                        service_callback.callback(reply, json.toString(), 0);
                                                        return;
                                                    }else {
														mINativeAdData.onAdClick(v);
                                                        JSONObject json=new JSONObject(src);
                                                        json.put("event","click");
                                                        json.put("ret",0);
                                                        service_callback.callback(reply, json.toString(), 0);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
							}
						}
					}
				}
			}
		}catch(Exception e){
			// Failure reply: ret -2 and the error oppoad exception on a copy of the request, and a
			// method of pay is reshaped as pay_result with exception as order and orderId. If src
			// is not JSON the second parse fails and nothing is sent.
			e.printStackTrace();
			try{
				JSONObject json=new JSONObject(src);
				String method=json.optString("method", "unknow");
				if("pay".equals(method)){
					json.put("method", "pay_result");
					json.put("order", "exception");
					json.put("orderId", "exception");
				}
				json.put("error", "oppoad exception");
				json.put("ret", -2);
				service_callback.callback(reply, json.toString(), -2);
			}catch(Exception e1){

			}
		}
	}

	@Override
	public void onResume(String src, Object reply) {
		try{
			// Retries setup while init_flag is 0 and no placement is registered, for example when
			// UP.act was null as the constructor ran.
			if(init_flag==0){
				if(ad.size()==0){
					init_ad();
				}
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onPause(String src, Object reply) {
		try{
			// Same retry as onResume, so either hook can start setup once UP.act exists.
			if(init_flag==0){
				if(ad.size()==0){
					init_ad();
				}
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy(String src, Object reply) {
		// Shuts the SDK down through MobAdManager with UP.app; the placements stay in the map.
		MobAdManager.getInstance().exit(UP.app);
	}

	@Override
	public void onNewIntent(String src, Object reply) {

	}

	@Override
	public void onActivityResult(String src, Object reply) {

	}
}
