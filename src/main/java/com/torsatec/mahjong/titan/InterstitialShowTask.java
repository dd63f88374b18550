/*
 * Shows the default interstitial with a fade transition if one is loaded; otherwise starts a new
 * request for it.
 */
package com.torsatec.mahjong.titan;

class InterstitialShowTask implements Runnable {

    @Override
    public void run() {
        if (AdManager.interstitial.isLoaded()) {
            AndroidUtils.log_v("tao", "全屏2");
            AdManager.interstitial.show();
            // Called right after show() so the fade applies to the ad screen just opened.
            AdManager.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            AdManager.interstitialRequest("0", 1);
        }
    }
}
