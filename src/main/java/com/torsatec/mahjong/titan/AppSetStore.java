/*
 * Keeps named sets of strings and per-key time stamps in the SDK's preference storage through
 * AndroidUtils. Adding or removing a member reads a copy of the stored set, changes it and writes
 * the whole set back; these steps are synchronized on the class so two concurrent changes cannot
 * drop one another. Time stamps are stored in whole seconds under the key plus "_time", and
 * isOverdueForString compares them with the current time.
 */
package com.torsatec.mahjong.titan;

import java.util.HashSet;
import java.util.Set;

/**
 * 保存在本地的包名/位置集合以及时间戳(基于AndroidUtils的偏好设置)
 * Sets of package names and positions, and request time stamps, kept in the SDK's preference file.
 */
public class AppSetStore {
	public static final String key_waitAppSet = "waitAppSet";//点击后等待安装的应用(Chartboost)
	public static final String key_waitAppSetFb = "waitAppSetFb";//点击后等待安装的应用(Facebook)
	public static final String key_positionClickSet = "positionClickSet";//点击过的广告位置
	public static final String key_positionDownloadSet = "positionDownloadSet";//带来下载的广告位置
	private static final String suffix_time = "_time";

	/**
	 * 取得集合(副本，修改它不会影响保存的数据)
	 */
	public static synchronized Set<String> getAppSet(String key) {
		return new HashSet<String>(AndroidUtils.getStringSetForKey(key));
	}

	public static synchronized void addPackNameForAppSet(String key, String packName) {
		// Adding a name already present or removing one that is absent leaves the set as it was,
		// but it is still written back.
		Set<String> set = getAppSet(key);
		set.add(packName);
		AndroidUtils.putStringSetForKey(key, set);
	}

	public static synchronized void removePackNameForAppSet(String key, String packName) {
		Set<String> set = getAppSet(key);
		set.remove(packName);
		AndroidUtils.putStringSetForKey(key, set);
	}

	public static void addPositionClickSet(String position) {
		addPackNameForAppSet(key_positionClickSet, position);
	}

	public static void addPositionDownloadSet(String position) {
		addPackNameForAppSet(key_positionDownloadSet, position);
	}

	public static Set<String> getPositionClickSet() {
		return getAppSet(key_positionClickSet);
	}

	public static Set<String> getPositionDownloadSet() {
		return getAppSet(key_positionDownloadSet);
	}

	/**
	 * 记录当前时间(秒)
	 */
	public static void putTimeForString(String key) {
		// Integer division drops the milliseconds, so two calls within the same second store the
		// same value.
		AndroidUtils.putLongForKey(key + suffix_time, System.currentTimeMillis() / 1000);
	}

	/**
	 * 距离上次putTimeForString是否已超过sec秒(从未记录过也算超过)
	 */
	public static boolean isOverdueForString(String key, int sec) {
		long lastSec = AndroidUtils.getLongForKey(key + suffix_time);
		if (lastSec == 0) {
			return true;
		}
		// Strictly greater: with a stamp of 1000 and sec 30, the result is false at 1030 and true
		// at 1031.
		return System.currentTimeMillis() / 1000 - lastSec > sec;
	}
}
