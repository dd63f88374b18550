/*
 * Checks award installs, link following, the award video, the offer wall, tracking, referrer
 * handling and ads during free VIP. The start helper launches MainActivity with an ad
 * configuration, empties the server's request log so sent counts only later requests, and records
 * listener calls in heard. The award flow begins with a Chartboost click that adds the clicked
 * package to the wait set. Once that package is installed, a watcher pass moves the position into
 * the download set, pays the award and shows its dialog.
 */
package com.torsatec.mahjong.titan;

import static com.torsatec.mahjong.titan.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.chartboost.sdk.Chartboost;
import com.red.redumsdk.DJDBroadcastReceiver;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
	/**
	 * Key of the set of clicked packages still waiting to be installed.
	 */
	static final String W = AppSetStore.key_waitAppSet;
	final List<String> heard = new Vector<>();

	MainActivity start(String ad) throws Exception {
		MainActivity a = AppStart.start("{}", ad);
		// Clearing drops start-up's requests, so sent counts only what the test causes.
		server.requests.clear();
		RedSdkFacade.setAdmobListener(new AdCallbacks() {
			public void playVideo() { heard.add("play"); }
			public void endVideo() { heard.add("end"); }
			public void onAdColonyAdAvailabilityChange(boolean b) { heard.add("ready " + b); }
			public void downloadFinished(int n) { heard.add("award " + n); }
		});
		return a;
	}

	static void install(Activity a, String pkg) {
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		shadowOf(a.getPackageManager()).installPackage(p);
	}

	static int sent(String s) {
		int n = 0;
		// Counts requests whose URL-decoded text contains s; the log is copied first because
		// requests may arrive while counting.
		for (String r : new ArrayList<>(server.requests)) n += URLDecoder.decode(r, StandardCharsets.UTF_8).contains(s) ? 1 : 0;
		return n;
	}

	static void referrer(Activity a, String r) {
		// Sends the install-referrer broadcast with the referrer string as its extra, then idles
		// so receivers run.
		a.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", r));
		idle();
	}

	@Test
	public void aClickedAwardAppOnceInstalledGivesTheAward() throws Exception {
		MainActivity a = start("{}");
		// Position shop offers an award of 50 gems.
		assertTrue(RedSdkFacade.showChartBoost("shop", 50, "gems"));
		// The click's market link gives com.example.game, which joins the wait set.
		AdManager.onChartboostClick("market://details?id=com.example.game");
		assertEquals(Collections.singleton("com.example.game"), AppSetStore.getAppSet(W));
		// The click is reported as act=11 with this package and the clicked position.
		assertTrue(waitFor(() -> sent("act=11&data={\"package\":\"com.torsatec.mahjong.titan\",\"click\":[\"shop\"]") > 0));
		install(a, "com.example.game");
		// the watcher's first pass ran at start-up and its next is 15 s away: one pass is driven here
		Thread pass = new Thread(new UserTaskRunnable());
		pass.start();
		// Once the download set fills, the pass is interrupted. The position is then recorded, the
		// wait set is empty, and 50 is awarded.
		waitFor(() -> !AppSetStore.getPositionDownloadSet().isEmpty());
		pass.interrupt();
		assertEquals(Collections.singleton("shop"), AppSetStore.getPositionDownloadSet());
		assertEquals(Collections.emptySet(), AppSetStore.getAppSet(W));
		assertTrue(heard.contains("award 50"));
		idle();
		// The award dialog text combines the amount and the currency name.
		assertEquals("You got 50 gems", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void onlyAPendingAwardForAnAppNotInstalledWaitsAndPositionsGoOutHourly() throws Exception {
		MainActivity a = start("{}");
		// Installed before its click, so it is not added to the wait set.
		install(a, "com.example.have");
		RedSdkFacade.showChartBoost("shop", 50, "gems");
		AdManager.onChartboostClick("market://details?id=com.example.have");
		// The &hl=en query is dropped, and only the id is stored.
		AdManager.onChartboostClick("market://details?id=com.example.one&hl=en");
		AdManager.onChartboostClick("market://details?id=com.example.two");
		// After this call, the later click on three is not waited for.
		AdManager.showChartBoost("shop", false);
		AdManager.onChartboostClick("market://details?id=com.example.three");
		assertEquals(new HashSet<>(Arrays.asList("com.example.one", "com.example.two")), AppSetStore.getAppSet(W));
		assertTrue(waitFor(() -> sent("act=11") > 0));
		// Positions are reported at most hourly, so these clicks give a single act=11 request.
		assertEquals(1, sent("act=11"));
	}

	@Test
	public void anHttpAdLinkIsFollowedToItsMarketLink() throws Exception {
		start("{}");
		// Two redirects: the click URL hops once before it reaches a market link with an extra
		// referrer parameter.
		server.redirect("http://ads.example/click", "http://ads.example/hop");
		server.redirect("http://ads.example/hop", "market://details?id=com.example.far&referrer=cb");
		Chartboost.setAdLink("http://ads.example/click");
		assertTrue(RedSdkFacade.showChartBoost("map", 5, "coins"));
		Chartboost.clickInterstitial();
		// Following the link ends with 5 stored under <package>_awardNum and the package waiting.
		assertTrue(waitFor(() -> AndroidUtils.getIntForKey("com.example.far_awardNum") == 5));
		assertTrue(AppSetStore.getAppSet(W).contains("com.example.far"));
	}

	@Test
	public void theAwardVideoPlaysToItsEnd() throws Exception {
		start("{}");
		RedSdkFacade.showAwardVideo();
		idle();
		// Availability drops while the video plays and returns after it ends.
		assertEquals(Arrays.asList("ready false", "play", "end", "ready true"), heard);
	}

	@Test
	public void theOfferWallShows() throws Exception {
		start("{}");
		RedSdkFacade.showTapjoyOfferwall();
		idle();
		assertEquals("Offerwall", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void startAppsFlyerTracksAndAPauseReportsBackground() throws Exception {
		MainActivity a = start("{}");
		RedSdkFacade.startAppsFlyer();
		// Both ids are checked together in one string.
		assertEquals("house-tracking house-offerwall", TrackingHelper.appsflyerId + " " + AdConfig.id_tapjoyKey);
		TrackingHelper.tracker.listeners.add(new ActivityLifecycleListener() {
			public void onBecameForeground(Activity x) { heard.add("fore"); }
			public void onBecameBackground(Activity x) { heard.add("back"); }
		});
		Instrumentation i = new Instrumentation();
		// Resume and then pause drive the lifecycle listener; the background report comes later,
		// so it is polled.
		i.callActivityOnResume(a);
		i.callActivityOnPause(a);
		assertTrue(waitFor(() -> heard.contains("back")));
		assertEquals(Arrays.asList("fore", "back"), heard);
	}

	@Test
	public void aRepeatedReferrerWithin2sIsDroppedAndEachHandledOneIsLogged() throws Exception {
		MainActivity a = start("{}");
		while (MessageQueue.getInstance().pop() != null);
		PreferenceStore p = PreferenceStore.getInstance();
		referrer(a, "first");
		p.set("referrer_timestamp", "" + (System.currentTimeMillis() - 1000)); // the first came 1 s ago
		// Within 2 s of the stored timestamp the repeat is dropped, and referrer stays first.
		referrer(a, "repeat");
		assertEquals("first", p.getString("referrer"));
		// At 2 s the referrer is handled again and replaces the stored one.
		p.set("referrer_timestamp", "" + (System.currentTimeMillis() - 2000));
		referrer(a, "later");
		assertEquals("later", p.getString("referrer"));
		int n = 0;
		for (LogMessage m; (m = MessageQueue.getInstance().pop()) != null;) n += m.msg.equals("SingleInstallBroadcastReceiver called") ? 1 : 0;
		// first and later were handled, giving two log entries; the dropped repeat logs none.
		assertEquals(2, n);
	}

	@Test
	public void duringFreeVipOnlyAnOfferWallInstallGetsAds() throws Exception {
		// freeVipSec 600 starts a free-VIP period, and interval 0 removes the gap between ads.
		MainActivity a = start("{\"freeVipSec\":600,\"showAdIntervalSec\":0}");
		assertTrue(AppConfig.getIsFreeVip());
		RedSdkFacade.setPopularizeListener(new PopularizeListener() {
			public void popularizeFail(String p, boolean f) { heard.add("ad " + p); }
		});
		// The first request during VIP draws nothing, so heard stays empty.
		RedSdkFacade.showAdReturnIsButtonValid("3");
		referrer(a, "utm_source=other");
		assertFalse(DJDBroadcastReceiver.isOfferWallRef(a));
		// This utm_source counts as an offer-wall install, while other does not.
		referrer(a, "utm_source=Fyber");
		assertTrue(DJDBroadcastReceiver.isOfferWallRef(a));
		RedSdkFacade.showAdReturnIsButtonValid("3");
		assertTrue(waitFor(() -> heard.size() > 0));
		assertEquals(Arrays.asList("ad 3"), heard);
		// The VIP flag is static, so it is reset so that it does not carry into other tests.
		AppConfig.isFreeVip = false;
	}
}
