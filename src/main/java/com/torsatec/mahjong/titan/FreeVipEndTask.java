/*
 * Ends the free VIP period by clearing AppConfig.isFreeVip and calling
 * RedSdkFacade.isADViewShow(true).
 */
package com.torsatec.mahjong.titan;

class FreeVipEndTask implements Runnable {

	@Override
	public void run() {
		SdkUtils.log_v("tao", "freeVipEnd");
		AppConfig.isFreeVip = false;
		RedSdkFacade.isADViewShow(true);
	}

}
