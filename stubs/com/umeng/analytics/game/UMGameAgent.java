/*
 * Stand-in for the Umeng game analytics SDK (UMGameAgent): it keeps every event it is given in
 * UMGameAgent.events (and logs it), and serves the online parameters. The parameters are read from a
 * JSON file (an object of string values) whose path is the system property "umeng.onlineConfig"; with
 * none set there are no parameters, as on a device that never reached the server. No network.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	/** The system property naming the online-parameter file. */
	public static final String PROPERTY_ONLINE_CONFIG = "umeng.onlineConfig";

	/** One recorded call: kind ("event", "startLevel", "pay", "resume", ...), id, its values, a value. */
	public static class Event {
		public final String kind;
		public final String id;
		public final Map<String, String> attrs;
		public final int value;

		Event(String kind, String id, Map<String, String> attrs, int value) {
			this.kind = kind;
			this.id = id;
			this.attrs = attrs;
			this.value = value;
		}

		@Override
		public String toString() {
			return kind + " " + id + " " + attrs + " " + value;
		}
	}

	/** Every event given so far, in order. */
	public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

	private static volatile boolean isInit = false;
	private static volatile JSONObject onlineConfig = new JSONObject();
	private static UmengOnlineConfigureListener listener = null;

	public static void init(Context context) {
		isInit = true;
		Log.d(TAG, "init " + context.getPackageName());
	}

	public static boolean isInit() {
		return isInit;
	}

	public static void setDebugMode(boolean debugMode) {
		Log.d(TAG, "setDebugMode " + debugMode);
	}

	/** (Re)reads the parameter file; parameters that arrive go once to the listener set. */
	public static void updateOnlineConfig(Context context) {
		JSONObject config = new JSONObject();
		String path = System.getProperty(PROPERTY_ONLINE_CONFIG);
		if (path != null && !path.equals("")) {
			try {
				config = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
			} catch (Exception e) {
				Log.d(TAG, "online config not read: " + e);
			}
		}
		onlineConfig = config;
		Log.d(TAG, "updateOnlineConfig: " + config.length() + " parameters");
		UmengOnlineConfigureListener l = null;
		synchronized (UMGameAgent.class) {
			if (config.length() > 0 && listener != null) {
				l = listener;
				listener = null;
			}
		}
		if (l != null) {
			l.onDataReceived(config);
		}
	}

	public static synchronized void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
		listener = l;
	}

	/** The parameter's value, "" when unset. */
	public static String getConfigParams(Context context, String key) {
		return onlineConfig.optString(key, "");
	}

	public static void onPause(Context context) {
		record("pause", "", new LinkedHashMap<String, String>(), 0);
	}

	public static void onResume(Context context) {
		record("resume", "", new LinkedHashMap<String, String>(), 0);
	}

	/** Resume reporting under the given app key and channel. */
	public static void onResume(Context context, String appKey, String channel) {
		Map<String, String> attrs = new LinkedHashMap<String, String>();
		attrs.put("appKey", appKey);
		attrs.put("channel", channel);
		record("resume", "", attrs, 0);
	}

	public static void startLevel(String level) {
		record("startLevel", level, new LinkedHashMap<String, String>(), 0);
	}

	public static void failLevel(String level) {
		record("failLevel", level, new LinkedHashMap<String, String>(), 0);
	}

	public static void finishLevel(String level) {
		record("finishLevel", level, new LinkedHashMap<String, String>(), 0);
	}

	public static void pay(double money, double coin, int source) {
		Map<String, String> attrs = new LinkedHashMap<String, String>();
		attrs.put("money", String.valueOf(money));
		attrs.put("coin", String.valueOf(coin));
		record("pay", "", attrs, source);
	}

	public static void buy(String item, int amount, double price) {
		record("buy", item, itemAttrs(amount, price), 0);
	}

	public static void use(String item, int amount, double price) {
		record("use", item, itemAttrs(amount, price), 0);
	}

	public static void bonus(String item, int amount, double price, int trigger) {
		record("bonus", item, itemAttrs(amount, price), trigger);
	}

	public static void bonus(double coin, int trigger) {
		Map<String, String> attrs = new LinkedHashMap<String, String>();
		attrs.put("coin", String.valueOf(coin));
		record("bonus", "", attrs, trigger);
	}

	public static void onEvent(Context context, String id) {
		record("event", id, new LinkedHashMap<String, String>(), 0);
	}

	public static void onEvent(Context context, String id, Map<String, String> map, int value) {
		record("event", id, new LinkedHashMap<String, String>(map), value);
	}

	private static Map<String, String> itemAttrs(int amount, double price) {
		Map<String, String> attrs = new LinkedHashMap<String, String>();
		attrs.put("amount", String.valueOf(amount));
		attrs.put("price", String.valueOf(price));
		return attrs;
	}

	private static void record(String kind, String id, Map<String, String> attrs, int value) {
		Event event = new Event(kind, id, attrs, value);
		events.add(event);
		Log.d(TAG, event.toString());
	}
}
