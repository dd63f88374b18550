/*
 * Empty default callbacks, so a subclass set through FacebookHelper overrides only the events it
 * needs.
 */
package com.torsatec.mahjong.titan;

public abstract class FacebookListener {

	public void userFriendNumCallback(int friends, int game_friends) {
		
	}
	
	public void profileChange() {
		
	}
	
	public void loginSuccess() {
		
	}
	
	public void shareSuccess() {
		
	}
	
	public void userIconChange() {
		
	}
}
