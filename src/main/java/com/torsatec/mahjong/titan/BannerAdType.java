/*
 * Lists the three banner networks that AdConfig.bannerType can select.
 */
package com.torsatec.mahjong.titan;

public enum BannerAdType 
{ 
	am, fb, inmobi;
}
