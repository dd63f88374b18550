// Stand-in for the Chartboost SDK: one plain house interstitial, cached at start and again after each
// close, whose click leads to a store link (settable; a plain market link by default). No network.
// Callbacks go to the delegate; loads and the user's close come on the main looper.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Chartboost {

	public interface Delegate {
		void onAdLoaded();

		void onAdOpened();

		void onAdClosed();

		/** The user clicked the shown ad; link is where the ad leads. */
		void onAdClicked(String link);
	}

	private static Delegate delegate = null;
	private static boolean cached = false;
	private static boolean showing = false;
	private static String adLink = "market://details?id=com.example.houseapp";

	/**
	 * appId and appSignature are ignored in this stub, whereas the Chartboost SDK uses them to
	 * start its session with its servers.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature, Delegate d) {
		delegate = d;
		cacheInterstitial();
	}

	/** The link the house ad leads to (a market: link, or an http link that redirects to one). */
	public static void setAdLink(String link) {
		adLink = link;
	}

	public static boolean hasInterstitial() {
		return cached;
	}

	/** Shows the cached ad (onAdOpened at once); the user closes it on the next turn of the main looper. */
	public static boolean showInterstitial() {
		if (!cached) {
			return false;
		}
		cached = false;
		showing = true;
		delegate.onAdOpened();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				close();
			}
		});
		return true;
	}

	/** The user clicks the ad on screen: the click with the ad's link, then the ad closes. */
	public static void clickInterstitial() {
		if (!showing) {
			return;
		}
		delegate.onAdClicked(adLink);
		close();
	}

	/** True when the back key closed an ad on screen. */
	public static boolean onBackPressed() {
		if (!showing) {
			return false;
		}
		close();
		return true;
	}

	/** The stand-in keeps no session, so the activity's start, stop and destroy change nothing. */
	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	private static void close() {
		if (!showing) {
			return;
		}
		showing = false;
		delegate.onAdClosed();
		cacheInterstitial();
	}

	private static void cacheInterstitial() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				cached = true;
				delegate.onAdLoaded();
			}
		});
	}
}
