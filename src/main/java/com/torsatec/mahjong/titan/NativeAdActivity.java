/*
 * Full-screen activity that shows a Facebook native ad taken from the static nativeAdStatic,
 * alongside the wrapper held in fullAd. onCreate inflates the ad layout into the container and
 * wires a Close button. It fills the views only if nativeAdStatic was set before launch. inflateAd
 * binds the title, body, icon, call-to-action and cover media, and adds a reward tip when fullAd
 * reports a reward download. A back press tells fullAd that the ad was dismissed.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class NativeAdActivity extends Activity{
	
	/**
	 * Must be set before the activity starts, since onCreate reads it only once.
	 */
	public static NativeAd nativeAdStatic = null;
	/**
	 * inflateAd calls this before it fills any view, so it must be set before filling.
	 */
	public static FbNativeInterstitialAd fullAd = null;
	private LinearLayout adView,nativeAdContainer,nativeAdCloseView;
    private com.facebook.ads.AdChoicesView adChoicesView;
    public static String TAG = "FBXALL-Native";
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.deep);
		nativeAdContainer = (LinearLayout) findViewById(ViewIds.ton);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflating with a root attaches the layout to nativeAdContainer and returns that root, so
		// adView is the container itself.
		adView = (LinearLayout) inflater.inflate(LayoutIds.voyage, nativeAdContainer);
		nativeAdCloseView = (LinearLayout)findViewById(ViewIds.strict);
		Button nativeAdClose = (Button) nativeAdCloseView.findViewById(ViewIds.weak);
    	nativeAdClose.setText("Close");
    	nativeAdClose.setVisibility(View.VISIBLE);
    	nativeAdClose.setOnClickListener(new CloseClickListener(this));
    	if(nativeAdStatic != null)
    		fillUiWithNativeAd();
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Dismissal is reported after super.onBackPressed has finished the activity.
		if(fullAd != null)
			fullAd.onInterstitialDismissed();
	}
	public void fillUiWithNativeAd()
	{
		AndroidUtils.log_v("NADS", "fillUiWithNativeAd");
		// Unregisters from any earlier views before refilling; inflateAd then registers the ad
		// again on adView.
		nativeAdStatic.unregisterView();
		// This guard stops a second fill from adding another AdChoices view at index 0.
		if (adChoicesView == null) 
		{
			adChoicesView = new com.facebook.ads.AdChoicesView(this, nativeAdStatic);
			adView.addView(adChoicesView, 0);
		}
		inflateAd(nativeAdStatic, adView, this); 
		nativeAdStatic.setOnTouchListener(new AdTouchListener(this));
	}
	public static void inflateAd(NativeAd nativeAd, View adView, Context context) 
	{
        try 
        {
	        String tip = "";
	        // The tip shows the stored hour count as whole days. For example, 72 hours gives 3,
	        // and integer division drops the remainder, so 47 gives 1.
	        if(fullAd.beRewardDownload())
	        {
	        	int hours = AndroidUtils.getIntForKey("fbr_noAdHours");
				tip = String.format(AdStrings.fbReward, hours/24);
	        	AndroidUtils.log_v(TAG, "安装后一段时间不显示广告:" + tip);
	        }
	        ImageView nativeAdIcon = (ImageView) adView.findViewById(ViewIds.boil);
	        TextView nativeAdTitle = (TextView) adView.findViewById(ViewIds.winter);
	        TextView nativeAdBody = (TextView) adView.findViewById(ViewIds.introduce);
	        TextView nativeAdBodyTip = (TextView) adView.findViewById(ViewIds.back);
	        MediaView nativeAdMedia = (MediaView) adView.findViewById(ViewIds.content);
	        Button nativeAdCallToAction = (Button) adView.findViewById(ViewIds.easy);
	        nativeAd.registerViewForInteraction(adView);
	
	        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
	        nativeAdCallToAction.setVisibility(View.VISIBLE);
	        nativeAdTitle.setText(nativeAd.getAdTitle());
	        nativeAdBody.setText(nativeAd.getAdBody());
	        // With no reward, the tip is empty and the tip view shows nothing.
	        nativeAdBodyTip.setText(tip);
	        NativeAd.Image adIcon = nativeAd.getAdIcon();
	        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
	        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
	
	        int bannerWidth = adCoverImage.getWidth();
	        int bannerHeight = adCoverImage.getHeight();
	        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	        Display display = wm.getDefaultDisplay();
	        DisplayMetrics metrics = new DisplayMetrics();
	        display.getMetrics(metrics);
	        int screenWidth = metrics.widthPixels;
	        int screenHeight = metrics.heightPixels;
	
	        // The media spans the screen width, with its height scaled to the cover's aspect ratio
	        // and capped at a third of the screen height. A 1200x628 cover on a 1080x1920 screen
	        // gives 1080/1200*628 = 565, under the 640 cap.
	        nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(
	            screenWidth,
	            Math.min(
	                (int)(((double) screenWidth / bannerWidth) * bannerHeight),
	                screenHeight / 3)));
	        nativeAdMedia.setNativeAd(nativeAd);
        }
        catch(Exception e)
        {
        	// Any exception, such as a view ID missing from the layout, is printed and stops
        	// filling the remaining views.
        	e.printStackTrace();
        }
    }
}
