// Stand-in for the Audience Network SDK's AdChoicesView: a small "AdChoices" label.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdChoicesView extends FrameLayout {

	public AdChoicesView(Context context, NativeAd nativeAd) {
		super(context);
		// This is only a label; nothing opens when it is tapped, unlike the SDK.
		TextView label = new TextView(context);
		label.setText("AdChoices");
		addView(label);
	}
}
