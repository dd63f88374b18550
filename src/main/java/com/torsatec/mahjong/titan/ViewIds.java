package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for ids.
 */
public final class ViewIds {
	/**
	 * Resource ids pack package, type and entry into one int as 0xPPTTEEEE. 2131099669 is
	 * 0x7F060015: package 0x7F, type 0x06, entry 0x15 (21). Every id in this class starts 0x7F06,
	 * so only the low 16 bits differ between fields.
	 */
	public static final int adjust_height = 2131099669;
	public static final int adjust_width = 2131099668;
	public static final int automatic = 2131099648;
	/**
	 * Entries run from 0x7F060000 (automatic) up to 0x7F060040 (easy), so this class lists 65
	 * distinct entries. Field order is alphabetical and does not follow entry order.
	 */
	public static final int back = 2131099711;
	public static final int boil = 2131099708;
	public static final int book_now = 2131099685;
	public static final int bottom = 2131099660;
	public static final int box_count = 2131099659;
	public static final int button = 2131099658;
	public static final int buyButton = 2131099679;
	public static final int buy_now = 2131099684;
	public static final int buy_with_google = 2131099683;
	public static final int center = 2131099663;
	public static final int classic = 2131099687;
	public static final int college = 2131099696;
	public static final int com_facebook_body_frame = 2131099701;
	public static final int com_facebook_button_xout = 2131099703;
	public static final int com_facebook_fragment_container = 2131099699;
	public static final int com_facebook_login_activity_progress_bar = 2131099700;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131099705;
	public static final int com_facebook_tooltip_bubble_view_text_body = 2131099704;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131099702;
	public static final int command = 2131099698;
	/**
	 * The same names appear in IdResources with different values (content here is 0x7F06003B,
	 * there 0x7F0A003B), so ids from one class cannot be used to look up views resolved through
	 * the other.
	 */
	public static final int content = 2131099707;
	public static final int cry = 2131099694;
	public static final int dependent = 2131099666;
	public static final int display_always = 2131099649;
	public static final int donate_with_google = 2131099686;
	public static final int easy = 2131099712;
	public static final int grayscale = 2131099688;
	public static final int holo_dark = 2131099673;
	public static final int holo_light = 2131099674;
	public static final int hybrid = 2131099672;
	public static final int inline = 2131099661;
	public static final int introduce = 2131099710;
	public static final int large = 2131099653;
	public static final int left = 2131099664;
	public static final int match_parent = 2131099681;
	public static final int messenger_send_button = 2131099706;
	public static final int monochrome = 2131099689;
	public static final int never_display = 2131099650;
	public static final int none = 2131099667;
	public static final int normal = 2131099652;
	public static final int open_graph = 2131099655;
	public static final int page = 2131099656;
	public static final int police = 2131099697;
	public static final int production = 2131099675;
	public static final int recognition = 2131099695;
	public static final int right = 2131099665;
	public static final int sandbox = 2131099677;
	public static final int satellite = 2131099670;
	public static final int selectionDetails = 2131099680;
	public static final int slide = 2131099690;
	public static final int small = 2131099651;
	public static final int standard = 2131099657;
	public static final int strict = 2131099692;
	public static final int strict_sandbox = 2131099678;
	public static final int terrain = 2131099671;
	public static final int test = 2131099676;
	public static final int ton = 2131099691;
	public static final int top = 2131099662;
	public static final int unknown = 2131099654;
	public static final int weak = 2131099693;
	public static final int winter = 2131099709;
	public static final int wrap_content = 2131099682;

}
