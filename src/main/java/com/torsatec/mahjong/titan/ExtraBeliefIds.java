package com.torsatec.mahjong.titan;

/**
 * Extra resource identifiers for provided ids.
 */
public final class ExtraBeliefIds {
	/**
	 * The value equals BeliefIds.belief (0x7F0B0000), so both constants refer to the same
	 * resource.
	 */
	public static final int belief = 2131427328;
}
