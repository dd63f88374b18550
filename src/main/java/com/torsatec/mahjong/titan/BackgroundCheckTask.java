/*
 * Timer task that fires after a pause. If the tracker is still paused and marked foreground, it
 * switches the tracker to background and tells every registered listener.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;

import java.util.TimerTask;

class BackgroundCheckTask extends TimerTask {

    final ForegroundTracker tracker;
    final Activity activity;

    BackgroundCheckTask(ForegroundTracker tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Still paused when the timer fires: report the app as backgrounded.
        if (tracker.foreground && tracker.paused) {
            // Cleared before notifying, so a second firing without a resume in between finds
            // foreground false and does nothing.
            tracker.foreground = false;
            for (ActivityLifecycleListener listener : tracker.listeners) {
                // Each listener call is guarded, so one that throws does not stop the rest from
                // being notified.
                try {
                    listener.onBecameBackground(activity);
                } catch (Exception exc) {
                    AppsFlyerLogger.afLogE("Listener threw exception! ", exc);
                }
            }
        }
    }
}
