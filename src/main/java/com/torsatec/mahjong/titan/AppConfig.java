/*
 * Holds the SDK's ad rules and settings in static fields and preferences. setAdData parses the
 * JSON config stored in the online parameter named by mXmlName, passes ids to AdManager and keeps
 * fill order, Facebook units and per-position rules (rate, maxCount, startLevel, buttonSec,
 * delays, type). Show decisions read these rules together with the launch count, per-day counts in
 * preferences and show times kept in memory for this run. It also handles the close-ad prompt
 * count, the Facebook install reward that hides ads for some hours, timed analytics events, level
 * reports to the server and the dialog that moves users to another package.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.chartboost.sdk2.ADelicious;

import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK的配置与规则: 在线参数的key、广告配置(在线参数mXmlName对应的JSON)、启动次数、
 * 广告开关(等级、间隔、每日上限、随机)、点击提示、Facebook奖励免广告、服务器上报以及强推升级。
 */
public class AppConfig {
	//---------------------在线参数的key-----------------//
	public static final String cmd_isStatistics = "isStatistics";
	public static final String cmd_umengDay = "umengDay";
	public static final String cmd_isShowAdPromptNum = "isShowAdPromptNum";
	public static final String cmd_qiangtuiSwitch = "qiangtuiSwitch";
	public static final String cmd_armPackage = "armPackage";
	public static final String cmd_dataTransform = "dataTransform";
	public static final String cmd_um = "um";

	//---------------------偏好设置的key-----------------//
	static final String key_firstVersionCode = "firstVersionCode";//用户第一次运行时的版本号
	static final String key_curMaxLevel = "curMaxLevel";
	static final String key_adClickCount = "adClickCount";//广告点击次数(用于关闭广告提示)
	static final String key_userGrade = "userGrade";
	static final String key_fbNoAdEndSec = "fbNoAdEndSec";//Facebook奖励免广告的结束时间(秒)
	static final String key_curDayAdCount = "curDayAdCount_";//+位置: 当天显示次数
	static final String key_curDayAdCountDay = "curDayAdCountDay_";//+位置: isNewOneDay的日期前缀

	//---------------------服务器接口-----------------//
	static final int act_updateAdId = 21;//上报uuid/包名/版本号
	static final int act_updateLevelData = 22;//上报uuid/最大等级

	public static final String AdPositionTime_GameOver = "AdPositionTime_GameOver";
	static final String event_adClickIntervalSec = "AdClickIntervalSec";

	/**
	 * Sent in both server reports.
	 */
	public static String mUuid = "";
	public static String mXmlName = "online_xmlName";//广告配置所在的在线参数key
	public static boolean mIsFirstLaunch = false;
	public static boolean mIsStatistics = false;
	public static int mUmengDay = 0;
	public static boolean mIsShowAdPromptNum = false;
	/**
	 * Kept at its previous value when the config has no such key.
	 */
	public static int mStarIntervalNum = 0;

	//---------------------Facebook奖励-----------------//
	public static int fbr_noAdHours = -1;
	/**
	 * Entries are trimmed and compared with the stored grade; blank entries are ignored.
	 */
	public static String[] fbr_userGrade = new String[0];
	/**
	 * Lets checkUserTaskFb start only one watcher thread per process.
	 */
	private static Thread thread_checkUserTaskFb = null;

	//---------------------广告配置(setAdData)-----------------//
	public static boolean isFreeVip = false;
	static int mFreeVipSec = 0;
	static int mShowAdIntervalSec = 0;
	static int mAdPromptNum = 0;
	/**
	 * Replaced whole by setAdData and read from other threads, so it is volatile; readers copy the
	 * reference before use.
	 */
	static volatile String[] mFillAd = new String[0];
	static volatile JSONObject mPositions = new JSONObject();
	/**
	 * One inner array of unit ids per outer entry; an empty outer array means AdManager builds no
	 * Facebook queue.
	 */
	public static String[][] fbUnits = new String[0][];
	public static int[] fbNative = new int[0];
	/**
	 * The defaults of 120 and 30 stay when the config lacks the key.
	 */
	public static long fbShowSec = 120;
	public static int bannerRefreshSec = 30;

	/**
	 * True until setAdData stores the ADelicious result.
	 */
	private static boolean mIsDelicious = true;

	//---------------------本次运行中的时间和计数-----------------//
	private static Random mRandom = new Random();
	/**
	 * Held in memory only and 0 at start, so the first interval check passes.
	 */
	private static long mLastShowAdTimeSec = 0;//上次广告显示/关闭的时间
	/**
	 * Per-position show times of this run, read by isButtonIntervalTimeFinished.
	 */
	private static Map<String, Long> mPositionShowTimeSec = new ConcurrentHashMap<String, Long>();
	/**
	 * Per-position show count used by getAdDelayTime.
	 */
	private static Map<String, Integer> mDelayChangeCount = new ConcurrentHashMap<String, Integer>();
	/**
	 * Last random draw per position, kept only for LogAdIntervalTimeInfo.
	 */
	private static Map<String, Integer> mLastDraw = new ConcurrentHashMap<String, Integer>();
	/**
	 * 0 means no show was recorded, and adClickIntervalSec_adClick then sends nothing.
	 */
	private static long mAdShowTimeSec = 0;//adClickIntervalSec_adShow的时间
	private static Map<String, Long> mEventStartSec = new ConcurrentHashMap<String, Long>();

	//---------------------偏好设置-----------------//
	public static void putStringForKey(String key, String value) {
		AndroidUtils.putStringForKey(key, value);
	}

	public static String getStringForKey(String key) {
		return AndroidUtils.getStringForKey(key);
	}

	public static void putIntForKey(String key, int value) {
		AndroidUtils.putIntForKey(key, value);
	}

	//---------------------启动-----------------//
	/**
	 * 记录启动次数并保存之后会读取的默认数据(其他包迁移过来的数据已由RedSdkFacade.init先读回)
	 */
	public static void saveData() {
		int launchNum = AndroidUtils.getIntForKey(AdConfig.key_launchNum);
		// A stored launch count of 0 means this is the first launch.
		mIsFirstLaunch = (launchNum == 0);
		if (mIsFirstLaunch) {
			// The first version code is stored only once, so a fresh install later compares equal
			// in isUpdateVersionUser.
			AndroidUtils.putIntForKey(key_firstVersionCode, SdkUtils.getVersionCode(RedSdkFacade.mActivity));
		}
		AndroidUtils.putIntForKey(AdConfig.key_launchNum, launchNum + 1);
		SdkUtils.log_v("AppConfig", "launchNum:" + (launchNum + 1) + ",isFirstLaunch:" + mIsFirstLaunch);
	}

	public static boolean isFirstLaunch() {
		return mIsFirstLaunch;
	}

	/**
	 * 是否是从旧版本更新上来的用户(没有记录版本号的老用户记为0)
	 */
	public static boolean isUpdateVersionUser() {
		int firstVersion = AndroidUtils.getIntForKey(key_firstVersionCode);
		// For example a first version of 12 and a current one of 15 gives true; a fresh install
		// compares equal and gives false.
		return firstVersion < SdkUtils.getVersionCode(RedSdkFacade.mActivity);
	}

	/**
	 * 读取在线参数mXmlName中的广告配置(JSON)
	 */
	public static void setAdData() {
		String xml = UmengManager.getConfigParams(mXmlName);
		SdkUtils.log_v("AppConfig", mXmlName + ":" + xml);
		JSONObject data;
		try {
			data = new JSONObject(xml);
		} catch (Exception e) {
			SdkUtils.log_v("AppConfig", "广告配置无法解析:" + e.getMessage());
			// An unparsable config falls back to an empty object, so every value below takes its
			// getter's default.
			data = new JSONObject();
		}

		Map<String, String> interstitialIdMap = new HashMap<String, String>();
		JSONObject mapObj = SdkUtils.getJSONObjectForJSONObject(data, "interstitialIdMap");
		Iterator<String> keys = mapObj.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			interstitialIdMap.put(key, SdkUtils.getStringForJSONObject(mapObj, key));
		}
		// Must run before AdManager.initAd, because buildAds reads these ids and the flags setID
		// derives.
		AdManager.setID(SdkUtils.getStringForJSONObject(data, "adMobId"),
				SdkUtils.getStringForJSONObject(data, "interstitialId"),
				interstitialIdMap,
				SdkUtils.getStringForJSONObject(data, "adColonyAppId"),
				SdkUtils.getStringForJSONObject(data, "adColonyZoneId"),
				SdkUtils.getStringForJSONObject(data, "chartBoostAppId"),
				SdkUtils.getStringForJSONObject(data, "chartBoostAppSignature"),
				SdkUtils.getStringForJSONObject(data, "facebookId"),
				SdkUtils.getStringForJSONObject(data, "facebookKey"),
				SdkUtils.getStringForJSONObject(data, "inmobiId"),
				SdkUtils.getStringForJSONObject(data, "tapjoyId"),
				SdkUtils.getStringForJSONObject(data, "mobilecoreDevHash"));
		AdManager.setbannerType(SdkUtils.getStringForJSONObject(data, "bannerType"));
		AdManager.setSpecialInterstitialRate(SdkUtils.getIntForJSONObject(data, "specialInterstitialRate", AdConfig.specialInterstitialRate));
		AdManager.setSpecialInterstitialType(SdkUtils.getIntForJSONObject(data, "specialInterstitialType", AdConfig.specialInterstitialType));
		// Only the exact string "true" turns the start-game interstitial on.
		AdConfig.isInterstitial_startGame = SdkUtils.getStringForJSONObject(data, "isInterstitialStartGame").equals("true");

		// Getters with a default argument keep the current value when the key is missing.
		bannerRefreshSec = SdkUtils.getIntForJSONObject(data, "bannerRefreshSec", bannerRefreshSec);
		mShowAdIntervalSec = SdkUtils.getIntForJSONObject(data, "showAdIntervalSec");
		mFreeVipSec = SdkUtils.getIntForJSONObject(data, "freeVipSec");
		mAdPromptNum = SdkUtils.getIntForJSONObject(data, "adPromptNum");
		mStarIntervalNum = SdkUtils.getIntForJSONObject(data, "starIntervalNum", mStarIntervalNum);

		JSONArray fillArray = SdkUtils.getJSONArrayForJSONObject(data, "fillAd");
		String[] fillAd = new String[fillArray.length()];
		for (int i = 0; i < fillAd.length; i++) {
			fillAd[i] = SdkUtils.getStringForJSONArray(fillArray, i);
		}
		// The array is filled first and assigned in one step, so readers of the volatile field
		// never see a half-built array.
		mFillAd = fillAd;

		JSONArray unitsArray = SdkUtils.getJSONArrayForJSONObject(data, "fbUnits");
		String[][] units = new String[unitsArray.length()][];
		for (int i = 0; i < units.length; i++) {
			// An entry that is not an array becomes an empty rotation; for example [["a","b"],"x"]
			// gives {"a","b"} and {}.
			JSONArray rotation = unitsArray.optJSONArray(i);
			if (rotation == null) {
				rotation = new JSONArray();
			}
			units[i] = new String[rotation.length()];
			for (int j = 0; j < units[i].length; j++) {
				units[i][j] = SdkUtils.getStringForJSONArray(rotation, j);
			}
		}
		fbUnits = units;
		JSONArray nativeArray = SdkUtils.getJSONArrayForJSONObject(data, "fbNative");
		int[] natives = new int[nativeArray.length()];
		for (int i = 0; i < natives.length; i++) {
			natives[i] = SdkUtils.getIntForJSONArray(nativeArray, i);
		}
		fbNative = natives;
		// The config value is an int, widened back to long.
		fbShowSec = SdkUtils.getIntForJSONObject(data, "fbShowSec", (int) fbShowSec);

		mPositions = SdkUtils.getJSONObjectForJSONObject(data, "positions");

		//statcfg可能已改变Delicious状态
		setIsDelicious(ADelicious.nativeIsDelicious2());

		//第一次启动后freeVipSec秒内免广告
		if (mIsFirstLaunch && mFreeVipSec > 0) {
			SdkUtils.log_v("tao", "freeVipStart:" + mFreeVipSec);
			// Free time only starts on the first launch: the banner is hidden on the UI thread and
			// FreeVipEndTask runs after mFreeVipSec seconds.
			isFreeVip = true;
			RedSdkFacade.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					RedSdkFacade.isADViewShow(false);
				}
			});
			// 1000L keeps the millisecond product in long arithmetic.
			RedSdkFacade.mHandler.postDelayed(new FreeVipEndTask(), mFreeVipSec * 1000L);
		}
	}

	//---------------------广告开关-----------------//
	public static boolean getIsFreeVip() {
		return isFreeVip;
	}

	public static int getFreeVipTimeSec() {
		return mFreeVipSec;
	}

	public static void setIsDelicious(boolean isDelicious) {
		mIsDelicious = isDelicious;
	}

	public static boolean isDelicious() {
		return mIsDelicious;
	}

	private static JSONObject getPosition(String position) {
		// Every per-position rule below is read from this position's object in mPositions.
		return SdkUtils.getJSONObjectForJSONObject(mPositions, position);
	}

	public static boolean isOpenForOrange(String position) {
		// Only the value 1 counts as open.
		return SdkUtils.getIntForJSONObject(getPosition(position), "orange") == 1;
	}

	public static int getAdStartLevel(String position) {
		return SdkUtils.getIntForJSONObject(getPosition(position), "startLevel");
	}

	public static boolean isAdStartLevel(String position, int level) {
		return level >= getAdStartLevel(position);
	}

	public static int getCurMaxLevel() {
		return AndroidUtils.getIntForKey(key_curMaxLevel);
	}

	/**
	 * 保存玩家到达过的最大等级
	 */
	public static void setCurMaxLevel(int level) {
		// Only ever raises the stored level.
		if (level > getCurMaxLevel()) {
			AndroidUtils.putIntForKey(key_curMaxLevel, level);
		}
	}

	public static int getShowAdIntervalSec() {
		return mShowAdIntervalSec;
	}

	/**
	 * 距离上次广告显示/关闭是否已超过广告间隔时间
	 */
	public static boolean isShowAdForIntervalSec() {
		// With an interval of 60, a last show at 100 and now 150, 50 < 60 gives false.
		return AndroidUtils2.getCurTimeSec() - mLastShowAdTimeSec >= mShowAdIntervalSec;
	}

	public static void updateShowAdForIntervalSec() {
		mLastShowAdTimeSec = AndroidUtils2.getCurTimeSec();
	}

	/**
	 * 该位置当天的显示次数(新的一天清零)
	 */
	private static synchronized int getCurDayAdCount(String position) {
		// Synchronized with updateCurDayAdCount so the reset and the increment do not interleave;
		// on a new day the count is set to 0 before it is read.
		if (AndroidUtils2.isNewOneDay(key_curDayAdCountDay + position)) {
			AndroidUtils.putIntForKey(key_curDayAdCount + position, 0);
		}
		return AndroidUtils.getIntForKey(key_curDayAdCount + position);
	}

	public static boolean isAdMaxCount(String position) {
		int maxCount = SdkUtils.getIntForJSONObject(getPosition(position), "maxCount");
		// A maxCount of 0 or less means no limit; with 5, a count of 5 blocks the position.
		return maxCount > 0 && getCurDayAdCount(position) >= maxCount;
	}

	/**
	 * 广告显示: 当天次数+1，并记下该位置的显示时间
	 */
	public static synchronized void updateCurDayAdCount(String position) {
		AndroidUtils.putIntForKey(key_curDayAdCount + position, getCurDayAdCount(position) + 1);
		// Also records the show time that isButtonIntervalTimeFinished checks.
		mPositionShowTimeSec.put(position, AndroidUtils2.getCurTimeSec());
	}

	public static void LogAdMaxCountInfo(String position) {
		int maxCount = SdkUtils.getIntForJSONObject(getPosition(position), "maxCount");
		SdkUtils.log_v("tao", position + "今日已显示:" + getCurDayAdCount(position) + ",上限:" + maxCount);
	}

	/**
	 * 随机1-100，不大于该位置的rate就显示广告
	 */
	public static boolean isAdIntervalTimeFinished(String position) {
		// Draws 1 to 100: a rate of 40 shows on draws 1 through 40, about 40%.
		int randomNum = mRandom.nextInt(100) + 1;
		mLastDraw.put(position, randomNum);
		return randomNum <= SdkUtils.getIntForJSONObject(getPosition(position), "rate");
	}

	public static void LogAdIntervalTimeInfo(String position) {
		Integer randomNum = mLastDraw.get(position);
		SdkUtils.log_v("tao", position + "随机数:" + randomNum + ",rate:" + SdkUtils.getIntForJSONObject(getPosition(position), "rate"));
	}

	/**
	 * 距离该位置上次显示是否已超过按钮间隔时间
	 */
	public static boolean isButtonIntervalTimeFinished(String position) {
		Long lastSec = mPositionShowTimeSec.get(position);
		// A position not shown yet in this run passes.
		if (lastSec == null) {
			return true;
		}
		return AndroidUtils2.getCurTimeSec() - lastSec >= SdkUtils.getIntForJSONObject(getPosition(position), "buttonSec");
	}

	/**
	 * 广告延迟时间: delaySec + delayAddSec * 上次点击后的显示次数
	 */
	public static float getAdDelayTime(String position) {
		JSONObject obj = getPosition(position);
		Integer count = mDelayChangeCount.get(position);
		// With delaySec 2, delayAddSec 0.5 and a count of 3, the delay is 2 + 0.5 * 3 = 3.5
		// seconds.
		return SdkUtils.getFloatForJSONObject(obj, "delaySec")
				+ SdkUtils.getFloatForJSONObject(obj, "delayAddSec") * (count == null ? 0 : count);
	}

	public static void addAdDelayTimeChangeCount(String position) {
		Integer count = mDelayChangeCount.get(position);
		// Counting starts at 1 for a position not seen before.
		mDelayChangeCount.put(position, count == null ? 1 : count + 1);
	}

	public static void resetAdDelayTimeChangeCount(String position) {
		mDelayChangeCount.put(position, 0);
	}

	/**
	 * 该位置的广告平台(未配置的位置返回null)
	 */
	public static PositionAdType getAdForPosition(String position) {
		// An unconfigured position gives null; a configured one is matched without case against
		// the PositionAdType names, and an unknown type also gives null.
		if (!mPositions.has(position)) {
			return null;
		}
		String type = SdkUtils.getStringForJSONObject(getPosition(position), "type");
		for (PositionAdType adType : PositionAdType.values()) {
			if (adType.name().equalsIgnoreCase(type)) {
				return adType;
			}
		}
		return null;
	}

	/**
	 * 备用广告顺序中type的下一个("" 取第一个；最后一个之后或找不到返回"")
	 */
	public static String getNextFillAd(String type) {
		// With fillAd ["am","fb","cb"]: "" gives "am", "FB" gives "cb", "cb" gives "", and an
		// unknown type gives "".
		String[] fillAd = mFillAd;
		if (type.equals("")) {
			return fillAd.length > 0 ? fillAd[0] : "";
		}
		for (int i = 0; i < fillAd.length; i++) {
			if (fillAd[i].equalsIgnoreCase(type)) {
				return i + 1 < fillAd.length ? fillAd[i + 1] : "";
			}
		}
		return "";
	}

	public static int getBananaOffsetForPosition(String position) {
		return SdkUtils.getIntForJSONObject(getPosition(position), "bannerOffset");
	}

	//---------------------按天记录-----------------//
	private static int getTodayStamp() {
		Calendar c = Calendar.getInstance();
		// Builds year * 10000 + month * 100 + day, adding 1 to Calendar's 0-based month, so each
		// day has its own number.
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	public static void updateNativeTime(String key) {
		AndroidUtils.putIntForKey(key, getTodayStamp());
	}

	public static boolean isNativeTime(String key) {
		// True only when the key was stored on today's stamp.
		return AndroidUtils.getIntForKey(key) == getTodayStamp();
	}

	//---------------------点击提示-----------------//
	public static void adPromptCount() {
		// Raises the count stored under key_adClickCount by one.
		AndroidUtils.putIntForKey(key_adClickCount, getAdShowCount() + 1);
	}

	public static int getAdShowCount() {
		return AndroidUtils.getIntForKey(key_adClickCount);
	}

	public static boolean isShowAdPrompt() {
		// Compares with ==, so the prompt fires at exactly mAdPromptNum and not on later counts.
		return mIsShowAdPromptNum && mAdPromptNum > 0 && getAdShowCount() == mAdPromptNum;
	}

	public static void showSystemAdPrompt() {
		RedSdkFacade.mActivity.runOnUiThread(new CloseAdPromptDialogTask());
	}

	//---------------------Facebook奖励免广告-----------------//
	public static void addUserGrade() {
		AndroidUtils.putIntForKey(key_userGrade, AndroidUtils.getIntForKey(key_userGrade) + 1);
	}

	/**
	 * Facebook奖励是否对该用户开启(fbr_userGrade为空时所有等级都开启)
	 */
	public static boolean thisFbAppBeReward() {
		if (fbr_noAdHours == -1) {
			return false;
		}
		String grade = "" + AndroidUtils.getIntForKey(key_userGrade);
		// With {"", " 2 "} grade 2 is rewarded; with only blank entries every grade is; with {"3"}
		// grade 2 is not.
		boolean isEmpty = true;
		for (String g : fbr_userGrade) {
			if (g.trim().equals("")) {
				continue;
			}
			isEmpty = false;
			if (g.trim().equals(grade)) {
				return true;
			}
		}
		return isEmpty;
	}

	public static synchronized void checkUserTaskFb() {
		// Synchronized with a null check, so only one watcher thread starts.
		if (thread_checkUserTaskFb == null) {
			thread_checkUserTaskFb = new Thread(new FacebookWaitAppWatcherTask());
			thread_checkUserTaskFb.start();
		}
	}

	public static void userClickFacebookDownloadApp(String packName) {
		// An app already installed is not added to the wait set.
		if (AndroidUtils.checkAPP(packName)) {
			return;
		}
		AppSetStore.addPackNameForAppSet(AppSetStore.key_waitAppSetFb, packName);
		SdkUtils.log_v("fbr", "等待安装:" + packName);
	}

	/**
	 * 用户安装了Facebook广告的应用: 从等待列表移除，并在fbr_noAdHours小时内免广告
	 */
	public static void userDownloadedFacebookAdApp(String packName) {
		AppSetStore.removePackNameForAppSet(AppSetStore.key_waitAppSetFb, packName);
		// The end time is stored in preferences and outlasts a restart; 24 hours gives now + 86400
		// seconds.
		AndroidUtils.putLongForKey(key_fbNoAdEndSec, AndroidUtils2.getCurTimeSec() + fbr_noAdHours * 3600L);
		SdkUtils.log_v("fbr", "已安装:" + packName + "," + fbr_noAdHours + "小时内免广告");
		RedSdkFacade.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				RedSdkFacade.isADViewShow(false);
			}
		});
	}

	public static boolean isInFbNoAdFree() {
		// No stored end time reads as 0, which gives false.
		return AndroidUtils2.getCurTimeSec() < AndroidUtils.getLongForKey(key_fbNoAdEndSec);
	}

	//---------------------事件统计-----------------//
	public static void onEvent_AdShow(String position) {
		UmengManager.onEvent("AdShow_" + position);
	}

	public static void onEvent_AdClick(String position) {
		UmengManager.onEvent("AdClick_" + position);
	}

	public static void adClickIntervalSec_adShow() {
		mAdShowTimeSec = AndroidUtils2.getCurTimeSec();
	}

	/**
	 * 上报从广告显示到点击的秒数
	 */
	public static void adClickIntervalSec_adClick() {
		// Nothing is sent until adClickIntervalSec_adShow has run.
		if (mAdShowTimeSec == 0) {
			return;
		}
		sendSecEvent(event_adClickIntervalSec, (int) (AndroidUtils2.getCurTimeSec() - mAdShowTimeSec));
	}

	public static void onEvent_timeStart(String key) {
		mEventStartSec.put(key, AndroidUtils2.getCurTimeSec());
	}

	public static void onEvent_timeEnd(String key) {
		// An end without a matching start sends nothing; the start stays stored, so a second end
		// measures from the same start.
		Long startSec = mEventStartSec.get(key);
		if (startSec == null) {
			return;
		}
		sendSecEvent(key, (int) (AndroidUtils2.getCurTimeSec() - startSec));
	}

	private static void sendSecEvent(String eventId, int sec) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sec", "" + sec);
		// The seconds go both in the map and as the event's value.
		UmengManager.onEvent(eventId, map, sec);
	}

	//---------------------服务器-----------------//
	public static void sendLevelData(String levelData) {
		new Thread(new LevelDataSendTask(levelData)).start();
	}

	/**
	 * Each request runs on its own thread; the response is not read, only closed.
	 */
	private static void sendGet(final int act, final JSONObject json) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String url = RemoteRequestHelper.getUrlFromParameter(act, json);
					SdkUtils.log_v("AppConfig", "request:" + url);
					InputStream in = RemoteRequestHelper.getInputStreamFromUrl(url);
					if (in != null) {
						in.close();
					}
				} catch (Exception e) {
					SdkUtils.log_v("AppConfig", "request error:" + e.getMessage());
				}
			}
		}).start();
	}

	/**
	 * 上报uuid、包名和版本号
	 */
	public static void sendServerUpdateAdId() {
		// Reports go out only when mIsStatistics is set.
		if (!mIsStatistics) {
			return;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("uuid", mUuid);
			json.put("packageName", RedSdkFacade.mActivity.getPackageName());
			json.put("versionCode", SdkUtils.getVersionCode(RedSdkFacade.mActivity));
		} catch (Exception e) {
		}
		sendGet(act_updateAdId, json);
	}

	/**
	 * 上报uuid和最大等级
	 */
	public static void sendServerUpdateLevelData() {
		if (!mIsStatistics) {
			return;
		}
		JSONObject json = new JSONObject();
		try {
			json.put("uuid", mUuid);
			json.put("level", getCurMaxLevel());
		} catch (Exception e) {
		}
		sendGet(act_updateLevelData, json);
	}

	//---------------------强推升级-----------------//
	/**
	 * 强推用户迁移到armPackage(需要时先把数据备份到SD卡)
	 */
	public static void checkQiangTuiUpgrade(String qiangtuiSwitch, final String armPackage, String dataTransform) {
		// Nothing happens unless the switch is "true" and armPackage is set and differs from this
		// package.
		if (!qiangtuiSwitch.equals("true") || armPackage.equals("")
				|| armPackage.equals(RedSdkFacade.mActivity.getPackageName())) {
			return;
		}
		SdkUtils.log_v("AppConfig", "qiangtui:" + armPackage + ",dataTransform:" + dataTransform);
		if (dataTransform.equals("true")) {
			// The backup runs on the calling thread before the dialog is posted.
			new SdCardDataBackup(RedSdkFacade.mActivity, new DataFileSource()).saveAllDataForPackage(armPackage);
		}
		RedSdkFacade.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(RedSdkFacade.mActivity);
				builder.setTitle("New version");
				builder.setMessage("This game has moved to a new app. Please install it to keep playing.");
				builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AndroidUtils2.openGooglePlayForPackName(armPackage);
					}
				});
				// Not cancelable, so the dialog can only be left through Install.
				builder.setCancelable(false);
				builder.create().show();
			}
		});
	}

	public static void setNeedOperateFloorZipDir(boolean isNeed) {
	}

	/**
	 * 提示更新版本，按钮打开本游戏的商店页面
	 */
	public static void showUpdateVersionDialog(final Activity activity) {
		// Posted so it can be called from any thread; the button opens this game's own store page.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Update");
				builder.setMessage("A new version is available. Please update the game.");
				builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AndroidUtils2.openGooglePlayForPackName(activity.getPackageName());
					}
				});
				builder.create().show();
			}
		});
	}
}
