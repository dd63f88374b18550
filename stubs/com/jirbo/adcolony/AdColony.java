// Stand-in for the AdColony SDK: one plain house video in the configured zone, available after
// configure and again after each play. No network. Availability and the video's end come on the main
// looper.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {

	public interface Listener {
		void onAdColonyAdAvailabilityChange(boolean available, String zoneId);

		void onAdColonyAdStarted();

		void onAdColonyAdFinished();
	}

	private static Listener listener = null;
	private static String zone = "";
	private static boolean available = false;

	public static void configure(Activity activity, String appId, String zoneId, Listener l) {
		listener = l;
		zone = zoneId;
		becomeAvailable();
	}

	/** Plays the video (started at once, finished on the next turn of the main looper); false when none is ready. */
	public static boolean playVideo() {
		if (!available) {
			return false;
		}
		available = false;
		listener.onAdColonyAdAvailabilityChange(false, zone);
		listener.onAdColonyAdStarted();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdColonyAdFinished();
				becomeAvailable();
			}
		});
		return true;
	}

	private static void becomeAvailable() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				available = true;
				listener.onAdColonyAdAvailabilityChange(true, zone);
			}
		});
	}
}
