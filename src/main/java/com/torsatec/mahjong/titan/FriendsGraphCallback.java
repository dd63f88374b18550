/*
 * Turns the friends Graph API response into two counts for the listener.
 */
package com.torsatec.mahjong.titan;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendsGraphCallback implements GraphRequest.Callback {

	final FriendsRequestRunnable friendsRequest;
	
	FriendsGraphCallback(FriendsRequestRunnable fr) {
		friendsRequest = fr;
	}
	
	@Override
	public void onCompleted(GraphResponse response) {
		if(response != null) {
			try {
				FacebookLogUtil.log_v("facebook", "friends:" + response.toString());
				JSONObject jobj = response.getJSONObject();
				// summary.total_count is taken as the total friend count and the length of data as
				// the number of friends listed, so total_count 250 with 3 entries in data calls
				// userFriendNumCallback(250, 3). A missing field or null JSON ends in the catch,
				// and the listener is not called.
				int friends_num = jobj.getJSONObject("summary").getInt("total_count");
				JSONArray jarr = jobj.getJSONArray("data");
				int game_friend_num = jarr.length();
				if (FacebookHelper.mFacebookListener != null) {
					FacebookHelper.mFacebookListener.userFriendNumCallback(friends_num, game_friend_num);
				}
			} catch (Exception e) {
				FacebookLogUtil.log_v("facebook", "friends:error");
			}
		}
	}
}
