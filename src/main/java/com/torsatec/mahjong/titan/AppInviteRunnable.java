/*
 * Shows the Facebook SDK app invite dialog over FacebookHelper.mActivity, built from the stored
 * app link and preview image URLs, and is meant to be run on the UI thread.
 */
package com.torsatec.mahjong.titan;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

class AppInviteRunnable implements Runnable {

	private final String strAppLinkUrl;
	private final String strImagUrl;
	
	AppInviteRunnable(String _strAppLinkUrl, String _strImagUrl) {
		strAppLinkUrl = _strAppLinkUrl;
		strImagUrl = _strImagUrl;
	}
	
	@Override
	public void run() {
		AppInviteContent content = new AppInviteContent.Builder().setApplinkUrl(strAppLinkUrl).setPreviewImageUrl(strImagUrl)
				.build();
		AppInviteDialog.show(FacebookHelper.mActivity, content);
	}
	
}
