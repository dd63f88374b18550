/*
 * Receives the login result registered in FacebookHelper.init: success notifies the listener and
 * cancel is only logged.
 */
package com.torsatec.mahjong.titan;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
	
	@Override
	public void onSuccess(LoginResult loginResult) {
		loginResult.getAccessToken();
		FacebookLogUtil.log_v("facebook", "onSuccess:" + loginResult.toString());
		if(FacebookHelper.mFacebookListener != null) {
			FacebookHelper.mFacebookListener.loginSuccess();
		}
	}

	@Override
	public void onCancel() {
		FacebookLogUtil.log_v("facebook", "onCancel");
	}

	@Override
	public void onError(FacebookException exception) {
		// Logged with Log.e whatever the log switch says; the "" + turns a null message into text
		// instead of passing null.
		Log.e("facebook", "" + exception.getMessage());
	}

}
