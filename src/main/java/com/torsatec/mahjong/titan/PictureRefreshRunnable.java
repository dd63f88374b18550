package com.torsatec.mahjong.titan;

import android.app.Activity;

/**
 * Redraws the activity's pictures by invalidating its window's decor view; run on the UI thread.
 */
class PictureRefreshRunnable implements Runnable {

	private final Activity activity;
	PictureRefreshRunnable(Activity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// invalidate only schedules a redraw, and must be called on the UI thread.
		activity.getWindow().getDecorView().invalidate();
	}
}
