package com.torsatec.mahjong.titan;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the install tracking, kept in the SDK's preferences file (AdConfig.settingName).
 * The context is the one TrackingHelper.init or InstallReferrerDelegate.onReceive hands in, else
 * AndroidUtils.activity's; with none yet (a receiver starting a fresh process) nothing is read.
 */
public class PreferenceStore {

    private static PreferenceStore ourInstance = new PreferenceStore();

    /**
     * Set by TrackingHelper.init; when set, it takes precedence over AndroidUtils.activity.
     */
    static Context context;

    public static PreferenceStore getInstance() {
        return ourInstance;
    }

    private PreferenceStore() {
    }

    private SharedPreferences getPreferences() {
        Context c = context;
        if (c == null && AndroidUtils.activity != null) {
            c = AndroidUtils.activity.getApplicationContext();
        }
        // Null while no context is known yet; getString turns that into a null value.
        return c == null ? null : c.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
    }

    /**
     * Returns the value, or null when unset.
     */
    public String getString(String key) {
        SharedPreferences settings = getPreferences();
        return settings == null ? null : settings.getString(key, null);
    }

    public void set(String key, String value) {
        // Unlike getString, with no context yet this throws NullPointerException; commit writes
        // synchronously on the calling thread.
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }
}
