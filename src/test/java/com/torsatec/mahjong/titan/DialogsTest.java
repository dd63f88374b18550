package com.torsatec.mahjong.titan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.umeng.analytics.game.UMGameAgent;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	/**
	 * Store page expected for this app's own package whenever a store button or the evaluate call
	 * starts an activity.
	 */
	static final String STORE = "market://details?id=com.torsatec.mahjong.titan";
	/**
	 * Online configuration that enables the move: the switch is true, the target package differs
	 * from this app's, and dataTransform is true, so the preferences file is copied.
	 */
	static final String MOVE = "{\"qiangtuiSwitch\":\"true\",\"armPackage\":\"com.example.next\",\"dataTransform\":\"true\"}";
	/**
	 * Preferences file handed to setPreferencesFiles; the move tests copy or restore it as XML
	 * under external storage.
	 */
	static final String PREFS = "Cocos2dxPrefsFiles";
	/**
	 * Activity of the current test; each test sets it, and click reads started activities from it.
	 */
	MainActivity a;

	/** Runs r and returns the dialog it showed, null for none. */
	AlertDialog shown(Runnable r) {
		// Resetting first makes getLatestDialog return null when r shows nothing, instead of a
		// dialog left from an earlier call.
		ShadowDialog.reset();
		r.run();
		// Dialogs may be posted to the main looper, so it is idled before the latest one is read.
		AppStart.idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Clicks a button of d and returns the data of the activity it started, null for none. */
	String click(AlertDialog d, int which) {
		// Clicking a dialog that is already dismissed would prove nothing, so the helper requires
		// it to be up.
		assertTrue(d.isShowing());
		d.getButton(which).performClick();
		AppStart.idle();
		// getNextStartedActivity consumes the intent, so each started activity is seen by one read
		// only.
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getDataString();
	}

	@Test
	public void eachDialogShowsWithItsButtonsAndTheStoreButtonOpensTheStorePage() throws Exception {
		a = AppStart.start("{}", "{}");
		// Declining the rating dialog starts no activity.
		assertNull(click(shown(RedSdkFacade::showEvaluateDialog), BUTTON_NEGATIVE));
		AndroidUtils.putIntForKey(AdConfig.key_launchNum, 3); // starIntervalNum is 3
		assertEquals(STORE, click(shown(RedSdkFacade::showEvaluateDialogForDefault), BUTTON_POSITIVE));
		// The ad declaration's positive button only dismisses the dialog: it starts nothing and
		// the dialog closes.
		AlertDialog d = shown(RedSdkFacade::showAdDeclare);
		assertNull(click(d, BUTTON_POSITIVE));
		assertFalse(d.isShowing());
		assertEquals(STORE, click(shown(RedSdkFacade::showUpdateVersionDialog), BUTTON_POSITIVE));
		// The update click is also recorded as the last analytics event.
		assertEquals("ClickUpdateVersionNum", UMGameAgent.events.get(UMGameAgent.events.size() - 1).id);
		// showEvaluateGame opens the store with no dialog, so the intent is read directly.
		RedSdkFacade.showEvaluateGame();
		assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void theRatingDialogShowsOnEveryStarIntervalLaunchUntilRated() throws Exception {
		a = AppStart.start("{}", "{}");
		AndroidUtils.putIntForKey(AdConfig.key_launchNum, 4);
		// Launch 4 with an interval of 3 is not an interval launch, so no dialog appears.
		assertNull(shown(RedSdkFacade::showEvaluateDialogForDefault));
		AndroidUtils.putIntForKey(AdConfig.key_launchNum, 6);
		// An interval of 0 also gives no dialog, even at launch 6, which is a multiple of 3.
		AppConfig.mStarIntervalNum = 0;
		assertNull(shown(RedSdkFacade::showEvaluateDialogForDefault));
		// After the rating is accepted, the dialog is not offered again, even through a direct
		// showEvaluateDialog call.
		click(shown(RedSdkFacade::showEvaluateDialog), BUTTON_POSITIVE);
		assertNull(shown(RedSdkFacade::showEvaluateDialog));
	}

	@Test
	public void showShareStartsASendChooserWithTheText() throws Exception {
		a = AppStart.start("{}", "{}");
		RedSdkFacade.showShare("Play with me");
		Intent c = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, c.getAction());
		// The chooser wraps the send intent as EXTRA_INTENT, so action and text are checked on the
		// inner intent.
		Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, s.getAction());
		assertEquals("Play with me", s.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void isMaxVersionIsFalseOnlyForAHigherGameVersionWithTheNetworkUp() throws Exception {
		// An online GameVersion of 2 counts as higher, so with the network up isMaxVersion is
		// false.
		a = AppStart.start("{\"GameVersion\":\"2\"}", "{}");
		assertTrue(RedSdkFacade.isNetwork());
		assertFalse(RedSdkFacade.isMaxVersion());
		ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
		NetworkInfo up = cm.getActiveNetworkInfo();
		// With no active network, isNetwork is false and isMaxVersion reports true whatever the
		// online version is.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(RedSdkFacade.isNetwork());
		assertTrue(RedSdkFacade.isMaxVersion());
		// The network is restored before the loop, so only the online version changes between
		// cases.
		shadowOf(cm).setActiveNetworkInfo(up);
		// A version of 1 and an empty version both count as not newer.
		for (String online : new String[] {"{\"GameVersion\":\"1\"}", "{\"GameVersion\":\"\"}"}) {
			AppStart.writeConfig(online, "{}");
			// The rewritten configuration takes effect only after updateOnlineConfig reads it
			// again.
			UmengManager.updateOnlineConfig();
			assertTrue(online, RedSdkFacade.isMaxVersion());
		}
	}

	@Test
	public void theNavigationBarIsHiddenOnStartAndWhenFocusReturns() throws Exception {
		a = AppStart.start("{}", "{}");
		View decor = a.getWindow().getDecorView();
		int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		// Masking keeps any other UI flags out of the comparison.
		assertEquals(hide, decor.getSystemUiVisibility() & hide);
		decor.setSystemUiVisibility(0);
		// Losing focus leaves the cleared flags alone; only regaining focus hides the bar again.
		a.onWindowFocusChanged(false);
		assertEquals(0, decor.getSystemUiVisibility());
		a.onWindowFocusChanged(true);
		assertEquals(hide, decor.getSystemUiVisibility() & hide);
	}

	@Test
	public void theMoveCopiesThePreferencesFileForTheArmPackageAndAsksToMove() throws Exception {
		// The value is written before start so the move at start-up has something to copy.
		RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0).edit().putString("level", "12").commit();
		RedSdkFacade.setPreferencesFiles(Arrays.asList(PREFS));
		a = AppStart.start(MOVE, "{}");
		File out = new File(Environment.getExternalStorageDirectory(), "chartboost/com.example.next/" + PREFS);
		// The copy is the XML preference file, so the stored value appears between tags as >12<.
		assertTrue(new String(Files.readAllBytes(out.toPath())).contains(">12<"));
		// The move dialog is posted after start-up, so the looper is idled before the dialog is
		// read.
		AppStart.idle();
		// The positive button opens the store page of the arm package, not of this app.
		assertEquals("market://details?id=com.example.next", click((AlertDialog) ShadowDialog.getLatestDialog(), BUTTON_POSITIVE));
	}

	@Test
	public void aFirstStartReadsBackWhatAMoveLeftForItsPackage() throws Exception {
		// The path for this app's own package, where a move from another install leaves the file.
		File in = new File(Environment.getExternalStorageDirectory(), "chartboost/com.torsatec.mahjong.titan/" + PREFS);
		in.getParentFile().mkdirs();
		// A minimal shared-preferences XML map with one string entry.
		Files.write(in.toPath(), "<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\" ?>\n<map><string name=\"level\">12</string></map>".getBytes());
		RedSdkFacade.setPreferencesFiles(Arrays.asList(PREFS));
		a = AppStart.start("{}", "{}");
		// Start-up restored the entry into the app's own preferences.
		assertEquals("12", a.getSharedPreferences(PREFS, 0).getString("level", ""));
	}

	@Test
	public void theMoveNeedsTheSwitchAndAnotherPackageAndCopiesOnlyWithDataTransform() throws Exception {
		a = AppStart.start("{}", "{}");
		// With the switch false, no dialog appears.
		assertNull(shown(() -> AppConfig.checkQiangTuiUpgrade("false", "com.example.next", "true")));
		// When the target is this app's own package, no dialog appears.
		assertNull(shown(() -> AppConfig.checkQiangTuiUpgrade("true", a.getPackageName(), "true")));
		RedSdkFacade.setPreferencesFiles(Arrays.asList(PREFS));
		// With dataTransform false, the move still asks to move but copies no file.
		assertTrue(shown(() -> AppConfig.checkQiangTuiUpgrade("true", "com.example.next", "false")).isShowing());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "chartboost/com.example.next/" + PREFS).exists());
	}

	@Test
	public void helperCallsRedrawTheWindowAndOpenTheStorePageWithoutAStoreApp() throws Exception {
		a = AppStart.start("{}", "{}");
		View decor = a.getWindow().getDecorView();
		// The flag is cleared so that only the refresh below can set it.
		shadowOf(decor).clearWasInvalidated();
		AndroidUtils.addPictureRefreshActivity(a);
		AppStart.idle();
		assertTrue(shadowOf(decor).wasInvalidated());
		// with no store app the store page opens in the browser
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The store page as an http URL; checkActivities makes an unresolved start fail, so
		// registering a browser for this intent lets the call succeed.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=x.y"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, browser);
		AndroidUtils2.openGooglePlayForPackName("x.y");
		// Only the data URI is compared, not the whole intent.
		assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());
	}

	@Test
	public void helperFilesAreSavedOnNewerPlatformsAndAWordWiderThanALineIsCut() throws Exception {
		a = AppStart.start("{}", "{}");
		a.getApplicationInfo().targetSdkVersion = 24; // a platform that refuses world-readable files
		// The stream is written to the app's files directory under the given name.
		AndroidUtils.saveFileForInputStream(new ByteArrayInputStream("data".getBytes()), "saved");
		assertEquals("data", new String(Files.readAllBytes(new File(a.getFilesDir(), "saved").toPath())));
		// measureText here is one per character: "cdefgh" is cut where it overflows
		List<String> lines = Arrays.asList("ab", "cde", "fgh", "ij");
		// With width 4, "ab" and "ij" fit on their own lines, and the 6-character word is cut into
		// "cde" and "fgh"; both helper classes must give the same lines.
		assertEquals(lines, AndroidUtils.getStrListByWidth("ab cdefgh ij", 4, new Paint()));
		assertEquals(lines, AndroidUtils2.getStrListByWidth("ab cdefgh ij", 4, new Paint()));
	}
}
