/*
 * Keeps the ad state of one Activity in static fields and drives several ad SDKs from it. The game
 * calls init (or initTestMode) to mark the manager ready and start the user-task watcher thread.
 * setID and setbannerType then record ids and flags in AdConfig and adIdIsExistMap, and initAd
 * posts buildAds to the UI thread to create the banner, the AdMob interstitials, the Facebook
 * queue and each network whose id is set. Show calls post tasks to the UI thread; a network that
 * cannot show is reported through interstitialFail to the RedSdk listener. A Chartboost click with
 * a pending award stores the package, position and award under package-name keys, which
 * awardCallBack reads back after the install.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.monetization.IMInterstitial;
import com.ironsource.mobilcore.MobileCore;
import com.jirbo.adcolony.AdColony;
import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * 公共广告管理类， 主要负责广告显示控制及配置加载
 * 第三方广告平台管理类: AdMob(Banner和插屏)、Facebook(Banner和插屏队列)、Chartboost、AdColony、InMobi、
 * MobileCore、Tapjoy。广告在配置读取后(initAd)建立，涉及界面和广告SDK的操作都在UI线程进行。
 */
public class AdManager {
	/**
	 * Set by init and used for every runOnUiThread post and SDK constructor, so init must run
	 * before any other call here.
	 */
	public static Activity activity = null;
	/**
	 * Only index 0 is used; init sets it true, and initAd does nothing while it is false.
	 */
	public static boolean[] isAdDeploy = new boolean[1];//[0]: init已完成,可以建立广告
	/**
	 * Written on the UI thread at the end of buildAds and readable from other threads, so it is
	 * volatile; true means every ad object above has already been created.
	 */
	public static volatile boolean mIsInitAd = false;//initAd在UI线程建好了广告
	static boolean mIsBannerLoad = true;//启动时(UmengConfigPostTask)是否加载Banner

	//Banner
	public static AdView adView = null;//AdMob Banner
	/**
	 * buildAds creates at most one of adView and adView_facebook, chosen by AdConfig.bannerType.
	 */
	public static FbBannerAd adView_facebook = null;//Facebook Banner
	/**
	 * The wanted banner visibility, kept even before any banner exists so that buildAds and
	 * bannerReset can apply it again later.
	 */
	public static boolean isSetAdViewShow = true;
	/**
	 * Null until buildAds adds it over the content view; until then moveBanner only stores gravity
	 * and margin.
	 */
	private static LinearLayout mBannerLayout = null;
	/**
	 * Makes bannerLoad request a banner only once for each built banner; buildAds clears it.
	 */
	private static boolean mIsBannerLoaded = false;
	/**
	 * Gravity and margin in screen pixels, computed by moveBanner and applied by placeBanner.
	 */
	private static int mBannerGravity = Gravity.BOTTOM;
	private static int mBannerMargin = 0;

	//插屏
	public static InterstitialAd interstitial = null;//AdMob默认插屏
	/**
	 * Keyed by position; a position with no entry falls back to interstitial in
	 * interstitialRequest.
	 */
	public static Map<String, InterstitialAd> InterstitialAdMap = new HashMap<String, InterstitialAd>();//位置对应的AdMob插屏
	/**
	 * Stays null when AppConfig.fbUnits is empty, and showFacebook then reports failure at once.
	 */
	private static FbInterstitialQueue mFbQueue = null;
	private static IMInterstitial mInmobiInterstitial = null;
	/**
	 * Position of the last network interstitial show; every NetworkAdListener callback reports
	 * against it, so a newer show replaces the position the earlier ad's close is reported with.
	 */
	public static String mCurAdPosition = "";
	/**
	 * Set by a click and cleared on close, so a clicked ad's close sends
	 * interstitialAdCloseForClicked before interstitialAdClose.
	 */
	public static boolean mIsClickInterstitial = false;

	//监听器
	public static AdCallbacks mAdmobListener = null;
	/**
	 * Receives show, close and fail of interstitials; mAdmobListener is the game's own listener.
	 */
	public static RedAdListener mAdmobListenerForRedSdk = null;

	//Chartboost权值广告(奖励)
	private static String mAdPosition = "";
	/**
	 * -1 means no Chartboost award is pending; onChartboostClick then ignores the click, and the
	 * plain showChartBoost resets it to -1.
	 */
	private static int mAdAwardNum = -1;
	private static String mAdAwardUnit = "";

	//广告id是否设置、请求是否成功；Chartboost奖励下载的等待应用
	public static Random mRandom = new Random();
	/**
	 * A type with no entry reads as false through getIsExistForAdIdType.
	 */
	public static Map<AdType, Boolean> adIdIsExistMap = new HashMap<AdType, Boolean>();/* 广告设置是否存在 */
	public static Map<AdType, Boolean> IsRequestSucceedMap = new HashMap<AdType, Boolean>();
	/**
	 * Static, so checkUserTask starts at most one watcher thread per process.
	 */
	private static Thread thread_checkUserTask = null;

	//测试模式使用AdMob的测试广告单元
	private static final String testBannerId = "ca-app-pub-3940256099942544/6300978111";
	private static final String testInterstitialId = "ca-app-pub-3940256099942544/1033173712";
	/**
	 * Seconds handed to DelayedInterstitialTask when AdConfig.isInterstitial_startGame is set.
	 */
	private static final float startGameInterstitialSec = 3;

	/**
	 * The activity is handed to AndroidUtils and AndroidUtils2 as well so their helpers work on
	 * the same Activity.
	 */
	public static void init(Activity act) {
		activity = act;
		AndroidUtils.activity = act;
		AndroidUtils2.activity = act;
		init();
		checkUserTask();
	}

	/**
	 * The test flag is set before init so that buildAds and newInterstitial, which run later, pick
	 * the test units; it has to be called instead of init, before initAd.
	 */
	public static void initTestMode(Activity act) {
		AdConfig.mIsTestMode = true;
		init(act);
	}

	/**
	 * 配置读取完成后(AppConfig.setAdData之后)建立广告
	 */
	public static void initAd() {
		// Ads are built only after init; a call before it is dropped, not queued.
		if (!isAdDeploy[0]) {
			AndroidUtils.log_v("tao", "AdManager未初始化");
			return;
		}
		// Views and SDK objects are created on the UI thread, so initAd itself returns before the
		// ads exist; mIsInitAd tells when they do.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				buildAds();
			}
		});
	}

	private static void buildAds() {
		// Every AdMob interstitial begins loading as soon as it is created.
		interstitial = newInterstitial(AdConfig.id_InterstitialId);
		for (Map.Entry<String, String> entry : AdConfig.interstitialIdMap.entrySet()) {
			InterstitialAdMap.put(entry.getKey(), newInterstitial(entry.getValue()));
		}

		mIsBannerLoaded = false;//同一进程里Activity重建后再次init: 新建的Banner也要加载
		mBannerLayout = new LinearLayout(activity);
		// Added with FrameLayout.LayoutParams because placeBanner casts getLayoutParams to that
		// type; it must be added before placeBanner runs.
		activity.addContentView(mBannerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Applies a gravity and margin that moveBanner may have stored before the layout existed.
		placeBanner();
		// Only "am" and "fb" build a banner; any other bannerType, such as inmobi, leaves both
		// banner fields null.
		if (AdConfig.bannerType == BannerAdType.am) {
			adView = new AdView(activity);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AdConfig.mIsTestMode ? testBannerId : AdConfig.id_adMobId);
			adView.setAdListener(new BannerAdListener());
			mBannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			mBannerLayout.addView(adView);
		} else if (AdConfig.bannerType == BannerAdType.fb) {
			// The Facebook banner gets the container and AppConfig.bannerRefreshSec.
			adView_facebook = new FbBannerAd(activity, AppConfig.bannerRefreshSec, AdConfig.id_facebookId, mBannerLayout);
		}
		isBananaADViewShow(isSetAdViewShow);//配置到达前游戏或规则可能已隐藏Banner

		// No Facebook units configured means no queue, and showFacebook falls straight to
		// interstitialFail.
		if (AppConfig.fbUnits.length > 0) {
			mFbQueue = new FbInterstitialQueue(activity, AppConfig.fbUnits, mAdmobListenerForRedSdk, mAdmobListener, AppConfig.fbShowSec, AppConfig.fbNative, "interstitial");
		}
		// One listener instance serves every network, so its callbacks cannot tell which network
		// fired and rely on mCurAdPosition.
		NetworkAdListener listener = new NetworkAdListener();
		// Each network starts only when setID marked its id as set, so setID has to run before
		// initAd.
		if (getIsExistForAdIdType(AdType.chartBoost)) {
			Chartboost.startWithAppId(activity, AdConfig.id_chartBoostAppId, AdConfig.id_chartBoostAppSignature, listener);
		}
		if (getIsExistForAdIdType(AdType.adColony)) {
			AdColony.configure(activity, AdConfig.id_adColonyAppId, AdConfig.id_adColonyZoneId, listener);
		}
		if (getIsExistForAdIdType(AdType.inmobi)) {
			mInmobiInterstitial = new IMInterstitial(activity, AdConfig.id_inmobiId, listener);
			mInmobiInterstitial.loadInterstitial();
		}
		if (getIsExistForAdIdType(AdType.mobilecore)) {
			MobileCore.init(activity, AdConfig.DEV_HASH, listener);
		}
		if (getIsExistForAdIdType(AdType.tapjoy)) {
			Tapjoy.connect(activity, AdConfig.id_tapjoyId);
		}

		// Waits startGameInterstitialSec on its own thread.
		if (AdConfig.isInterstitial_startGame) {
			new Thread(new DelayedInterstitialTask(startGameInterstitialSec)).start();
		}
		// Set last, after every SDK call above has been made.
		mIsInitAd = true;
		AndroidUtils.log_v("tao", "initAd: banner " + AdConfig.bannerType);
	}

	/**
	 * Starts the first load right away; in test mode the given unitId is ignored.
	 */
	private static InterstitialAd newInterstitial(String unitId) {
		InterstitialAd ad = new InterstitialAd(activity);
		ad.setAdUnitId(AdConfig.mIsTestMode ? testInterstitialId : unitId);
		ad.setAdListener(new AdmobInterstitialListener());
		ad.loadAd(new AdRequest.Builder().build());
		return ad;
	}

	//---------------------Banner-----------------//
	public static void setIsBannerLoad(boolean isLoad) {
		mIsBannerLoad = isLoad;
	}

	/**
	 * 加载Banner(只加载一次, Facebook Banner之后自己定时刷新)
	 */
	public static void bannerLoad() {
		// Checks and sets mIsBannerLoaded on the UI thread only; when neither banner is built yet
		// nothing happens and the flag stays false, so a later call can still load.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mIsBannerLoaded) {
					return;
				}
				if (adView != null) {
					adView.loadAd(new AdRequest.Builder().build());
					mIsBannerLoaded = true;
				} else if (adView_facebook != null) {
					adView_facebook.loadAd();
					mIsBannerLoaded = true;
				}
			}
		});
	}

	/**
	 * 界面切换后: Banner回到最上层, 并重新按isSetAdViewShow显示或隐藏
	 */
	public static void bannerReset() {
		// bringToFront and the visibility task are both posted to the UI thread and run in this
		// order.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mBannerLayout != null) {
					mBannerLayout.bringToFront();
				}
			}
		});
		isBananaADViewShow(isSetAdViewShow);
	}

	/**
	 * The wanted state is stored before any check, so a call made before the banner exists is
	 * applied later by buildAds; when both banners exist only the AdMob one is updated.
	 */
	public static void isBananaADViewShow(boolean isShow) {
		isSetAdViewShow = isShow;
		if (adView != null) {
			activity.runOnUiThread(new AdViewVisibilityTask());
		} else if (adView_facebook != null) {
			activity.runOnUiThread(new FacebookAdVisibilityTask());
		}
	}

	public static void setBananaADViewBottomOffset(int offset, int designW, int designH) {
		moveBanner(Gravity.BOTTOM, offset, designW, designH);
	}

	public static void setBananaADViewTopOffset(int offset, int designW, int designH) {
		moveBanner(Gravity.TOP, offset, designW, designH);
	}

	/**
	 * 偏移值按设计分辨率的长边换算到屏幕的长边; Banner还未建立时留到建立时使用
	 */
	private static void moveBanner(int gravity, int offset, int designW, int designH) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		mBannerGravity = gravity;
		// The offset is scaled by the long screen side over the long design side and truncated;
		// for example offset 50 with a 1280x720 design on a 1920x1080 screen gives 50 * 1920 /
		// 1280 = 75 pixels.
		mBannerMargin = (int) (offset * (float) Math.max(dm.widthPixels, dm.heightPixels) / Math.max(designW, designH));
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Before buildAds there is no layout, so the values just wait in the fields.
				if (mBannerLayout != null) {
					placeBanner();
				}
			}
		});
	}

	private static void placeBanner() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBannerLayout.getLayoutParams();
		params.gravity = mBannerGravity;
		// The margin goes only on the side named by the gravity; any gravity other than TOP or
		// BOTTOM gets no margin at all.
		params.bottomMargin = mBannerGravity == Gravity.BOTTOM ? mBannerMargin : 0;
		params.topMargin = mBannerGravity == Gravity.TOP ? mBannerMargin : 0;
		mBannerLayout.setLayoutParams(params);
	}

	//---------------------插屏-----------------//
	/**
	 * 重新请求位置对应的AdMob插屏(没有单独设置的位置使用默认插屏)
	 */
	public static void interstitialRequest(String position, int requestType) {
		// Loads on the calling thread, unlike the show methods, which post to the UI thread.
		InterstitialAd ad = InterstitialAdMap.get(position);
		if (ad == null) {
			ad = interstitial;
		}
		AndroidUtils.log_v("tao", "interstitialRequest:" + position + ",type:" + requestType);
		ad.loadAd(new AdRequest.Builder().build());
	}

	public static void displayInterstitial() {
		activity.runOnUiThread(new InterstitialShowTask());
	}

	public static void showAdmob(String position, boolean isFill) {
		activity.runOnUiThread(new AdmobInterstitialTask(position, isFill));
	}

	public static void showFacebook(String position, boolean isFill, boolean reward) {
		// Without a queue the failure is reported at once on the caller's thread.
		if (mFbQueue == null) {
			interstitialFail("facebook", position, isFill);
			return;
		}
		activity.runOnUiThread(new FacebookInterstitialTask(mFbQueue, position, reward, "facebook", isFill));
	}

	public static void showChartBoost(String position, boolean isFill) {
		// Clears any pending award so a click on a plain Chartboost interstitial is not treated as
		// an award download.
		mAdAwardNum = -1;
		showNetworkInterstitial(AdType.chartBoost, "chartBoost", position, isFill);
	}

	public static void showInmobi(String position, boolean isFill) {
		showNetworkInterstitial(AdType.inmobi, "inmobi", position, isFill);
	}

	public static void showMobileCore(String position, boolean isFill) {
		showNetworkInterstitial(AdType.mobilecore, "mobileCore", position, isFill);
	}

	/**
	 * Chartboost、InMobi、MobileCore的插屏: 没有设置id或没有加载好的广告时报告失败(继续备用广告)
	 */
	private static void showNetworkInterstitial(final AdType type, final String fillAdType, final String position, final boolean isFill) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Stored before the show so the listener callbacks of this ad see this position.
				mCurAdPosition = position;
				// showNetworkAd runs only when the id flag is set; a show that returns false is
				// also reported as a failure.
				if (!getIsExistForAdIdType(type) || !showNetworkAd(type)) {
					AndroidUtils.log_v("tao", "没有" + fillAdType + "广告");
					interstitialFail(fillAdType, position, isFill);
				}
			}
		});
	}

	/**
	 * Any type other than chartBoost and inmobi is shown through MobileCore.
	 */
	private static boolean showNetworkAd(AdType type) {
		if (type == AdType.chartBoost) {
			return Chartboost.showInterstitial();
		}
		if (type == AdType.inmobi) {
			return mInmobiInterstitial.show();
		}
		return MobileCore.showInterstitial(activity);
	}

	/**
	 * Without a RedSdk listener the failure is dropped.
	 */
	private static void interstitialFail(String failAdType, String position, boolean isFill) {
		if (mAdmobListenerForRedSdk != null) {
			mAdmobListenerForRedSdk.interstitialAdFail(failAdType, position, isFill);
		}
	}

	/**
	 * 显示Chartboost权值广告(奖励下载)
	 * @return 是否显示了广告
	 */
	public static boolean showChartBoost(String topPosition, int awardNum, String awardUnit) {
		// The award values are stored before the checks, so they stay set even when this returns
		// false.
		mAdPosition = topPosition;
		mAdAwardNum = awardNum;
		mAdAwardUnit = awardUnit;
		// The return value comes from Chartboost's cache state right now; the show itself is
		// posted and a failure there is reported through interstitialFail with isFill false.
		if (!getIsExistForAdIdType(AdType.chartBoost) || !Chartboost.hasInterstitial()) {
			return false;
		}
		showNetworkInterstitial(AdType.chartBoost, "chartBoost", topPosition, false);
		return true;
	}

	public static String getAdPosition() {
		return mAdPosition;
	}

	public static int getAdAwardNum() {
		return mAdAwardNum;
	}

	public static String getAdAwardUnit() {
		return mAdAwardUnit;
	}

	static void cb_AwardDialog(final String text) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	//---------------------视频、积分墙、统计-----------------//
	public static void playAdColonyAwardVideoAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A missing AdColony id or a video that does not play is only logged; no listener
				// hears of it.
				if (!getIsExistForAdIdType(AdType.adColony) || !AdColony.playVideo()) {
					AndroidUtils.log_v("tao", "没有AdColony视频");
				}
			}
		});
	}

	public static void showTapjoyOfferwall() {
		// The id check runs on the caller's thread; only the offer wall call is posted.
		if (!getIsExistForAdIdType(AdType.tapjoy)) {
			AndroidUtils.log_v("tao", "没有设置Tapjoy");
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Tapjoy.showOfferwall();
			}
		});
	}

	public static void trackPurchase(String productId, double price) {
		// The purchase is only logged through AppsFlyerLogger.afLog.
		AppsFlyerLogger.afLog("Purchase: " + productId + ", price: " + price);
	}

	//---------------------监听器、生命周期-----------------//
	public static void setAdmobListener(AdCallbacks listener) {
		mAdmobListener = listener;
	}

	public static void setAdmobListenerForRedSdk(RedAdListener listener) {
		mAdmobListenerForRedSdk = listener;
	}

	public static void setLogMode(boolean isLogMode) {
		AndroidUtils.isLog = isLogMode;
	}

	/**
	 * The lifecycle methods below forward the Activity's callbacks to Chartboost and the AdMob
	 * banner, so the game must call each from the matching Activity callback.
	 */
	public static void onStart() {
		Chartboost.onStart(activity);
	}

	public static void onPause() {
		if (adView != null) {
			adView.pause();
		}
	}

	public static void onResume() {
		if (adView != null) {
			adView.resume();
		}
	}

	public static void onStop() {
		Chartboost.onStop(activity);
	}

	public static void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		if (adView_facebook != null) {
			// Stops the Facebook banner's refresh timer.
			adView_facebook.timer.cancel();
		}
		Chartboost.onDestroy(activity);
	}

	public static boolean onBackPressed() {
		// The game gets Chartboost's answer, so it can tell whether Chartboost used the back
		// press.
		return Chartboost.onBackPressed();
	}

	//---------------------广告设置、Chartboost奖励下载-----------------//
	public static void init() {
		// Only marks the manager ready; the Activity is set by init(Activity).
		isAdDeploy[0] = true;
	}


	
	public static boolean isSpecialInterstitial() {
		// Draws 1 to 100, so a rate of 30 is true for draws 1 through 30, about 30% of calls; 0 or
		// less is never true and 100 or more always is.
		int randomNum = mRandom.nextInt(100)+1;// 1-100
		return randomNum<=AdConfig.specialInterstitialRate;
	}
	public static void setSpecialInterstitialRate(int num) {
		AdConfig.specialInterstitialRate=num;
	}
	public static void setSpecialInterstitialType(int num) {
		AdConfig.specialInterstitialType=num;
	}


	public static void setbannerType(String type) {
		// Matched without case; any other string leaves bannerType as it was.
		if(type.equalsIgnoreCase("fb")){
			AdConfig.bannerType = BannerAdType.fb;
		}else if(type.equalsIgnoreCase("am")){
			AdConfig.bannerType = BannerAdType.am;
		}else if(type.equalsIgnoreCase("im")){
			AdConfig.bannerType = BannerAdType.inmobi;
		}
	}

	/**
	 * 设置第三方广告平台id
	 */
	public static void setID(String adId, String InterstitialId, Map<String, String> InterstitialIdMap, String adColonyAppId, String adColonyZoneId, String chartBoostAppId, String chartBoostAppSignature, String facebookId, String facebookKey, String inmobiId, String tapjoyId, String mobilecoreDevHash) {
		AdConfig.id_adMobId = adId;
		AdConfig.id_InterstitialId = InterstitialId;
		AdConfig.interstitialIdMap = InterstitialIdMap;
		AdConfig.id_facebookId = facebookId;
		AdConfig.id_facebookKey = facebookKey;
		AdConfig.id_adColonyAppId = adColonyAppId;
		AdConfig.id_adColonyZoneId = adColonyZoneId;
		AdConfig.id_chartBoostAppId = chartBoostAppId;
		AdConfig.id_chartBoostAppSignature = chartBoostAppSignature;
		AdConfig.id_inmobiId = inmobiId;
		AdConfig.id_tapjoyId = tapjoyId;
		AdConfig.DEV_HASH = mobilecoreDevHash;
		// A network counts as set only when its id is not empty; Chartboost and AdColony need both
		// of their values.
		setIsExistForAdIdType(AdType.fackbookId, !facebookId.equals(""));
		setIsExistForAdIdType(AdType.fackbookKey, !facebookKey.equals(""));
		if (!chartBoostAppId.equals("") && !chartBoostAppSignature.equals("")) {
			setIsExistForAdIdType(AdType.chartBoost, true);
		} else {
			setIsExistForAdIdType(AdType.chartBoost, false);
		}
		if (!adColonyAppId.equals("") && !adColonyZoneId.equals("")) {
			setIsExistForAdIdType(AdType.adColony, true);
		} else {
			setIsExistForAdIdType(AdType.adColony, false);
		}
		if (inmobiId.equals("")) {
			setIsExistForAdIdType(AdType.inmobi, false);
		} else {
			setIsExistForAdIdType(AdType.inmobi, true);
		}
		if (tapjoyId.equals("")) {
			setIsExistForAdIdType(AdType.tapjoy, false);
		} else {
			setIsExistForAdIdType(AdType.tapjoy, true);
		}
		if (mobilecoreDevHash.equals("")) {
			setIsExistForAdIdType(AdType.mobilecore, false);
		} else {
			setIsExistForAdIdType(AdType.mobilecore, true);
		}
	}

	/**
	 * 获取广告是否存在（是否有设置)
	 * 
	 * @param type
	 * @return
	 */
	public static boolean getIsExistForAdIdType(AdType type) {
		Boolean bo = adIdIsExistMap.get(type);
		// A type never set reads as false.
		return bo == null ? false : bo.booleanValue();
	}

	/**
	 * 设置广告是否存在（是否有设置）
	 * 
	 * @param type
	 * @param bo_isExist
	 */
	public static void setIsExistForAdIdType(AdType type, boolean bo_isExist) {
		adIdIsExistMap.put(type, bo_isExist);
	}

	/**
	 * 获取广告是否请求成功
	 * 
	 * @param adType
	 * @return
	 */
	public static boolean getIsRequestSucceed(AdType adType) {
		// A type never set reads as false.
		Boolean bo = IsRequestSucceedMap.get(adType);
		return bo == null ? false : bo.booleanValue();
	}

	/**
	 * 设置广告是否请求成功
	 * 
	 * @param adtype
	 * @param b
	 */
	public static void setIsRequestSucceed(AdType adtype, boolean b) {
		IsRequestSucceedMap.put(adtype, b);
	}

	
	/**
	 * 检查用户任务表配置成功
	 */
	protected static void checkUserTask() {
		AndroidUtils.log_v("tao", "checkUserTask");
		Runnable run = new UserTaskRunnable();
		// The thread reference is never cleared, so only the very first call starts a watcher,
		// even after that thread has ended.
		if (thread_checkUserTask == null) {
			thread_checkUserTask = new Thread(run);
			thread_checkUserTask.start();
		}
	}
	
	/**
	 * 回调给用户
	 */
	static void awardCallBack(String packageName){
		// Reads the award stored under the package name by onChartboostClick; the dialog and
		// downloadFinished happen only when the game's listener is set, while the set updates
		// below always happen.
		if(mAdmobListener!=null){
			int num = AndroidUtils.getIntForKey(packageName+"_awardNum");
			String unit = AndroidUtils.getStringForKey(packageName+"_awardUnit");
			cb_AwardDialog(AdStrings.cbAwardPrefix+" "+num+" "+unit);
			mAdmobListener.downloadFinished(num);
		}
		/**添加到已下载应用表**/
		AppSetStore.removePackNameForAppSet(AppSetStore.key_waitAppSet,packageName);
		// The position saved at click time is added to the downloaded positions.
		String position = AndroidUtils.getStringForKey(packageName+"_position");
		AppSetStore.addPositionDownloadSet(position);
	}
	
	/**
	 * Chartboost广告页面点击回调
	 * @param link
	 */
	public static void onChartboostClick(String link) {
		// Only a click while an award is pending from the award form of showChartBoost is tracked.
		if(getAdAwardNum() == -1){
			return;
		}
		AndroidUtils.log_v("tao", "onChartboostClick");			
		String packageName = null;
		for(int i=0;i<2;i++){
			if(link.contains("market:")){//可下载连接
				if(link.contains("=")){
					packageName = link.split("=")[1];
					if(packageName.contains("&")){
						packageName = packageName.split("&")[0];
					}
				}else{
					packageName = link;
				}
				break;
			}else{
				// A non-market link is handled only when it holds "http:"; it is resolved on its
				// own thread and this call returns without storing anything.
				if(link.contains("http:")){//解析重定向地址
					getUrlForUrl(link);
				}
				return;
			}
		}
		AndroidUtils.log_v("tao", "保存等待列表");
		
		/**判断APP**/
		if(AndroidUtils.checkAPP(packageName)){//应用已安装 --> 暂不做处理
			return;
		}
		
		//包名保存到等待应用列表
		AppSetStore.addPackNameForAppSet(AppSetStore.key_waitAppSet,packageName);
		AndroidUtils.log_v("tao", "点击chartboot游戏:"+packageName);
		
		//包名对应的位置保存到等待应用列表 --> 用户不输入包名
		String position = getAdPosition();
		AppSetStore.addPositionClickSet(position);
		AndroidUtils.log_v("tao", "点击chartboot位置:"+position);
		// Position and award are stored under keys built from the package name so awardCallBack
		// can read them back with only the package.
		AndroidUtils.putStringForKey(packageName+"_position", position);
		
		//包名对应奖励保存到等待列表 --> 用户不输入包名
		int num = getAdAwardNum();
		AndroidUtils.putIntForKey(packageName+"_awardNum", num);		
		String unit = getAdAwardUnit();
		AndroidUtils.putStringForKey(packageName+"_awardUnit", unit);	
		
		/*请求chartboost广告位置信息*/			
		boolean overdue = AppSetStore.isOverdueForString("position",AdConfig.intervalTime_chartboostInfo);
		if(overdue){//距离上次请求时间超过间隔
			AppSetStore.putTimeForString("position");//存
			request_positionInfo();//请求
		}
		
		
		// Logs every package still in the wait set.
		Set<String> set = AppSetStore.getAppSet(AppSetStore.key_waitAppSet);
		Iterator<String> it = set.iterator();
		while(it.hasNext()){
			AndroidUtils.log_v("tao", "app:"+it.next());
		}	
	}
	
	private static void getUrlForUrl(String link) {
		new Thread(new UrlRedirectTask(link)).start();
	}


	private static void request_positionInfo() {
		new Thread(new PositionInfoTask()).start();
	}

	/**
	 * Chartboost、InMobi、MobileCore插屏和AdColony视频的回调: 显示、关闭、点击交给RedSdk的监听器
	 * (和AdmobInterstitialListener对AdMob一样), 视频交给游戏的监听器
	 */
	private static class NetworkAdListener implements Chartboost.Delegate, IMInterstitial.Listener, MobileCore.Listener, AdColony.Listener {
		@Override
		public void onAdLoaded() {
			AndroidUtils.log_v("tao", "插屏加载完成");
		}

		@Override
		public void onAdOpened() {
			if (mAdmobListenerForRedSdk != null) {
				mAdmobListenerForRedSdk.interstitialAdShow(mCurAdPosition);
			}
		}

		@Override
		public void onAdClicked(String link) {
			AndroidUtils.log_v("tao", "点击Chartboost:" + link);
			// The flag is set before onChartboostClick so the close that follows reports the
			// click.
			mIsClickInterstitial = true;
			if (mAdmobListener != null) {
				mAdmobListener.clickChartboostButton(mCurAdPosition);
			}
			onChartboostClick(link);
		}

		@Override
		public void onAdClosed() {
			// The flag is cleared before the reports, so a close with no new click reports only
			// interstitialAdClose.
			if (mIsClickInterstitial) {
				mIsClickInterstitial = false;
				if (mAdmobListenerForRedSdk != null) {
					mAdmobListenerForRedSdk.interstitialAdCloseForClicked(mCurAdPosition);
				}
			}
			if (mAdmobListenerForRedSdk != null) {
				mAdmobListenerForRedSdk.interstitialAdClose(mCurAdPosition);
			}
			if (mAdmobListener != null) {
				mAdmobListener.onInterstitialAdClose();
			}
		}

		@Override
		public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
			if (mAdmobListener != null) {
				mAdmobListener.onAdColonyAdAvailabilityChange(available);
			}
		}

		@Override
		public void onAdColonyAdStarted() {
			if (mAdmobListener != null) {
				mAdmobListener.playVideo();
			}
		}

		@Override
		public void onAdColonyAdFinished() {
			if (mAdmobListener != null) {
				mAdmobListener.endVideo();
			}
		}
	}
}
