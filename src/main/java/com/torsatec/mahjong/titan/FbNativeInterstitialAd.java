package com.torsatec.mahjong.titan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.lang.reflect.Method;

@SuppressLint("NewApi")
public class FbNativeInterstitialAd extends InterstitialAdBase implements AdListener {

	public NativeAd nativeAd;
	public String TAG = "FBXALL-Native";

	public FbNativeInterstitialAd(Activity activity, String adid, RedAdListener redAdListener, AdCallbacks ca,
			String queueName) {
		super(activity, adid, redAdListener, ca);
		TAG += "-" + queueName;
		AndroidUtils.log_v(TAG, "id: " + adid);
	}

	@Override
	public void startRequestAd() {
		requestAds();
	}

	@Override
	public void showAd(String position, Boolean requestNew, boolean reward) {
		AndroidUtils.log_v(TAG, "showAd");
		this.shouldReward = reward;
		mCurAdPosition = position;
		// The ad and this object are handed to NativeAdActivity through static fields, which must
		// be set before the activity starts.
		NativeAdActivity.nativeAdStatic = nativeAd;
		NativeAdActivity.fullAd = this;
		Intent i = new Intent(mContext, NativeAdActivity.class);
		mContext.startActivity(i);
		adLoaded = false;
		if (requestNew) {
			requestAds();
		}
		// Applies fade animations to the activity just started.
		mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public boolean isAdLoaded() {
		return adLoaded;
	}

	// -------------------------------------------------------
	// fb广告
	// -------------------------------------------------------
	public void requestAds() {
		AndroidUtils.log_v(TAG, "Requesting an ad...");
		nativeAd = new NativeAd(mContext, unitId);
		// Set a listener to get notified on changes or when the user interact with the ad.
		nativeAd.setAdListener(this);
		// MediaCacheFlag.ALL asks for media to be cached along with the ad.
		nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
	}

	@Override
	public void onError(Ad ad, AdError error) {
		AndroidUtils.log_v(TAG, "Ad failed to load: " + error.getErrorMessage());
	}

	@Override
	public void onAdClicked(Ad ad) {
		AndroidUtils.log_v(TAG, "onAdClicked");
		mIsClickInterstitial = true;
	}

	public boolean shouldReward = false;

	public boolean beRewardDownload() {
		return shouldReward && isDownloadAppAd;
	}

	public boolean isDownloadAppAd = false;

	public String downloadAppId;

	@Override
	public void onAdLoaded(Ad ad) {
		if (nativeAd == null || nativeAd != ad) {
			// Ignore callbacks that don't belong to the current ad
			return;
		}
		adLoaded = true;
		AndroidUtils.log_v(TAG, "onAdLoaded");

		// Download info is read anew for each ad. Any reflection failure is caught and printed; the
		// ad stays loaded, as a plain ad.
		isDownloadAppAd = false;
		downloadAppId = null;
		try {
			Class<?> c = nativeAd.getClass();
			Method m1 = c.getDeclaredMethod("getkernalAdptUri");
			Uri uri = (Uri) m1.invoke(nativeAd);
			if (uri != null) {
				AndroidUtils.log_v(TAG, "onAdLoaded uri" + uri.toString());
				// An authority of "store" marks the ad as an app download, and store_id is kept as
				// the app id.
				if (uri.getAuthority().equals("store")) {
					isDownloadAppAd = true;
					downloadAppId = uri.getQueryParameter("store_id");
					AndroidUtils.log_v(TAG, "download id:" + downloadAppId);
				}
			} else {
				AndroidUtils.log_v(TAG, "onAdLoaded uri null");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onInterstitialDismissed() {
		AndroidUtils.log_v(TAG, "onInterstitialDismissed");
		// The clicked-download callback fires only when the ad was clicked, reward was requested
		// at show time, and the ad is a download ad; it reports the click, so onAdClosed does not.
		if (mIsClickInterstitial&&beRewardDownload()) {
			mAdmobCloseListener.interstitialAdCloseForClickedFb(mCurAdPosition, downloadAppId);
			mIsClickInterstitial = false;

		}
		onAdClosed();
	}

}
