package com.torsatec.mahjong.titan;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class AdTouchListener implements View.OnTouchListener {
        final NativeAdActivity activity ;
        AdTouchListener(NativeAdActivity activity  ) {
            this.activity = activity;
        }
        /**
         * Only ACTION_DOWN is logged.
         */
        public boolean onTouch(View view, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                int id = view.getId();
                if(id == ViewIds.easy) {
                    // Report the call to action button click to Log.
                    Log.d(NativeAdActivity.TAG, "Call to action button clicked");
                } else if(id == ViewIds.content) {
                    // Report the main image click to Log.
                    Log.d(NativeAdActivity.TAG, "Main image clicked");
                } else {
                    // Report the component click to Log.
                    Log.d(NativeAdActivity.TAG, "Other ad component clicked");
                }
            }
            // Returning false leaves the event unconsumed, so click handling on the same view
            // still runs.
            return false;
        }
    }
