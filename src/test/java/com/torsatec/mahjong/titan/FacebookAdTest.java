package com.torsatec.mahjong.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Facebook interstitials, the native ad screen and the reward download. */
@RunWith(RobolectricTestRunner.class)
public class FacebookAdTest {
	/** One native unit; position 6 always draws a Facebook ad, with a 60 s button gap. */
	static final String AD = "{\"showAdIntervalSec\":0,\"fbUnits\":[[\"n1\"]],\"fbNative\":[1],"
			+ "\"positions\":{\"6\":{\"type\":\"fb\",\"rate\":100,\"orange\":1,\"buttonSec\":60}}}";
	/**
	 * Package of the rewarded store ad.
	 */
	static final String PKG = "com.example.reward";
	/**
	 * Static because the anonymous listener in countCloses updates it.
	 */
	static int closes;

	/** The game asks for an ad at position 6; returns the native ad screen it opens. */
	static NativeAdActivity open(MainActivity main) throws Exception {
		RedSdkFacade.showAdReturnIsButtonValid("6");
		// The screen opens asynchronously. peek waits without consuming, and get then takes the
		// intent.
		assertTrue(AppStart.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(NativeAdActivity.class.getName(), i.getComponent().getClassName());
		// The started intent is only recorded, so the screen is built from it here.
		return Robolectric.buildActivity(NativeAdActivity.class, i).setup().get();
	}

	/** The game's listener counts the interstitial closes. */
	static void countCloses() {
		closes = 0;
		RedSdkFacade.setAdmobListener(new AdCallbacks() {
			@Override
			public void onInterstitialAdClose() {
				closes++;
			}
		});
	}

	static String text(NativeAdActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void aLoadedNativeUnitOpensTheNativeAdScreenWhoseCloseIsCounted() throws Exception {
		// Reset so this unit serves a plain link ad.
		NativeAd.standInStorePackage = null;
		countCloses();
		MainActivity main = AppStart.start("{}", AD);
		NativeAdActivity ad = open(main);
		assertEquals("Stand-in Ad", text(ad, ViewIds.winter));
		assertEquals("A plain house ad.", text(ad, ViewIds.introduce));
		assertEquals("Learn More", text(ad, ViewIds.easy));
		// A plain ad offers no reward text.
		assertEquals("", text(ad, ViewIds.back));
		// the 1200x628 cover: the screen's width, at most a third of its height
		DisplayMetrics m = ad.getResources().getDisplayMetrics();
		ViewGroup.LayoutParams p = ad.findViewById(ViewIds.content).getLayoutParams();
		assertEquals(m.widthPixels, p.width);
		// E.g. a width of 1080 gives 1080 × 628 / 1200 = 565 in integer division, unless a third
		// of the height is smaller.
		assertEquals(Math.min(m.widthPixels * 628 / 1200, m.heightPixels / 3), p.height);
		ad.findViewById(ViewIds.weak).performClick();
		// Closing the native screen counts as an interstitial close.
		assertTrue(ad.isFinishing());
		assertEquals(1, closes);
		// within fbShowSec the queue shows nothing: the fill chain moves on to AdMob, shown and closed
		AdManager.showFacebook("6", false, false);
		assertTrue(AppStart.waitFor(() -> closes == 2));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aLoadedInterstitialUnitShowsTheAudienceNetworkInterstitial() throws Exception {
		countCloses();
		// The interstitial clicks itself once shown; reset after the close so later tests are
		// unaffected.
		InterstitialAd.clickWhenShown = true;
		// With fbNative 0 no native screen opens, as checked below.
		MainActivity main = AppStart.start("{}", AD.replace("\"fbNative\":[1]", "\"fbNative\":[0]"));
		RedSdkFacade.showAdReturnIsButtonValid("6");
		assertTrue(AppStart.waitFor(() -> closes == 1));
		InterstitialAd.clickWhenShown = false;
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(1, AppConfig.getAdShowCount()); // the clicked close is counted as a click
	}

	@Test
	public void aClickedRewardedStoreAdEndsAdsOnceItsAppIsInstalled() throws Exception {
		NativeAd.standInStorePackage = PKG;
		// the sample's fbr_noAdHours 72 for grades 0,1,2: this new user is rewarded
		MainActivity main = AppStart.start("{}", AD);
		NativeAdActivity ad = open(main);
		// 3 matches the sample's 72 no-ad hours counted in days.
		assertEquals(String.format(AdStrings.fbReward, 3), text(ad, ViewIds.back));
		ad.findViewById(ViewIds.easy).performClick();
		// Back ends the screen after the tap.
		ad.onBackPressed();
		assertTrue(ad.isFinishing());
		assertEquals(1, UMGameAgent.events.stream().filter(e -> e.id.equals("AdClick_6")).count()); // one tap, one click
		// The package is now awaited for install.
		assertEquals(Collections.singleton(PKG), AppSetStore.getAppSet(AppSetStore.key_waitAppSetFb));

		PackageInfo info = new PackageInfo();
		info.packageName = PKG;
		// Makes the awaited package present for the watcher's next pass.
		shadowOf(main.getPackageManager()).installPackage(info);
		// FacebookWaitAppWatcherTask looks every 15 s; an interrupt only ends its sleep, so the
		// watcher started at start-up makes its pass now
		Field f = AppConfig.class.getDeclaredField("thread_checkUserTaskFb");
		f.setAccessible(true);
		((Thread) f.get(null)).interrupt();
		// The hidden banner marks that the reward has started.
		assertTrue(AppStart.waitFor(() -> AdManager.adView.getVisibility() == View.INVISIBLE));
		assertTrue(AppConfig.isInFbNoAdFree());
		// Once the package is found, the awaited set is emptied.
		assertTrue(AppSetStore.getAppSet(AppSetStore.key_waitAppSetFb).isEmpty());
		// no ad is drawn: a drawn one would report position 6's button gap (60 s) as not over
		assertTrue(RedSdkFacade.showAdReturnIsButtonValid("6"));
		// A request to show the banner keeps it hidden during the no-ad time.
		RedSdkFacade.isADViewShow(true);
		AppStart.idle();
		assertEquals(View.INVISIBLE, AdManager.adView.getVisibility());
	}

	@Test
	public void aPlainAdLoadedAfterAStoreAdOffersNoReward() throws Exception {
		NativeAd.standInStorePackage = PKG;
		// fbShowSec 0 lets the second Facebook ad show right after the first.
		MainActivity main = AppStart.start("{}", AD.replace("\"fbNative\"", "\"fbShowSec\":0,\"fbNative\""));
		// The ad loaded at start is a store ad; the next one the unit loads is plain.
		NativeAd.standInStorePackage = null; // the unit's next ad is a plain link ad
		open(main).onBackPressed();
		AppStart.idle();
		// The second screen shows the plain ad and offers no reward, although a store ad came
		// before it.
		assertEquals("", text(open(main), ViewIds.back));
	}
}
