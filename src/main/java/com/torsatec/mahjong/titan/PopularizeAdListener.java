/*
 * Keeps AppConfig bookkeeping and listeners in step for promotion ads. Show and close both refresh
 * the ad interval, and show also counts the ad per position. A click runs the prompt, click, grade
 * and event steps, and a failure can request a fill ad.
 */
package com.torsatec.mahjong.titan;

/**
 * Keeps the same order of click handling as RedSdkAdListener.interstitialAdCloseForClicked.
 */
class PopularizeAdListener extends PopularizeListenerBase{

	@Override
	public void popularizeCloseForClick(String position){
		SdkUtils.log_v("redsdk", "popularizeClick");
		AppConfig.adPromptCount();
		if(RedSdkFacade.mAdPromptListener != null){
			int curClickNum = AppConfig.getAdShowCount();
			RedSdkFacade.mAdPromptListener.adPromptCount(curClickNum);
		}
		// When a prompt is due, a game-supplied prompt listener takes priority and the system
		// dialog is the fallback.
		boolean isShowAdPrompt = AppConfig.isShowAdPrompt();
		if(isShowAdPrompt){
			if(RedSdkFacade.mAdPromptListener != null){
				RedSdkFacade.mAdPromptListener.showAdPrompt();
			}else{
				AppConfig.showSystemAdPrompt();
			}
		}
		if(RedSdkFacade.mRedSdkListener != null){
			RedSdkFacade.mRedSdkListener.adClicked(position);
		}
		RedSdkFacade.setClickAdForPosition(position);
		AppConfig.addUserGrade();
				
		// Resets the delay-change count that popularizeShow increments, so counting starts over
		// after each click.
		AppConfig.resetAdDelayTimeChangeCount(position);
						
		AppConfig.onEvent_AdClick(position);
		
		AppConfig.adClickIntervalSec_adClick();
	}

	@Override
	public void popularizeClose(String position){
		// Show and close both call updateShowAdForIntervalSec, so the interval is refreshed at
		// both ends of an ad.
		AppConfig.updateShowAdForIntervalSec();
	}

	@Override
	public void popularizeShow(String position){
		AppConfig.updateShowAdForIntervalSec();
		AppConfig.updateCurDayAdCount(position);
		AppConfig.addAdDelayTimeChangeCount(position);
		AppConfig.onEvent_AdShow(position);
		AppConfig.adClickIntervalSec_adShow();
	}
	
	@Override
	public void popularizeFail(String position, boolean isFillAd) {
		
		// Only a failure with isFillAd set requests a fill ad, typed "popularize"; unlike the
		// interstitial handler, nothing is called otherwise.
		if(isFillAd){
			RedSdkFacade.showFillAd("popularize", position);
		}
	}

}
