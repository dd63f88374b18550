/*
 * On each return to the foreground, asks RedSdkFacade to show the ad for position "6".
 */
package com.torsatec.mahjong.titan;

class ForegroundAdListener extends ForegroundListenerBase {

	@Override
	public void enterForeground() {
		SdkUtils.log_v("redsdk", "进入前台");
		RedSdkFacade.showAdReturnIsButtonValid("6");
	}

}
