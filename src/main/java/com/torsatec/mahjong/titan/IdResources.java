/*
 * Holds 64 compile-time int constants for view ids in type 0x0A, covering entries 0x7F0A0000 to
 * 0x7F0A003F with no gap or repeat. The fields are sorted by name while the entry numbers follow a
 * different order, so a field's position says nothing about its value. Callers inline these values
 * at compile time.
 */
package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for ids/individual views.
 */
public final class IdResources {
  /**
   * These ids use type 0x0A: 2131361811 is 0x7F0A0013. The names match ViewIds, but every value
   * differs, and the set has no back. A view id from one class cannot stand in for the same name
   * in the other.
   */
  public static final int adjust_height = 2131361811;
  public static final int adjust_width = 2131361812;
  /**
   * automatic (13), display_always (14) and never_display (15) are consecutive, followed by large
   * (16), normal (17) and small (18).
   */
  public static final int automatic = 2131361805;
  public static final int boil = 2131361852;
  public static final int book_now = 2131361827;
  /**
   * bottom (7), inline (8), top (9), center (10), left (11) and right (12) form one run of six
   * consecutive entries.
   */
  public static final int bottom = 2131361799;
  /**
   * box_count (4), button (5) and standard (6) come after open_graph (1), page (2) and unknown
   * (3), and before the run that starts at bottom.
   */
  public static final int box_count = 2131361796;
  public static final int button = 2131361797;
  public static final int buyButton = 2131361823;
  public static final int buy_now = 2131361828;
  public static final int buy_with_google = 2131361829;
  public static final int center = 2131361802;
  public static final int classic = 2131361831;
  public static final int college = 2131361840;
  /**
   * The seven com_facebook_* ids fill entries 51 to 57 (0x7F0A0033 to 0x7F0A0039). In entry order
   * they are fragment_container, login_activity_progress_bar, body_frame, tooltip top_pointer,
   * button_xout, text_body and bottom_pointer, which is not their name order.
   */
  public static final int com_facebook_body_frame = 2131361845;
  public static final int com_facebook_button_xout = 2131361847;
  public static final int com_facebook_fragment_container = 2131361843;
  public static final int com_facebook_login_activity_progress_bar = 2131361844;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361849;
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131361848;
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361846;
  public static final int command = 2131361842;
  public static final int content = 2131361851;
  public static final int cry = 2131361838;
  /**
   * dependent is entry 0x7F0A0000 here, but in ViewIds it is 0x7F060012, so the entry order also
   * differs between the two classes.
   */
  public static final int dependent = 2131361792;
  public static final int display_always = 2131361806;
  public static final int donate_with_google = 2131361830;
  /**
   * easy, at 0x7F0A003F (entry 63), is the highest id here.
   */
  public static final int easy = 2131361855;
  public static final int grayscale = 2131361832;
  public static final int holo_dark = 2131361817;
  public static final int holo_light = 2131361818;
  /**
   * none (21), hybrid (22), satellite (23) and terrain (24) are consecutive, followed by holo_dark
   * (25) and holo_light (26).
   */
  public static final int hybrid = 2131361814;
  public static final int inline = 2131361800;
  public static final int introduce = 2131361854;
  public static final int large = 2131361808;
  public static final int left = 2131361803;
  public static final int match_parent = 2131361825;
  public static final int messenger_send_button = 2131361850;
  public static final int monochrome = 2131361833;
  public static final int never_display = 2131361807;
  public static final int none = 2131361813;
  public static final int normal = 2131361809;
  public static final int open_graph = 2131361793;
  public static final int page = 2131361794;
  public static final int police = 2131361841;
  /**
   * production (27), sandbox (28), strict_sandbox (29) and test (30) are consecutive entries.
   */
  public static final int production = 2131361819;
  public static final int recognition = 2131361839;
  public static final int right = 2131361804;
  public static final int sandbox = 2131361820;
  public static final int satellite = 2131361815;
  public static final int selectionDetails = 2131361824;
  public static final int slide = 2131361834;
  public static final int small = 2131361810;
  public static final int standard = 2131361798;
  public static final int strict = 2131361836;
  public static final int strict_sandbox = 2131361821;
  public static final int terrain = 2131361816;
  public static final int test = 2131361822;
  public static final int ton = 2131361835;
  public static final int top = 2131361801;
  public static final int unknown = 2131361795;
  public static final int weak = 2131361837;
  public static final int winter = 2131361853;
  /**
   * wrap_content (34) directly follows match_parent (33).
   */
  public static final int wrap_content = 2131361826;
}
