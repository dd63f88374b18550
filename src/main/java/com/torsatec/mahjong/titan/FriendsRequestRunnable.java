/*
 * Run on the UI thread, it sends an asynchronous GET to /<id>/friends with the current token, and
 * FriendsGraphCallback handles the response.
 */
package com.torsatec.mahjong.titan;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

class FriendsRequestRunnable implements Runnable {

	private final String id;
	
	FriendsRequestRunnable(String id) {
		this.id = id;
	}
	
	@Override
	public void run() {
		new GraphRequest(AccessToken.getCurrentAccessToken(), "/" + id + "/friends", null, HttpMethod.GET, new FriendsGraphCallback(this)).executeAsync();
	}

}
