/*
 * Starts TrackingHelper with the appsflyerId config value and then starts offer wall tracking with
 * the tapjoyKey, fyberKey and fyberUrl values. Init is called first.
 */
package com.torsatec.mahjong.titan;

class OfferWallInitTask implements Runnable {

	@Override
	public void run() {
		TrackingHelper.init(RedSdkFacade.mActivity,
				RedSdkFacade.um_getConfigParams("appsflyerId"));
		
		TrackingHelper.startOfferWallTrack(RedSdkFacade.mActivity,
				RedSdkFacade.um_getConfigParams("tapjoyKey"),
				RedSdkFacade.um_getConfigParams("fyberKey"),
				RedSdkFacade.um_getConfigParams("fyberUrl")
				);
	}
}
