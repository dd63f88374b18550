package com.torsatec.mahjong.titan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.chartboost.sdk.Chartboost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The ad gate, the networks behind it, the fill chain and the close-ad prompt. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
	// "1" is the position under test; "3" (Chartboost, always open) is the marker whose ad, asked for
	// after a refused call, shows that the refused call started nothing.
	static final String POS = "'positions':{'1':{'type':'am','startLevel':2,'maxCount':2,'rate':100,'orange':1,'buttonSec':60},"
			+ "'2':{'type':'cb','rate':100,'orange':1,'delaySec':1,'delayAddSec':0.5},"
			+ "'3':{'type':'cb','rate':100,'orange':1},'4':{'type':'inmobi','rate':100,'orange':1},"
			+ "'5':{'type':'am','rate':0,'orange':1},'6':{'type':'cb','rate':100},"
			+ "'7':{'type':'am','rate':100,'orange':1}},'interstitialIdMap':{'7':'unit-7'},'showAdIntervalSec':0,'adPromptNum':2";
	/**
	 * Count of interstitial closes heard by CLOSES. It is static because the listener is a static
	 * anonymous class, and start sets it back to 0.
	 */
	static int n;
	static String heard;
	static final AdCallbacks CLOSES = new AdCallbacks() {
		@Override
		public void onInterstitialAdClose() {
			n++;
		}
	};

	/**
	 * Resets the static state left by earlier tests in the process: the free VIP flag, the three
	 * game listeners and n. A non-empty ad must end with a comma, because POS follows it directly
	 * inside the braces.
	 */
	MainActivity start(String ad) throws Exception {
		AppConfig.isFreeVip = false;
		RedSdkFacade.setAdPromptListener(null);
		RedSdkFacade.setAdmobListener(null);
		RedSdkFacade.setRedSdkListener(null);
		n = 0;
		return AppStart.start("{}", "{" + ad + POS + "}");
	}

	/**
	 * Today's show count for a position, stored under key_curDayAdCount followed by the position,
	 * e.g. key_curDayAdCount + "1".
	 */
	static int count(String pos) {
		return AndroidUtils.getIntForKey(AppConfig.key_curDayAdCount + pos);
	}

	/** Asks for an ad at pos, then at the marker, and waits for the marker's ad. */
	static void ask(String pos) throws Exception {
		RedSdkFacade.showAdReturnIsButtonValid(pos);
		// Read before the marker's call, so the wait below needs a show from that call and not an
		// earlier one.
		int m = count("3");
		RedSdkFacade.showAdReturnIsButtonValid("3");
		// waitFor gives false after 10 s, so a marker ad that never shows fails here rather than
		// hanging.
		assertTrue(AppStart.waitFor(() -> count("3") > m));
	}

	/**
	 * c is the count after this show: the first show at a position waits for 1.
	 */
	static void shows(String pos, int c) throws Exception {
		RedSdkFacade.showAdReturnIsButtonValid(pos);
		assertTrue(AppStart.waitFor(() -> count(pos) == c));
	}

	@Test
	public void anAdMobPositionOpensAtItsStartLevelAndStopsAtItsDailyCap() throws Exception {
		MainActivity a = start("'fillAd':[],'specialInterstitialRate':100,'specialInterstitialType':3,");
		// Level 1 is below startLevel 2 of "1", so the ask below leaves its count at 0.
		RedSdkFacade.um_startLevel("1");
		ask("1");
		assertEquals(0, count("1"));
		// Set after the refused ask, so n counts only the two shows below.
		RedSdkFacade.setAdmobListener(CLOSES);
		// Level 3 passes startLevel 2.
		RedSdkFacade.um_startLevel("3");
		// Without a fill order only AdMob can show: the count is its shows.
		shows("1", 1);
		assertEquals(AnimIds.in3, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
		shows("1", 2);
		// Each of the two shows was closed once.
		assertEquals(2, n);
		RedSdkFacade.setIsTempVip(true);
		// Temp VIP refuses before the button gap is looked at, so the call reports true.
		assertTrue(RedSdkFacade.showAdReturnIsButtonValid("1"));
		RedSdkFacade.setIsTempVip(false);
		// The cap is checked after the start level: the call gets the position's button gap.
		assertFalse(RedSdkFacade.showAdReturnIsButtonValid("1"));
		// Lets anything the refused call started finish before the count of "1" is checked.
		ask("3");
		assertEquals(2, count("1"));
		// A position with its own unit shows that one; the shared one stays loaded.
		shows("7", 1);
		// The position's own unit was used for the show, so it is no longer loaded.
		assertFalse(AdManager.InterstitialAdMap.get("7").isLoaded());
		assertTrue(AdManager.interstitial.isLoaded());
	}

	@Test
	public void closeCurrentDayAdStopsEveryPositionUntilTheNextDay() throws Exception {
		start("");
		RedSdkFacade.um_startLevel("3");
		RedSdkFacade.closeCurrentDayAd();
		// Refused while the day is closed. Checked below, once a show at "1" proves ads run again.
		RedSdkFacade.showAdReturnIsButtonValid("6");
		// The next day: the day stamp is yesterday's.
		AppConfig.putIntForKey("CloseCurrentDayAd", AndroidUtils.getIntForKey("CloseCurrentDayAd") - 1);
		assertFalse(RedSdkFacade.isCloseTodayAd());
		shows("1", 1);
		assertEquals(0, count("6"));
	}

	@Test
	public void aPositionOnANetworkWithoutAnIdMovesThroughTheFillOrder() throws Exception {
		// The empty inmobiId and mobilecoreDevHash make those two networks fail.
		start("'fillAd':['mobileCore','chartBoost','inmobi'],'inmobiId':'','mobilecoreDevHash':'',");
		// inmobi fails, the chain starts over at mobileCore, which fails too: Chartboost shows the ad.
		shows("4", 1);
		// "" gives the first entry, and the match ignores case ("CHARTBOOST" finds chartBoost).
		// The last entry and a network not in the list both give "".
		assertEquals("mobileCore", AppConfig.getNextFillAd(""));
		assertEquals("inmobi", AppConfig.getNextFillAd("CHARTBOOST"));
		assertEquals("", AppConfig.getNextFillAd("inmobi"));
		assertEquals("", AppConfig.getNextFillAd("admob"));
	}

	/**
	 * Shows a Chartboost ad at "2" and clicks it. idle runs the click handling posted to the UI
	 * thread.
	 */
	static void clickCb() {
		AdManager.showChartBoost("2", false);
		Chartboost.clickInterstitial();
		AppStart.idle();
	}

	@Test
	public void clicksReachThePromptCountAndItsCloseButtonTurnsAdsOffForTheDay() throws Exception {
		start("");
		// Each show since the last click adds delayAddSec to the delay; a click resets it.
		AdManager.showChartBoost("2", false);
		AppStart.idle();
		// 1 + 0.5 after one show. The click below brings it back to delaySec 1.
		assertEquals(1.5f, AppConfig.getAdDelayTime("2"), 0.01f);
		clickCb();
		assertEquals(1f, AppConfig.getAdDelayTime("2"), 0.01f);
		// One click is below adPromptNum 2, so no prompt appears.
		assertNull(ShadowDialog.getLatestDialog());
		heard = "";
		RedSdkFacade.setAdPromptListener(new AdPromptListener() {
			@Override
			public void adPromptCount(int count) {
				heard += count;
			}

			@Override
			public void showAdPrompt() {
				heard += " prompt";
			}
		});
		RedSdkFacade.setRedSdkListener(new RedSdkListener() {
			@Override
			public void adClicked(String position) {
				heard += " click " + position;
			}
		});
		// The second click reaches adPromptNum: the game's own prompt, not the system one.
		clickCb();
		// The order heard: the count first, then the prompt, then the click with its position.
		assertEquals("2 prompt click 2", heard);
		assertNull(ShadowDialog.getLatestDialog());
		// With no prompt listener the system dialog is used.
		RedSdkFacade.setAdPromptListener(null);
		// The system dialog: "help us" keeps the ads, "close ad" turns them off for the day.
		for (int button : new int[] { BUTTON_POSITIVE, BUTTON_NEGATIVE }) {
			// Each round starts one click below adPromptNum 2, so the next click reaches it.
			AppConfig.putIntForKey(AppConfig.key_adClickCount, 1);
			clickCb();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(d.isShowing());
			d.getButton(button).performClick();
			AppStart.idle();
			// The positive round runs first, so the day is still open for the negative round.
			assertEquals(button == BUTTON_NEGATIVE, RedSdkFacade.isCloseTodayAd());
		}
	}

	@Test
	public void anOfferWallInstallLiftsFreeVipAndStartLevelButNotTheOtherChecks() throws Exception {
		MainActivity a = start("'freeVipSec':100,");
		// Free VIP refuses "3"; the referrer lifts it and the start level of "1" (level 0 here).
		RedSdkFacade.showAdReturnIsButtonValid("3");
		// setPackage makes the broadcast explicit to this app's own receiver.
		a.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(a.getPackageName())
				.putExtra("referrer", "utm_source=tapjoy"));
		AppStart.idle();
		shows("1", 1);
		// The call made before the broadcast, under free VIP, left no show.
		assertEquals(0, count("3"));
		// Not delicious: only positions open for orange show.
		AppConfig.setIsDelicious(false);
		ask("6");
		assertEquals(0, count("6"));
		AppConfig.setIsDelicious(true);
		// A closed day and the Facebook no-ad time refuse offer-wall users too, before the start
		// level (a call past it would get the button gap of "1": false).
		RedSdkFacade.closeCurrentDayAd();
		// true here means refused before the start level, where "1" would answer false with its
		// button gap.
		assertTrue(RedSdkFacade.showAdReturnIsButtonValid("1"));
		// A stamp of 0 reopens the day before the next check.
		AppConfig.putIntForKey("CloseCurrentDayAd", 0);
		AppConfig.userDownloadedFacebookAdApp("x");
		assertTrue(RedSdkFacade.showAdReturnIsButtonValid("1"));
	}

	@Test
	public void theStartGameInterstitialShowsTheSharedAdMobAdAfterItsDelay() throws Exception {
		MainActivity a = start("'isInterstitialStartGame':'true',");
		RedSdkFacade.setAdmobListener(CLOSES);
		// Waits for the start-game ad to be shown and closed after its delay, up to 10 s.
		assertTrue(AppStart.waitFor(() -> n == 1));
		assertEquals(android.R.anim.fade_in, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void theDrawAndTheStartLevel() throws Exception {
		start("");
		// The draw is 1..100 against rate: 0 never shows, 100 always does.
		for (int i = 0; i < 1000; i++) {
			assertFalse(AppConfig.isAdIntervalTimeFinished("5"));
			assertTrue(AppConfig.isAdIntervalTimeFinished("1"));
		}
		// Level 2 meets startLevel 2 of "1"; level 1 does not.
		assertTrue(AppConfig.isAdStartLevel("1", 2));
		assertFalse(AppConfig.isAdStartLevel("1", 1));
	}
}
