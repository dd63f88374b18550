/*
 * Receives the share dialog's result; only success reaches the listener, before the log line,
 * while cancel and error are just logged.
 */
package com.torsatec.mahjong.titan;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
	
	@Override
	public void onCancel() {
		FacebookLogUtil.log_v("facebook", "ShareCancel");
	}

	@Override
	public void onError(FacebookException error) {
		FacebookLogUtil.log_v("facebook", "ShareError");
	}

	@Override
	public void onSuccess(Sharer.Result result) {
		if (FacebookHelper.mFacebookListener != null) {
			FacebookHelper.mFacebookListener.shareSuccess();
		}
		FacebookLogUtil.log_v("facebook", "ShareSuccess:" + result.toString());
	}
}
