/*
 * Robolectric tests of MainActivity start-up: each case writes an online-parameter JSON and an
 * ad-configuration JSON, starts the app, then checks the static state in AppConfig, AdConfig,
 * AdManager and RedSdkFacade. The helper start resets AdManager.mIsInitAd and waits until the ads
 * are built and the banner has loaded. count reads the UMGameAgent event log, and sent reads the
 * requests recorded by AppStart.server. These fields are static and outlive a single start, so
 * reset restores the flags the tests change.
 */
package com.torsatec.mahjong.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.chartboost.sdk2.ADelicious;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test
	public void theAppStartsAndBuildsTheAdsOfTheOnlineConfiguration() throws Exception {
		AppStart.start("{}", "{\"adMobId\":\"unit-7\"}");
		assertTrue(AdManager.mIsInitAd);
		assertEquals("unit-7", AdConfig.id_adMobId);
	}

	@After
	public void reset() {
		// Restores the static flags that the VIP, test-mode and banner tests leave changed.
		AppConfig.isFreeVip = false;
		AdConfig.mIsTestMode = false;
		AdManager.setIsBannerLoad(true);
		if (RedSdkFacade.getIsTempVip()) {
			RedSdkFacade.setIsTempVip(false);
		}
	}

	/** Starts MainActivity and waits until start-up has built the ads and loaded the banner. */
	static ActivityController<MainActivity> start(String online, String ad) throws Exception {
		AppStart.writeConfig(online, ad);
		// Cleared first so the wait below passes only once this start has built the ads, and not
		// because an earlier start left the flag set.
		AdManager.mIsInitAd = false;
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// assertTrue fails the test if waitFor gives up before both the ads and the banner are
		// ready.
		assertTrue(AppStart.waitFor(() -> AdManager.mIsInitAd && loaded()));
		return c;
	}

	static boolean loaded() {
		try {
			// Read by reflection; getBoolean(null) works because the field is static.
			Field f = AdManager.class.getDeclaredField("mIsBannerLoaded");
			f.setAccessible(true);
			return f.getBoolean(null);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static int count(String event) {
		// Counts occurrences: with limit -1 the trailing empty piece is kept, so "a X b X" split
		// on "X" gives three pieces and a count of 2. event is used as a regex, so it must hold no
		// regex metacharacters.
		return UMGameAgent.events.toString().split(event, -1).length - 1;
	}

	static boolean sent(String request) {
		// The log holds URL-encoded requests; decoding them lets plain JSON text such as
		// act=1001&data=[{"uuid":... be matched.
		return URLDecoder.decode(AppStart.server.requests.toString(), StandardCharsets.UTF_8).contains(request);
	}

	@Test
	public void startUpTakesTheOnlineParametersAndTheAdConfiguration() throws Exception {
		start("{\"umengDay\":\"4\",\"fbr_noAdHours\":\"5\",\"fbr_userGrade\":\"2,3\"}",
				"{\"interstitialIdMap\":{\"4\":\"i-4\"},\"positions\":{\"4\":{\"type\":\"cb\",\"startLevel\":7}}}");
		assertEquals("online_xmlName", AppConfig.mXmlName);
		assertNotNull(AdManager.InterstitialAdMap.get("4"));
		assertEquals(PositionAdType.cb, AppConfig.getAdForPosition("4"));
		assertEquals(7, AppConfig.getAdStartLevel("4"));
		assertTrue(AppConfig.mIsStatistics);
		assertEquals(4, AppConfig.mUmengDay);
		assertEquals(5, AppConfig.fbr_noAdHours);
		// The comma-separated "2,3" becomes one array element per value.
		assertArrayEquals(new String[] {"2", "3"}, AppConfig.fbr_userGrade);
		// a bad number skips the later values, and the ads still start
		start("{\"isStatistics\":\"no\",\"umengDay\":\"x\",\"fbr_noAdHours\":\"9\"}", "{}");
		// "no" turns statistics off, and the unparsable umengDay stops the reading there, so
		// fbr_noAdHours keeps the 5 from the first start.
		assertFalse(AppConfig.mIsStatistics);
		assertEquals(5, AppConfig.fbr_noAdHours);
	}

	@Test
	public void aSecondStartIsNoFirstLaunchAndReadsTheSavedUuid() throws Exception {
		ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
		// The device id is what start-up takes as the uuid.
		Settings.Secure.putString(r, Settings.Secure.ANDROID_ID, "dev-1");
		start("{}", "{}");
		assertTrue(RedSdkFacade.isFirstLaunch());
		assertEquals("dev-1", AppConfig.mUuid);
		assertTrue(count("startLevel 0 ") == 1 && count("finishLevel 0 ") == 1);
		assertTrue(AppStart.waitFor(() -> sent("act=1001&data=[{\"uuid\":\"dev-1\",\"levelType\":\"\",\"level\":\"0\"")));
		Settings.Secure.putString(r, Settings.Secure.ANDROID_ID, "dev-2");
		// Changing the device id and clearing mUuid shows that the second start reads the saved
		// "dev-1" back rather than asking the device again.
		AppConfig.mUuid = "";
		start("{}", "{}");
		assertFalse(RedSdkFacade.isFirstLaunch());
		assertEquals("dev-1", AppConfig.mUuid);
		assertEquals(0, count("startLevel 0 "));
	}

	@Test
	public void testModeReadsTheTestConfiguration() throws Exception {
		// test_xmlName holds an escaped ad configuration, which is only read once init is called
		// in test mode below.
		MainActivity a = start("{\"test_xmlName\":\"{\\\"adMobId\\\":\\\"t-1\\\"}\"}", "{}").get();
		AdManager.mIsInitAd = false;
		RedSdkFacade.init(a, true);
		// Test mode also switches requests to the analysis3 host, so the wait covers that change
		// as well.
		assertTrue(AppStart.waitFor(() -> AdManager.mIsInitAd && sent("analysis3")));
		assertEquals("test_xmlName", AppConfig.mXmlName);
		assertEquals("t-1", AdConfig.id_adMobId);
		assertTrue(AdConfig.mIsTestMode);
	}

	@Test
	public void startingWithoutTheBannerLeavesItUnloaded() throws Exception {
		MainActivity a = start("{}", "{}").get();
		AdManager.mIsInitAd = false;
		RedSdkFacade.init(a, false, false);
		// the UI thread's work one task at a time up to initAd's: UmengConfigPostTask's is still to come
		ShadowLooper l = shadowOf(Looper.getMainLooper());
		// Stops as soon as initAd has run, at most 999 steps; when the looper is idle it sleeps,
		// because start-up work is posted from other threads.
		for (int i = 0; i < 999 && !AdManager.mIsInitAd; i++) {
			if (l.isIdle()) {
				Thread.sleep(10);
			} else {
				l.runOneTask();
			}
		}
		// UmengConfigPostTask shows the banner after it would have loaded it
		AdManager.adView.setVisibility(View.GONE);
		assertTrue(AppStart.waitFor(() -> AdManager.adView.getVisibility() == View.VISIBLE));
		assertFalse(loaded());
	}

	@Test
	public void parametersArrivingLaterRunTheConfigTaskOnce() throws Exception {
		// With no online configuration present, start-up gets no parameters, and the flag is
		// turned off so the later parameters can be seen turning it on.
		System.clearProperty(UMGameAgent.PROPERTY_ONLINE_CONFIG);
		ADelicious.nativeIsDelicious3(0, 0);
		AdManager.mIsInitAd = false;
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Field f = UmengManager.class.getDeclaredField("mScheduledThreadPool");
		f.setAccessible(true);
		// Waits until UmengManager's pool has shut down, after which start-up has stopped waiting
		// and the ads are still not built.
		assertTrue(AppStart.waitFor(((ExecutorService) f.get(null))::isShutdown));
		assertFalse(AdManager.mIsInitAd);
		assertFalse(RedSdkFacade.isDelicious());
		AppStart.writeConfig("{\"statcfg\":\"1,0\"}", "{\"adMobId\":\"late\"}");
		UMGameAgent.updateOnlineConfig(a);
		// A second update must not run the config task again, as the single "startLevel 0" below
		// shows.
		UMGameAgent.updateOnlineConfig(a);
		assertTrue(AppStart.waitFor(() -> AdManager.mIsInitAd));
		assertEquals("late", AdConfig.id_adMobId);
		assertTrue(RedSdkFacade.isDelicious());
		assertEquals(1, count("startLevel 0 "));
	}

	@Test
	public void aTempVipHidesTheBannerAndShowsItAgain() throws Exception {
		start("{}", "{}");
		RedSdkFacade.setIsTempVip(true);
		// idle runs the posted tasks that apply the VIP change to the banner.
		AppStart.idle();
		assertEquals(View.INVISIBLE, AdManager.adView.getVisibility());
		RedSdkFacade.setIsTempVip(false);
		AppStart.idle();
		assertEquals(View.VISIBLE, AdManager.adView.getVisibility());
	}

	@Test
	public void freeVipOnTheFirstLaunchHidesTheBannerUntilItsTimeIsOver() throws Exception {
		AdManager.adView = null; // as in a new process
		start("{}", "{\"freeVipSec\":60}");
		assertTrue(AppConfig.getIsFreeVip());
		assertEquals(View.INVISIBLE, AdManager.adView.getVisibility());
		// Advancing the main looper clock by the 60 configured seconds lets the free-VIP timer
		// fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertFalse(AppConfig.getIsFreeVip());
		assertEquals(View.VISIBLE, AdManager.adView.getVisibility());
		// The second start is no first launch, so freeVipSec no longer grants a free VIP.
		start("{}", "{\"freeVipSec\":60}");
		assertFalse(AppConfig.getIsFreeVip());
	}

	@Test
	public void backInTheForegroundTheAppAsksForAnAdAtPosition6() throws Exception {
		ActivityController<MainActivity> c = start("{}",
				"{\"showAdIntervalSec\":0,\"positions\":{\"6\":{\"type\":\"am\",\"rate\":100,\"orange\":1}}}");
		c.pause().stop().restart().resume();
		assertTrue(AppStart.waitFor(() -> count("event AdShow_6 ") == 1));
	}
}
