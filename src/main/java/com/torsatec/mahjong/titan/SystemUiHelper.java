package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.view.View;

/**
 * Hides the navigation bar (immersive sticky) when the view is created and again when focus returns.
 */
public class SystemUiHelper {
	/**
	 * Must be set by onCreateView before any focus change arrives.
	 */
	private static Activity mActivity = null;

	public static void onCreateView(Activity activity) {
		mActivity = activity;
		hideNavigation();
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			hideNavigation();
		}
	}

	private static void hideNavigation() {
		// With sticky immersive, a swipe shows the bars only briefly; the LAYOUT flags keep the
		// content from resizing when they appear.
		mActivity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
	}
}
