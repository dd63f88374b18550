/*
 * Reacts to interstitial ad lifecycle events. Load results are only logged. Leaving the app marks
 * the ad as clicked, and a close starts a fresh request and notifies whichever registered
 * listeners are present.
 */
package com.torsatec.mahjong.titan;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener {
    @Override
    public void onAdLoaded(){
        AndroidUtils.log_v("tao", "onAdLoaded");
    }
    @Override
    public void onAdFailedToLoad(int errorCode){
        AndroidUtils.log_v("tao", "onAdFailedToLoad");
        AndroidUtils.log_v("tao", "errorCode:" + errorCode);
    }
    @Override
    public void onAdClosed() {
        AndroidUtils.log_v("tao","onAdClosed");
        // Starts the next load right away so a later show has an ad ready.
        AdManager.interstitialRequest("0" , 0);
        // The flag set in onAdLeftApplication is cleared here, so each click yields one
        // clicked-close report, sent before the regular close report below.
        if (AdManager.mIsClickInterstitial) {
            AdManager.mIsClickInterstitial = false;
            if (AdManager.mAdmobListenerForRedSdk != null) {
                AdManager.mAdmobListenerForRedSdk.interstitialAdCloseForClicked(AdManager.mCurAdPosition);
            }
        }

        if (AdManager.mAdmobListenerForRedSdk != null) {
            AdManager.mAdmobListenerForRedSdk.interstitialAdClose(AdManager.mCurAdPosition);
        }
        if (AdManager.mAdmobListener != null) {
            AdManager.mAdmobListener.onInterstitialAdClose();
        }
    }
    @Override
    public void onAdOpened(){
        AndroidUtils.log_v("tao","onAdOpened");
    }
    @Override
    public void onAdLeftApplication(){
        AndroidUtils.log_v("tao", "onAdLeftApplication");
        // Leaving the app from an interstitial counts as a click; onAdClosed reads and resets this
        // flag.
        AdManager.mIsClickInterstitial = true;
    }
}
