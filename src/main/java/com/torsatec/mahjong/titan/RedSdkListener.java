package com.torsatec.mahjong.titan;

/**
 * Events the game may listen to; set with RedSdkFacade.setRedSdkListener.
 */
public abstract class RedSdkListener {

	/**
	 * Empty here; the game overrides it only if it needs click events.
	 */
	public void adClicked(String position) {
		
	}
}
