/*
 * Holds 68 compile-time int constants for drawable resources that fill entries 0 to 67 of type
 * 0x02 with no gap or repeat. The fields are sorted by name, not by value, so neighbouring lines
 * rarely hold neighbouring ids, and reading a range means sorting by value first. Callers inline
 * these values when they compile.
 */
package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for drawables.
 */
public final class DrawableIds {
	/**
	 * Drawable ids use type 0x02: 2130837571 is 0x7F020043, entry 67. The entries run from
	 * 0x7F020000 (sweat) to 0x7F020043 (address).
	 */
	public static final int address = 2130837571;
	/**
	 * all is entry 3 (0x7F020003). With sweat (0), intend (1), give (2) and wife (4) it fills the
	 * five entries below the com_facebook_* run.
	 */
	public static final int all = 2130837507;
	/**
	 * chain is entry 66 (0x7F020042), one below address, which holds the highest value.
	 */
	public static final int chain = 2130837570;
	/**
	 * The com_facebook_* drawables take entries 0x7F020005 to 0x7F020016 without gaps. The
	 * common_signin_* drawables take 0x7F020019 to 0x7F020030.
	 */
	public static final int com_facebook_button_background = 2130837509;
	public static final int com_facebook_button_icon = 2130837510;
	public static final int com_facebook_button_like_background = 2130837511;
	public static final int com_facebook_button_like_icon_selected = 2130837512;
	public static final int com_facebook_button_login_silver_background = 2130837513;
	public static final int com_facebook_button_send_background = 2130837514;
	public static final int com_facebook_button_send_icon = 2130837515;
	public static final int com_facebook_close = 2130837516;
	public static final int com_facebook_profile_picture_blank_portrait = 2130837517;
	public static final int com_facebook_profile_picture_blank_square = 2130837518;
	public static final int com_facebook_tooltip_black_background = 2130837519;
	public static final int com_facebook_tooltip_black_bottomnub = 2130837520;
	public static final int com_facebook_tooltip_black_topnub = 2130837521;
	public static final int com_facebook_tooltip_black_xout = 2130837522;
	public static final int com_facebook_tooltip_blue_background = 2130837523;
	public static final int com_facebook_tooltip_blue_bottomnub = 2130837524;
	public static final int com_facebook_tooltip_blue_topnub = 2130837525;
	public static final int com_facebook_tooltip_blue_xout = 2130837526;
	/**
	 * The common_signin_btn_icon_* drawables are entries 25 to 36, and the
	 * common_signin_btn_text_* drawables are 37 to 48. ColorIds also declares
	 * common_signin_btn_text_dark, at 0x7F080025; it shares entry 0x25 with text_dark here
	 * (0x7F020025) but not the type, so the two ids differ.
	 */
	public static final int common_signin_btn_icon_dark = 2130837529;
	public static final int common_signin_btn_icon_disabled_dark = 2130837530;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837531;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837532;
	public static final int common_signin_btn_icon_disabled_light = 2130837533;
	public static final int common_signin_btn_icon_focus_dark = 2130837534;
	public static final int common_signin_btn_icon_focus_light = 2130837535;
	public static final int common_signin_btn_icon_light = 2130837536;
	public static final int common_signin_btn_icon_normal_dark = 2130837537;
	public static final int common_signin_btn_icon_normal_light = 2130837538;
	public static final int common_signin_btn_icon_pressed_dark = 2130837539;
	public static final int common_signin_btn_icon_pressed_light = 2130837540;
	public static final int common_signin_btn_text_dark = 2130837541;
	public static final int common_signin_btn_text_disabled_dark = 2130837542;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837543;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837544;
	public static final int common_signin_btn_text_disabled_light = 2130837545;
	public static final int common_signin_btn_text_focus_dark = 2130837546;
	public static final int common_signin_btn_text_focus_light = 2130837547;
	public static final int common_signin_btn_text_light = 2130837548;
	public static final int common_signin_btn_text_normal_dark = 2130837549;
	public static final int common_signin_btn_text_normal_light = 2130837550;
	public static final int common_signin_btn_text_pressed_dark = 2130837551;
	public static final int common_signin_btn_text_pressed_light = 2130837552;
	/**
	 * debt is entry 64 (0x7F020040), the first id after the messenger_* run and just before quick
	 * (65).
	 */
	public static final int debt = 2130837568;
	public static final int give = 2130837506;
	/**
	 * The ic_plusone_* drawables are entries 0x7F020032 to 0x7F020035. trial, at 0x7F020031, falls
	 * between the common_signin_* drawables and these.
	 */
	public static final int ic_plusone_medium_off_client = 2130837554;
	public static final int ic_plusone_small_off_client = 2130837555;
	public static final int ic_plusone_standard_off_client = 2130837556;
	public static final int ic_plusone_tall_off_client = 2130837557;
	/**
	 * icon is entry 54 (0x7F020036), between the ic_plusone_* drawables and the messenger_* ones.
	 */
	public static final int icon = 2130837558;
	public static final int intend = 2130837505;
	/**
	 * The nine messenger_* drawables take entries 55 to 63 (0x7F020037 to 0x7F02003F) in the same
	 * order as their names.
	 */
	public static final int messenger_bubble_large_blue = 2130837559;
	public static final int messenger_bubble_large_white = 2130837560;
	public static final int messenger_bubble_small_blue = 2130837561;
	public static final int messenger_bubble_small_white = 2130837562;
	public static final int messenger_button_blue_bg_round = 2130837563;
	public static final int messenger_button_blue_bg_selector = 2130837564;
	public static final int messenger_button_send_round_shadow = 2130837565;
	public static final int messenger_button_white_bg_round = 2130837566;
	public static final int messenger_button_white_bg_selector = 2130837567;
	/**
	 * pink (24) and sure (23) sit between the last com_facebook_* drawable at 22 and the first
	 * common_signin_* one at 25.
	 */
	public static final int pink = 2130837528;
	public static final int quick = 2130837569;
	public static final int sure = 2130837527;
	/**
	 * sweat holds 0x7F020000, the lowest drawable id in this class.
	 */
	public static final int sweat = 2130837504;
	public static final int trial = 2130837553;
	/**
	 * wife is entry 4, the last id before com_facebook_button_background at 5.
	 */
	public static final int wife = 2130837508;
}
