// Stand-in for the MobileCore SDK (ironSource): init fills one plain house interstitial, and a closed
// ad is followed by the next. No network. Loads and the user's close come on the main looper.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MobileCore {

	public interface Listener {
		void onAdLoaded();

		void onAdOpened();

		void onAdClosed();
	}

	private static Listener listener = null;
	private static boolean ready = false;

	public static void init(Activity activity, String devHash, Listener l) {
		listener = l;
		load();
	}

	/** Shows the ready ad (onAdOpened at once); the user closes it on the next turn of the main looper. */
	public static boolean showInterstitial(Activity activity) {
		if (!ready) {
			return false;
		}
		ready = false;
		listener.onAdOpened();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdClosed();
				load();
			}
		});
		return true;
	}

	private static void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onAdLoaded();
			}
		});
	}
}
