package com.torsatec.mahjong.titan;

/**
 * Told by BackgroundAdManager when the app comes back to the foreground.
 */
abstract class ForegroundListenerBase {
	/**
	 * Called from BackgroundAdManager.onResume when that resume follows an onStop.
	 */
	public abstract void enterForeground();
}
