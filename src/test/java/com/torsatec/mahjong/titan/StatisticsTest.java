/*
 * Robolectric tests that RedSdkFacade's statistics and analytics calls reach the gateway and the
 * event logs. sent parses the request lines recorded by AppStart.server into JSON, and await polls
 * sent until a request with the wanted key and value appears. Each case starts the app with its
 * own device id, which becomes the uuid, so each test's requests can be told apart by uuid.
 */
package com.torsatec.mahjong.titan;

import static org.junit.Assert.*;

import android.provider.Settings;

import com.facebook.appevents.AppEventsLogger;
import com.umeng.analytics.game.UMGameAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	static final String PATH = ".stats.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";

	/** Starts the app on a device whose id (the uuid) is uuid. */
	static MainActivity start(String online, String uuid) throws Exception {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, uuid);
		return AppStart.start(online, "{}");
	}

	/** The data of each request the gateway on host got for act (level data: each POST). */
	static List<JSONObject> sent(String host, int act) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		// A GET carries the data in the query string, while a POST carries it after a space as the
		// body.
		String get = "GET http://" + host + PATH + "?act=" + act + "&data=";
		String post = "POST http://" + host + PATH + " act=" + act + "&data=";
		// Iterates a copy, so requests recorded while the loop runs don't disturb it.
		for (String r : new ArrayList<>(AppStart.server.requests)) {
			if (r.startsWith(post)) {
				list.add(new JSONObject(URLDecoder.decode(r.substring(post.length()), "UTF-8")));
			} else if (r.startsWith(get)) {
				// The data ends at the last "&test=1"; every GET to the gateway is expected to
				// carry it, since a missing one makes lastIndexOf return -1 and substring throw.
				String d = URLDecoder.decode(r.substring(get.length(), r.lastIndexOf("&test=1")), "UTF-8");
				// For act 1003 the data is URL-safe Base64 of one JSON object; other acts send a
				// JSON array whose first object is taken.
				list.add(act == 1003 ? new JSONObject(new String(Base64.getUrlDecoder().decode(d)))
						: new JSONArray(d).getJSONObject(0));
			}
		}
		return list;
	}

	/** Waits for the request to host's act whose data has key = value, and returns its data. */
	static JSONObject await(String host, int act, String key, String value) throws Exception {
		// A one-element array lets the lambda store its result, since a lambda can only use
		// effectively final locals.
		JSONObject[] found = new JSONObject[1];
		assertTrue(host + " act " + act + " " + value + " in " + AppStart.server.requests, AppStart.waitFor(() -> {
			try {
				for (JSONObject d : sent(host, act)) {
					// When several requests match, the last one found is kept.
					if (d.optString(key).equals(value)) {
						found[0] = d;
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return found[0] != null;
		}));
		return found[0];
	}

	@Test
	public void levelStatisticsReachTheGatewayWithUuidLevelAndState() throws Exception {
		start("{}", "dev-1");
		RedSdkFacade.statistics_levelStart("volcano", "S-1");
		JSONObject d = await("analysis2", 1001, "level", "S-1");
		// Compared as a whole string, so the key order of the sent JSON matters too.
		assertEquals("{\"uuid\":\"dev-1\",\"levelType\":\"volcano\",\"level\":\"S-1\",\"levelState\":\"start\"}", d.toString());
		RedSdkFacade.statistics_levelFail("volcano", "S-2");
		assertEquals("fail", await("analysis2", 1001, "level", "S-2").get("levelState"));
		RedSdkFacade.statistics_levelFinish("volcano", "S-3", 12, 3400, false, false);
		d = await("analysis2", 1001, "level", "S-3");
		assertEquals("finish dev-1 12 3400", d.get("levelState") + " " + d.get("uuid") + " " + d.get("moves") + " " + d.get("score"));
		RedSdkFacade.statistics_levelStarScore("volcano", "S-4", 3, 900);
		assertEquals(3, await("analysis2", 1002, "level", "S-4").getInt("star"));
		RedSdkFacade.statistics_luaError("onTap", "17", "nil value", "{}");
		assertEquals("nil value", await("analysis2", 1003, "funcName", "onTap").get("errorInfo"));
	}

	@Test
	public void startUpReportsTheUserAndSetUpdateUmIdSendsTheUuid() throws Exception {
		MainActivity activity = start("{}", "dev-4");
		// Start-up alone sends a level "0" start as act 1001, act 21 with versionCode 1, and act
		// 22 with level 0.
		assertEquals("0 start", await("analysis2", 1001, "uuid", "dev-4").get("level") + " start");
		assertEquals(1, await("analysis2", 21, "uuid", "dev-4").getInt("versionCode"));
		assertEquals(0, await("analysis2", 22, "uuid", "dev-4").getInt("level"));
		RedSdkFacade.setUpdateUmId(activity);
		// setUpdateUmId sends act 32 carrying the analytics app key.
		assertEquals("stand-in-analytics-key", await("analysis2", 32, "uuid", "dev-4").get("umAppKey"));
	}

	@Test
	public void withStatisticsOffOnlyIgnoringCallsSendAndNeverForUpdatedUsers() throws Exception {
		start("{\"isStatistics\":\"false\"}", "dev-off");
		RedSdkFacade.statistics_levelStart("off", "1");
		RedSdkFacade.statistics_levelFail("off", "1");
		RedSdkFacade.statistics_levelFinish("off", "1");
		RedSdkFacade.statistics_levelStarScore("off", "1", 1, 1);
		RedSdkFacade.statistics_luaError("off", "1", "e", "{}");
		AppConfig.putIntForKey(AppConfig.key_firstVersionCode, 0); // updated from an older version
		RedSdkFacade.statistics_levelStart("old", "1", true, true);
		RedSdkFacade.statistics_levelFail("old", "1", true, true);
		RedSdkFacade.statistics_levelFinish("old", "1", 1, 1, true, true);
		// Of all the calls made with statistics off, only this one is expected to reach the
		// gateway; waiting for it gives the others the same chance to arrive before the check
		// below.
		RedSdkFacade.statistics_levelStart("ignored", "1", true, false);
		await("analysis2", 1001, "levelType", "ignored");
		for (int act : new int[] { 21, 22, 1001, 1002, 1003 }) {
			for (JSONObject d : sent("analysis2", act)) {
				// Any request from this device, or any Lua error named "off", must be the one
				// allowed call.
				if (d.optString("uuid").equals("dev-off") || d.optString("funcName").equals("off")) {
					assertEquals("ignored", d.optString("levelType"));
				}
			}
		}
	}

	@Test
	public void testUrlModeSendsLaterRequestsToTheTestGateway() throws Exception {
		start("{}", "dev-t");
		// From here on, the calls go to the analysis3 gateway instead of analysis2.
		RedSdkFacade.setStatisticsLevelForTestUrlMode();
		RedSdkFacade.statistics_levelStart("volcano", "T-1");
		await("analysis3", 1001, "level", "T-1");
	}

	@Test
	public void levelDataGoesToTheFirstUrlThatAnswers() throws Exception {
		start("{}", "dev-l");
		RedSdkFacade.sendLevelData2Ser("first");
		assertEquals("com.torsatec.mahjong.titan", await("analysis2", 1004, "levelData", "first").get("package"));
		// While analysis2 refuses, the level data moves on to analysis3; the refused request still
		// shows up in analysis2's log.
		AppStart.server.refuse("http://analysis2" + PATH);
		RedSdkFacade.sendLevelData2Ser("second");
		await("analysis3", 1004, "levelData", "second");
		await("analysis2", 1004, "levelData", "second");
		// Only the second payload went to analysis3, because the first was answered by analysis2.
		assertEquals(1, sent("analysis3", 1004).size());
		// Makes analysis2 answer again.
		AppStart.server.answer("http://analysis2" + PATH, "{}");
	}

	static void has(String event) {
		assertTrue(event + " in " + UMGameAgent.events, UMGameAgent.events.toString().contains(event));
	}

	@Test
	public void analyticsCallsReachTheAnalyticsAndFacebookEvents() throws Exception {
		start("{}", "dev-a");
		RedSdkFacade.onEvent("x", "{\"a\":\"1\"}", 3);
		has("event x {a=1} 3");
		RedSdkFacade.onEvent("y", "not json", 2);
		// Parameters that are not JSON become an empty map.
		has("event y {} 2");
		RedSdkFacade.onEvent("tap");
		has("event tap {} 0");
		RedSdkFacade.um_startLevel("7");
		RedSdkFacade.um_startLevel("5");
		RedSdkFacade.um_failLevel("5");
		RedSdkFacade.um_finishLevel("5");
		has("startLevel 7 {} 0, startLevel 5 {} 0, failLevel 5 {} 0, finishLevel 5");
		RedSdkFacade.um_buyGem(4.99, 100);
		// The pay event has an empty name, hence the two spaces.
		has("pay  {money=4.99, coin=100.0} 1");
		String tracked = "";
		// Drains the message queue, so tracked holds every message that was logged.
		for (LogMessage m; (m = MessageQueue.getInstance().pop()) != null;) tracked += m.msg + "\n";
		assertTrue(tracked, tracked.contains("Purchase: 4.99, price: 4.99\n")); // the install tracking hears of it
		// Checks the last two Facebook events: the tap, then the purchase tagged with the last
		// level started, 7.
		assertEquals("[event:tap, purchase:4.99 USD {fb_level=7}]", AppEventsLogger.events.subList(AppEventsLogger.events.size() - 2, AppEventsLogger.events.size()).toString());
		RedSdkFacade.um_buyGem(1.99, 50, 2);
		has("pay  {money=1.99, coin=50.0} 2");
		RedSdkFacade.setClickAdForPosition("6");
		// A click on the position 6 ad is logged as a pay event of 1.0.
		has("pay  {money=1.0, coin=1.0} 1");
		RedSdkFacade.um_buyItem(2, "hammer", 3);
		RedSdkFacade.um_useItem(2, "hammer", 1);
		RedSdkFacade.um_bonusItem(1, "bomb", 2, 5);
		RedSdkFacade.um_bonusGem(30, 4);
		has("buy hammer {amount=3, price=2.0} 0, use hammer {amount=1, price=2.0} 0, bonus bomb {amount=2, price=1.0} 5, bonus  {coin=30.0} 4");
		RedSdkFacade.onEvent_gameOverAdTimeStart();
		RedSdkFacade.onEvent_gameOverAdTimeEnd();
		// Only the prefix is checked, because the measured number of seconds varies.
		has("event AdPositionTime_GameOver {sec=");
		assertEquals("1", RedSdkFacade.um_getConfigParams("GameVersion"));
		// An unknown key gives an empty string.
		assertEquals("", RedSdkFacade.um_getConfigParams("none"));
	}
}
