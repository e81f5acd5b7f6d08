package com.eq4096.up.core;

import android.app.Application;

import com.eq4096.up.debug.debug;

import org.json.JSONObject;

/**
 * Work done at app start, before any Activity: reads the running config and the bundled one.
 */
public abstract class IPre_Init {
	/**
	 * The same object as service.config, so entries published later show up here.
	 */
	public JSONObject global_config = service.config;
	/**
	 * Stays empty unless the caller replaces it before init, as GameApplication does with the
	 * bundled config.
	 */
	public JSONObject offline_config = new JSONObject();

	public abstract void init(Application app);

	public void out(String s) {
		debug.out(s);
	}
}
