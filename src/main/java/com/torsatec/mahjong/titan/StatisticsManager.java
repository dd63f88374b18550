/*
 * Each event builds a small JSON payload and turns it into a gateway URL under its act number. A
 * new thread then fetches that URL and logs only whether a stream came back. init, initTestMode
 * and setTestUrlMode only choose which server RemoteRequestHelper addresses, so they need to run
 * before the first event.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Sends level statistics to the stats gateway through RemoteRequestHelper; each request runs on
 * its own thread and its response is closed unread.
 */
public class StatisticsManager {
	public static final String levelState_start = "start";
	public static final String levelState_fail = "fail";
	public static final String levelState_finish = "finish";

	/**
	 * One act number per event kind; the gateway uses it to tell level states, star scores and Lua
	 * errors apart.
	 */
	public static final int act_levelState = 1001;
	public static final int act_starScore = 1002;
	public static final int act_luaError = 1003;

	public static void init(Activity activity) {
		RemoteRequestHelper.setIsTestUrl(false);
	}

	public static void initTestMode(Activity activity) {
		RemoteRequestHelper.setIsTestUrl(true);
	}

	/** The log goes through SdkUtils.log_v, which RedSdkFacade.setLogMode switches too. */
	public static void setLogMode(boolean isLogMode) {
	}

	public static void setTestUrlMode() {
		RemoteRequestHelper.setIsTestUrl(true);
	}

	public static void onEvent(String uuid, String levelType, String level, String state) {
		JSONObject json = new JSONObject();
		// Any put failure is swallowed, so the request still goes out with whichever fields were
		// set before it.
		try {
			json.put("uuid", uuid);
			json.put("levelType", levelType);
			json.put("level", level);
			json.put("levelState", state);
		} catch (Exception e) {
		}
		request_sendLevelState(json);
	}

	public static void request_sendLevelState(JSONObject json) {
		request(RemoteRequestHelper.getUrlFromParameter(act_levelState, json));
	}

	public static void starScoreEvent(String uuid, String levelType, String level, int star, int score) {
		JSONObject json = new JSONObject();
		try {
			json.put("uuid", uuid);
			json.put("levelType", levelType);
			json.put("level", level);
			json.put("star", star);
			json.put("score", score);
		} catch (Exception e) {
		}
		request(RemoteRequestHelper.getUrlFromParameter(act_starScore, json));
	}

	public static void luaErrorEvent(String funcName, String line, String errorInfo, String allString) {
		JSONObject json = new JSONObject();
		try {
			json.put("funcName", funcName);
			json.put("line", line);
			json.put("errorInfo", errorInfo);
			json.put("allString", allString);
		} catch (Exception e) {
		}
		// Lua errors use their own URL builder; the other two events share getUrlFromParameter.
		request(RemoteRequestHelper.getLuaErrorUrlFromParameter(act_luaError, json));
	}

	/**
	 * Each call starts its own thread and uses no pool. The response body is closed unread, and a
	 * failure while closing is ignored.
	 */
	private static void request(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				InputStream in = RemoteRequestHelper.getInputStreamFromUrl(url);
				// A null stream means the request failed; the log line records ok or failed along
				// with the full URL.
				SdkUtils.log_v("statistics", "request:" + url + (in != null ? " ok" : " failed"));
				try {
					if (in != null) {
						in.close();
					}
				} catch (Exception e) {
				}
			}
		}).start();
	}
}
