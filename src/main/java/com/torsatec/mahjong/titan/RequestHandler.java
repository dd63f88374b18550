/*
 * Receives RefreshTimerTask's messages and, for what 1, starts a new banner request on this
 * handler's looper thread. Other codes are ignored.
 */
package com.torsatec.mahjong.titan;

import android.os.Handler;
import android.os.Message;

class RequestHandler extends Handler {
     final FbBannerAd bannerAd;
     RequestHandler(FbBannerAd bannerAd) {
         this.bannerAd = bannerAd;
     }
     @Override
     public void handleMessage(Message msg) {
         switch (msg.what) {
             case 1: // Load next ad
                 bannerAd.requestAd();
                 break;
         }
         super.handleMessage(msg);
     }
}
