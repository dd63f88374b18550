/*
 * Runnable that applies the shared show flag to the Facebook banner view, switching it between
 * visible and invisible.
 */
package com.torsatec.mahjong.titan;

import android.view.View;

class FacebookAdVisibilityTask implements Runnable {
    @Override
    public void run() {
        if (AdManager.isSetAdViewShow) {
            AdManager.adView_facebook.setVisibility(View.VISIBLE);
        } else {
            AdManager.adView_facebook.setVisibility(View.INVISIBLE);
        }
    }
}
