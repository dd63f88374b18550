/*
 * Static entry point that the game's main Activity drives. init stores the Activity and a Handler,
 * restores SD-card data once, and starts the ad, analytics and Facebook helpers in test or online
 * mode before saving default config. Lifecycle callbacks such as onStart, onPause, onResume,
 * onStop, onDestroy and onActivityResult fan out to those helpers, so init must run first, since
 * several paths use mActivity. Ad requests pass through showAdReturnIsButtonValid, which checks a
 * chain of no-ad conditions, level gating and interval or count limits before starting a
 * DelayedAdShowTask; showFillAd walks a configured fallback order. The remaining methods forward
 * statistics, Umeng, Facebook and rating calls, while two position fields keep the current and
 * previous banner position so the previous offset can be restored.
 */
package com.torsatec.mahjong.titan;

import tools.debug.info.wtf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.chartboost.sdk2.ADelicious;
import com.red.redumsdk.DJDBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * RedSdk对外的入口
 */
public class RedSdkFacade {
	/**
	 * Set only by init and null until then; startAppsFlyer and onResume with a non-empty id
	 * dereference it directly, so both need init to have run.
	 */
	protected static Activity mActivity = null;//游戏Activity的引用
	/**
	 * Created in init with the no-argument constructor, which binds to the calling thread's
	 * Looper, so init belongs on a thread that has one, normally the UI thread.
	 */
	public static Handler mHandler;//用于不同线程间的更新(特别是UI)
	/**
	 * Copy of the isTest flag given to init, recording which of the two helper-init paths ran.
	 */
	public static boolean mIsTest;
	//---------------------以下用于PreferencesFile迁移到sharedPreference-----------------//
	public static List<String> preferencesFiles = new ArrayList<String>();//需要从PreferencesFile迁移到sharedPreference的文件名,请在调用init函数前设置
	public static List<String> fileFiles = new ArrayList<String>();//需要从files文件夹内存储的文件名,请在调用init函数前设置
	public static List<String> databaseFiles = new ArrayList<String>();//需要从存储在databases文件夹内的文件名,请在调用init函数前设置
	//--------------------------end-------------------------------------//
	public static boolean mIsNeedOnResume = false;
	/**
	 * Recorded by setBannerOffsetForPosition; setBannerOffsetForLastPosition does nothing while
	 * either value is still 0.
	 */
	public static int mDesignW = 0,mDesignH = 0;//游戏的设计分辨率
	public static RedSdkListener mRedSdkListener = null;//设置一些事件的监听器
	public static AdPromptListener mAdPromptListener = null;//设置广告提示的回调
	/**
	 * Not persisted, so it is false again after every process start; setIsTempVip is its only
	 * writer and also refreshes the banner visibility.
	 */
	private static boolean mIsTempVip = false;//用于控制用户是否免广告(该属性只会在本次启动游戏生效)
	/**
	 * 初始化sdk(测试模式或者线上模式)
	 * @param activity 游戏的主Activity引用
	 * @param isTest 是否是测试模式
	 * @param is_bananaBannerLoad 是否需要加载广告(注意:如果不加载，请保证自己已经将空的布局填充到Activity中一个LinearLayout的layout中)
	 */
	public static void init(Activity activity,boolean isTest,boolean is_bananaBannerLoad){
		// The banner-load flag is set before the shared init runs, so it is already in place when
		// AdManager is initialised there.
		AdManager.setIsBannerLoad(is_bananaBannerLoad);
		init(activity,isTest);
	}
	/**
	 * 初始化sdk(测试模式或者线上模式)
	 * @param activity 游戏的主Activity引用
	 * @param isTest 是否是测试模式
	 */
	public static void init(Activity activity,boolean isTest){//---------初始化函数，完成后游戏的Activity引用就被保存其中了--------//
		mHandler = new Handler();//构造Handler，以便对UI操作
		mActivity = activity;
		//第一次启动时从SD卡读回其他包迁移过来的数据(只读一次)：要在任何偏好设置被读取之前，否则内存中的设置会覆盖读回的文件
		new SdCardDataBackup(mActivity, new DataFileSource()).readDataFromSDCard();
		mIsTest = isTest;
		SdkUtils.log_v("test",wtf.wtf(mActivity));
		PromptStrings.init(activity);

		// AppConfig.mXmlName is assigned before initTest or init, so it is already set while those
		// helpers start and when saveData runs.
		if(isTest){
			AppConfig.mXmlName = "test_xmlName";
			// initTest differs from the online init by using the test-mode initialisers of
			// AdShower, StatisticsManager and AdManager, and by not calling isADViewShow(true).
			initTest();
		}
		else{
			AppConfig.mXmlName = "online_xmlName";
			init();
		}
		AppConfig.saveData();//首先保存一些默认数据(避免终端第一次运行出现保存的数据还未来得及保存，但是已经需要用到的情况)

		// Defaults to true and stays true if the native call throws an Exception; the value is
		// stored in AppConfig, where isDelicious() later reads it.
		boolean isDelicious = true;
		try{
			isDelicious = ADelicious.nativeIsDelicious2();
		}
		catch(Exception e){}
		AppConfig.setIsDelicious(isDelicious);
		// These three default listeners are installed at the end of every init call; they use
		// different setters from setPopularizeListener and setAdmobListener.
		AdShower.setCloseListener(new PopularizeAdListener());//默认设置推广平台广告的关闭回调监听器
		BackgroundAdManager.setBackgroundListener(new ForegroundAdListener());//默认设置单独的背景回来广告的回调监听器
		AdManager.setAdmobListenerForRedSdk(new RedSdkAdListener());//默认设置Admob的监听器
	}

	public static void startAppsFlyer() {
		// Posts the OfferWallInitTask to the UI thread through the stored Activity, so init must
		// have run first or mActivity is null.
		mActivity.runOnUiThread(new OfferWallInitTask());
	}
	
	/**
	 * 使用sdk非测试模式时初始化会被调用的类
	 */
	private static void init(){
		// Online init order; it ends with isADViewShow(true), which still hides the banner when
		// any no-ad condition holds.
		ADelicious.init(mActivity);
		AdShower.init(mActivity);
		BackgroundAdManager.init(mActivity);
		UmengManager.init(mActivity);
		StatisticsManager.init(mActivity);
		AdManager.init(mActivity);
		FacebookHelper.init(mActivity);
		isADViewShow(true);
	}
	
	/**
	 * 使用sdk测试模式时初始化会被调用的类
	 */
	private static void initTest(){
		ADelicious.init(mActivity);
		AdShower.initTestMode(mActivity);
		BackgroundAdManager.init(mActivity);
		UmengManager.init(mActivity);
		StatisticsManager.initTestMode(mActivity);
		AdManager.initTestMode(mActivity);
		FacebookHelper.init(mActivity);
	}
	
	/**
	 * 设置日志模式(是否是log模式，只有对应的模式才能看到对应模式的日志)
	 * @param isLogMode 是否被设置为log模式
	 */
	public static void setLogMode(boolean isLogMode){//日志模式（用于确认）
		// Sets SdkUtils.isLog and forwards the flag to five helpers; BackgroundAdManager is not
		// among them.
		SdkUtils.isLog = isLogMode;
		AdShower.setLogMode(isLogMode);
		StatisticsManager.setLogMode(isLogMode);
		AdManager.setLogMode(isLogMode);
		UmengManager.setLogMode(isLogMode);
		FacebookHelper.setLogMode(isLogMode);
	}
	
	public static void onStart(){
		AdManager.onStart();
	}
	
	/**
	 * 主Activity的onPause迭代
	 */
	public static void onPause(){
		UmengManager.onPause();
		AdManager.onPause();
		FacebookHelper.onPause();
	}
	
	public static void onStop(){
		BackgroundAdManager.onStop();
		AdManager.onStop();
	}
	
	/**
	 * 主Activity的onResume迭代
	 */
	public static void onResume(){
		// The empty string selects the country-based Umeng resume path in onResume(String).
		onResume("");
	}
	
	/**
	 * 主Activity的onResume迭代
	 * @param umIdForCPA 正式号UmengId(个别渠道需要此参数)
	 */
	public static void onResume(String umIdForCPA){
		BackgroundAdManager.onResume();
		// The argument must be non-null, because equals is called on it. For example, onResume("")
		// calls onResume_country, while onResume("abc") calls onResume("abc", packageName).
		if(umIdForCPA.equals("")){
			UmengManager.onResume_country();
		}
		else{
			UmengManager.onResume(umIdForCPA,mActivity.getPackageName());
		}
		AdManager.onResume();
		FacebookHelper.onResume();
	}

	public static void onDestroy(){
		AdManager.onDestroy();
		FacebookHelper.onDestroy();
	}

	/**
	 * Forwards the result to Facebook but always returns false, so the caller cannot tell from the
	 * return value whether it was handled.
	 */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		FacebookHelper.onActivityResult(requestCode, resultCode, data);
		return false;
	}
	
	/**
	 * 可以得到Adnroid生命中WindowFocus的回调，然后判断是否显示虚拟导航按钮
	 * @param hasFocus 窗口是否获取得了焦点
	 */
	public static void onWindowFocusChanged(boolean hasFocus){
		SystemUiHelper.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * 必须在Activity的onCreateView函数内调用
	 */
	public static void onCreateView(Activity activity){
		SystemUiHelper.onCreateView(activity);
	}

	public static boolean onBackPressed() {
		return AdManager.onBackPressed();
	}

	/**
	 * 手动加载Banner广告
	 */
	public static void bannerLoad(){
		AdManager.bannerLoad();
	}

	/**
	 * 一般用于每次界面切换重新设置Banner广告的状态
	 */
	public static void bannerReset(){
		AdManager.bannerReset();
	}

	/**
	 * 空实现
	 */
	public static void bannerResetForRate(){
	}
	
	/**
	 * 是否需要显示BannerAdView(比如点击免广告后就不需要显示了)
	 */
	public static void isADViewShow(boolean isADViewShow){
		// Any of the four no-ad conditions forces false whatever the argument was. For example,
		// with temp VIP on, isADViewShow(true) still hides the banner. isPayer is hard-coded to
		// false.
		if(isPayer() || AppConfig.getIsFreeVip() || getIsTempVip() || AppConfig.isInFbNoAdFree()){
			isADViewShow = false;
		}
		AdManager.isBananaADViewShow(isADViewShow);
	}

	/**
	 * Both position fields start empty and together form a two-slot history of banner positions.
	 */
	public static String mCurPosition = "";//需要设置banner位置的位置
	public static String mLastPosition = "";
	/**
	 * 根据不同的位置设置banner不同的偏移值
	 * @param adPosition 广告位置
	 */
	public static void setBannerOffsetForPosition(String adPosition,int designW,int designH){
		mDesignW = designW;
		mDesignH = designH;
		// On the first call there is no current position yet, so the new one also becomes the last
		// one. For example, a first call with "menu" gives last=menu and cur=menu; a next call
		// with "game" gives last=menu and cur=game.
		if(mCurPosition.equals("")){
			mLastPosition = adPosition;
		}
		else{
			mLastPosition = mCurPosition;
		}
		mCurPosition = adPosition;
		// The offset is looked up by position name in AppConfig and then applied with the design
		// size passed in.
		int offset = AppConfig.getBananaOffsetForPosition(mCurPosition);
		SdkUtils.log_v("setBannerOffsetForPosition", "mCurPosition:" + mCurPosition + ",offset:" + offset);
		setBananaADViewBottomOffset(offset,designW,designH);
	}

	/**
	 * 根据不同的位置设置banner不同的偏移值
	 */
	public static void setBannerOffsetForLastPosition(){
		// There is nothing to restore until setBannerOffsetForPosition has run with a non-zero
		// design size.
		if(mLastPosition.equals("") || (mDesignW == 0) || (mDesignH == 0)){
			return;
		}
		//根据上次位置值重新设置
		String tmpPosition = mLastPosition;
		mLastPosition = mCurPosition;
		mCurPosition = tmpPosition;
		int offset = AppConfig.getBananaOffsetForPosition(mCurPosition);
		setBananaADViewBottomOffset(offset, mDesignW, mDesignH);
	}
	
	/**
	 * 设置BananaADView的底部偏移值(只针对单独的Banner广告)
	 * @param bottomOffset 竖直偏移值，填相对于mDesignW(长/短中的长)的距离
	 * @param designW 设计分辨率(宽)
	 * @param designH 设计分辨率(高)
	 */
	public static void setBananaADViewBottomOffset(int bottomOffset,int designW,int designH){
		AdManager.setBananaADViewBottomOffset(bottomOffset, designW, designH);
	}

	/**
	 * 设置Banner广告在顶端的偏移值
	 * @param topOffset 顶端偏移值
	 * @param designW 设计宽度
	 * @param designH 设计高度
	 */
	public static void setBananaADViewTopOffset(int topOffset,int designW,int designH){
		AdManager.setBananaADViewTopOffset(topOffset, designW, designH);
	}
	
	/**
	 * 在调用init函数之前调用，用于定制自己的广告弹出回调监听器(点击广告，或者失败时回调)
	 * @param popularizeListener 自定义的广告监听器
	 */
	public static void setPopularizeListener(PopularizeListener popularizeListener){
		AdShower.setListener(popularizeListener);
	}
	
	/**
	 * Admob广告的监听回调函数
	 * @param listener
	 */
	public static void setAdmobListener(AdCallbacks listener){
		AdManager.setAdmobListener(listener);
	}
	
	/**
	 * 播放奖励视频广告
	 */
	public static void showAwardVideo(){
		AdManager.playAdColonyAwardVideoAd();
	}

	/**
	 * 用于判断整体控制显示广告(填充广告01保险原则)
	 * @param position 广告位置
	 * @return 指定广告开关以及间隔时间是否已经达成(如果没有缓存广告的位置)
	 */
	public static boolean showAdReturnIsButtonValid(String position){//用于判断整体控制显示广告(填充广告01保险原则)
		// Starts as true and can only change in the final branch, so every no-ad branch returns
		// true to the caller.
		boolean isButtonIntervalTimeFinished = true;
		// Branches are tested in order and the first match wins: Facebook reward no-ad, then free
		// VIP, then temp VIP (both skipped when isOfferWallRef is true), then a position not open
		// together with isDelicious false, then ads closed for today through closeCurrentDayAd.
		if(AppConfig.isInFbNoAdFree()){
			SdkUtils.log_v("fbr","FaceBook奖励下载,关闭广告");
		}
		else if(AppConfig.getIsFreeVip() && !DJDBroadcastReceiver.isOfferWallRef(mActivity))
			SdkUtils.log_v("tao","第一次启动游戏"+AppConfig.getFreeVipTimeSec()+"秒内不弹广告");
		else if(getIsTempVip() && !DJDBroadcastReceiver.isOfferWallRef(mActivity))
			SdkUtils.log_v("tao","自定义关闭广告接口(临时vip)");
		else if(!AppConfig.isOpenForOrange(position) && !isDelicious()){
			SdkUtils.log_v("tao","你懂的");
		}
		else if(isCloseTodayAd()){
			SdkUtils.log_v("tao","用户已关闭今天广告");
		}
		else{
			// The level gate reads the level stored through AppConfig.setCurMaxLevel, which
			// um_startLevel calls; isOfferWallRef being true bypasses this gate too.
			int level = AppConfig.getCurMaxLevel();
			if(!AppConfig.isAdStartLevel(position, level) && !DJDBroadcastReceiver.isOfferWallRef(mActivity)){
				SdkUtils.log_v("tao",position+"位置的广告"+AppConfig.getAdStartLevel(position) + "关开启");
			}
			else{
				showAdForPosition(position, level);
				// This is the only place the result can become false. It reports AppConfig's
				// per-position button interval, whether or not showAdForPosition actually started
				// an ad.
				isButtonIntervalTimeFinished = AppConfig.isButtonIntervalTimeFinished(position);
			}
		}
		return isButtonIntervalTimeFinished;
	}
	
	/**
	 * 根据间隔时间显示广告
	 * @param position 广告位置
	 */
	private static void showAdForPosition(String position,int level) {
		// Three gates run in order: the global interval since the last ad, the daily count for the
		// position, then the position's interval check. Each failure logs and returns without
		// showing an ad.
		if(!AppConfig.isShowAdForIntervalSec()){
			SdkUtils.log_v("tao","延迟前:未到达广告间隔时间(" + AppConfig.getShowAdIntervalSec() +")");
			return;
		}
		if(AppConfig.isAdMaxCount(position)){
			SdkUtils.log_v("tao", "显示次数以达到本日上限");
			AppConfig.LogAdMaxCountInfo(position);
			return;
		}
		if(!AppConfig.isAdIntervalTimeFinished(position)){
			SdkUtils.log_v("tao", "未随机出广告");
			AppConfig.LogAdIntervalTimeInfo(position);
			return;
		}
		SdkUtils.log_v("RedSDK", "广告有效position:" + position);
		// The actual display runs on a new thread through DelayedAdShowTask, so the caller is not
		// blocked.
		new Thread(new DelayedAdShowTask(position)).start();
	}

	/**
	 * 在奖励广告显示失败后，根据设置的备用广告顺序依次显示备用广告
	 * @param fillAdType 上次备用广告的显示类型
	 * @param position 广告位置
	 */
	static void showFillAd(String fillAdType,String position){
		// AppConfig supplies the fill type that follows fillAdType, and an empty string means the
		// order is used up. Names are matched case-insensitively, and a name matching none of the
		// branches does nothing. For example, if chartBoost follows admob,
		// showChartBoost(position, true) is called.
		String nextFillAd = AppConfig.getNextFillAd(fillAdType);
		if(nextFillAd.equals("")){
			SdkUtils.log_v("showFillAd", "备用广告尝试完毕");
		}
		else if(nextFillAd.equalsIgnoreCase("admob")){
			SdkUtils.log_v("showFillAd", "显示备用的admob");
			AdManager.showAdmob(position, true);
		}
		else if(nextFillAd.equalsIgnoreCase("chartBoost")){
			SdkUtils.log_v("showFillAd", "显示备用的chartBoost");
			AdManager.showChartBoost(position, true);
		}
		else if(nextFillAd.equalsIgnoreCase("facebook")){
			SdkUtils.log_v("showFillAd", "显示备用的facebook");
			AdManager.showFacebook(position, true,AppConfig.thisFbAppBeReward());
		}
		else if(nextFillAd.equalsIgnoreCase("inmobi")){
			SdkUtils.log_v("showFillAd", "显示备用的inmobi");
			AdManager.showInmobi(position, true);
		}
		else if(nextFillAd.equalsIgnoreCase("popularize")){
			SdkUtils.log_v("showFillAd", "显示备用的popularize");
			AdShower.show(position,true);
		}
		else if(nextFillAd.equalsIgnoreCase("mobileCore")){
			SdkUtils.log_v("showFillAd", "显示备用的mobileCore");
			AdManager.showMobileCore(position, true);
		}
	}

	/**
	 * 显示权值广告(外部调用)
	 * @param topPosition 权值广告标识的父位置(用来判断是否是权值广告)
	 * @param essentialAwardNum 奖励数量
	 * @param essentialAwardUnit 奖励类型
	 * @return 权值广告是否显示了
	 */
	public static boolean showChartBoost(String topPosition,int essentialAwardNum,String essentialAwardUnit){
		return AdManager.showChartBoost(topPosition,essentialAwardNum,essentialAwardUnit);
	}

	/**
	 * 全屏推荐墙
	 */
	public static void showTapjoyOfferwall(){
		AdManager.showTapjoyOfferwall();
	}

	/**
	 * 关闭今日内所有广告
	 */
	public static void closeCurrentDayAd(){
		// Stores a marker under "CloseCurrentDayAd" that isCloseTodayAd checks, and
		// showAdReturnIsButtonValid then skips ads.
		AppConfig.updateNativeTime("CloseCurrentDayAd");
	}

	/**
	 * 当前日期是否已关闭所有广告
	 * @return
	 */
	public static boolean isCloseTodayAd(){
		return AppConfig.isNativeTime("CloseCurrentDayAd");
	}

	public static void setRedSdkListener(RedSdkListener listener) {
		mRedSdkListener = listener;
	}

	public static void setAdPromptListener(AdPromptListener listener) {
		mAdPromptListener = listener;
	}

	/**
	 * 设置是否为临时vip(免广告)，并相应显示或隐藏Banner
	 */
	public static void setIsTempVip(boolean isTempVip) {
		// Also refreshes the banner: setting false calls isADViewShow(true), which can still hide
		// the banner because of the other no-ad conditions.
		mIsTempVip = isTempVip;
		if(mIsTempVip){
			isADViewShow(false);
		}
		else{
			isADViewShow(true);
		}
	}

	public static boolean getIsTempVip() {
		return mIsTempVip;
	}
	
	/**
	 * 是否为付费用户(目前始终返回false)
	 */
	static boolean isPayer(){
		// Hard-coded to false, so the payer check in isADViewShow never hides the banner on its
		// own.
		return false;
	}

	/**
	 * 判断是否处于Delicious状态
	 * @return 处于Delicious状态就返回true
	 */
	public static boolean isDelicious(){
		// Returns the value init stored from ADelicious.nativeIsDelicious2, or true if that call
		// threw.
		return AppConfig.isDelicious();
	}

	/**
	 * 显示分享
	 * @param shareContent 在不同的分享方式中显示的文字
	 */
	public static void showShare(String shareContent){
		SdkUtils.showShare(mActivity, shareContent);
	}

	/**
	 * 显示默认的评分Dialog(针对完全不一样的游戏)
	 */
	public static void showEvaluateDialogForDefault(){
		SdkUtils.log_v("tao","RedData.mStarIntervalNum:"+AppConfig.mStarIntervalNum);
		EvaluateHelper.evaluateDialog(AppConfig.mStarIntervalNum);
	}
	/**
	 * 显示评分Dialog
	 */
	public static void showEvaluateDialog(){
		EvaluateHelper.evaluateDialog();
	}
	/**
	 * 前往评分接口(指直接跳转落地页)
	 */
	public static void showEvaluateGame(){
		EvaluateHelper.evaluateGame();
	}
	/**
	 * 显示广告声明
	 */
	public static void showAdDeclare(){
		EvaluateHelper.showAdDeclare();
	}
	/**
	 * 判断网络是否可用
	 * @return	是否存在可用网络
	 */
	public static boolean isNetwork(){
		return SdkUtils.checkNetworkAvailable(mActivity);
	}

	/**
	 * 判断版本是否是最高版本，否则进入更新
	 * @return true:进入游戏，false:去下载
	 */
	public static boolean isMaxVersion(){
		// Any exception, such as a missing or non-numeric "GameVersion" parameter, falls through
		// to true. For example, a parameter of 12 with version code 10 and a working network gives
		// false; the same values while offline give true.
		try{
			//先获取最大限制版本号
			String maxVersionString = UmengManager.getConfigParams("GameVersion");
			int maxVersion = Integer.parseInt(maxVersionString);
    		int curVersion = SdkUtils.getVersionCode(mActivity);
    		if(curVersion >= maxVersion || !SdkUtils.checkNetworkAvailable(mActivity)){
    			return true;//过了高版本限制
    		}
    		return false;
		}
		catch (Exception e) {
		}
		return true;
	}

	/**
	 * 显示更新版本号的提示框
	 */
	public static void showUpdateVersionDialog(){
		// Records a click event before the dialog is shown.
		onEvent("ClickUpdateVersionNum");
		AppConfig.showUpdateVersionDialog(mActivity);
	}

	public static void setPreferencesFiles(List<String> preferencesFiles) {
		RedSdkFacade.preferencesFiles = preferencesFiles;
	}

	public static void setFileFiles(List<String> fileFiles) {
		RedSdkFacade.fileFiles = fileFiles;
	}

	public static void setDatabaseFiles(List<String> databaseFiles) {
		RedSdkFacade.databaseFiles = databaseFiles;
	}

	/**
	 * 一般不会需要调用这个方法，请慎用
	 */
	public static void setNeedOperateFloorZipDir(boolean isNeed) {
		AppConfig.setNeedOperateFloorZipDir(isNeed);
	}

	public static boolean isFirstLaunch() {
		return AppConfig.isFirstLaunch();
	}

/*******************************************************************************************
********************************************************************************************
* 以下是老函数，(想定制好请在调接口时选择);
********************************************************************************************
*******************************************************************************************/

    /**
     * 单独创建快捷方式函数
     * @param appNameId 快捷方式的游戏名称
     * @param appIconId 快捷方式的游戏icon
     */
	public static void createShortCut(int appNameId,int appIconId){
		BackgroundAdManager.createShortCut(appNameId,appIconId);
	}

	/**
	 * 老版屏蔽广告函数
	 * @param adPosition
	 */
	public static void setClickAdForPosition(String adPosition){
		//使用um_buyGem接口进行替代
		int itemId = 1,num = 1;
		// Records a 1.0 purchase of one unit of item index 1 through um_buyGem, which also feeds
		// AdManager and Facebook purchase tracking.
		um_buyGem(1.0,num,itemId);
	}
	
	/**
	 * 显示老版LOGO(已经废除)
	 * @param banner LOGO的路径
	 */
	public static void logoShow(String banner) {
	}
	
	/**
	 * 显示老版LOGO(已经废除)
	 * @param data LOGO图片原始信息
	 */
	public static void setLogoByte(byte[] data) {
	}
	
	/**
	 * 关闭老版LOGO(已经废除)
	 */
	public static void logoClose() {
	}
	
	/**
	 * 购物接口，已弃用
	 * @param propid
	 */
	public static void pay(int propid) {
	}

	/**
	 * 设置支付Item项的价格(空实现)
	 * @param priceArray 具体价格
	 */
	public static void setSkuPriceArray(double[] priceArray) {
	}
/*******************************************************************************************
********************************************************************************************
* end
********************************************************************************************
*******************************************************************************************/


/*******************************************************************************************
********************************************************************************************
* 以下为数据统计相关函数
********************************************************************************************
*******************************************************************************************/
	/**
	 * 设置用于服务器测试统计的全局变量
	 */
	public static void setStatisticsLevelForTestUrlMode(){
		StatisticsManager.setTestUrlMode();
	}
	
	/**
	 * 空实现
	 */
	public static void statisticsLevelForFirstAndNoUm(String level){
	}
	
	/**
	 * 把AD_ID上传到服务器(针对于海外Umeng升级，为了推送升级用户)
	 * @param activity Activity引用
	 */
	public static void setUpdateUmId(final Activity activity){
		UmengManager.setUpdateUmId(activity);
	}
	
	/**
	 * 统计通关信息
	 * @param levelType 游戏等级类型(比如:火山60001)
	 * @param level 游戏等级程序的节点等级(比如:16)
	 * @param star 游戏的星星数
	 * @param score 游戏的分数
	 */
	public static void statistics_levelStarScore(String levelType,String level,int star,int score){
		// Sent only when AppConfig.mIsStatistics is on, tagged with the stored uuid.
		if(AppConfig.mIsStatistics){
			StatisticsManager.starScoreEvent(AppConfig.mUuid, levelType, level, star, score);
		}
	}
	
	/**
	 * Lua代码有误时上传log
	 * @param funcName Lua函数名
	 * @param line 函数错误行数
	 * @param errorInfo 错误描述
	 * @param allString lua源码内容，整理成一个JSON格式
	 */
	public static void statistics_luaError(String funcName,String line,String errorInfo,String allString){
		if(AppConfig.mIsStatistics){
			StatisticsManager.luaErrorEvent(funcName, line, errorInfo, allString);
		}
	}

	/**
	 * 统计通关开始关卡的数据
	 * @param levelType 游戏等级类型(比如:火山)
	 * @param level 游戏等级程序的节点等级(比如:S-1)
	 */
	public static void statistics_levelStart(String levelType,String level){
		// Delegates with isIgnore and isDataValidUser both false, so the global statistics switch
		// applies and update users are included.
		statistics_levelStart(levelType, level,false,false);
	}
	
	/**
	 * 统计通关开始关卡的数据
	 * @param levelType 游戏等级类型(比如:火山)
	 * @param level 游戏等级程序的节点等级(比如:S-1)
	 * @param isIgnore 是否忽略开关
	 * @param isDataValidUser 数据是否不针对版本更新玩家(针对版本号比较敏感)
	 */
	public static void statistics_levelStart(String levelType,String level,boolean isIgnore,boolean isDataValidUser){
		// Sends when the switch is on or isIgnore forces it, unless isDataValidUser is set and the
		// player is a version-update user. For example, isIgnore=true with isDataValidUser=true
		// for an update user is skipped.
		if((isIgnore || AppConfig.mIsStatistics) && (!isDataValidUser || !AppConfig.isUpdateVersionUser())){
			statistics(levelType, level, StatisticsManager.levelState_start);
		}
	}
	
	/**
	 * 没有赢得关卡数据
	 * @param levelType 游戏等级类型(比如:火山)
	 * @param level 游戏等级程序的节点等级(比如:S-1)
	 */
	public static void statistics_levelFail(String levelType,String level){
		statistics_levelFail(levelType, level,false,false);
	}
	
	/**
	 * 没有赢得关卡数据
	 * @param levelType 游戏等级类型(比如:火山)
	 * @param level 游戏等级程序的节点等级(比如:S-1)
	 * @param isIgnore 是否忽略开关
	 * @param isDataValidUser 数据是否不针对版本更新玩家(针对版本号比较敏感)
	 */
	public static void statistics_levelFail(String levelType,String level,boolean isIgnore,boolean isDataValidUser){
		// Uses the same two gates as statistics_levelStart.
		if((isIgnore || AppConfig.mIsStatistics) && (!isDataValidUser || !AppConfig.isUpdateVersionUser())){
			statistics(levelType, level, StatisticsManager.levelState_fail);
		}
	}
	
	/**
	 * 赢得关卡数据
	 * @param levelType 游戏等级类型(比如:火山)
	 * @param level 游戏等级程序的节点等级(比如:S-1)
	 */
	public static void statistics_levelFinish(String levelType,String level){
		// Reports zero moves and a score of 0 under the default gates.
		statistics_levelFinish(levelType, level, 0, 0,false,false);
	}
	
	/**
	 * 赢得关卡数据
	 * @param levelType 游戏等级类型(比如:火山)
	 * @param level 游戏等级程序的节点等级(比如:S-1)
	 * @param moveNum 角色移动的次数
	 * @param score 分数
	 * @param isIgnore 是否忽略开关
	 * @param isDataValidUser 数据是否不针对版本更新玩家(针对版本号比较敏感)
	 */
	public static void statistics_levelFinish(String levelType,String level,int moveNum,int score,boolean isIgnore,boolean isDataValidUser){
		// Applies the same two gates as level start and fail, written here as early returns.
		if(!(isIgnore || AppConfig.mIsStatistics)){
			return;
		}
		if(isDataValidUser && AppConfig.isUpdateVersionUser()){
			return;
		}
		// Unlike start and fail, finish builds a JSON body with moves, score and uuid and sends it
		// through request_sendLevelState. A JSON error is caught, and then nothing is sent.
		JSONObject json = new JSONObject();
		try {
			json.put("levelType",levelType);
			json.put("level",level);
			json.put("levelState",StatisticsManager.levelState_finish);
			json.put("moves", moveNum);
			json.put("score", score);
			json.put("uuid",AppConfig.mUuid);
			StatisticsManager.request_sendLevelState(json);
		} catch (Exception e) {
		}
	}

	/**
	 * Shared path for start and fail events, tagged with the stored uuid.
	 */
	private static void statistics(String levelType,String level,String state){
		StatisticsManager.onEvent(AppConfig.mUuid, levelType, level, state);
	}

	/**
	 * 发送LevelData字段(json串通过种种回调最后报到服务器)
	 * @param levelData
	 */
	public static void sendLevelData2Ser(String levelData){
		AppConfig.sendLevelData(levelData);
	}
/*******************************************************************************************
********************************************************************************************
* end
********************************************************************************************
*******************************************************************************************/
	
	
	
/*******************************************************************************************
********************************************************************************************
* 以下为友盟统计相关函数
********************************************************************************************
*******************************************************************************************/
	/**
	 * 开始这个关卡
	 * @param levelname 等级名字(必须是数字)
	 */
	public static void um_startLevel(String levelname){
		SdkUtils.log_v("UM", "startLevel" + levelname);
		// The name goes to Umeng unchanged. Only a numeric name also reaches
		// AppConfig.setCurMaxLevel, which the ad level gate reads; a non-numeric name is skipped
		// without error.
		UmengManager.startLevel(levelname);
		try{
			int levelInt = Integer.parseInt(levelname);
			AppConfig.setCurMaxLevel(levelInt);
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * 失败这个关卡
	 * @param levelname 等级名字(必须是数字)
	 */
	public static void um_failLevel(String levelname){
		SdkUtils.log_v("UM", "failLevel" + levelname);
		UmengManager.failLevel(levelname);
	}
	
	/**
	 * 完成这个关卡
	 * @param levelname 等级名字(必须是数字)
	 */
	public static void um_finishLevel(String levelname){
		SdkUtils.log_v("UM", "finishLevel" + levelname);
		UmengManager.finishLevel(levelname);
	}
	
	/**
	 * 取出以key值改变的在线参数
	 * @param key 得到的在线参数key值
	 * @return 返回key对应的value
	 */
	public static String um_getConfigParams(String key){
            return UmengManager.getConfigParams(key);
	}

	/**
	 * 充值的统计代码
	 * @param currency_amount 充值的现金
	 * @param virtual_amount 常用为:1(如果有针对Google，请用1来补充此数据)
	 */
	public static void um_buyGem(double currency_amount,double virtual_amount){
		// Each recharge goes to Umeng, to AdManager's purchase tracker and to Facebook with the
		// current max level as label. For example, 4.99 gives trackPurchase("4.99", 4.99).
		UmengManager.pay(currency_amount, virtual_amount);
		AdManager.trackPurchase("" + currency_amount, currency_amount);
		int level = AppConfig.getCurMaxLevel();
		FacebookHelper.payEvent("" + level, currency_amount);
	}
	
	/**
	 * 充值的统计代码(包含系统Item)
	 * @param currency_amount 充值的现金
	 * @param virtual_amount 充值的虚拟币总金额
	 * @param buyGemIndex 充值序号，用来区分当前是什么充值项目
	 */
	public static void um_buyGem(double currency_amount,double virtual_amount,int buyGemIndex){
		// Same fan-out as the two-argument form, with the item index passed on to Umeng as well.
		UmengManager.pay(currency_amount, virtual_amount, buyGemIndex);
		AdManager.trackPurchase("" + currency_amount, currency_amount);
		int level = AppConfig.getCurMaxLevel();
		FacebookHelper.payEvent("" + level, currency_amount);
	}
	
	/**
	 * 市场化的购买道具统计
	 * @param price 道具单价，如果有针对Google，请用1来补充此数据
	 * @param itemName 道具名称
	 * @param amount 数量
	 */
	public static void um_buyItem(double price,String itemName,int amount){
		UmengManager.buy(itemName, amount, price);
	}
	
	/**
	 * 市场化的使用道具统计
	 * @param price 道具单价
	 * @param itemName 道具名称
	 * @param amount 数量
	 */
	public static void um_useItem(double price,String itemName,int amount){
		UmengManager.use(itemName, amount, price);
	}
	
	/**
	 * @param price 道具单价 如果有针对Google，请用1来补充此数据
	 * @param itemName 道具名称
	 * @param amount 数量
	 * @param trigger 赠送触发类型
	 */
	public static void um_bonusItem(double price,String itemName,int amount,int trigger){
		UmengManager.bonus(itemName, amount, price, trigger);
	}
	
	/**
	 * 市场化的赠送虚拟货币统计
	 * @param virtualCurrencyAmount 虚拟货币数量
	 * @param trigger 赠送触发
	 */
	public static void um_bonusGem(double virtualCurrencyAmount,int trigger){
		UmengManager.bonus(virtualCurrencyAmount, trigger);
	}
	
	/**
	 * 参加事件统计(用于统计各位置的准确点击率)
	 * @param event_id 事件Id
	 */
	public static void onEvent(String event_id){
		// Sent to both Umeng and Facebook; the three-argument form below reaches Umeng only.
		UmengManager.onEvent(event_id);
		FacebookHelper.onEvent(event_id);
	}

	/**
	 * 参加事件统计(用于统计各位置的准确点击率)
	 * @param event_id 事件Id
	 * @param jsonString 一个JSON格式的String
	 * @param num 事件的常规数值
	 */
	public static void onEvent(String event_id, String jsonString,int num){
		// JsonUtils turns jsonString into a map before it is passed to Umeng together with num.
		UmengManager.onEvent(event_id, JsonUtils.getMap4Json(jsonString), num);
	}

	
	/**
	 * 获取友盟信息
	 * @return 返回友盟的key
	 */
	public static String getUmAppKey(){
		return UmengManager.getUmAppKey();
	}
	/**
	 * 游戏结束广告显示加入事件统计开始
	 * 
	 */
	public static void onEvent_gameOverAdTimeStart() {
		// Start and end bracket a timing kept under the game-over position key in AppConfig, so
		// start must be called before end.
		AppConfig.onEvent_timeStart(AppConfig.AdPositionTime_GameOver);
	}
	/**
	 * 游戏结束广告显示加入事件统计取结束数值
	 * 
	 */
	public static void onEvent_gameOverAdTimeEnd(){
		AppConfig.onEvent_timeEnd(AppConfig.AdPositionTime_GameOver);
	}
/*******************************************************************************************
********************************************************************************************
* end
********************************************************************************************
*******************************************************************************************/

/*******************************************************************************************
********************************************************************************************
* 以下为Facebook分享相关函数
********************************************************************************************
*******************************************************************************************/
	/**
	 * 执行Facebook的分享操作。
	 */
	public static void shareFacebook() {
		FacebookHelper.share();
	}

	/**
	 * 设置Facebook回调
	 *
	 * @param facebookListener
	 */
	public static void setFacebookListener(FacebookListener facebookListener) {
		FacebookHelper.setFacebookListener(facebookListener);
	}

	/**
	 * 执行Facebook邀请操作。
	 */
	public static void inviteFacebookFriends() {
		FacebookHelper.inviteFriends();
	}

	/**
	 * 验证用户是否已经登录Facebook
	 *
	 * @return true代表用户处于登录状态
	 */
	public static boolean isFacebookLogin() {
		return FacebookHelper.isLogin();
	}

	/**
	 * 登入Facebook
	 * 你可以通过setFacebookListener设置监听回调函数
	 */
	public static void facebookLogin() {
		FacebookHelper.logIn();
	}

	/**
	 * 退出登录
	 */
	public static void facebookLogout() {
		FacebookHelper.logOut();
	}

	/**
	 * 请求用户的好友
	 */
	public static void sendRequestUserFriends() {
		FacebookHelper.sendRequestUserFriends();
	}

	/**
	 * 设置用户ICON的尺寸
	 *
	 * @param width
	 * @param height
	 */
	public static void setUserIconSize(int width, int height) {
		FacebookHelper.setUserIconSize(width, height);
	}

	public static String getUserIconName() {
		return FacebookHelper.getUserIconName();
	}

	public static String getUserIconPath() {
		return FacebookHelper.getUserIconPath();
	}

/*******************************************************************************************
********************************************************************************************
* end
********************************************************************************************
*******************************************************************************************/
}
