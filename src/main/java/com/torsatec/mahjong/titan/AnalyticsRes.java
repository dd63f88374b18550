package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for xml.
 */
public final class AnalyticsRes {
	/**
	 * 2131034112 is 0x7F050000, entry 0 of type 0x05, and it is the only xml id listed.
	 */
	public static final int gtm_analytics = 2131034112;
}
