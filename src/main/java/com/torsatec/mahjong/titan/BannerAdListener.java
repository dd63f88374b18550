/*
 * Forwards a banner close to both optional ad listeners, null-checking each one before calling it.
 */
package com.torsatec.mahjong.titan;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    @Override
    public void onAdClosed() {
        if (AdManager.mAdmobListener != null) {
            AdManager.mAdmobListener.onBannerAdClose();
        }
        if (AdManager.mAdmobListenerForRedSdk != null) {
            AdManager.mAdmobListenerForRedSdk.bannerAdClose();
        }
    }
}
