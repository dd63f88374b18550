/*
 * Shows a queued Facebook interstitial for a position, optionally as a reward. A successful show
 * records the position as current and announces it. A missing ad triggers a reload of the queue
 * and a failure report. Any exception during the attempt produces the same failure report, using
 * the ad type and fill flag given at construction.
 */
package com.torsatec.mahjong.titan;

class FacebookInterstitialTask implements Runnable {
    private final FbInterstitialQueue fbQueue;
    private final String position;
    private final boolean reward;
    private final String failAdType;
    private final boolean isFill;

    FacebookInterstitialTask(FbInterstitialQueue fbQueue, String position, boolean reward, String failAdType, boolean isFill) {
        this.fbQueue = fbQueue;
        this.position = position;
        this.reward = reward;
        this.failAdType = failAdType;
        this.isFill = isFill;
    }

    @Override
    public void run() {
        // Exceptions from the queue are caught so a broken show still reaches the failure callback
        // instead of escaping the runnable.
        try {
            if (fbQueue.isAdLoaded()) {
                fbQueue.showAd(position, reward);
                AdManager.mCurAdPosition = position;
                if (AdManager.mAdmobListenerForRedSdk != null) {
                    AdManager.mAdmobListenerForRedSdk.interstitialAdShow(position);
                }
            } else {
                AndroidUtils.log_v("showFacebook", "没有facebook，请求facebook");
                fbQueue.reloadAds();
                if (AdManager.mAdmobListenerForRedSdk != null) {
                    AdManager.mAdmobListenerForRedSdk.interstitialAdFail(failAdType, position, isFill);
                }
            }
        } catch (Exception e) {
            if (AdManager.mAdmobListenerForRedSdk != null) {
                AdManager.mAdmobListenerForRedSdk.interstitialAdFail(failAdType, position, isFill);
            }
        }
    }
}
