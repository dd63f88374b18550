package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for styles.
 */
public final class StyleIds {
	/**
	 * Style ids use type 0x08. 2131230720 is 0x7F080000. The entries run from 0x7F080000 to
	 * 0x7F080019 without gaps. ColorIds reuses the same 0x7F08 values, for example
	 * ColorIds.com_facebook_blue equals MessengerButton and ColorIds.alone equals Theme_IAPTheme.
	 */
	public static final int MessengerButton = 2131230720;
	public static final int MessengerButtonText = 2131230727;
	public static final int MessengerButtonText_Blue = 2131230728;
	public static final int MessengerButtonText_Blue_Large = 2131230729;
	public static final int MessengerButtonText_Blue_Small = 2131230730;
	public static final int MessengerButtonText_White = 2131230731;
	public static final int MessengerButtonText_White_Large = 2131230732;
	public static final int MessengerButtonText_White_Small = 2131230733;
	public static final int MessengerButton_Blue = 2131230721;
	public static final int MessengerButton_Blue_Large = 2131230722;
	public static final int MessengerButton_Blue_Small = 2131230723;
	public static final int MessengerButton_White = 2131230724;
	public static final int MessengerButton_White_Large = 2131230725;
	public static final int MessengerButton_White_Small = 2131230726;
	/**
	 * 2131230741 is 0x7F080015, entry 21. The Wallet styles follow at entries 22 to 25.
	 */
	public static final int Theme_IAPTheme = 2131230741;
	public static final int WalletFragmentDefaultButtonTextAppearance = 2131230744;
	public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131230743;
	public static final int WalletFragmentDefaultDetailsTextAppearance = 2131230742;
	public static final int WalletFragmentDefaultStyle = 2131230745;
	public static final int com_facebook_button = 2131230735;
	public static final int com_facebook_button_like = 2131230736;
	public static final int com_facebook_button_send = 2131230739;
	public static final int com_facebook_button_share = 2131230740;
	public static final int com_facebook_loginview_default_style = 2131230737;
	public static final int com_facebook_loginview_silver_style = 2131230738;
	public static final int tooltip_bubble_text = 2131230734;
}
