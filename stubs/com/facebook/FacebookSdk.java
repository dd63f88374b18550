// Stand-in for the Facebook SDK's FacebookSdk: initialisation and the debug switch, no network.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	/** Starts a fresh stand-in session: no token, no profile, no started trackers. */
	public static synchronized void sdkInitialize(Context context) {
		// This resets the token; the SDK loads a cached token instead.
		AccessToken.current = null;
		Profile.current = null;
		AccessTokenTracker.started.clear();
		ProfileTracker.started.clear();
	}

	public static void setIsDebugEnabled(boolean enabled) {
	}
}
