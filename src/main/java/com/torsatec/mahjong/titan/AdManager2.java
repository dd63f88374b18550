package com.torsatec.mahjong.titan;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * 公共广告管理类， 主要负责广告显示控制及配置加载
 */
public class AdManager2 {
	public static Activity mActivity = null;
	public static Random mRandom = new Random();
	public static Map<AdType, Boolean> adIdIsExistMap = new HashMap<AdType, Boolean>();/* 广告设置是否存在 */
	public static Map<AdType, Boolean> IsRequestSucceedMap = new HashMap<AdType, Boolean>();
	private static Thread thread_checkUserTask = null;

	public static void init() {
		AdManager.isAdDeploy[0] = true;
	}


	
	public static boolean isSpecialInterstitial() {
		// nextInt(100)+1 yields 1..100, so a rate of 0 never passes, 100 always passes, and 30
		// passes about 30 times in 100.
		int randomNum = mRandom.nextInt(100)+1;// 1-100
		int rateNum=AdConfig.specialInterstitialRate;
		
		return randomNum<=rateNum;
	}
	public static void setSpecialInterstitialRate(int num) {
		AdConfig.specialInterstitialRate=num;
	}
	public static void setSpecialInterstitialType(int num) {
		AdConfig.specialInterstitialType=num;
	}


	/**
	 * Matching ignores case. Any other value leaves the previous banner type unchanged.
	 */
	public static void setbannerType(String type) {
		if(type.equalsIgnoreCase("fb")){
			AdConfig.bannerType = AdType2.fb;
		}else if(type.equalsIgnoreCase("am")){
			AdConfig.bannerType = AdType2.am;
		}else if(type.equalsIgnoreCase("im")){
			AdConfig.bannerType = AdType2.inmobi;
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
		setIsExistForAdIdType(AdType.fackbookId, !facebookId.equals(""));
		setIsExistForAdIdType(AdType.fackbookKey, !facebookKey.equals(""));
		// Chartboost and AdColony count as configured only when both of their ids are non-empty.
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
		// A type never set reads as false, the same as one explicitly set to false.
		Boolean bo = adIdIsExistMap.get(type);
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
		// A type with no recorded result reads as not succeeded.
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
		if (thread_checkUserTask == null) {
			thread_checkUserTask = new Thread(run);
			thread_checkUserTask.start();
		}
	}
	
	/**
	 * 回调给用户
	 */
	static void awardCallBack(String pckageName){
		if(AdManager.mAdmobListener!=null){
			int num = AndroidUtils.getIntForKey(pckageName+"_awardNum");
			String unit = AndroidUtils.getStringForKey(pckageName+"_awardUnit");
			AdManager.cb_AwardDialog(AdStrings.cbAwardPrefix+" "+num+" "+unit);
			AdManager.mAdmobListener.downloadFinished(num);
		}
		/**添加到已下载应用表**/
		AppSetStore.removePackNameForAppSet(AppSetStore.key_waitAppSet,pckageName);
		String position = AndroidUtils.getStringForKey(pckageName+"_position");
		AppSetStore.addPositionDownloadSet(position);
	}
	
	/**
	 * Chartboost广告页面点击回调
	 * @param packageName
	 */
	public static void setValueForJSONObject(String packageName) {//此处应为链接
		if(AdManager.getAdAwardNum() == -1){
			return;
		}
		AndroidUtils.log_v("tao", "setValueForJSONObject");			
		String pckageName = null;
		// Every path through the body ends in break or return, so it runs at most once. Only
		// market links go on to be stored.
		for(int i=0;i<2;i++){
			if(packageName.contains("market:")){//可下载连接
				if(packageName.contains("=")){
					pckageName = packageName.split("=")[1];
					if(pckageName.contains("&")){
						pckageName = pckageName.split("&")[0];
					}
				}else{
					pckageName = packageName;
				}
				break;
			}else{
				// http links are resolved on a background thread, and this call records nothing
				// for them.
				if(packageName.contains("http:")){//解析重定向地址
					getUrlForUrl(packageName);
				}
				return;
			}
		}
		AndroidUtils.log_v("tao", "保存等待列表");
		
		/**判断APP**/
		if(!!AndroidUtils.checkAPP(pckageName)){//应用已安装 --> 暂不做处理
			return;
		}
		
		//包名保存到等待应用列表
		AppSetStore.addPackNameForAppSet(AppSetStore.key_waitAppSet,pckageName);
		AndroidUtils.log_v("tao", "点击chartboot游戏:"+pckageName);
		
		//包名对应的位置保存到等待应用列表 --> 用户不输入包名
		String position = AdManager.getAdPosition();
		AppSetStore.addPositionClickSet(position);
		AndroidUtils.log_v("tao", "点击chartboot位置:"+position);
		// Position and award are keyed by package name so awardCallBack can read them back with
		// the same suffixes.
		AndroidUtils.putStringForKey(pckageName+"_position", position);
		
		//包名对应奖励保存到等待列表 --> 用户不输入包名
		int num = AdManager.getAdAwardNum();
		AndroidUtils.putIntForKey(pckageName+"_awardNum", num);		
		String unit = AdManager.getAdAwardUnit();
		AndroidUtils.putStringForKey(pckageName+"_awardUnit", unit);	
		
		/*请求chartboost广告位置信息*/			
		boolean overdue = AppSetStore.isOverdueForString("position",AdConfig.intervalTime_chartbootInfo);
		if(overdue){//距离上次请求时间超过间隔
			AppSetStore.putTimeForString("position");//存
			request_positionInfo();//请求
		}
		
		
		Set<String> set = AppSetStore.getAppSet(AppSetStore.key_waitAppSet);
		Iterator<String> it = set.iterator();
		while(it.hasNext()){
			AndroidUtils.log_v("tao", "app:"+it.next());
		}	
	}
	
	private static void getUrlForUrl(String packageName) {
		Runnable run = new UrlRedirectTask(packageName);
		Thread thread = new Thread(run);
		thread.start();
	}


	private static void request_positionInfo() {
		Thread thread = new Thread(new PositionInfoTask());
		thread.start();
	}
}
