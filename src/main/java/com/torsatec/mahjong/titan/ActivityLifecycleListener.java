/*
 * Callback contract notified when the app moves between the foreground and background states.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;

public interface ActivityLifecycleListener {

    void onBecameForeground(Activity activity);

    void onBecameBackground(Activity activity);

}
