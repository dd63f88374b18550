package com.torsatec.mahjong.titan;

import android.app.Activity;

/**
 * Install tracking joined to the offer walls: keeps the tracking key and the Tapjoy key from the
 * remote config (an empty key is kept unchanged), follows the app's foreground/background moves
 * through a ForegroundTracker and logs through AppsFlyerLogger.
 */
public class TrackingHelper {
	static String appsflyerId = "";//安装追踪的key
	static ForegroundTracker tracker = null;//只注册一次

	/**
	 * 开始安装追踪
	 * @param activity 游戏的主Activity
	 * @param appsflyerId 在线参数appsflyerId
	 */
	public static void init(Activity activity, String appsflyerId) {
		TrackingHelper.appsflyerId = appsflyerId;
		// Uses the application context, so the preferences stay readable after this activity is
		// gone.
		PreferenceStore.context = activity.getApplicationContext();
		// The lifecycle callbacks are registered only once per process, however often init is
		// called; later calls only replace the key and the context.
		if (tracker == null) {
			tracker = new ForegroundTracker();
			tracker.listeners.add(new SessionLogListener());
			activity.getApplication().registerActivityLifecycleCallbacks(tracker);
		}
		AppsFlyerLogger.afLog("Tracking started, key: " + appsflyerId + ", referrer: "
				+ PreferenceStore.getInstance().getString("referrer"));
	}

	/**
	 * 连接推荐墙(Tapjoy, Fyber)
	 */
	public static void startOfferWallTrack(Activity activity, String tapjoyKey, String fyberKey, String fyberUrl) {
		// Only the Tapjoy key is stored; the Fyber key and url are just logged.
		AdConfig.id_tapjoyKey = tapjoyKey;
		AppsFlyerLogger.afLog("Offer walls connected, tapjoyKey: " + tapjoyKey + ", fyberKey: " + fyberKey
				+ ", fyberUrl: " + fyberUrl);
	}

	/**
	 * Logs each tracked session start and end.
	 */
	private static class SessionLogListener implements ActivityLifecycleListener {

		@Override
		public void onBecameForeground(Activity activity) {
			AppsFlyerLogger.afLog("Session start: " + activity.getClass().getSimpleName());
		}

		@Override
		public void onBecameBackground(Activity activity) {
			AppsFlyerLogger.afLog("Session end: " + activity.getClass().getSimpleName());
		}
	}
}
