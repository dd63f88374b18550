/*
 * Waits a per-position delay on its own thread, then shows the ad type configured for that
 * position. Nothing is shown if the ad interval check fails after the wait.
 */
package com.torsatec.mahjong.titan;

class DelayedAdShowTask implements Runnable{
	private final String position;
	DelayedAdShowTask(String position){
		this.position = position;
	}

	@Override
	public void run() {
		float sec = AppConfig.getAdDelayTime(position);
		
		SdkUtils.log_v("RedSDK", "广告延迟时间:"+sec);
		
		// Seconds become milliseconds, so 1.5 gives a 1500 ms sleep; the cast drops any fraction
		// of a millisecond.
		long sleep_time = (long) (sec*1000);
		try {
			Thread.sleep(sleep_time);
		} catch (InterruptedException e) {
		}
		
		// The interval is checked after sleeping, so an ad shown elsewhere during the delay can
		// still block this one; an interrupt only cuts the wait short.
		if(!AppConfig.isShowAdForIntervalSec()){
			SdkUtils.log_v("tao", "延迟后:未到达广告间隔时间("+AppConfig.getShowAdIntervalSec()+")");
			return;
		}
		
		PositionAdType type = AppConfig.getAdForPosition(position);
		
		SdkUtils.log_v("RedSDK", "广告类型:"+type);
		
		// A zt position goes to AdShower even for payers, then matches none of the branches below.
		if(type == PositionAdType.zt){
			AdShower.show(position, false);
		}
		
		// Payers skip every network ad below; an ac position shows nothing.
		if(RedSdkFacade.isPayer()){
			SdkUtils.log_v("tao", "游戏中购买了去广告(vip)");
		}else if(type == PositionAdType.cb){
			AdManager.showChartBoost(position, false);
		}else if(type == PositionAdType.am){
			AdManager.showAdmob(position, false);
		}else if(type == PositionAdType.ac){
		}else if(type == PositionAdType.fb){
			AdManager.showFacebook(position, false, AppConfig.thisFbAppBeReward());
		}else if(type == PositionAdType.inmobi){
			AdManager.showInmobi(position, false);
		}else if(type == PositionAdType.mobileCore){
			AdManager.showMobileCore(position, false);
		}
	}
	
}
