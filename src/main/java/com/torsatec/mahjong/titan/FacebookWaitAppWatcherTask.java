/*
 * Runs forever, and every 15 seconds it rereads the app set stored under key_waitAppSetFb. It
 * reports each app that is now installed to AppConfig.
 */
package com.torsatec.mahjong.titan;

import java.util.Iterator;
import java.util.Set;

class FacebookWaitAppWatcherTask implements Runnable {
	
	FacebookWaitAppWatcherTask(){	
	}

	@Override
	public void run() {
		
		while(true){
			try {
				// An interrupt is only logged and does not end the loop, so the thread lives until
				// the process exits.
				Thread.sleep(1000*15);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The set is fetched anew each pass, so an installed app is reported again on every
			// pass for as long as the store still lists it.
			Set<String> waitAppSet = AppSetStore.getAppSet(AppSetStore.key_waitAppSetFb);
			Iterator<String> iter = waitAppSet.iterator();
	        while(iter.hasNext()){
	        	String waitApp = iter.next();
	        	if(AndroidUtils.checkAPP(waitApp)){
	        		AppConfig.userDownloadedFacebookAdApp(waitApp);
	        	}
	        }
		}
		
	}

}
