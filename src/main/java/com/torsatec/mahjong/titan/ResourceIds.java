/*
 * Republishes four view ids from the generated R.id class as static constants.
 */
package com.torsatec.mahjong.titan;

public final class ResourceIds {
  public static final int inquiry = R.id.inquiry;
  public static final int soft = R.id.soft;
  public static final int stove = R.id.stove;
  public static final int humble = R.id.humble;
}
