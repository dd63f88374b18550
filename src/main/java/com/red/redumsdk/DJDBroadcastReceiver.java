package com.red.redumsdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Receives the install referrer (com.android.vending.INSTALL_REFERRER) and keeps it, so the ad gate
 * can tell whether the install came through an offer wall (Tapjoy or Fyber).
 */
public class DJDBroadcastReceiver extends BroadcastReceiver {
	static final String settingName = "redumsdk";
	static final String key_referrer = "referrer";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without this extra stores null, which removes the key, so isOfferWallRef
		// then returns false.
		String referrer = intent.getStringExtra("referrer");
		Log.v("redumsdk", "install referrer: " + referrer);
		SharedPreferences settings = context.getSharedPreferences(settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key_referrer, referrer);
		// commit() writes synchronously, so the referrer is on disk before onReceive returns and
		// isOfferWallRef can read it right away.
		editor.commit();
	}

	/**
	 * 是否是通过推荐墙(Tapjoy, Fyber)安装的
	 * @return 保存的referrer含有"tapjoy"或"fyber"(不区分大小写)时为true, 没有referrer时为false
	 */
	public static boolean isOfferWallRef(Activity activity) {
		String referrer = activity.getSharedPreferences(settingName, Context.MODE_PRIVATE).getString(key_referrer, null);
		if (referrer == null) {
			return false;
		}
		referrer = referrer.toLowerCase();
		return referrer.contains("tapjoy") || referrer.contains("fyber");
	}
}
