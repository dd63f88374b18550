// Stand-in for the InMobi SDK's interstitial (IMInterstitial): a load fills one plain house ad, and a
// closed ad is followed by the next load. No network. Loads and the user's close come on the main
// looper.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial {

	public interface Listener {
		void onAdLoaded();

		void onAdOpened();

		void onAdClosed();
	}

	private final Listener listener;
	private boolean ready = false;

	public IMInterstitial(Activity activity, String appId, Listener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.onAdLoaded();
			}
		});
	}

	/** Shows the loaded ad (onAdOpened at once); the user closes it on the next turn of the main looper. */
	public boolean show() {
		if (!ready) {
			return false;
		}
		ready = false;
		listener.onAdOpened();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdClosed();
				loadInterstitial();
			}
		});
		return true;
	}
}
