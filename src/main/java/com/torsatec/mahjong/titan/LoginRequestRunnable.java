/*
 * Starts login asking for public_profile and user_friends; the second permission is what the
 * friends request relies on.
 */
package com.torsatec.mahjong.titan;

import com.facebook.login.LoginManager;

import java.util.Arrays;

class LoginRequestRunnable implements Runnable {
	
	@Override
	public void run() {
		LoginManager.getInstance().logInWithReadPermissions(FacebookHelper.mActivity, Arrays.asList("public_profile", "user_friends"));
	}
	
}
