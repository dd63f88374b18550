// Stand-in for the Audience Network SDK's MediaView: shows a plain placeholder for the ad's cover.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNativeAd(NativeAd nativeAd) {
		// This is a grey fill, not the ad's cover image as in the SDK.
		setBackground(new ColorDrawable(0xFFB0B0B0));
	}
}
