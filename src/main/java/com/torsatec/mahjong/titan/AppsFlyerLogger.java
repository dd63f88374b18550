package com.torsatec.mahjong.titan;

import android.util.Log;

/**
 * Log of the install tracking: each line goes to logcat and onto MessageQueue.
 */
class AppsFlyerLogger {

    static final String TAG = "AppsFlyer";

    static void afLog(String msg) {
        Log.i(TAG, msg);
        MessageQueue.getInstance().push(msg);
    }

    static void afLogE(String msg, Throwable t) {
        Log.e(TAG, msg, t);
        // The throwable's toString is appended with no separator; only logcat gets the stack
        // trace.
        MessageQueue.getInstance().push(msg + t);
    }
}
