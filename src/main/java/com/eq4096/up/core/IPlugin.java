package com.eq4096.up.core;

/**
 * A plug-in: getInfo() names it and lists the methods it supports; exec runs a JSON command and
 * answers through reply.
 */
public interface IPlugin {
	/**
	 * Returns JSON text; GameActivity reads only its "support" array of method names.
	 */
	String getInfo();

	void exec(String src, Object reply);

	/**
	 * GameActivity passes "" and a null reply for every lifecycle call except onNewIntent, whose
	 * src is the intent URI.
	 */
	void onPause(String src, Object reply);

	void onResume(String src, Object reply);

	void onDestroy(String src, Object reply);

	void onNewIntent(String src, Object reply);

	void onActivityResult(String src, Object reply);
}
