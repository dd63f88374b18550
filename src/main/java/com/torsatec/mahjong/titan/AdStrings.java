package com.torsatec.mahjong.titan;

/**
 * Fixed English texts of the ad rewards; fbReward takes the number of ad-free days.
 */
public class AdStrings {
	public static final String cbAwardPrefix = "You got";
	/**
	 * Format it with String.format and an int day count.
	 */
	public static final String fbReward = "Install it and enjoy %d days without ads";
}
