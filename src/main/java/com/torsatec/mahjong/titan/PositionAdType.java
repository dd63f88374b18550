/*
 * Seven ad type constants, the five of BasicAdType plus inmobi and mobileCore; DelayedAdShowTask
 * branches on each of them.
 */
package com.torsatec.mahjong.titan;

public enum PositionAdType{cb,am,ac,zt,fb, inmobi, mobileCore};
