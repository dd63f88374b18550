/*
 * Five ad type constants, which PositionAdType repeats and extends.
 */
package com.torsatec.mahjong.titan;

public enum BasicAdType{cb,am,ac,zt,fb};
