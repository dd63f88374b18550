/*
 * Keeps the game's Activity and one foreground listener in static fields, and calls the listener
 * on the first onResume after an onStop. It also sends the launcher's install-shortcut broadcast
 * and stores a preference flag so that later calls do nothing.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.content.Intent;

/**
 * Tells its listener when the app comes back to the foreground after a stop, and creates the
 * launcher shortcut once.
 */
public class BackgroundAdManager {

	private static final String key_isCreateShortCut = "isCreateShortCut";

	public static Activity mActivity = null;
	private static ForegroundListenerBase mListener = null;
	/**
	 * Set by onStop and cleared by onResume, so the listener is called once per stop, not on every
	 * resume.
	 */
	private static boolean mIsStop = false;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	public static void setBackgroundListener(ForegroundListenerBase listener) {
		mListener = listener;
	}

	public static void onStop() {
		mIsStop = true;
	}

	/**
	 * 从后台回到前台时回调enterForeground
	 */
	public static void onResume() {
		if (mIsStop) {
			mIsStop = false;
			// setBackgroundListener must have been called before the first resume that follows a
			// stop.
			mListener.enterForeground();
		}
	}

	/**
	 * 创建桌面快捷方式(只创建一次)
	 * @param appNameId 快捷方式的游戏名称
	 * @param appIconId 快捷方式的游戏icon
	 */
	public static void createShortCut(int appNameId, int appIconId) {
		if (AndroidUtils.getBooleanForKey(key_isCreateShortCut)) {
			SdkUtils.log_v("redsdk", "快捷方式已创建");
			return;
		}
		Intent launchIntent = new Intent(Intent.ACTION_MAIN);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The shortcut opens the class of the Activity given to init, so init must run before this
		// method.
		launchIntent.setClassName(mActivity, mActivity.getClass().getName());

		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, mActivity.getString(appNameId));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(mActivity, appIconId));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		// Asks the launcher not to add a second icon when one with this name already exists.
		shortcut.putExtra("duplicate", false);
		mActivity.sendBroadcast(shortcut);

		// The flag is stored only after the broadcast is sent, so a call that throws earlier can
		// be tried again.
		AndroidUtils.putBooleanForKey(key_isCreateShortCut, true);
		SdkUtils.log_v("redsdk", "创建快捷方式");
	}
}
