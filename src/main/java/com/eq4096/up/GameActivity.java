package com.eq4096.up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.UP;
import com.eq4096.up.core.service_callback;
import com.eq4096.up.debug.debug;
import com.eq4096.up.oppo.OppoPlugin;
import com.eq4096.up.oppoad.OppoadPlugin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's Activity: creates the plug-ins, hands lifecycle calls on to them, and routes a
 * game's commands to them through exec.
 */
public class GameActivity extends Activity {
	/**
	 * Order matters: exec hands a command to the first plug-in that lists its method. Both
	 * plug-ins list "start_app", so that method always goes to OppoPlugin.
	 */
	List<IPlugin> plugins = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the plug-ins are built. OppoPlugin's constructor schedules SDK init on
		// UP.act, and OppoadPlugin builds ads in its constructor only when UP.act is non-null.
		UP.act = this;
		// A game sets its own client; this one logs the events no command asked for.
		UP.client = new service_callback() {
			@Override
			public void callback(String content, int ret) {
				debug.out("client ret=" + ret + " " + content);
			}
		};
		plugins.add(new OppoPlugin());
		plugins.add(new OppoadPlugin());
	}

	/**
	 * Hands the command to the first plug-in whose getInfo() "support" list holds its "method".
	 */
	public void exec(String src, Object reply) {
		try {
			// Input that is not JSON, or that lacks "method", is caught below and the caller gets
			// no reply.
			String method = new JSONObject(src).getString("method");
			for (IPlugin p : plugins) {
				// getInfo is parsed afresh for each command. If it throws for one plug-in, the
				// search stops there and later plug-ins are not tried.
				JSONArray support = new JSONObject(p.getInfo()).getJSONArray("support");
				for (int i = 0; i < support.length(); i++) {
					if (method.equals(support.getString(i))) {
						p.exec(src, reply);
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (IPlugin p : plugins) {
			// Lifecycle calls carry an empty src and a null reply.
			p.onResume("", null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (IPlugin p : plugins) {
			p.onPause("", null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (IPlugin p : plugins) {
			p.onDestroy("", null);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		for (IPlugin p : plugins) {
			// Plug-ins get the intent as its URI string rather than the Intent itself.
			p.onNewIntent(intent.toUri(0), null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (IPlugin p : plugins) {
			p.onActivityResult("", null);
		}
	}
}
