/*
 * Holds twelve compile-time int constants for layouts in type 0x03, filling entries 0x7F030000 to
 * 0x7F03000B with no gaps. Every name and value equals one in LayoutIds, so the two classes stay
 * interchangeable only while their values match.
 */
package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for layouts.
 */
public final class FacebookLayoutIds {
	public static final int com_facebook_activity_layout = 2130903042;
	public static final int com_facebook_login_fragment = 2130903043;
	public static final int com_facebook_tooltip_bubble = 2130903044;
	/**
	 * deep (0) and destruction (1) are the two lowest entries. The com_facebook_* layouts follow
	 * at 2 to 4, and the messenger_button_send_* ones at 5 to 10.
	 */
	public static final int deep = 2130903040;
	public static final int destruction = 2130903041;
	public static final int messenger_button_send_blue_large = 2130903045;
	public static final int messenger_button_send_blue_round = 2130903046;
	public static final int messenger_button_send_blue_small = 2130903047;
	public static final int messenger_button_send_white_large = 2130903048;
	public static final int messenger_button_send_white_round = 2130903049;
	public static final int messenger_button_send_white_small = 2130903050;
	public static final int voyage = 2130903051;

}
