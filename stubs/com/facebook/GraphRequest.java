// Stand-in for the Facebook SDK's GraphRequest: answers "/<id>/friends" for the signed-in stand-in
// user from the data below, without network; any other request gets a response with no JSON.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

	/** All friends of the stand-in user ("summary": {"total_count": N}). Tests may change it. */
	public static int standInFriendCount = 5;
	/** Friends who play the game too (the "data" array). Tests may change it. */
	public static int standInGameFriendCount = 2;

	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private final AccessToken accessToken;
	private final String graphPath;
	private final Callback callback;

	public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
			Callback callback) {
		this.accessToken = accessToken;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	/** The callback runs later on the main looper, as the SDK delivers it to the UI thread. */
	public void executeAsync() {
		final GraphResponse response = new GraphResponse(answer());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onCompleted(response);
				}
			}
		});
	}

	private JSONObject answer() {
		// The parameters and method are ignored. Only the exact friends path answers; the SDK
		// would fetch any other path.
		if (accessToken == null || !graphPath.equals("/" + accessToken.getUserId() + "/friends")) {
			return null;
		}
		try {
			JSONArray data = new JSONArray();
			for (int i = 0; i < standInGameFriendCount; i++) {
				JSONObject friend = new JSONObject();
				friend.put("id", String.valueOf(200000000000001L + i));
				friend.put("name", "Stand-in Friend " + (i + 1));
				data.put(friend);
			}
			JSONObject summary = new JSONObject();
			summary.put("total_count", standInFriendCount);
			JSONObject result = new JSONObject();
			result.put("data", data);
			result.put("summary", summary);
			return result;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
}
