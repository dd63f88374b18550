package com.torsatec.mahjong.titan;

/**
 * Lets the game show its own close-ad prompt; set with RedSdkFacade.setAdPromptListener.
 */
public abstract class AdPromptListener {

	/**
	 * Both methods do nothing by default; override only the ones needed.
	 */
	public void adPromptCount(int count) {
		
	}
	
	public void showAdPrompt() {
		
	}
}
