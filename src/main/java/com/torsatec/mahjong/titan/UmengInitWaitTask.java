/*
 * Each run waits until UmengManager reports init finished. The first run that sees this refreshes
 * online config and starts the config runnable, either at once or through UmengConfigDataListener
 * when data arrives. It then shuts down the executor passed in.
 */
package com.torsatec.mahjong.titan;

import com.umeng.analytics.game.UMGameAgent;

import java.util.concurrent.ScheduledExecutorService;

class UmengInitWaitTask implements Runnable {
	
	private final Runnable runnable;
	private final ScheduledExecutorService scheduledThreadPool;
	UmengInitWaitTask(Runnable runnable,ScheduledExecutorService scheduledThreadPool){
		this.runnable = runnable;
		this.scheduledThreadPool = scheduledThreadPool;
	}

	@Override
	public void run() {
		SdkUtils.log_v("ScheduledExecutorService","等待um初始化");
		if (UmengManager.getIsInitFinished()) {
			SdkUtils.log_v("ScheduledExecutorService","um初始化完成 关闭线程");
			UmengManager.updateOnlineConfig();
			// An empty cmd_um value means no config is present yet, so processing waits for the
			// listener; otherwise it starts now.
			if(RedSdkFacade.um_getConfigParams(AppConfig.cmd_um).equals("")){
				UMGameAgent.setOnlineConfigureListener(new UmengConfigDataListener(this,runnable));
				SdkUtils.log_v("ScheduledExecutorService","等待第一次加载um数据");
			}else{
				new Thread(runnable).start();
				SdkUtils.log_v("ScheduledExecutorService","加载um数据");
			}	
			// Shutdown stops further scheduled runs of this task, so the runnable is started or
			// registered only once from here.
			scheduledThreadPool.shutdown();
	    }
		
	}

}
