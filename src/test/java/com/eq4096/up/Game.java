package com.eq4096.up;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.eq4096.up.core.IPlugin;
import com.eq4096.up.core.UP;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: launches GameActivity from the manifest as Android does (GameApplication has run),
 * sets UP.client as a game would, and runs a game's commands through GameActivity.exec.
 */
public class Game {
	public static final int PLACEMENTS = 6;
	public final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
	public final GameActivity act;
	public final Replies client = new Replies();

	public Game() {
		// setup() takes the activity through create, start and resume, so anything sent during
		// launch goes to the UP.client held before this line.
		act = controller.setup().get();
		UP.client = client;
	}

	/** Runs the deferred ad init, then the main looper until every placement has said "ready". */
	public Game loaded() {
		// A plain idle() runs only tasks already due; moving the clock 100 ms also runs the ones
		// posted with a delay.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		until(() -> client.events("ready").size() >= PLACEMENTS);
		return this;
	}

	/** Runs the main looper until check holds; LoadThread posts its loads from its own thread. */
	public static void until(BooleanSupplier check) {
		// At most 1000 rounds with a 5 ms sleep each, so roughly 5 s of wall time before failing.
		for (int i = 0; i < 1000; i++) {
			shadowOf(getMainLooper()).idle();
			if (check.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	public IPlugin plugin(int i) {
		return act.plugins.get(i);
	}

	public Replies exec(String src) {
		Replies reply = new Replies();
		act.exec(src, reply);
		// The replies are posted to the main looper, so it must run before reply is returned.
		shadowOf(getMainLooper()).idle();
		return reply;
	}
}
