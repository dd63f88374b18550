/*
 * Wraps static UMGameAgent calls for the game. init starts the analytics SDK and schedules a
 * single-thread check, first at 1 s and then every 500 ms, which UmengInitWaitTask runs with
 * UmengConfigInitTask and the pool it may shut down. The other methods forward level, payment,
 * item and custom events, most of them with the stored activity. Only init sets mActivity, so
 * those calls must come after it. setUpdateUmId reports the uuid, the manifest key and the package
 * to the stats gateway on a new thread.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.analytics.game.UMGameAgent;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Umeng analytics behind one class: starts the SDK and the wait for its online parameters, and hands
 * levels, payments, items and events on to it.
 */
public class UmengManager {

	/** Stats gateway act that tells which analytics key this device reports under. */
	static final int act_updateUmId = 32;

	public static Activity mActivity = null;
	/**
	 * Set by init. BannerTest reads it by reflection to learn when the scheduled wait has shut
	 * down.
	 */
	private static ScheduledExecutorService mScheduledThreadPool = null;

	public static void init(Activity activity) {
		mActivity = activity;
		UMGameAgent.init(activity);
		//1秒后(RedSdkFacade.init已保存默认数据)开始,每500毫秒检查一次um是否初始化完成,完成后由UmengInitWaitTask关闭线程池
		mScheduledThreadPool = Executors.newScheduledThreadPool(1);
		// At a fixed rate, a run that takes longer than 500 ms delays the next one rather than
		// overlapping it, because a scheduled executor never runs one periodic task concurrently.
		mScheduledThreadPool.scheduleAtFixedRate(
				new UmengInitWaitTask(new UmengConfigInitTask(), mScheduledThreadPool),
				1000, 500, TimeUnit.MILLISECONDS);
	}

	public static boolean getIsInitFinished() {
		return UMGameAgent.isInit();
	}

	public static void updateOnlineConfig() {
		// Asks the SDK to fetch the online parameters again. BannerTest uses this to deliver them
		// after start-up has already begun waiting.
		UMGameAgent.updateOnlineConfig(mActivity);
	}

	public static String getConfigParams(String key) {
		return UMGameAgent.getConfigParams(mActivity, key);
	}

	public static String getUmAppKey() {
		return getUmAppKey(mActivity);
	}

	/**
	 * Reads the UMENG_APPKEY meta-data of the application entry. It returns "" when there is no
	 * meta-data, no such key, or the package lookup fails. toString also handles a key stored as a
	 * number.
	 */
	private static String getUmAppKey(Context context) {
		String appKey = "";
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null && metaData.get("UMENG_APPKEY") != null) {
				appKey = metaData.get("UMENG_APPKEY").toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return appKey;
	}

	public static void setLogMode(boolean isLogMode) {
		UMGameAgent.setDebugMode(isLogMode);
	}

	public static void onPause() {
		UMGameAgent.onPause(mActivity);
	}

	/**
	 * Resumes with the key from the manifest, unlike onResume(umId, packageName), which reports
	 * under the id it is given.
	 */
	public static void onResume_country() {
		UMGameAgent.onResume(mActivity);
	}

	/**
	 * 个别渠道用正式号的UmengId统计
	 */
	public static void onResume(String umId, String packageName) {
		UMGameAgent.onResume(mActivity, umId, packageName);
	}

	public static void startLevel(String levelname) {
		UMGameAgent.startLevel(levelname);
	}

	public static void failLevel(String levelname) {
		UMGameAgent.failLevel(levelname);
	}

	public static void finishLevel(String levelname) {
		UMGameAgent.finishLevel(levelname);
	}

	/**
	 * 充值,来源记为1(Google)
	 */
	public static void pay(double currency_amount, double virtual_amount) {
		// The source is fixed at 1. Use the three-argument overload to report another one.
		UMGameAgent.pay(currency_amount, virtual_amount, 1);
	}

	/**
	 * 充值,充值序号作为来源区分充值项目
	 */
	public static void pay(double currency_amount, double virtual_amount, int buyGemIndex) {
		UMGameAgent.pay(currency_amount, virtual_amount, buyGemIndex);
	}

	public static void buy(String itemName, int amount, double price) {
		UMGameAgent.buy(itemName, amount, price);
	}

	public static void use(String itemName, int amount, double price) {
		UMGameAgent.use(itemName, amount, price);
	}

	public static void bonus(String itemName, int amount, double price, int trigger) {
		UMGameAgent.bonus(itemName, amount, price, trigger);
	}

	public static void bonus(double virtualCurrencyAmount, int trigger) {
		UMGameAgent.bonus(virtualCurrencyAmount, trigger);
	}

	public static void onEvent(String event_id) {
		UMGameAgent.onEvent(mActivity, event_id);
	}

	public static void onEvent(String event_id, Map<String, String> map, int num) {
		UMGameAgent.onEvent(mActivity, event_id, map, num);
	}

	/**
	 * 把uuid和UmAppKey上传到统计服务器(在子线程中)
	 */
	public static void setUpdateUmId(Activity activity) {
		// The request is blocking network I/O, which Android refuses on the main thread.
		new Thread(new UmIdUpdateTask(activity)).start();
	}

	/**
	 * Sends the uuid, the analytics key and the package to the stats gateway; the answer is not read.
	 */
	private static class UmIdUpdateTask implements Runnable {
		private final Activity activity;

		UmIdUpdateTask(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try {
				JSONObject dataObj = new JSONObject();
				// AppConfig.mUuid is read when the thread runs, not at the moment setUpdateUmId is
				// called.
				dataObj.put("uuid", AppConfig.mUuid);
				dataObj.put("umAppKey", getUmAppKey(activity));
				dataObj.put("package", activity.getPackageName());
				String url = RemoteRequestHelper.getUrlFromParameter(act_updateUmId, dataObj);
				SdkUtils.log_v("umeng", "setUpdateUmId:" + url);
				// Only the sending matters. A null stream means the request failed, and a non-null
				// one is closed without being read.
				InputStream in = RemoteRequestHelper.getInputStreamFromUrl(url);
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
				// Every failure, from a JSON put through to the network, ends here with just a log
				// line.
				SdkUtils.log_v("umeng", "setUpdateUmId error:" + e.getMessage());
			}
		}
	}
}
