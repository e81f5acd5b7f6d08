/*
 * Pre-initialises the game-center SDK from a JSON parameter string, read from global_config's
 * "oppo_params" or, if that is empty, from the first "OPPO" entry in offline_config's plugins; its
 * "appsecret" goes to GameCenterSDK.init.
 */
package com.eq4096.up;

import android.app.Application;

import com.eq4096.up.core.IPre_Init;
import com.nearme.game.sdk.GameCenterSDK;

import org.json.JSONArray;
import org.json.JSONObject;

public class init_oppo extends IPre_Init {

	@Override
	public void init(Application app) {
		try {
			String s = global_config.optString("oppo_params", "");
			out("init_oppo====s=" + s);
			if ("".equals(s)) {
				// Fall back to the OPPO plugin parameters in the offline config
				try {
					out("init_oppo====offline=" + offline_config.toString());
					// A missing plugins array gives null, so length() throws; the inner catch
					// leaves s empty.
					JSONArray arr = offline_config.optJSONArray("plugins");
					for (int i = 0, ii = arr.length(); i < ii; i++) {
						JSONObject x = arr.getJSONObject(i);
						if ("OPPO".equals(x.optString("plugin_name", ""))) {
							s = x.optString("plugin_param", "");
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			out("init_oppo====result=" + s);
			// With no parameters found, the SDK is never initialised.
			if (!"".equals(s)) {
				JSONObject o = new JSONObject(s);
				String str = o.getString("appsecret");
				GameCenterSDK.init(str, app);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
