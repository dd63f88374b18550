package com.torsatec.mahjong.titan;

import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;

/**
 * Shows the share dialog with the app's link (the string `different`, the link invites carry too).
 */
class ShareRunnable implements Runnable {

	@Override
	public void run() {
		// Needs FacebookHelper.mActivity and mShareDialog set first; it shows a dialog, so run it
		// on the UI thread.
		ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(FacebookHelper.mActivity.getString(StringIds.different)))
				.build();
		FacebookHelper.mShareDialog.show(content);
	}

}
