package com.torsatec.mahjong.titan;

/**
 * Ad networks whose ids AdManager2 records as set or not set.
 */
public enum AdType {
	fackbookId, fackbookKey, chartBoost, adColony, inmobi, tapjoy, mobilecore;
}
