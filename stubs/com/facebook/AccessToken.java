// Stand-in for the Facebook SDK's AccessToken: the signed-in user's token, held in memory.
package com.facebook;

import java.util.Set;

public final class AccessToken {

	static AccessToken current = null;

	private final String token;
	private final String userId;
	private final Set<String> permissions;

	public AccessToken(String token, String userId, Set<String> permissions) {
		this.token = token;
		this.userId = userId;
		this.permissions = permissions;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	/** Sets the current token and tells the started AccessTokenTrackers. */
	public static void setCurrentAccessToken(AccessToken accessToken) {
		AccessToken old = current;
		// This is kept in memory only; the SDK also caches the token across app launches.
		current = accessToken;
		AccessTokenTracker.notifyChanged(old, accessToken);
	}

	public String getUserId() {
		return userId;
	}

	@Override
	public String toString() {
		return "{AccessToken token:" + token + " userId:" + userId + " permissions:" + permissions + "}";
	}
}
