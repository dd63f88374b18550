/*
 * Base class for an interstitial ad bound to an activity and a unit ID. Subclasses implement the
 * request, load check and display. When an ad closes, onAdClosed reports it to both listeners. It
 * reads mIsClickInterstitial and mCurAdPosition, which subclasses can set beforehand.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;

public abstract class InterstitialAdBase 
{
	protected Activity mContext = null;
	protected String unitId = null;
	public Boolean adLoaded = false;
	
	protected String mCurAdPosition = "";
	protected boolean mIsClickInterstitial = false;
	
    protected RedAdListener mAdmobCloseListener = null;
    protected AdCallbacks mAdmobListener = null;
    
	public InterstitialAdBase(Activity activity, String UnitId, RedAdListener listener, AdCallbacks adlistener)
	{
		mContext = activity;
		unitId = UnitId;
		mAdmobCloseListener = listener;
		mAdmobListener = adlistener;
	}
	abstract public void startRequestAd();
	abstract public boolean isAdLoaded();
	abstract public void showAd(String adPosition, Boolean requestNew, boolean reward);
	
	protected void onAdClosed()
	{
		// A click-close also fires the regular close callback below. The flag is cleared first so
		// that one click is reported only once.
		if(mIsClickInterstitial)
		{
			mIsClickInterstitial = false;
			if(mAdmobCloseListener != null) 
				mAdmobCloseListener.interstitialAdCloseForClicked(mCurAdPosition);
		}
		if(mAdmobCloseListener != null) 
			mAdmobCloseListener.interstitialAdClose(mCurAdPosition);
		if(mAdmobListener != null) 
			mAdmobListener.onInterstitialAdClose();
	}
}
