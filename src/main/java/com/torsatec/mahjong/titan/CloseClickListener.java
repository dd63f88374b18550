/*
 * Closes the native ad screen on click by finishing the activity and then, if a full-screen ad is
 * registered on NativeAdActivity, telling it the interstitial was dismissed.
 */
package com.torsatec.mahjong.titan;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
        final NativeAdActivity activity;
        CloseClickListener(NativeAdActivity activity) {
            this.activity = activity;
        }
        public void onClick(View view) {
            AndroidUtils.log_v(NativeAdActivity.TAG, "CloseAdActivity");
            activity.finish();
            if(NativeAdActivity.fullAd!=null){
            	NativeAdActivity.fullAd.onInterstitialDismissed();
            }
        }
    }
