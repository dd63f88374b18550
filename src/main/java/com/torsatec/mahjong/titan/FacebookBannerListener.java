/*
 * Facebook banner listener. Errors and loads are ignored.
 */
package com.torsatec.mahjong.titan;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    /**
     * A click is reported as a banner close to both listeners, so callers treat a clicked banner
     * the same as a closed one.
     */
    @Override
    public void onAdClicked(Ad ad) {
        if (AdManager.mAdmobListener != null) {
            AdManager.mAdmobListener.onBannerAdClose();
        }
        if (AdManager.mAdmobListenerForRedSdk != null) {
            AdManager.mAdmobListenerForRedSdk.bannerAdClose();
        }
    }
}
