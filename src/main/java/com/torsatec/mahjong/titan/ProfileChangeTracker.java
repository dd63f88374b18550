/*
 * Tells the listener about each profile change, including the change to null on logout, and
 * downloads the icon again only when a new profile exists and a positive icon size has been set.
 */
package com.torsatec.mahjong.titan;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

class ProfileChangeTracker extends ProfileTracker {

	@Override
	protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
		FacebookLogUtil.log_v("facebook", "onCurrentProfileChanged");
		if(FacebookHelper.mFacebookListener != null) {
			FacebookHelper.mFacebookListener.profileChange();
		}
		if(currentProfile != null) {
			if(FacebookHelper.mUserIconWidth > 0 && FacebookHelper.mUserIconHeight > 0) {
				FacebookHelper.updateUserImage();
			}
		}
	}

}
