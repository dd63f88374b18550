// Stand-in for the Facebook SDK's LoginManager: signs in one local user at once, no network.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {

	/** The stand-in user. Tests may change these before signing in. */
	public static String standInUserId = "100000000000001";
	public static String standInUserName = "Stand-in Player";

	private static LoginManager instance = null;

	private FacebookCallback<LoginResult> callback = null;

	public static synchronized LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/**
	 * Completes at once: sets the token and the profile (each tells its trackers), then reports
	 * onSuccess to the registered callback.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		// The SDK instead opens a sign-in screen and reports later through the CallbackManager.
		AccessToken token = new AccessToken("standin-token-" + standInUserId, standInUserId,
				new HashSet<String>(permissions));
		AccessToken.setCurrentAccessToken(token);
		Profile.setCurrentProfile(new Profile(standInUserId, standInUserName));
		if (callback != null) {
			callback.onSuccess(new LoginResult(token));
		}
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
