/*
 * Saves the referrer extra of an install broadcast into PreferenceStore under "referrer" and
 * writes it to the install log.
 */
package com.torsatec.mahjong.titan;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps the install referrer of an INSTALL_REFERRER broadcast in PreferenceStore ("referrer").
 */
public class InstallReferrerDelegate {

    private static InstallReferrerDelegate ourInstance = new InstallReferrerDelegate();

    public static InstallReferrerDelegate getInstance() {
        return ourInstance;
    }

    private InstallReferrerDelegate() {
    }

    public void onReceive(Context context, Intent intent) {
        // Set before getInstance so the store uses the application context, which outlives the
        // receiver's context.
        PreferenceStore.context = context.getApplicationContext();
        // getStringExtra gives null when the broadcast has no referrer extra.
        String referrer = intent.getStringExtra("referrer");
        PreferenceStore.getInstance().set("referrer", referrer);
        AppsFlyerLogger.afLog("Install referrer: " + referrer);
    }
}
