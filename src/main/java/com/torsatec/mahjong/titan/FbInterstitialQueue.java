/*
 * Rotates interstitial ads over several rows of ad units, where each row keeps a current slot that
 * starts at a random index. Only current slots are requested and shown. isAdLoaded is true when
 * some row's current slot is loaded and at least showSecondsDelta seconds have passed since the
 * last show. showAd shows the first ready row in row order, advances that row and every earlier
 * row to their next unit, and stamps the show time.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;

import java.util.Date;

public class FbInterstitialQueue {
	public String TAG = "";
	InterstitialAdBase[][] fbFullAds;
	int[] curPlayIdx;
	long showSecondsDelta=2*60;
	/**
	 * Zero lets the first check pass, because epoch seconds far exceed any delta.
	 */
	long lastShowAdSeconds=0;
	/**
	 * isNativeArray needs an entry per row, with 1 for native and anything else for plain. Each
	 * row must be non-empty, or reading its current slot throws.
	 */
	public FbInterstitialQueue(Activity activity, String[][] unitListAll, RedAdListener redAdListener, AdCallbacks admobListener,long secondsDelta,int[] isNativeArray,String queueName) {	
		TAG = "FBXALL";
		TAG+="-"+queueName;
		this.fbFullAds = new InterstitialAdBase[unitListAll.length][];
		this.curPlayIdx = new int[unitListAll.length];
		for(int i=0;i<unitListAll.length;i++) {
			String[] unitList = unitListAll[i];
			this.fbFullAds[i] = new InterstitialAdBase[unitList.length];
			// For example, 3 units and a random value of 0.7 give 2.1, which truncates to 2.
			this.curPlayIdx[i] = (int) (Math.random()*unitList.length);
			for(int j=0;j<unitList.length;j++) {
				InterstitialAdBase fbad ;
				if(isNativeArray[i]==1) {
					fbad = new FbNativeInterstitialAd(activity, unitList[j],redAdListener, admobListener,queueName);
				}else {
					fbad = new FbInterstitialAd(activity, unitList[j],redAdListener, admobListener,queueName);
				}
				// Only the starting slot requests an ad now; the others wait for rotation.
				if (this.curPlayIdx[i] == j) fbad.startRequestAd();
				this.fbFullAds[i][j] = fbad;
			}
		}
		AndroidUtils.log_v(TAG, "delta:"+secondsDelta);
		
		this.showSecondsDelta = secondsDelta;
	}
	// 获取是否加载成功
	public boolean isAdLoaded() {
		// True if the current slot of any rotation is loaded: the only slots showAd looks at.
		boolean isLoaded=false;
		for(int i=0;i<this.fbFullAds.length;i++) {
			if(this.fbFullAds[i][this.curPlayIdx[i]].isAdLoaded()) {
				isLoaded=true;
				break;
			}
		}
		long curSeconds = new Date().getTime()/1000;
		long deltaSeconds = curSeconds-lastShowAdSeconds ;
		if(deltaSeconds < this.showSecondsDelta) {
			AndroidUtils.log_v(TAG, "显示间隔内,不显示fb广告 :"+deltaSeconds);
			isLoaded = false ;
		}
		
		return isLoaded;
	}
	
	public void reloadAds() {
		AndroidUtils.log_v(TAG, "reloadAds:");
		for(int i=0;i<this.fbFullAds.length;i++) {
			onRequestNextAd(i);
		}
	}

	public void showAd(String position, boolean reward) {
		//顺序显示
		for(int i=0;i<this.fbFullAds.length;i++) {
			if(! this.fbFullAds[i][this.curPlayIdx[i]].isAdLoaded()) {
				continue;
			}
			AndroidUtils.log_v(TAG, "queue show ad @ idx:"+this.curPlayIdx[i]+" queueIdx:"+i);
			// requestNew is false because the queue itself requests the next slot below.
			this.fbFullAds[i][this.curPlayIdx[i]].showAd(position, false, reward);
			//下一轮开启
			for(int j=0;j<=i;j++) {
				onRequestNextAd(j);
			}
			lastShowAdSeconds =  new Date().getTime()/1000;
			break;
		}
		
	}
	private void onRequestNextAd(int queueIdx) {
		this.curPlayIdx[queueIdx]++;
		// Wraps around, so a row of 3 cycles 0, 1, 2, 0.
		if(this.curPlayIdx[queueIdx]>=this.fbFullAds[queueIdx].length)this.curPlayIdx[queueIdx]=0;
		AndroidUtils.log_v(TAG, "onRequestNextAd: "+this.curPlayIdx[queueIdx]+" queueIdx:"+queueIdx);
		this.fbFullAds[queueIdx][this.curPlayIdx[queueIdx]].startRequestAd();
	}

}
