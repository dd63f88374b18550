/*
 * Reacts to a change of the current access token held by the Facebook SDK by writing a verbose log
 * entry, and stores nothing.
 */
package com.torsatec.mahjong.titan;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

class AccessTokenChangeTracker extends AccessTokenTracker {

	@Override
	protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
		FacebookLogUtil.log_v("facebook", "onCurrentAccessTokenChanged");
	}

}
