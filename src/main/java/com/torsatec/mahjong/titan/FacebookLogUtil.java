package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Log switch and bitmap helpers for the Facebook classes.
 */
public class FacebookLogUtil {

	public static boolean isLog = false;

	public static void log_v(String tag, String msg) {
		if (isLog) {
			Log.v(tag, msg);
		}
	}

	/**
	 * Decodes the image the uri points at (file: or content:), null when it is not an image.
	 */
	public static Bitmap getBitmapForUri(Activity activity, Uri uri) throws IOException {
		InputStream is = activity.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(is);
		} finally {
			// Closed in finally, also when decoding throws.
			is.close();
		}
	}

	public static int getBitmapSize(Bitmap bitmap) {
		// Bytes of pixel data: 100 by 100 in ARGB_8888 is 40000.
		return bitmap.getByteCount();
	}
}
