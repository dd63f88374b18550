package com.torsatec.mahjong.titan;

import android.app.Activity;

/**
 * Texts of the close-ad prompt, in Chinese when the device language is "zh", else in English.
 */
public class PromptStrings {
	public static String prompt;
	public static String promptContent;
	public static String helpUs;
	public static String closeAd;

	/**
	 * Must run before the fields are read; until then all four are null.
	 */
	public static void init(Activity activity) {
		// getLocales needs API 24 or higher, and only the first locale decides; every language
		// other than "zh" gets English.
		String lang = activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
		if (lang.equals("zh")) {
			prompt = "提示";
			promptContent = "是否关闭今天的广告？保留广告可以帮助我们把游戏做得更好。";
			helpUs = "帮助我们";
			closeAd = "关闭今日广告";
		} else {
			prompt = "Prompt";
			promptContent = "Close ads for today? Keeping them helps us make the game better.";
			helpUs = "Help us";
			closeAd = "Close ads today";
		}
	}
}
