// Stand-in for the Facebook SDK's ShareDialog: showing a link shares it at once and reports
// success to the registered callback.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

	/** The content of the last share shown (for tests). */
	public static ShareLinkContent lastShown = null;
	private static int postCount = 0;

	private FacebookCallback<Sharer.Result> callback = null;

	public ShareDialog(Activity activity) {
	}

	public static boolean canShow(Class<?> contentType) {
		return contentType == ShareLinkContent.class;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		this.callback = callback;
	}

	public void show(ShareLinkContent content) {
		lastShown = content;
		Log.v("ShareDialog", "share " + content.getContentUrl());
		if (callback != null) {
			// onCancel and onError never come, unlike the SDK.
			callback.onSuccess(new Sharer.Result("standin-post-" + (++postCount)));
		}
	}
}
