/*
 * Reads online config parameters into AppConfig and sets up the user id and first-launch level
 * events. It then sets ad data, initializes ads and sends server updates before starting
 * UmengConfigPostTask on a new thread. Parsing inside the try block stops at the first exception,
 * but the steps after it still run.
 */
package com.torsatec.mahjong.titan;

import com.chartboost.sdk2.ADelicious;

class UmengConfigInitTask implements Runnable {

	@Override
	public void run() {
		
		String isStatistics = RedSdkFacade.um_getConfigParams(AppConfig.cmd_isStatistics);
		SdkUtils.log_v("umeng", "isStatistics:"+isStatistics);
		// Any value other than exactly "true" turns statistics off; a null value would throw here,
		// outside the try block.
		if(isStatistics.equals("true")){
			AppConfig.mIsStatistics = true;
		}else{
			AppConfig.mIsStatistics = false;
		}
		
		// On first launch a new id is fetched and stored under "uuid"; later launches read it
		// back, so the id stays the same across runs.
		if(AppConfig.mIsFirstLaunch){
			AppConfig.mUuid = SdkUtils.getIdThread(RedSdkFacade.mActivity);
			// An empty id is stored as the text "null", so the saved value is never empty.
			if(AppConfig.mUuid.equals("")){
				AppConfig.mUuid = "null";
			}
			AppConfig.putStringForKey("uuid", AppConfig.mUuid);
			
			//on event level
			RedSdkFacade.statistics_levelStart("", "0", false, true);
			// Level 0 is started and finished at once, on first launch only.
			RedSdkFacade.um_startLevel("0");
			RedSdkFacade.um_finishLevel("0");
			
		}else{
			//获取uuid
			AppConfig.mUuid = AppConfig.getStringForKey("uuid");
		}
		
		try{
			
			String sDay = RedSdkFacade.um_getConfigParams(AppConfig.cmd_umengDay);	
			SdkUtils.log_v("umeng", "umengDay:"+sDay);
			// A non-numeric umengDay throws NumberFormatException, which skips every remaining
			// parameter in this block.
			AppConfig.mUmengDay = Integer.parseInt(sDay);
			SdkUtils.log_v("umeng", "mUmengDay:"+AppConfig.mUmengDay);

			String isShowAd = RedSdkFacade.um_getConfigParams(AppConfig.cmd_isShowAdPromptNum);
			// Only ever sets the flag to true; any other value leaves the earlier value in place.
			if(isShowAd.equals("true")){
				AppConfig.mIsShowAdPromptNum = true;
			}	
			SdkUtils.log_v("umeng", "isShowAdPromptNum:"+isShowAd);
			
			//取得强推APP升级 	
			String qiangtuiSwitch = RedSdkFacade.um_getConfigParams(AppConfig.cmd_qiangtuiSwitch);
			String armPackage = RedSdkFacade.um_getConfigParams(AppConfig.cmd_armPackage);
			String dataTransform = RedSdkFacade.um_getConfigParams(AppConfig.cmd_dataTransform);
			AppConfig.checkQiangTuiUpgrade(qiangtuiSwitch, armPackage, dataTransform);
			
			String statcfg = RedSdkFacade.um_getConfigParams("statcfg");
			int [] ret = ADelicious.retInStr(statcfg);
			// retInStr must return at least two values, or the index throws and ends the block.
			ADelicious.nativeIsDelicious3(ret[0], ret[1]);
		
			String noAdHours = RedSdkFacade.um_getConfigParams("fbr_noAdHours");
			// An empty fbr_noAdHours skips the whole block, leaving the grade list and saved hours
			// unchanged.
			if(!noAdHours.equals("")){
				AppConfig.fbr_noAdHours = Integer.parseInt(noAdHours);
				// The grade list is split on commas, so "1,3,5" gives three entries.
				AppConfig.fbr_userGrade = RedSdkFacade.um_getConfigParams("fbr_userGrade").split(",");
			
				SdkUtils.log_v("fbr", "fbr_noAdHours:"+AppConfig.fbr_noAdHours+",fbr_userGrade:"+AppConfig.fbr_userGrade.toString());
				// A value of -1 skips saving and the user task check; any other number is saved,
				// then checked.
				if(AppConfig.fbr_noAdHours != -1){
					//save to disk
					AppConfig.putIntForKey("fbr_noAdHours", AppConfig.fbr_noAdHours);
					AppConfig.checkUserTaskFb();
				}
			}
		
		}catch(Exception e){e.printStackTrace();}
		
		// These steps see whatever config was parsed before any failure, and setAdData runs before
		// initAd.
		AppConfig.sendServerUpdateAdId();
		
		AppConfig.setAdData();
		AdManager.initAd();
		
		AppConfig.sendServerUpdateLevelData();
		
		// UmengConfigPostTask receives this task and runs on its own thread.
		new Thread(new UmengConfigPostTask(this)).start();
	}
}
