/*
 * Wraps one interstitial ad unit for the queue. requestAds builds a fresh ad and starts loading
 * it, and onAdLoaded marks it ready only for that current instance. showAd displays it, clears the
 * ready flag and can request a replacement. Clicks and dismissal are passed to the base-class
 * click flag and to onAdClosed.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbInterstitialAd extends InterstitialAdBase implements InterstitialAdListener{
	private InterstitialAd interstitial;
	public String TAG = "FBXALL";
	public FbInterstitialAd(Activity activity,String adid,RedAdListener redAdListener,AdCallbacks ca,String queueName){ 
		super(activity, adid, redAdListener, ca);
		// The queue name is appended so log lines from different queues can be told apart.
		TAG+="-"+queueName;
		AndroidUtils.log_v(TAG, "id: " + adid);
	}
	@Override
	public void startRequestAd(){
		requestAds();
	}
	@Override
	public void showAd(String position,Boolean requestNew,boolean reward) {
		AndroidUtils.log_v(TAG, "showAd");
		mCurAdPosition = position;
		interstitial.show();	
		// The ready flag is cleared on show, so the queue will not show the same ad twice before a
		// new one loads.
		adLoaded = false;
		if(requestNew){
			requestAds();
		}
	}
	
	public boolean isAdLoaded() {
		return adLoaded;
	}
	//-------------------------------------------------------
	//fb广告
	//-------------------------------------------------------
    public void requestAds() {
        AndroidUtils.log_v(TAG, "Requesting an ad...");
        // Each request replaces the previous instance, so late callbacks from older instances fail
        // the identity check in onAdLoaded.
        interstitial = new InterstitialAd(mContext, unitId);
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitial.setAdListener(this);
        interstitial.loadAd();
    }
    
    
	@Override
	public void onError(Ad ad, AdError error) {
		AndroidUtils.log_v(TAG, "Ad failed to load: " + error.getErrorMessage());
	}

	@Override
	public void onAdClicked(Ad ad) {
		AndroidUtils.log_v(TAG, "onAdClicked");
			// Records the click in the base-class flag.
			mIsClickInterstitial = true;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (interstitial == null || interstitial != ad) {
            // Ignore callbacks that don't belong to the current ad
            return;
        }
		adLoaded = true;
		AndroidUtils.log_v(TAG, "onAdLoaded");
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
			AndroidUtils.log_v(TAG, "onInterstitialDismissed");
			onAdClosed();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		AndroidUtils.log_v(TAG, "onInterstitialDisplayed");
	}

}
