/*
 * Holds 69 compile-time int constants for string resources, filling entries 0 to 68 of type 0x07
 * with no gap or repeat. The fields are sorted by name, not by value, so a name's position gives
 * no hint of its id. Callers inline these values at compile time, so an id change reaches them
 * only when they are rebuilt.
 */
package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for strings.
 */
public final class StringIds {
	/**
	 * String ids use type 0x07. 2131165207 is 0x7F070017, entry 23. The entries run from
	 * 0x7F070000 (messenger_send_button_text) to 0x7F070044 (inquiry).
	 */
	public static final int anyway = 2131165207;
	/**
	 * app_name is entry 17 (0x7F070011), the first after the com_facebook_* run. delight (18),
	 * different (19), fall (20) and see (21) follow it.
	 */
	public static final int app_name = 2131165201;
	/**
	 * audience is entry 34 and cousin is 35, the last two before the common_google_play_services_*
	 * entries start at 36.
	 */
	public static final int audience = 2131165218;
	/**
	 * awkward is entry 44 (0x7F07002C), placed between update_title (43) and update_text (45).
	 */
	public static final int awkward = 2131165228;
	public static final int before = 2131165209;
	public static final int blame = 2131165211;
	public static final int cap = 2131165212;
	public static final int certainty = 2131165216;
	/**
	 * The com_facebook_* strings take entries 0x7F070001 to 0x7F070010, next to
	 * messenger_send_button_text at 0x7F070000. The names without a prefix start at 0x7F070011
	 * with app_name.
	 */
	public static final int com_facebook_image_download_unknown_error = 2131165198;
	public static final int com_facebook_internet_permission_error_message = 2131165196;
	public static final int com_facebook_internet_permission_error_title = 2131165195;
	/**
	 * liked is entry 2 and not_liked is entry 1, so here the entry order is the reverse of the
	 * name order.
	 */
	public static final int com_facebook_like_button_liked = 2131165186;
	public static final int com_facebook_like_button_not_liked = 2131165185;
	public static final int com_facebook_loading = 2131165194;
	public static final int com_facebook_loginview_cancel_action = 2131165193;
	public static final int com_facebook_loginview_log_in_button = 2131165188;
	public static final int com_facebook_loginview_log_in_button_long = 2131165189;
	public static final int com_facebook_loginview_log_out_action = 2131165192;
	/**
	 * log_out_button is entry 3. It comes before log_in_button (4), log_in_button_long (5) and the
	 * logged_in_* strings (6 and 7).
	 */
	public static final int com_facebook_loginview_log_out_button = 2131165187;
	public static final int com_facebook_loginview_logged_in_as = 2131165190;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131165191;
	public static final int com_facebook_send_button_text = 2131165200;
	public static final int com_facebook_share_button_text = 2131165199;
	public static final int com_facebook_tooltip_default = 2131165197;
	/**
	 * The common_google_play_services_* and common_signin_* entries are not contiguous. Unprefixed
	 * names such as wound (0x7F07002E) and exchange (0x7F070030) sit between them, so the prefix
	 * does not mark an id range.
	 */
	public static final int common_google_play_services_enable_button = 2131165226;
	public static final int common_google_play_services_enable_text = 2131165225;
	public static final int common_google_play_services_enable_title = 2131165224;
	public static final int common_google_play_services_install_button = 2131165223;
	public static final int common_google_play_services_install_text_phone = 2131165221;
	public static final int common_google_play_services_install_text_tablet = 2131165222;
	/**
	 * install_title, at 36, opens the common_google_play_services_* entries. They run to
	 * update_button at 56, with awkward, wound, forget and exchange mixed in.
	 */
	public static final int common_google_play_services_install_title = 2131165220;
	public static final int common_google_play_services_invalid_account_text = 2131165236;
	public static final int common_google_play_services_invalid_account_title = 2131165235;
	public static final int common_google_play_services_network_error_text = 2131165234;
	public static final int common_google_play_services_network_error_title = 2131165233;
	public static final int common_google_play_services_unknown_issue = 2131165237;
	/**
	 * unsupported_title (54) precedes unsupported_text (55), just as invalid_account_title (51)
	 * precedes its text (52).
	 */
	public static final int common_google_play_services_unsupported_text = 2131165239;
	public static final int common_google_play_services_unsupported_title = 2131165238;
	public static final int common_google_play_services_update_button = 2131165240;
	public static final int common_google_play_services_update_text = 2131165229;
	public static final int common_google_play_services_update_title = 2131165227;
	/**
	 * The two common_signin_button_* strings are entries 57 and 58, directly after update_button
	 * at 56.
	 */
	public static final int common_signin_button_text = 2131165241;
	public static final int common_signin_button_text_long = 2131165242;
	public static final int cousin = 2131165219;
	public static final int delight = 2131165202;
	public static final int different = 2131165203;
	public static final int exchange = 2131165232;
	/**
	 * weather (59), extensive (60), thin (61) and material (62) start the unprefixed run that ends
	 * the type.
	 */
	public static final int extensive = 2131165244;
	public static final int fall = 2131165204;
	public static final int flavor = 2131165208;
	public static final int forget = 2131165231;
	public static final int humble = 2131165249;
	public static final int ideal = 2131165247;
	/**
	 * inquiry, at 0x7F070044 (entry 68), is the highest string id.
	 */
	public static final int inquiry = 2131165252;
	public static final int material = 2131165246;
	/**
	 * messenger_send_button_text holds 0x7F070000, the lowest string id.
	 */
	public static final int messenger_send_button_text = 2131165184;
	public static final int outline = 2131165210;
	public static final int preserve = 2131165206;
	public static final int protect = 2131165215;
	public static final int recommend = 2131165213;
	public static final int sacred = 2131165248;
	public static final int see = 2131165205;
	public static final int soft = 2131165251;
	public static final int stove = 2131165250;
	public static final int than = 2131165217;
	public static final int thin = 2131165245;
	public static final int threaten = 2131165214;
	public static final int weather = 2131165243;
	/**
	 * wound is entry 46 and forget is 47. Together with exchange at 48 they fill the gap from
	 * update_text (45) to network_error_title (49).
	 */
	public static final int wound = 2131165230;

}
