/*
 * Holds the app's ad settings as mutable public static fields, so any class can read or overwrite
 * them at runtime. They cover network IDs and keys, a keyed map of interstitial IDs, the banner
 * network choice, launch-count thresholds, and preference key names.
 */
package com.torsatec.mahjong.titan;

import java.util.HashMap;
import java.util.Map;

public class AdConfig 
{  
	public static boolean mIsTestMode = false;
	
	public static String id_adMobId = "";
	public static String id_InterstitialId = "";
    /**
     * Starts empty, so a lookup returns null for any key that has not yet been put in.
     */
    public static Map<String, String> interstitialIdMap = new HashMap<String, String>();
	public static String id_facebookId = "";
	public static String id_facebookKey = "";
	public static String id_chartBoostAppId = "";
	public static String id_chartBoostAppSignature = "";
	public static String id_adColonyAppId = "";
	public static String id_adColonyZoneId = "";
	public static String id_inmobiId = ""; 
	public static String id_tapjoyId = "";
	public static String id_tapjoyKey = "";
	
	public static String DEV_HASH = ""; 
	
	public static boolean isInterstitial_startGame = false;
 
	/**
	 * Defaults to am; the enum allows only am, fb and inmobi.
	 */
	public static   BannerAdType bannerType = BannerAdType.am;
	
	public static int targetLaunchNum_recommend = 0; 
	public static int targetLaunchNum_evaluate = 0; 
	public static int targetLaunchNum_ad = 0;
	
	public static int specialInterstitialRate = 1;
	public static int specialInterstitialType = 1;
	
	public static String settingName = "Cocos2dxPrefsFiles";
	public static String key_launchNum = "launchNum";
	public static String key_isEvaluate = "isEvaluate";
	
	public static int intervalTime_chartboostInfo = 1 * 60 * 60;// one hour, in seconds
}
