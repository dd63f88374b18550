package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for colors.
 */
public final class ColorIds {
	/**
	 * Every value in this class falls in type 0x08, the same type StyleIds uses, and several equal
	 * a StyleIds value exactly. This one, 0x7F080024, is not in StyleIds, but alone (0x7F080015)
	 * equals StyleIds.Theme_IAPTheme. A value alone cannot tell whether a color or a style is
	 * meant.
	 */
	public static final int abc_secondary_text_material_dark = 2131230756;
	public static final int alone = 2131230741;
	public static final int anybody = 2131230744;
	public static final int army = 2131230736;
	public static final int bay = 2131230752;
	public static final int cloud = 2131230746;
	public static final int college = 2131230751;
	/**
	 * The com_facebook_* colors fill entries 0x7F080000 to 0x7F08000C in order. The unprefixed
	 * colors start at 0x7F08000D with work.
	 */
	public static final int com_facebook_blue = 2131230720;
	public static final int com_facebook_button_background_color = 2131230721;
	public static final int com_facebook_button_background_color_disabled = 2131230722;
	public static final int com_facebook_button_background_color_pressed = 2131230723;
	public static final int com_facebook_button_like_background_color_selected = 2131230724;
	public static final int com_facebook_button_login_silver_background_color = 2131230725;
	public static final int com_facebook_button_login_silver_background_color_pressed = 2131230726;
	public static final int com_facebook_button_send_background_color = 2131230727;
	public static final int com_facebook_button_send_background_color_pressed = 2131230728;
	public static final int com_facebook_likeboxcountview_border_color = 2131230729;
	public static final int com_facebook_likeboxcountview_text_color = 2131230730;
	public static final int com_facebook_likeview_text_color = 2131230731;
	public static final int com_facebook_share_button_text_color = 2131230732;
	public static final int common_signin_btn_text_dark = 2131230757;
	public static final int common_signin_btn_text_light = 2131230758;
	public static final int convenience = 2131230760;
	public static final int crown = 2131230754;
	public static final int desert = 2131230755;
	public static final int flat = 2131230753;
	public static final int general = 2131230735;
	public static final int green = 2131230739;
	public static final int how = 2131230759;
	public static final int network = 2131230737;
	public static final int night = 2131230740;
	public static final int noon = 2131230749;
	public static final int outside = 2131230742;
	public static final int paint = 2131230738;
	public static final int patient = 2131230743;
	public static final int production = 2131230747;
	public static final int self = 2131230748;
	public static final int sleep = 2131230734;
	public static final int union = 2131230745;
	public static final int work = 2131230733;
	public static final int yard = 2131230750;

}
