// Stand-in for the Facebook SDK's AppInviteDialog: an invite is sent at once; no callback is
// registered by the callers, so there is nobody to tell.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

	/** The content of the last invite shown (for tests). */
	public static AppInviteContent lastShown = null;

	public static boolean canShow() {
		// This is always true; the SDK checks device support.
		return true;
	}

	public static void show(Activity activity, AppInviteContent content) {
		lastShown = content;
		Log.v("AppInviteDialog", "invite " + content.getApplinkUrl());
	}
}
