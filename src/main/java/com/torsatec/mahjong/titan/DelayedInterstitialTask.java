/*
 * Runnable that waits a given number of seconds and then displays the interstitial.
 */
package com.torsatec.mahjong.titan;

class DelayedInterstitialTask implements Runnable {

    private final float time;

    DelayedInterstitialTask(float time) {
        this.time = time;
    }

    @Override
    public void run() {
        try {
            // Seconds are converted to milliseconds and truncated, so 1.5 gives 1500; an interrupt
            // ends the wait early and the ad is still displayed.
            Thread.sleep((long) (time * 1000));
        } catch (Exception e) {

        }
        AndroidUtils.log_v("tao", "\u64ad\u653eadmob");
        AdManager.displayInterstitial();
    }
}
