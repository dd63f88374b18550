/*
 * Turns ad SDK callbacks into AppConfig bookkeeping and RedSdkFacade notifications. Shows count
 * the ad and refresh the interval, and clicks run the prompt, click-marking, grade and event
 * steps. Failures always call showFillAd. PopularizeAdListener copies the click order used here.
 */
package com.torsatec.mahjong.titan;

class RedSdkAdListener extends RedAdListener {

	@Override
	public void bannerAdClose() {
		SdkUtils.log_v("redsdk", "bannerAdClose");
		// A banner close is booked as a click on the "banner" position and raises the user grade,
		// without the prompt, reset or event steps of an interstitial click.
		RedSdkFacade.setClickAdForPosition("banner");
		AppConfig.addUserGrade();
	}
	
	@Override
	public void interstitialAdCloseForClicked(String position) {
		SdkUtils.log_v("fbr", "interstitialAdClick");
		AppConfig.adPromptCount();
		if(RedSdkFacade.mAdPromptListener != null){
			int curClickNum = AppConfig.getAdShowCount();
			RedSdkFacade.mAdPromptListener.adPromptCount(curClickNum);
		}
		boolean isShowAdPrompt = AppConfig.isShowAdPrompt();
		// A game-supplied prompt listener wins over the system prompt dialog.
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
				
		AppConfig.resetAdDelayTimeChangeCount(position);
						
		AppConfig.onEvent_AdClick(position);
		
		AppConfig.adClickIntervalSec_adClick();
	}
	
	@Override
	public void interstitialAdCloseForClickedFb(String position, String packname) {
		// A Facebook click runs the full interstitial click path first, then passes the package
		// name to AppConfig.
		this.interstitialAdCloseForClicked(position);
		AppConfig.userClickFacebookDownloadApp(packname);
	}
	
	@Override
	public void interstitialAdClose(String position) {
		AppConfig.updateShowAdForIntervalSec();
	}
	
	@Override
	public void interstitialAdShow(String position) {
		AppConfig.updateShowAdForIntervalSec();
		AppConfig.updateCurDayAdCount(position);
		// Each show increments the delay-change count that a click resets.
		AppConfig.addAdDelayTimeChangeCount(position);
		AppConfig.onEvent_AdShow(position);
		
		AppConfig.adClickIntervalSec_adShow();
	}
	
	@Override
	public void interstitialAdFail(String adType, String position, boolean isFillAd) {
		// Without isFillAd the type is blanked, but showFillAd is still called; for example ("am",
		// "3", false) becomes showFillAd("", "3").
		if(!isFillAd)
			adType = "";
		RedSdkFacade.showFillAd(adType, position);
	}

}
