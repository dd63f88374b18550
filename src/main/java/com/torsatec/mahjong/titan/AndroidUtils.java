/*
 * Static helpers used across the app: gated logging, typed key/value storage in one private
 * SharedPreferences file, bitmap loading and scaling, text wrapping by pixel width, stream and
 * HTTP reading, AES decryption, and copying a bundled APK before opening the system installer on
 * it. The preference, asset, display, resource and file-output methods read the static activity
 * field, so it must be assigned before any of them is called. Each put goes through commit, so the
 * value is written to storage before the method returns.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AndroidUtils
{
	/**
	 * Context for preferences, assets, display, resources and file output; it is null until
	 * assigned, and the methods that use it fail until then.
	 */
	public static Activity	activity	= null;

	/**
	 * Controls log_v and log_e only; the other methods here still log through Log, System.out or
	 * printStackTrace whatever its value.
	 */
	public static boolean isLog = true;
	
	public static void log_v(String tag, String str) {
		if(isLog) {
			Log.v(tag, str);
		}
	}
	
	public static void log_e(String tag, String str) {
		if(isLog) {
			Log.e(tag, str);
		}
	}
	
	public static void putStringForKey(String key, String value)
	{
		// All typed getters and setters share the file named by AdConfig.settingName in private
		// mode, so a key written with one type must be read back with the same type.
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getStringForKey(String key)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		// A missing key reads as the empty string, so an absent key and a stored empty value look
		// the same.
		return settings.getString(key, "");
	}
	
	/**
	 * Reads a set written by putStringSetForKey: the value is split on '&' and empty pieces are
	 * dropped, which discards the trailing separator. For "a&b&" the result is {a, b}, and a
	 * missing key gives an empty set.
	 */
	public static Set<String> getStringSetForKey(String key)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		Set<String> set = new HashSet<String>();
		String value = settings.getString(key, "");
		if(!value.equals("")) {
			String[] str_arr = value.split("&");
			for(String string : str_arr) {
				if(! string.equals("")) {
					set.add(string);
				}
			}
			return set;
		} else {
			return set;
		}
	}
	
	/**
	 * Writes each element's toString followed by '&', in the set's iteration order, so {a, b} may
	 * be stored as "a&b&". A null or empty set stores the empty string, and an element containing
	 * '&' comes back as several elements.
	 */
	public static void putStringSetForKey(String key, Set<String> set)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		String string = "";
		if(set != null && !set.isEmpty()) {
			Object [] arr = set.toArray();
			for(Object obj : arr) {
				string += obj.toString();
				string += "&";
			}
		}
		editor.putString(key, string);
		editor.commit();
	}

	/**
	 * Loads an asset by its path and scales it; returns null when the asset cannot be opened or
	 * decoded.
	 */
	public static Bitmap newBitmap(String fileName, float scale)
	{
		Bitmap bm = null;
		try
		{
			InputStream inputstream = activity.getAssets().open(fileName);
			bm = newBitmap(inputstream, scale);
		} catch(IOException e)
		{
		}
		return bm;
	}

	/**
	 * Decodes the stream, closes it, then scales both sides by the same factor with filtering, so
	 * a 200x100 image at scale 0.5 becomes 100x50. Returns null when the data is not a decodable
	 * image.
	 */
	public static Bitmap newBitmap(InputStream inputstream, float scale)
	{
		Bitmap bmpTemp = BitmapFactory.decodeStream(inputstream);
		try
		{
			inputstream.close();
		} catch(IOException e)
		{
			e.printStackTrace();
		}
		if(bmpTemp == null)
		{
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bmpTemp, 0, 0, bmpTemp.getWidth(), bmpTemp.getHeight(), matrix, true);
	}

	public static Bitmap newBitmap(Bitmap bmpOriginal, float scale)
	{
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, true);
	}

	/**
	 * Returns the factor that fits a width x height design inside the display while keeping its
	 * aspect ratio. On a 1080x1920 display with a 640x960 design, x gives 1.6875 and y gives 2.0,
	 * so 1.6875 is returned.
	 */
	public static float getScale(float width, float height)
	{
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		float scalex = display.getWidth() / width;
		float scaley = display.getHeight() / height;
		if(scalex < scaley)
		{
			return scalex;
		} else
		{
			return scaley;
		}
	}

	/**
	 * Splits str into lines whose measured width stays below width, breaking at the last space or
	 * newline before the overflow and dropping that separator. With 10-pixel characters and width
	 * 30, "ab cd" gives ["ab", "cd"]: at index 3 "ab " measures 30, so the scan backs up to the
	 * space at index 2, and the rest ends at the added newline.
	 */
	public static ArrayList<String> getStrListByWidth(String str, int width, Paint paint)
	{
		ArrayList<String> strList = new ArrayList<String>();
		int start = 0;
		// The added newline makes the last piece of text get emitted when the loop reaches the
		// end.
		str += '\n';
		int len = str.length();
		for(int i = 0; i < len; i++)
		{
			if(Math.round(paint.measureText(str.substring(start, i))) >= width || str.charAt(i) == '\n')
			{
				int end = i;
				// Walks back from the overflow point to the nearest space or newline that comes
				// after start.
				while(i > start && str.charAt(i) != ' ' && str.charAt(i) != '\n')
				{
					i--;
				}
				if(str.charAt(i) != ' ' && str.charAt(i) != '\n')
				{
					i = Math.max(end - 1, start + 1); // no space on this line: the word is cut where it overflows
				}
				strList.add(str.substring(start, i));
				// Skipping the space or newline at the break keeps it off the start of the next
				// line; the loop's i++ then moves past the break position.
				start = i;
				if(str.charAt(i) == '\n' || str.charAt(i) == ' ')
				{
					start++;
				}
			}
		}
		return strList;
	}

	/**
	 * The line height runs from the top of the tallest glyph down to the descent, is rounded up,
	 * and gets 2 added: a top of -30.2 and a descent of 7.5 give ceil(37.7) + 2 = 40.
	 */
	public static int getFontHeight(Paint p)
	{
		Paint.FontMetrics fm = p.getFontMetrics();
		return (int) (Math.ceil(fm.descent - fm.top) + 2);
	}

	public static void putLongForKey(String key, long value)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * A missing key reads as 0, and the value is returned boxed.
	 */
	public static Long getLongForKey(String key)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		return settings.getLong(key, 0);
	}

	public static void putIntForKey(String key, int value)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * A missing key reads as 0.
	 */
	public static int getIntForKey(String key)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		return settings.getInt(key, 0);
	}

	public static void putBooleanForKey(String key, boolean value)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * A missing key reads as false.
	 */
	public static boolean getBooleanForKey(String key)
	{
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName, Context.MODE_PRIVATE);
		return settings.getBoolean(key, false);
	}

	// 检查应用程序是否安装
	public static boolean checkAPP(Context ctx, String packageName)
	{
		boolean isInstall = false;
		PackageManager pm;
		pm = ctx.getPackageManager();
		ApplicationInfo appInfo = null;
		try
		{
			// With GET_UNINSTALLED_PACKAGES, a package that was removed but kept its data also
			// counts as installed. An unknown name throws NameNotFoundException, which leaves
			// appInfo null.
			appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch(PackageManager.NameNotFoundException e)
		{
		}
		if(appInfo == null)
		{
			isInstall = false;
		} else
		{
			isInstall = true;
		}
		return isInstall;
	}

	/**
	 * Copies the stream one byte at a time until end of stream; after an IOException the bytes
	 * read so far are returned. Closing the stream is left to the caller.
	 */
	public static byte[] getByteForInputStream(InputStream is)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
		{
			int i;
			while((i = is.read()) != -1) baos.write(i);
		} catch(IOException e)
		{
			e.printStackTrace();
		}
		return baos.toByteArray();
	}

	public static String getStringForInputStream(InputStream is)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
		{
			int i;
			while((i = is.read()) != -1) baos.write(i);
		} catch(IOException e)
		{
			e.printStackTrace();
		}
		// Decodes the collected bytes with the platform default charset.
		return baos.toString();
	}

	/**
	 * Opens a GET connection and returns its body stream, or null on any failure, such as a
	 * malformed URL, a failed connection or an error status. The caller closes the returned
	 * stream.
	 */
	public static InputStream getInputStreamForUrl(String url_text)
	{
		InputStream inputstream = null;
		try
		{
			// 封装资源路径
			URL url = new URL(url_text);
			// 获取HttpURLConnection对象 ，并且打开链接
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 设置请求方式
			conn.setRequestMethod("GET");
			// 打开输入
			conn.setDoInput(true);
			// 连接网络
			conn.connect();
			// 得到网络返回的输入流
			inputstream = conn.getInputStream();
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		return inputstream;
	}

	/**
	 * Copies the stream in 4 KB chunks into a private file of that name in the app's files
	 * directory, replacing any earlier file. Both streams are closed afterwards, even after a
	 * failure, and failures are only printed.
	 */
	public static void saveFileForInputStream(InputStream inputstream, String FName)
	{
		FileOutputStream outs = null;
		try
		{
			outs = activity.openFileOutput(FName, Context.MODE_PRIVATE);
			AndroidUtils.log_v("tao", "FileOutputStream");
			byte[] buffer = new byte[1024 * 4];
			int len;
			while((len = inputstream.read(buffer)) > 0)
			{
				outs.write(buffer, 0, len);
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				inputstream.close();
				if(outs != null) outs.close();
			} catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * True only for landscape; portrait, square and undefined orientations all count as not
	 * landscape.
	 */
	public static boolean isLandscape()
	{
		boolean isLandscape = false;
		Configuration mConfiguration = activity.getResources().getConfiguration();
		int ori = mConfiguration.orientation;
		if(ori == Configuration.ORIENTATION_LANDSCAPE)
		{
			isLandscape = true;
		}
		return isLandscape;
	}
	
	/**
	 * Decrypts AES/CBC/PKCS5 data with a key that must be exactly 16 characters, used as its 16
	 * ASCII bytes (AES-128), together with the fixed IV below. Returns null for a null key, a key
	 * of the wrong length, or any cipher failure such as bad padding; errors are only printed.
	 */
	public static byte[] decrypt(byte[] sSrc, String sKey) throws Exception
	{
		byte[] bybRet = null;
		try
		{

			if(sKey == null)
			{
				System.out.print("Key为空null");
				return null;
			}
			// 判断Key是否为16位
			if(sKey.length() != 16)
			{
				System.out.print("Key长度不是16位");
				return null;
			}
			byte[] raw = sKey.getBytes("ASCII");
			// 生成AES密钥
			SecretKeySpec skeySpec;
			skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec iv = new IvParameterSpec("0102030405060709".getBytes());// 使用CBC模式，需要一个向量iv
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			byte[] encrypted = sSrc;
			bybRet = null;
			try
			{
				bybRet = cipher.doFinal(encrypted);
			} catch(Exception e)
			{
				System.out.println(e.toString());
			}
		} catch(Exception ex)
		{
			System.out.println(ex.toString());
		}
		return bybRet;
	}

	/**
	 * Copies the asset adSdkAssets/apk/<appName> into the app's files directory only when no file
	 * exists there yet. It then sets mode 644 so other processes can read the file, and opens the
	 * package installer on it.
	 */
	public static void Install(Context ctx, String appName)
	{

		Intent intentInstall;
		intentInstall = new Intent();
		// actual apk file path
		String apkPath = "/data/data/" + ctx.getPackageName() + "/files";

		File f = new File(apkPath, appName);
		// only on the start time copy apk file one time
		boolean isCopy = !f.exists();
		InputStream open = null;
		FileOutputStream os = null;
		try
		{
			open = ctx.getAssets().open("adSdkAssets/apk/" + appName);
			if(isCopy)
			{
				f.createNewFile();
				os = ctx.openFileOutput(f.getName(), Context.MODE_PRIVATE);
				byte[] b = new byte[512]; // 用来保存已经读取的数据
				int len;
				while((len = open.read(b)) > 0) // 将已经读取的数据从InputStream对象里取出,并保存到b里
				{

					os.write(b, 0, len); // 写到文件
				}
				os.close();
				Log.e("", "----------- has been copy to ");
			} else
			{
				Log.e("", "-----------cunzai ");
			}
			String parameter = "644";
			try
			{
				String command = "chmod " + parameter + " " + apkPath + "/" + appName;
				Runtime runtime = Runtime.getRuntime();
				runtime.exec(command);
			} catch(IOException e)
			{
				e.printStackTrace();
			}
		} catch(Exception e)
		{
			if(isCopy)
			{
				f.delete(); // a broken copy is not kept, so the next call copies again
			}
			Log.e("", e.toString());
		} finally
		{
			try
			{
				if(open != null) open.close();
				if(os != null) os.close();
			} catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		AndroidUtils.log_v("", "fl--" + f.getName() + "-dd---" + f.getAbsolutePath() + "-pa-" + f.getPath());
		// ACTION_VIEW with the APK MIME type hands the file to the package installer;
		// FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start it.
		intentInstall.setAction(Intent.ACTION_VIEW);
		intentInstall.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
		intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intentInstall);
	}

	/**
	 * Runs the same check as checkAPP(Context, String), but through the static activity.
	 */
	public static boolean checkAPP(String packageName)
	{
		boolean isInstall = false;
		PackageManager pm;
		pm = activity.getPackageManager();
		ApplicationInfo appInfo = null;
		try
		{
			appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch(PackageManager.NameNotFoundException e)
		{
		}
		if(appInfo == null)
		{
			isInstall = false;
		} else
		{
			isInstall = true;
		}
		return isInstall;
	}
	
	/**
	 * Posts a PictureRefreshRunnable built with the given activity onto that activity's UI thread;
	 * the parameter shadows the static field.
	 */
	public static void addPictureRefreshActivity(Activity activity) {
		activity.runOnUiThread(new PictureRefreshRunnable(activity));
	}

}
