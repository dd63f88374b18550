/*
 * Stand-in for the Umeng analytics SDK's online-config listener: told once when the online
 * parameters have arrived (see UMGameAgent, the stand-in that serves them).
 */
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject json);
}
