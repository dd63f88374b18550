/*
 * Starts MainActivity once and prints what start-up did, including the online configuration, first
 * launch, uuid, ads, the banner and each server request. The online configuration file is set by
 * system property before the activity is built. The main looper is then idled up to 100 times,
 * every 100 ms (about 10 s), until ads report they are initialised.
 */
package com.torsatec.mahjong.titan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/**
 * Starts the app: MainActivity under Robolectric, with the stand-in server and the sample online
 * configuration of stubs/, and prints what start-up did. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		GameServer server = GameServer.start();
		System.setProperty("umeng.onlineConfig", "stubs/online-config.json");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 100 && !AdManager.mIsInitAd; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A final pause and idle let work posted after ad initialisation finish before printing.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("started: " + activity.getClass().getSimpleName());
		System.out.println("online configuration read: " + !UmengManager.getConfigParams(AppConfig.mXmlName).equals(""));
		System.out.println("first launch: " + RedSdkFacade.isFirstLaunch() + ", uuid: " + AppConfig.mUuid);
		System.out.println("ads built: " + AdManager.mIsInitAd + ", banner type: " + AdConfig.bannerType
				+ ", banner shown: " + (AdManager.adView != null && AdManager.adView.isShown()));
		System.out.println("requests to the game's servers: " + server.requests.size());
		for (String request : server.requests) {
			System.out.println("  " + request);
		}
	}
}
