// Stand-in for the Facebook SDK's AccessTokenTracker: told of each change of the current token.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {

	static final List<AccessTokenTracker> started = new ArrayList<AccessTokenTracker>();

	/** A new tracker tracks at once. */
	public AccessTokenTracker() {
		synchronized (started) {
			started.add(this);
		}
	}

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void stopTracking() {
		synchronized (started) {
			started.remove(this);
		}
	}

	static void notifyChanged(AccessToken oldToken, AccessToken newToken) {
		List<AccessTokenTracker> trackers;
		synchronized (started) {
			trackers = new ArrayList<AccessTokenTracker>(started);
		}
		for (AccessTokenTracker tracker : trackers) {
			// This runs synchronously on the setter's thread; the SDK notifies trackers through a
			// later broadcast.
			tracker.onCurrentAccessTokenChanged(oldToken, newToken);
		}
	}
}
