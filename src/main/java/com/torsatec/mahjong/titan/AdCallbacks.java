/*
 * Base class of optional ad event hooks; each method is an empty default, so a subclass overrides
 * only the events it needs.
 */
package com.torsatec.mahjong.titan;

public abstract class AdCallbacks {
	public void playVideo() {}

	public void endVideo() {}

	public void clickChartboostButton(String adName) {}

	public void downloadFinished(int resultCode) {}

	public void onBannerAdClose() {}

	public void onInterstitialAdClose() {}

	public void onAdColonyAdAvailabilityChange(boolean available) {}
}
