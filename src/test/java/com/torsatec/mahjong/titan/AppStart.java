package com.torsatec.mahjong.titan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import standin.GameServer;

/**
 * Starts the app as the system does, with the stand-in server and the sample online configuration of
 * stubs/, changed where a test says so.
 */
final class AppStart {
	/**
	 * Started once and kept for every later start in the same process.
	 */
	static GameServer server;

	/**
	 * Starts MainActivity and waits until start-up has built the ads.
	 * @param online online parameters that replace the sample's, as a JSON object ("{}" for none)
	 * @param ad ad configuration entries that replace the sample's, as a JSON object ("{}" for none)
	 */
	static MainActivity start(String online, String ad) throws Exception {
		writeConfig(online, ad);
		// Cleared before the build, so the wait below sees this start's set-up and not a previous
		// one.
		AdManager.mIsInitAd = false;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The result is not asserted: a start that never builds ads still returns after 10 s.
		waitFor(() -> AdManager.mIsInitAd);
		return activity;
	}

	/** Writes the online parameters the analytics stand-in serves, and points it at them. */
	static void writeConfig(String online, String ad) throws Exception {
		if (server == null) {
			server = GameServer.start();
		}
		// Resolved against the working directory of the test run.
		JSONObject config = new JSONObject(new String(Files.readAllBytes(new File("stubs/online-config.json").toPath()),
				StandardCharsets.UTF_8));
		// The ad configuration is a JSON string nested in online_xmlName: it is parsed, merged and
		// stored back as a string.
		JSONObject adConfig = new JSONObject(config.getString("online_xmlName"));
		merge(adConfig, new JSONObject(ad));
		config.put("online_xmlName", adConfig.toString());
		// Merged after the ad part, so an online_xmlName key in online replaces the merged ad
		// configuration whole.
		merge(config, new JSONObject(online));
		File file = File.createTempFile("online-config", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
		System.setProperty("umeng.onlineConfig", file.getPath());
		// Cleared so a test sees only the events of this start and after.
		UMGameAgent.events.clear();
	}

	/**
	 * Shallow: a key in from replaces the whole value in into, so a 'positions' entry replaces
	 * every sample position.
	 */
	private static void merge(JSONObject into, JSONObject from) throws Exception {
		for (Iterator<String> keys = from.keys(); keys.hasNext();) {
			String key = keys.next();
			into.put(key, from.get(key));
		}
	}

	/** Runs what is posted to the UI thread. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the UI thread and the SDK's threads run until done holds, 10 s at most. */
	static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 50 ms make the 10 s. idle runs first, so a condition already true returns
		// without sleeping.
		for (int i = 0; i < 200; i++) {
			idle();
			if (done.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
