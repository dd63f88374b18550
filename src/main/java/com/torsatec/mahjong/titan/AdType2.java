package com.torsatec.mahjong.titan;

/**
 * Ad networks selectable for the banner.
 */
public enum AdType2 
{ 
	am, fb, inmobi;
}
