/*
 * Keeps every answer it hears, parsed as JSON, beside its ret code, so a test can filter by
 * "event" or read the latest one.
 */
package com.eq4096.up;

import com.eq4096.up.core.service_callback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a reply, or UP.client, that keeps what it hears.
 */
public class Replies implements service_callback {
	public final List<JSONObject> got = new ArrayList<>();
	public final List<Integer> rets = new ArrayList<>();

	@Override
	public void callback(String content, int ret) {
		try {
			got.add(new JSONObject(content));
			rets.add(ret);
		} catch (Exception e) {
			// Content that is not JSON fails the test at once instead of being lost.
			throw new AssertionError(content, e);
		}
	}

	public List<JSONObject> events(String event) {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject o : got) {
			if (event.equals(o.optString("event"))) {
				found.add(o);
			}
		}
		return found;
	}

	public JSONObject last() {
		return got.get(got.size() - 1);
	}
}
