// Stand-in for the AdMob (Google Mobile Ads) SDK's banner AdView: a plain "Ad" text view; a load
// fills it with one house banner (onAdFailedToLoad when no ad unit id is set), no network. Callbacks
// run on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private String adUnitId = "";
	private AdListener listener = new AdListener() {
	};

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
	}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setMinWidth((int) (size.getWidth() * density));
		setMinHeight((int) (size.getHeight() * density));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// The SDK throws IllegalStateException here instead when the unit id or size is
				// unset.
				if (adUnitId == null || adUnitId.equals("")) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
				} else {
					listener.onAdLoaded();
				}
			}
		});
	}

	/** The stand-in has no refresh to hold while paused. */
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		listener = new AdListener() {
		};
	}
}
