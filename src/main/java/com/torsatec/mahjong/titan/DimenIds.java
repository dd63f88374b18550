/*
 * Holds compile-time int constants for dimension resources, one per field, with no methods or
 * state. Callers get each value inlined when they compile, so a changed id reaches them only after
 * they are rebuilt.
 */
package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for dimensions.
 */
public final class DimenIds {
	/**
	 * Dimension ids use type 0x09. 2131296256 is 0x7F090000. The entries run from 0x7F090000 to
	 * 0x7F090012 (19 entries) with no gaps and in the same order as the field names.
	 */
	public static final int com_facebook_likeboxcountview_border_radius = 2131296256;
	public static final int com_facebook_likeboxcountview_border_width = 2131296257;
	public static final int com_facebook_likeboxcountview_caret_height = 2131296258;
	public static final int com_facebook_likeboxcountview_caret_width = 2131296259;
	public static final int com_facebook_likeboxcountview_text_padding = 2131296260;
	public static final int com_facebook_likeboxcountview_text_size = 2131296261;
	public static final int com_facebook_likeview_edge_padding = 2131296262;
	public static final int com_facebook_likeview_internal_padding = 2131296263;
	public static final int com_facebook_likeview_text_size = 2131296264;
	/**
	 * The three profile picture preset sizes are entries 9 to 11 in the order large, normal,
	 * small, which is both the name order and the entry order.
	 */
	public static final int com_facebook_profilepictureview_preset_size_large = 2131296265;
	public static final int com_facebook_profilepictureview_preset_size_normal = 2131296266;
	public static final int com_facebook_profilepictureview_preset_size_small = 2131296267;
	public static final int com_facebook_share_button_compound_drawable_padding = 2131296268;
	/**
	 * The four share button paddings take entries 13 to 16 in the order bottom, left, right, top.
	 */
	public static final int com_facebook_share_button_padding_bottom = 2131296269;
	public static final int com_facebook_share_button_padding_left = 2131296270;
	public static final int com_facebook_share_button_padding_right = 2131296271;
	public static final int com_facebook_share_button_padding_top = 2131296272;
	public static final int com_facebook_share_button_text_size = 2131296273;
	/**
	 * This last field, 0x7F090012 (entry 18), is the highest dimension id, one past
	 * com_facebook_share_button_text_size.
	 */
	public static final int com_facebook_tooltip_horizontal_padding = 2131296274;
}
