package com.torsatec.mahjong.titan;

/**
 * Watches the apps the user was sent to by a Chartboost award ad: at start and then every 15 seconds,
 * each one now installed goes to AdManager.awardCallBack (which takes it off the wait set).
 */
class UserTaskRunnable implements Runnable {

	@Override
	public void run() {
		// Runs until interrupted; an interrupt while sleeping ends the thread.
		while (true) {
			// The set is read again each round, so apps added later are picked up.
			for (String waitApp : AppSetStore.getAppSet(AppSetStore.key_waitAppSet)) {
				if (AndroidUtils.checkAPP(waitApp)) {
					AdManager.awardCallBack(waitApp);
				}
			}
			try {
				Thread.sleep(1000 * 15);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
