package com.torsatec.mahjong.titan;

/**
 * The game's listener for the cross-promotion ad; set with RedSdkFacade.setPopularizeListener.
 */
public abstract class PopularizeListener {

	/**
	 * Every callback is empty here, so a subclass overrides only the events it needs.
	 */
	public void popularizeCloseForClick(String position) {
		
	}
	
	public void popularizeClose(String position) {
		
	}
	
	public void popularizeShow(String position) {
		
	}
	
	public void popularizeFail(String position, boolean isFillAd) {
		
	}
}
