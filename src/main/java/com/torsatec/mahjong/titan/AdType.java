package com.torsatec.mahjong.titan;

/**
 * Ad networks whose ids AdManager records as set or not set.
 */
public enum AdType {
	/**
	 * These are the keys of adIdIsExistMap and IsRequestSucceedMap in AdManager.
	 */
	fackbookId, fackbookKey, chartBoost, adColony, inmobi, tapjoy, mobilecore;
}
