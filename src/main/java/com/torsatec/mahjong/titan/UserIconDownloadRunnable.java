/*
 * Downloads a profile picture on a background thread and saves it as <name>.jpg in the
 * facebookUserIcon folder under the app's files directory, replacing any earlier file, then
 * notifies the listener. Nothing is saved and no one is notified when the bitmap is null, its size
 * is not positive, or any step throws.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

class UserIconDownloadRunnable implements Runnable {

	private final Activity activity;
	private final Uri uri;
	private final String name;
	
	UserIconDownloadRunnable(Activity act, Uri uri, String name) {
		this.activity = act;
		this.uri = uri;
		this.name = name;
	}
	
	@Override
	public void run() {
		FileOutputStream fos = null;
		try {
			Bitmap userIconBitmap = FacebookLogUtil.getBitmapForUri(activity, uri);
			if(userIconBitmap != null) {
				if(FacebookLogUtil.getBitmapSize(userIconBitmap) <= 0) {
					return;
				}

				File dir = new File(activity.getFilesDir(), "facebookUserIcon");
				if(!dir.exists()) {
					// mkdir creates a single level, which is enough because the files directory
					// itself already exists.
					dir.mkdir();
				}
				String userIconName = name + ".jpg";
				//这里假设所有的格式都统一为jpg格式
				File iconFile = new File(dir, userIconName);
				fos = new FileOutputStream(iconFile);
				//第一个参数为需要压缩的格式
				//第二个参数为图片质量
				userIconBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
				// The listener runs on this background thread, not on the UI thread.
				if(FacebookHelper.mFacebookListener != null) {
					FacebookHelper.mFacebookListener.userIconChange();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closes the file when compress or flush throws; after the normal path this second
				// close has no effect.
				if(fos != null) fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
