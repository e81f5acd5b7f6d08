package com.eq4096.up.core;

import android.app.Activity;
import android.app.Application;

/**
 * The running app: its Activity, its Application, and the client that hears events no command
 * asked for.
 */
public class UP {
	/**
	 * Set by GameActivity.onCreate and null before it; several plug-in paths check it before
	 * scheduling UI work.
	 */
	public static Activity act = null;
	public static Application app = null;
	public static service_callback client = null;
}
