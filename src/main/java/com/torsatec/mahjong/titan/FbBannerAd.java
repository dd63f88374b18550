package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.util.Timer;
import java.util.TimerTask;

public class FbBannerAd implements AdListener{
	
	public static String TAG = "FBBanner";
	private LinearLayout adView = null;
	Timer timer = new Timer();
	/**
	 * This handler is built while the object is being constructed, so the constructing thread
	 * needs a Looper.
	 */
	Handler handler = new RequestHandler(this);
	TimerTask task = new RefreshTimerTask(this);	
	private NativeAd nativeAd;
	private Activity mContext;
	private int refreshSeconds;
	private String unitId;
	private LinearLayout adViewLayout;
	
	public FbBannerAd(Activity activity,int refreshsec, String adid,LinearLayout layout) {
		mContext=activity;
		refreshSeconds = refreshsec;
		unitId = adid;
		adViewLayout = layout;
		AndroidUtils.log_v(TAG, "sec:"+refreshsec+" id:"+adid);
	}

	/**
	 * The first request fires at once, then one every refreshSeconds. A value of 0 or less makes
	 * the period 0 or negative, which Timer.schedule rejects. The same task cannot be scheduled
	 * twice, so a second call throws.
	 */
	public void loadAd() {
		timer.schedule(task, 0, refreshSeconds * 1000);
	}
	public void setVisibility(int val) {
		adViewLayout.setVisibility(val);
	}
    /**
     * Each call replaces nativeAd, so callbacks for earlier requests no longer match it.
     */
    final   void requestAd() {
        AndroidUtils.log_v(TAG, "Requesting an ad...");

        // Create the native ad.
        nativeAd = new NativeAd(mContext, unitId);

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(this);
        // Initiate a request to load an ad.
        nativeAd.loadAd();
    }
    
    /**
     * Replaces whatever is in the container with a newly inflated view, then fills it from the
     * loaded ad.
     */
    private void updateUI() {
    	
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Add the Ad view into the ad container.
         adView = (LinearLayout) inflater.inflate(LayoutIds.destruction, adViewLayout, false);
		adViewLayout.removeAllViews();
		adViewLayout.addView(adView);
		adViewLayout.bringToFront();
        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) adView.findViewById(ViewIds.recognition);
        TextView nativeAdTitle = (TextView) adView.findViewById(ViewIds.college);
        TextView nativeAdBody = (TextView) adView.findViewById(ViewIds.police);
        Button nativeAdCallToAction = (Button) adView.findViewById(ViewIds.command);
        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        // Download and display the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
        // Register the ad container to listen for clicks.
        nativeAd.registerViewForInteraction(adViewLayout);
    }

	 
@Override
public void onError(Ad ad, AdError error) {
	AndroidUtils.log_v(TAG, "Ad failed to load: " + error.getErrorMessage());
}

@Override
public void onAdClicked(Ad ad) {
	
}

@Override
public void onAdLoaded(Ad ad) {
	AndroidUtils.log_v(TAG, "onAdLoaded");
	// Ignores loads from an ad replaced by a later refresh, so the UI only shows the newest one.
	if (nativeAd == null || nativeAd != ad) {
        // Ignore callbacks that don't belong to the current ad
        return;
    }
    // Inflate Native Ad into Container
    updateUI();
}

}
