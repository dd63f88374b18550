/*
 * Checks the app-promotion ad and the home-screen shortcut. The first test serves a two-app list,
 * installs one app, and expects the promotion to show the other app and its click to open that
 * app's store page. Once both apps are installed, the promotion fails and the fill chain moves on.
 * The second test calls createShortCut twice and expects exactly one install-shortcut broadcast
 * carrying the app name, the icon resource and a launch intent for MainActivity.
 */
package com.torsatec.mahjong.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.umeng.analytics.game.UMGameAgent;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
	/**
	 * Listener calls in arrival order, compared as a whole at the end.
	 */
	final List<String> heard = new Vector<>();

	static void install(MainActivity a, String pkg) {
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		shadowOf(a.getPackageManager()).installPackage(p);
	}

	static String app(String pkg, String name) {
		// Builds one promotion-list entry with package, display name, a "Play " text and rate 50.
		return "{\"package\":\"" + pkg + "\",\"name\":\"" + name + "\",\"text\":\"Play " + name + "\",\"rate\":50}";
	}

	@Test
	public void anAppNotInstalledIsShownItsClickOpensTheStoreAndNoneFailsOnToTheFill() throws Exception {
		AppStart.writeConfig("{}", "{}"); // starts the stand-in server, so the list is there when start-up asks
		// The list is registered for act=31 before start, so start-up can fetch it.
		AppStart.server.answer("http://analysis2.stats.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php?act=31",
				"{\"apps\":[" + app("com.example.a", "A") + "," + app("com.example.b", "B") + "]}");
		// fillAd puts popularize first and chartBoost next.
		MainActivity a = AppStart.start("{}", "{\"fillAd\":[\"popularize\",\"chartBoost\"]}");
		install(a, "com.example.a");
		RedSdkFacade.setPopularizeListener(new PopularizeListener() {
			public void popularizeCloseForClick(String p) { heard.add("click " + p); }
			public void popularizeShow(String p) { heard.add("show " + p); }
			public void popularizeFail(String p, boolean f) { heard.add("fail " + p + " " + f); }
		});
		// With A installed, position 3 shows B, the only app not yet installed.
		AdShower.show("3", false);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("B", shadowOf(d).getTitle());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppStart.idle();
		assertEquals("market://details?id=com.example.b", shadowOf(a).getNextStartedActivity().getDataString());
		// The shown promotion is counted once.
		assertEquals(1, AppConfig.getAdShowCount());
		install(a, "com.example.b");
		// With both apps installed, nothing is left to promote, so each position fails; the
		// reported boolean is show's second argument, false for 3 and true for 4.
		AdShower.show("3", false);
		AdShower.show("4", true);
		assertEquals(Arrays.asList("show 3", "click 3", "fail 3 false", "fail 4 true"), heard);
		List<String> ads = new ArrayList<>();
		// The events are copied before iterating, and only show and click ids are kept.
		for (UMGameAgent.Event e : new ArrayList<>(UMGameAgent.events)) if (e.id.matches("Ad(Show|Click)_.*")) ads.add(e.id);
		assertEquals(Arrays.asList("AdShow_3", "AdClick_3", "AdShow_4"), ads); // the fill showed Chartboost
	}

	@Test
	public void theShortcutIsSentOnce() throws Exception {
		MainActivity a = AppStart.start("{}", "{}");
		// Called twice; only one broadcast is expected.
		RedSdkFacade.createShortCut(StringIds.app_name, DrawableIds.icon);
		RedSdkFacade.createShortCut(StringIds.app_name, DrawableIds.icon);
		List<Intent> sent = new ArrayList<>();
		for (Intent i : shadowOf(a.getApplication()).getBroadcastIntents())
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) sent.add(i);
		assertEquals(1, sent.size());
		Intent s = sent.get(0);
		assertEquals(a.getString(StringIds.app_name), s.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = s.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(a.getResources().getResourceName(DrawableIds.icon), icon.resourceName);
		Intent launch = s.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
	}
}
