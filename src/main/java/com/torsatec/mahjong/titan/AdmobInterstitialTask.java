/*
 * Shows the interstitial for a position, falling back to the shared default ad when the map has
 * none. After a successful show it picks an entry animation from the configured special type and
 * records the position as current, so the close listener can report it, then announces the show.
 * If no ad is loaded it starts a new request and reports a failure tagged admob along with the
 * fill flag.
 */
package com.torsatec.mahjong.titan;

import com.google.android.gms.ads.InterstitialAd;

class AdmobInterstitialTask implements Runnable {
    private final String position;
    private final boolean isFill;

    AdmobInterstitialTask(String position, boolean isFill) {
        this.position = position;
        this.isFill = isFill;
    }

    @Override
    public void run() {
        InterstitialAd ad = AdManager.InterstitialAdMap.get(position);
        if (ad == null) {
            ad = AdManager.interstitial;
        }

        if (ad.isLoaded()) {
            ad.show();

            if (AdManager.isSpecialInterstitial()) {
                int inType = AnimIds.in5;
                // Thresholds are checked from the highest down, so a type of 7 uses in5 and 3 uses
                // in3; anything below 2, including 0 or negatives, uses in1.
                if (AdConfig.specialInterstitialType >= 5) {
                    inType = AnimIds.in5;
                    AndroidUtils.log_v("tao", "showAdmob_Special_5");
                } else if (AdConfig.specialInterstitialType >= 4) {
                    inType = AnimIds.in4;
                    AndroidUtils.log_v("tao", "showAdmob_Special_4");
                } else if (AdConfig.specialInterstitialType >= 3) {
                    inType = AnimIds.in3;
                    AndroidUtils.log_v("tao", "showAdmob_Special_3");
                } else if (AdConfig.specialInterstitialType >= 2) {
                    inType = AnimIds.in2;
                    AndroidUtils.log_v("tao", "showAdmob_Special_2");
                } else {
                    inType = AnimIds.in1;
                    AndroidUtils.log_v("tao", "showAdmob_Special_1");
                }

                // Called right after show() so the transition applies to the ad screen just
                // launched.
                AdManager.activity.overridePendingTransition(inType, AnimIds.out);
            } else {
                AndroidUtils.log_v("tao", "showAdmob_Sormal");
                AdManager.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            // Stored so AdmobInterstitialListener.onAdClosed can report which position closed.
            AdManager.mCurAdPosition = position;
            if (AdManager.mAdmobListenerForRedSdk != null) {
                AdManager.mAdmobListenerForRedSdk.interstitialAdShow(position);
            }
        } else {
            AdManager.interstitialRequest(position, 1);

            if (AdManager.mAdmobListenerForRedSdk != null) {
                AdManager.mAdmobListenerForRedSdk.interstitialAdFail("admob", position, isFill);
            }
        }
    }
}
