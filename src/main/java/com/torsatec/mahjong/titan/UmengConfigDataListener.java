/*
 * Waits for an online config delivery, then starts the config-processing runnable on a new thread.
 * UmengInitWaitTask registers it only while the cmd_um parameter is still empty.
 */
package com.torsatec.mahjong.titan;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class UmengConfigDataListener implements UmengOnlineConfigureListener{
	private final Runnable runnable;
	final UmengInitWaitTask owner;
	UmengConfigDataListener(UmengInitWaitTask owner,Runnable runnable){
		this.owner = owner;
		this.runnable = runnable;
	}

	@Override
	public void onDataReceived(JSONObject data) {
		// Data may be null; it is only logged, and the runnable starts either way, once per
		// delivery.
		if(data != null){
			SdkUtils.log_v("ScheduledExecutorService", data.toString());
		}
		/*
		umeng设置
		 */
		new Thread(runnable).start();
		SdkUtils.log_v("ScheduledExecutorService", "开始第一次加载um数据");
	}
			 
}
