package com.eq4096.up;

import android.app.Application;

import com.eq4096.up.core.UP;
import com.eq4096.up.core.service;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads the bundled config, pre-inits the game-center SDK with it, then publishes each plug-in's
 * parameters in service.config as "<plugin_name in lower case>_params".
 */
public class GameApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		UP.app = this;
		try (InputStream in = getAssets().open("config.json")) {
			JSONObject offline = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			init_oppo pre = new init_oppo();
			pre.offline_config = offline;
			pre.init(this);
			JSONArray plugins = offline.getJSONArray("plugins");
			for (int i = 0; i < plugins.length(); i++) {
				JSONObject p = plugins.getJSONObject(i);
				service.config.put(p.getString("plugin_name").toLowerCase() + "_params", p.getString("plugin_param"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
