/*
 * Runnable that applies the shared show flag to the banner view.
 */
package com.torsatec.mahjong.titan;

import android.view.View;

class AdViewVisibilityTask implements Runnable {
    @Override
    public void run() {
        if (AdManager.isSetAdViewShow) {
            AdManager.adView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the banner's layout space, so hiding it does not shift the
            // surrounding views.
            AdManager.adView.setVisibility(View.INVISIBLE);
        }
    }
}
