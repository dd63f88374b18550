/*
 * Contract for receiving ad events. Implementations must handle banner close, interstitial show,
 * fail, close and clicked-close, each with its position.
 */
package com.torsatec.mahjong.titan;

public abstract class RedAdListener {
	public abstract void bannerAdClose();

	public abstract void interstitialAdClose(String position);

	public abstract void interstitialAdCloseForClickedFb(String position , String adType);

	public abstract void interstitialAdCloseForClicked(String position);

	public abstract void interstitialAdShow(String position);

	public abstract void interstitialAdFail(String failAdType , String position , boolean isFill);

}
