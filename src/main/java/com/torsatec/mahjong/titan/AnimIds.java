package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for animations.
 */
public final class AnimIds {
	/**
	 * Animation ids use type 0x04. in1 to in5 are 0x7F040000 to 0x7F040004, and out is 0x7F040005,
	 * one past in5.
	 */
	public static final int in1 = 2130968576;
	public static final int in2 = 2130968577;
	public static final int in3 = 2130968578;
	public static final int in4 = 2130968579;
	public static final int in5 = 2130968580;
	public static final int out = 2130968581;
}
