package com.eq4096.up.core;

/**
 * The reply that a command carries, and the type of UP.client.
 */
public interface service_callback {
	/**
	 * content is JSON text. ret is a status, usually 0 or -2, that does not always match the
	 * JSON's own "ret".
	 */
	void callback(String content, int ret);

	/**
	 * Hands content and ret on to reply when it is a service_callback; any other reply hears nothing.
	 */
	static void callback(Object reply, String content, int ret) {
		// A null reply fails instanceof, so callers may pass null and simply get nothing.
		if (reply instanceof service_callback) {
			((service_callback) reply).callback(content, ret);
		}
	}
}
