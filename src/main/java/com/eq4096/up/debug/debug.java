/*
 * Sends a line of debug text to the Android log under the tag "up".
 */
package com.eq4096.up.debug;

import android.util.Log;

public class debug {
	public static void out(String s) {
		Log.d("up", s);
	}
}
