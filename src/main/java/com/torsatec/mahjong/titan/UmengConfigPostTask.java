package com.torsatec.mahjong.titan;

/**
 * What start-up does once the config is in and initAd has built the ads: loads the banner (unless the
 * game asked to load it itself, RedSdkFacade.init(activity, isTest, false)), then applies the banner
 * visibility rules (vip, free time, Facebook reward) to the game's own setting, which a hide asked for
 * before the configuration arrived keeps. Both go to the UI thread.
 */
class UmengConfigPostTask implements Runnable {

	/**
	 * @param owner the config task that started this one; nothing more is read from it
	 */
	UmengConfigPostTask(UmengConfigInitTask owner) {
	}

	@Override
	public void run() {
		// The banner loads here only when the game left loading to the SDK.
		if (AdManager.mIsBannerLoad) {
			AdManager.bannerLoad();
		}
		// Applies the game's last requested visibility again, now that the ads exist.
		RedSdkFacade.isADViewShow(AdManager.isSetAdViewShow);
	}
}
