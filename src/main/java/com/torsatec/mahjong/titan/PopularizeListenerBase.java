/*
 * Callbacks for the cross-promotion ad, each keyed by the ad position that raised it; every
 * subclass must supply all four.
 */
package com.torsatec.mahjong.titan;

/**
 * What AdShower reports about the cross-promotion ad.
 */
abstract class PopularizeListenerBase {
	public abstract void popularizeCloseForClick(String position);
	public abstract void popularizeClose(String position);
	public abstract void popularizeShow(String position);
	public abstract void popularizeFail(String position, boolean isFillAd);
}
