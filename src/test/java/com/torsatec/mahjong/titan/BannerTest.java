/*
 * Robolectric tests of the banner. Each test starts MainActivity through AppStart with a changed
 * ad configuration and waits for start-up to load the banner. It then drives RedSdkFacade and
 * checks the banner view's visibility, place in the view tree, layout params, or the callbacks and
 * events it produces. Static SDK state such as AdManager.adView, mIsInitAd and the listeners
 * survives between tests in one process, so several tests reset it first. The helpers pair each
 * call with a run of the main looper, because the SDK posts its view changes there.
 */
package com.torsatec.mahjong.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/** Waits until start-up has loaded the banner and its last step (UmengConfigPostTask) is over. */
	static void settle() throws Exception {
		// The field is private, so reflection reads it; getBoolean(null) reads it as a static
		// field.
		Field f = AdManager.class.getDeclaredField("mIsBannerLoaded");
		f.setAccessible(true);
		assertTrue(AppStart.waitFor(() -> {
			try {
				// Loaded alone is not enough, because UmengConfigPostTask may still be about to
				// apply the visibility rules. The wait also needs no live thread whose stack
				// mentions that task.
				return f.getBoolean(null) && Thread.getAllStackTraces().values().stream()
						.noneMatch(s -> Arrays.toString(s).contains("UmengConfigPostTask"));
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}));
	}

	/**
	 * The call may only post its change; idling the main looper applies it before the visibility
	 * is read.
	 */
	static int visibilityAfter(Runnable call) {
		call.run();
		AppStart.idle();
		return AdManager.adView.getVisibility();
	}

	static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void theAdMobBannerShowsAndHidesAsTheGameAndTheVipRulesSay() throws Exception {
		MainActivity a = AppStart.start("{}", "{\"bannerType\":\"am\"}");
		settle();
		// The banner hangs in the activity's own window, not in a separate one.
		assertSame(a.getWindow().getDecorView(), AdManager.adView.getRootView());
		assertTrue(AdManager.adView.isShown());
		assertEquals(View.INVISIBLE, visibilityAfter(() -> RedSdkFacade.isADViewShow(false)));
		assertEquals(View.VISIBLE, visibilityAfter(() -> RedSdkFacade.isADViewShow(true)));
		// Temporary VIP hides the banner, and a show request made during VIP keeps it hidden;
		// clearing VIP brings it back.
		assertEquals(View.INVISIBLE, visibilityAfter(() -> RedSdkFacade.setIsTempVip(true)));
		assertEquals(View.INVISIBLE, visibilityAfter(() -> RedSdkFacade.isADViewShow(true)));
		assertEquals(View.VISIBLE, visibilityAfter(() -> RedSdkFacade.setIsTempVip(false)));
		// a screen the game puts over it: bannerReset brings the banner back on top
		a.addContentView(new View(a), new FrameLayout.LayoutParams(1, 1));
		View banner = (View) AdManager.adView.getParent();
		ViewGroup content = (ViewGroup) banner.getParent();
		// The banner sits in a wrapper under the content view, and bannerReset must make that
		// wrapper the content's last child, which is drawn on top.
		RedSdkFacade.bannerReset();
		AppStart.idle();
		assertSame(banner, content.getChildAt(content.getChildCount() - 1));
	}

	@Test
	public void freeVipHidesTheBannerOfTheFirstLaunchUntilItEnds() throws Exception {
		AppStart.start("{}", "{\"freeVipSec\":60}");
		settle();
		assertEquals(View.INVISIBLE, visibilityAfter(() -> RedSdkFacade.isADViewShow(true)));
		// Advances the main looper's clock by the full 60 s of freeVipSec, so the work free VIP
		// scheduled for its end runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(View.VISIBLE, AdManager.adView.getVisibility());
	}

	@Test
	public void aBannerHiddenBeforeTheConfigurationArrivesStaysHidden() throws Exception {
		// The configuration file is written, but the property is then blanked, so the first fetch
		// finds no parameters.
		AppStart.writeConfig("{}", "{}");
		String config = System.getProperty("umeng.onlineConfig");
		System.setProperty("umeng.onlineConfig", ""); // the device has not reached the server yet
		AdManager.mIsInitAd = false;
		AdManager.adView = null; // left by this class's other tests
		Robolectric.buildActivity(MainActivity.class).setup();
		Field f = UmengManager.class.getDeclaredField("mScheduledThreadPool");
		f.setAccessible(true);
		// start-up finds no parameters and waits for them
		assertTrue(AppStart.waitFor(() -> {
			try {
				// The wait is over once UmengManager's pool is shut down, here without any
				// parameters found.
				return ((ExecutorService) f.get(null)).isShutdown();
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}));
		RedSdkFacade.isADViewShow(false); // the game's first screen
		System.setProperty("umeng.onlineConfig", config);
		UmengManager.updateOnlineConfig(); // they arrive
		AppStart.waitFor(() -> AdManager.mIsInitAd);
		settle();
		// The hide asked for before the ads existed wins over the default show, and it still holds
		// after bannerReset.
		assertEquals(View.INVISIBLE, AdManager.adView.getVisibility());
		assertEquals(View.INVISIBLE, visibilityAfter(RedSdkFacade::bannerReset));
	}

	@Test
	public void theFacebookBannerShowsTheNativeAdOnceLoadedAndRefreshes() throws Exception {
		String fb = "{\"bannerType\":\"fb\",\"bannerRefreshSec\":1}";
		AdManager.adView = null; // the AdMob banner of this class's other tests
		AppStart.start("{}", fb); // an earlier activity of the same process
		settle();
		// RedSdkFacade.init(activity, false, false): the game loads the banner itself
		AdManager.setIsBannerLoad(false);
		MainActivity a = AppStart.start("{}", fb);
		// This is restored straight after the second start, which has already been built without a
		// banner, so later tests get the default again.
		AdManager.setIsBannerLoad(true);
		// There is no native ad view before the game asks for the banner.
		assertNull(a.findViewById(ViewIds.cry));
		RedSdkFacade.bannerLoad();
		assertTrue(AppStart.waitFor(() -> a.findViewById(ViewIds.cry) != null));
		View first = a.findViewById(ViewIds.cry);
		assertTrue(first.isShown());
		assertEquals("Stand-in Ad", text(a, ViewIds.college));
		assertEquals("A plain house ad.", text(a, ViewIds.police));
		assertEquals("Learn More", text(a, ViewIds.command));
		// With bannerRefreshSec at 1, a new native view replaces the first one well within the
		// wait's 10 s limit.
		assertTrue(AppStart.waitFor(() -> a.findViewById(ViewIds.cry) != first));
		RedSdkFacade.isADViewShow(false);
		AppStart.idle();
		assertFalse(a.findViewById(ViewIds.cry).isShown());
	}

	/**
	 * Runs the posted work, then returns the layout params of the banner's wrapper, where gravity
	 * and margins are set.
	 */
	static FrameLayout.LayoutParams place() {
		AppStart.idle();
		return (FrameLayout.LayoutParams) ((View) AdManager.adView.getParent()).getLayoutParams();
	}

	@Test
	public void theBannerMovesByThePositionsOffsetScaledToTheScreen() throws Exception {
		MainActivity a = AppStart.start("{}", "{}");
		// Clears the last position, so setBannerOffsetForLastPosition below can only use the
		// positions this test sets.
		RedSdkFacade.mCurPosition = "";
		DisplayMetrics dm = a.getResources().getDisplayMetrics();
		int l = Math.max(dm.widthPixels, dm.heightPixels);
		// position 6 has bannerOffset 20, position 3 none; the design's long side is twice the screen's
		RedSdkFacade.setBannerOffsetForPosition("6", l, 2 * l);
		assertEquals(Gravity.BOTTOM, place().gravity);
		// The offset of 20 design units is scaled by screen/design, l/(2l) = 0.5, giving 10 px.
		assertEquals(10, place().bottomMargin);
		RedSdkFacade.setBannerOffsetForPosition("3", l, 2 * l);
		assertEquals(0, place().bottomMargin);
		RedSdkFacade.setBannerOffsetForLastPosition();
		// After position 3's zero, setBannerOffsetForLastPosition brings back position 6's 10 px.
		assertEquals(10, place().bottomMargin);
		// Here the sizes come in the other order. An offset of 40 scaled by 0.5 gives 20 px from
		// the top, and the bottom margin is cleared.
		RedSdkFacade.setBananaADViewTopOffset(40, 2 * l, l);
		assertEquals(Gravity.TOP, place().gravity);
		assertEquals(20, place().topMargin);
		assertEquals(0, place().bottomMargin);
	}

	static int closes;

	@Test
	public void aBannerCloseReachesTheGameAndCountsAsAClickOnBanner() throws Exception {
		closes = 0;
		// Set before start-up; this static listener outlasts the test.
		RedSdkFacade.setAdmobListener(new AdCallbacks() {
			@Override
			public void onBannerAdClose() {
				closes++;
			}
		});
		AppStart.start("{}", "{}");
		// Drops start-up's own events, so the check below sees only what the close logs.
		UMGameAgent.events.clear();
		// The AdView keeps its AdListener in a field named listener; reading it lets the test fire
		// the SDK callback by hand.
		Field f = AdView.class.getDeclaredField("listener");
		f.setAccessible(true);
		// what the AdMob SDK reports when the user comes back from the banner's page
		((AdListener) f.get(AdManager.adView)).onAdClosed();
		assertEquals(1, closes);
		// Besides reaching the game's listener, a close raises the user grade count to 1 and logs
		// an event whose text contains "pay".
		assertEquals(1, AndroidUtils.getIntForKey(AppConfig.key_userGrade));
		assertTrue(UMGameAgent.events.toString().contains("pay"));
	}
}
