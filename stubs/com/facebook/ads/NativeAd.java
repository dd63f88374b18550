// Stand-in for the Audience Network SDK's NativeAd: every load fills with one plain house ad
// (texts, an icon and a 1200x628 cover image, placeholders only), no network. Callbacks run on the
// main looper.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class NativeAd implements Ad {

	/**
	 * Store package of the ads loaded from now on: set, each is an app-install ad for it; null, a
	 * plain link ad (for tests).
	 */
	public static String standInStorePackage = null;

	public enum MediaCacheFlag {
		NONE, ALL
	}

	public static class Image {
		private final int width;
		private final int height;

		public Image(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}

	private AdListener listener = null;
	private boolean loaded = false;
	private String storePackage = null;
	private View registeredView = null;
	private View.OnTouchListener touchListener = null;
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onAdClicked(NativeAd.this);
			}
		}
	};

	/**
	 * The placement id is ignored.
	 */
	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loadAd(MediaCacheFlag.NONE);
	}

	/** Reports onAdLoaded on the next turn of the main looper. */
	public void loadAd(MediaCacheFlag flag) {
		// The flag is ignored and onError never comes; the SDK reports no fill or network failure
		// there.
		final String pkg = standInStorePackage;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				storePackage = pkg;
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded(NativeAd.this);
				}
			}
		});
	}

	public String getAdTitle() {
		return loaded ? "Stand-in Ad" : null;
	}

	public String getAdBody() {
		return loaded ? "A plain house ad." : null;
	}

	public String getAdCallToAction() {
		return loaded ? (storePackage != null ? "Install Now" : "Learn More") : null;
	}

	public Image getAdIcon() {
		return loaded ? new Image(128, 128) : null;
	}

	public Image getAdCoverImage() {
		return loaded ? new Image(1200, 628) : null;
	}

	/** The ad's link: "market://store?store_id=<package>" for an app-install ad. */
	public Uri getkernalAdptUri() {
		if (!loaded) {
			return null;
		}
		if (storePackage != null) {
			return Uri.parse("market://store?store_id=" + storePackage);
		}
		return Uri.parse("market://link");
	}

	/** Shows a plain placeholder in place of the image. */
	public static void downloadAndDisplayImage(Image image, ImageView imageView) {
		// Nothing is downloaded, unlike the SDK.
		imageView.setImageDrawable(new ColorDrawable(0xFFB0B0B0));
	}

	/** A click on the view or any view inside it reports onAdClicked. */
	public void registerViewForInteraction(View view) {
		unregisterView();
		registeredView = view;
		bind(view, clickListener, touchListener);
	}

	public void unregisterView() {
		if (registeredView != null) {
			bind(registeredView, null, null);
			registeredView = null;
		}
	}

	/** Touches on the registered views go to this listener too. */
	public void setOnTouchListener(View.OnTouchListener listener) {
		touchListener = listener;
		if (registeredView != null) {
			bind(registeredView, clickListener, listener);
		}
	}

	private static void bind(View view, View.OnClickListener click, View.OnTouchListener touch) {
		view.setOnClickListener(click);
		view.setOnTouchListener(touch);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				bind(group.getChildAt(i), click, touch);
			}
		}
	}
}
