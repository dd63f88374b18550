package com.torsatec.mahjong.titan;

/**
 * Resource identifiers for ids.
 */
public final class BeliefIds {
  /**
   * 2131427328 is 0x7F0B0000, entry 0 of type 0x0B. ExtraBeliefIds.belief has the same value, so
   * both names resolve to one resource.
   */
  public static final int belief = 2131427328;
}
