/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. A resume marks it
 * foreground and cancels any pending check; if the app was in the background, each listener is
 * told. A pause schedules a BackgroundCheckTask on a shared timer after CHECK_DELAY. A new
 * activity that resumes within that delay cancels the check.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app between foreground and background: a resume after a background move reports
 * foreground at once; a pause schedules a BackgroundCheckTask that reports background if no resume
 * came within the delay.
 */
class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * In milliseconds: a pause at t followed by a resume at t+200 cancels the check before it
     * runs.
     */
    static final long CHECK_DELAY = 500;

    boolean foreground = false;
    boolean paused = true;
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is running.
     */
    final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private Timer timer;
    private BackgroundCheckTask check;

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Read before foreground is set, so only a change from background to foreground notifies
        // listeners.
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            check.cancel();
            check = null;
        }
        if (wasBackground) {
            for (ActivityLifecycleListener listener : listeners) {
                try {
                    listener.onBecameForeground(activity);
                } catch (Exception exc) {
                    AppsFlyerLogger.afLogE("Listener threw exception! ", exc);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // A second pause replaces the earlier check, so only the latest pause is checked.
        if (check != null) {
            check.cancel();
        }
        if (timer == null) {
            // Created on first pause; it is a daemon thread, so it does not keep the process
            // alive.
            timer = new Timer("ForegroundTracker", true);
        }
        check = new BackgroundCheckTask(this, activity);
        timer.schedule(check, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
