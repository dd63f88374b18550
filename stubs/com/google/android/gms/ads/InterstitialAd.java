// Stand-in for the AdMob (Google Mobile Ads) SDK's InterstitialAd: a load fills one plain house ad
// (onAdFailedToLoad when no ad unit id is set), no network. Callbacks run on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private String adUnitId = "";
	private AdListener listener = new AdListener() {
	};
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Reports onAdLoaded (or onAdFailedToLoad without a unit id) on the next turn of the main looper. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// The SDK throws IllegalStateException here instead when no ad unit id is set.
				if (adUnitId == null || adUnitId.equals("")) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				} else {
					loaded = true;
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Reports onAdOpened at once; the user closes the ad on the next turn of the main looper. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		final AdListener shownTo = listener;
		shownTo.onAdOpened();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				shownTo.onAdClosed();
			}
		});
	}
}
