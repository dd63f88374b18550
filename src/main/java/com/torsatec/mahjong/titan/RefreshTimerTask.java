/*
 * Runs on FbBannerAd's Timer thread each refresh period and posts message 1 to the banner's
 * handler, so requestAd runs on the handler's looper thread.
 */
package com.torsatec.mahjong.titan;

import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
         final FbBannerAd bannerAd;
         RefreshTimerTask(FbBannerAd bannerAd) {
             this.bannerAd = bannerAd;
         }
         public void run() {
        	 AndroidUtils.log_v(FbBannerAd.TAG, "timeclick");
        	 Message message = new Message();
        	 message.what = 1;
        	 bannerAd.handler.sendMessage(message);
         } 
}
