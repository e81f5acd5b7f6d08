package com.eq4096.up.core;

import org.json.JSONObject;

/**
 * The running config that the plug-ins read ("oppo_params", "oppoad_params") and publish to
 * ("oppo_init").
 */
public class service {
	/**
	 * Shared by every plug-in; IPre_Init.global_config refers to this same object.
	 */
	public static JSONObject config = new JSONObject();
}
