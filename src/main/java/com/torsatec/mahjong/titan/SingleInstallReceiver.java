/*
 * Install broadcast receiver that forwards to the referrer delegate and drops repeats arriving
 * within two seconds of the last one handled.
 */
package com.torsatec.mahjong.titan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SingleInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String prefMillis = PreferenceStore.getInstance().getString("referrer_timestamp");
        long millis = System.currentTimeMillis();

        // A missing timestamp always passes; otherwise a stored 10000 with now 11500 gives 1500,
        // below 2000, so that broadcast is skipped.
        if (prefMillis == null || (millis - Long.valueOf(prefMillis) >= 2000)) {
            AppsFlyerLogger.afLog("SingleInstallBroadcastReceiver called");
            InstallReferrerDelegate.getInstance().onReceive(context, intent);
            // The time is recorded only after handling, so skipped broadcasts do not extend the
            // window.
            PreferenceStore.getInstance().set("referrer_timestamp", String.valueOf(System.currentTimeMillis()));
        }
    }
}
