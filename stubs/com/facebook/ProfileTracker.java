// Stand-in for the Facebook SDK's ProfileTracker: told of each change of the current profile.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {

	static final List<ProfileTracker> started = new ArrayList<ProfileTracker>();

	/** A new tracker tracks at once. */
	public ProfileTracker() {
		synchronized (started) {
			started.add(this);
		}
	}

	protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

	public void stopTracking() {
		synchronized (started) {
			started.remove(this);
		}
	}

	static void notifyChanged(Profile oldProfile, Profile newProfile) {
		List<ProfileTracker> trackers;
		synchronized (started) {
			trackers = new ArrayList<ProfileTracker>(started);
		}
		for (ProfileTracker tracker : trackers) {
			// This runs synchronously on the setter's thread; the SDK notifies trackers through a
			// later broadcast.
			tracker.onCurrentProfileChanged(oldProfile, newProfile);
		}
	}
}
