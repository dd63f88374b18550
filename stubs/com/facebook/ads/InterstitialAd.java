// Stand-in for the Audience Network SDK's InterstitialAd: every load fills with one plain house ad,
// no network. Callbacks run on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

	/** When true, a shown ad is clicked by the "user" before it is closed (for tests). */
	public static boolean clickWhenShown = false;

	private InterstitialAdListener listener = null;
	private boolean loaded = false;

	/**
	 * The placement id is ignored.
	 */
	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** Reports onAdLoaded on the next turn of the main looper. */
	public void loadAd() {
		// onError is never reported; the SDK reports it on no fill or network failure.
		post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded(InterstitialAd.this);
				}
			}
		});
	}

	/**
	 * Shows the loaded ad: onInterstitialDisplayed at once; the user closes it on the next turn of
	 * the main looper (onAdClicked first when clickWhenShown), reporting onInterstitialDismissed.
	 * False, with no callback, when no ad is loaded.
	 */
	public boolean show() {
		if (!loaded) {
			return false;
		}
		loaded = false;
		final InterstitialAdListener shownTo = listener;
		if (shownTo != null) {
			shownTo.onInterstitialDisplayed(this);
		}
		final boolean click = clickWhenShown;
		post(new Runnable() {
			@Override
			public void run() {
				if (shownTo != null) {
					if (click) {
						shownTo.onAdClicked(InterstitialAd.this);
					}
					shownTo.onInterstitialDismissed(InterstitialAd.this);
				}
			}
		});
		return true;
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
