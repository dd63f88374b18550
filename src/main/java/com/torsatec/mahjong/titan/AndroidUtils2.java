/*
 * Static helpers for an Android game: loading and scaling bitmaps, wrapping text to a pixel width,
 * storing values in one private preferences file, a once-per-calendar-day check built on those
 * stored values, copying a bundled asset into app files and opening the installer on it, AES
 * decryption, and JSON getters that return defaults instead of throwing. Methods that touch
 * assets, preferences, the display, the package manager or other apps read the static activity
 * field, so it must be assigned before any of them runs. Methods given a Context or Activity
 * parameter use that instead.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class AndroidUtils2 {
	/**
	 * Read afresh by each method that needs it and never copied, so it must be set before the
	 * first such call and reassigned if the activity is replaced.
	 */
	public static Activity activity = null;

	/**
	 * Opens the asset at fileName and hands the stream to the stream overload, which closes it;
	 * returns null when the asset cannot be opened or decoded.
	 */
	public static Bitmap newBitmap(String fileName, float scale) {
		Bitmap bitMap = null;

		try {
			InputStream is = activity.getAssets().open(fileName);
			bitMap = newBitmap(is, scale);
		} catch (IOException e) {
		}
		return bitMap;
	}

	/**
	 * Decodes the whole stream, closes it, then scales both axes by scale with filtering, so a
	 * 100x60 image at 0.5 comes back 50x30; returns null when the stream holds no decodable image.
	 */
	public static Bitmap newBitmap(InputStream is, float scale) {
		Bitmap bmpTemp = BitmapFactory.decodeStream(is);
		try {
			is.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if (bmpTemp == null) {
			return null;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bmpTemp, 0, 0,
				bmpTemp.getWidth(), bmpTemp.getHeight(), matrix, true);
	}
	
	/**
	 * Same scaling as the stream overload for a bitmap already in memory; bmpOriginal must not be
	 * null.
	 */
	public static Bitmap newBitmap(Bitmap bmpOriginal, float scale) {
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bmpOriginal, 0, 0,
				bmpOriginal.getWidth(), bmpOriginal.getHeight(), matrix, true);
	}

	/**
	 * Largest uniform factor that fits a width by height design inside the display, the smaller of
	 * the two axis ratios: an 800x480 design on a 1280x720 display gives 1.6 and 1.5, so 1.5.
	 */
	public static float getScale(float width, float height) {
		WindowManager wm = activity.getWindowManager();
		Display display = wm.getDefaultDisplay();
		float scaleW = display.getWidth() / width;
		float scaleH = display.getHeight() / height;
		return scaleW < scaleH ? scaleW : scaleH;
	}

	/**
	 * Splits str into lines no wider than width pixels as measured by paint, breaking at the last
	 * space or newline before the overflow and cutting a word only when the line holds no space at
	 * all.
	 */
	public static ArrayList<String> getStrListByWidth(String str, int width,
			Paint paint) {
		ArrayList<String> strings_list = new ArrayList<String>();
		// The added newline forces the last line out inside the loop, so no separate step is
		// needed for the tail.
		String text = str + '\n';
		int lineStart = 0;
		int len = text.length();
		for (int j = 0; j < len; j++) {
			// Measures from the line start up to, but not including, character j.
			int lineWidth = Math.round(paint.measureText(text.substring(lineStart, j)));
			int ch = text.charAt(j);

			if ((lineWidth >= width) || (ch == '\n')) {
				int breakAt = j;
				// Walks back to the nearest space or newline, never past the start of the current
				// line.
				while ((breakAt > lineStart) && (text.charAt(breakAt) != ' ') && (text.charAt(breakAt) != '\n')) {
					breakAt--;
				}
				if ((text.charAt(breakAt) != ' ') && (text.charAt(breakAt) != '\n'))
					breakAt = Math.max(j - 1, lineStart + 1); // no space on this line: the word is cut where it overflows
				strings_list.add(text.substring(lineStart, breakAt));
				// A space or newline at the break is dropped; after a cut word the next line
				// starts at the character where the cut was made.
				if (text.charAt(breakAt) == '\n' || text.charAt(breakAt) == ' ')
					lineStart = breakAt + 1;
				else
					lineStart = breakAt;
				// scanning resumes right after the break point
				j = breakAt;
			}
		}
		return strings_list;
	}

	/**
	 * Height from the top of the tallest glyph down to the descent, rounded up, plus 2 pixels.
	 */
	public static int getFontHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}

	/**
	 * commit writes synchronously, so the value is on disk when this returns; every preference
	 * helper here uses the same private file named by AdConfig.settingName.
	 */
	public static void putLongForKey(String key, long num) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName,
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, num);
		editor.commit();
	}

	/**
	 * A missing key gives 0, so a stored 0 cannot be told apart from no value.
	 */
	public static Long getLongForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName,
				android.content.Context.MODE_PRIVATE);
		return settings.getLong(key, 0);
	}

	public static void putIntForKey(String key, int num) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName,
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, num);
		editor.commit();
	}

	/**
	 * Also 0 for a missing key; isNewOneDay relies on that to recognise its first call.
	 */
	public static int getIntForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName,
				android.content.Context.MODE_PRIVATE);
		return settings.getInt(key, 0);
	}

	public static void putStringForKey(String key, String str) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName,
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, str);
		editor.commit();
	}

	public static String getStringForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName,
				android.content.Context.MODE_PRIVATE);
		return settings.getString(key, "");
	}

	/**
	 * Reads a set written by putStringSetForKey, stored as one string with each item followed by
	 * '&'; empty pieces are skipped, so "a&b&" gives {a, b}, and a missing key gives an empty set.
	 * Items must not contain '&', since they would be split on reading.
	 */
	public static Set<String> getStringSetForKey(String key) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName,
				android.content.Context.MODE_PRIVATE);
		Set<String> set = new HashSet<String>();
		String setString = settings.getString(key, "");
		if (!setString.equals("")) {
			String[] strings = setString.split("&");
			for (String str : strings) {
				if (!str.equals("")) {
					set.add(str);
				}
			}
		}
		
		return set;
	}

	/**
	 * Joins the items in the set's iteration order, each followed by '&'; a null or empty set
	 * stores the empty string, which reads back as an empty set.
	 */
	public static void putStringSetForKey(String key, Set<String> set) {
		SharedPreferences settings = activity.getSharedPreferences(AdConfig.settingName,
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		String setString = "";
		if (set!=null&&!set.isEmpty()) {
			Object[] objects = set.toArray();
			for (Object obj : objects)
			{
				setString += obj.toString();
				setString +="&";
			}
		}
		editor.putString(key, setString);
		editor.commit();
	}

	/**
	 * True when the package manager knows pkName; the lookup flag also matches packages that were
	 * uninstalled but kept their data directory.
	 */
	public static boolean checkAPP(String pkName) {
		boolean isApp = false;
		try {
			activity.getPackageManager().getApplicationInfo(pkName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			isApp = true;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return isApp;
	}

	/**
	 * Reads one byte at a time until end of stream; on an I/O error it returns the bytes read so
	 * far. The stream is left open for the caller to close.
	 */
	public static byte[] getByteForInputStream(InputStream input) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			while (true) {
				int ch = input.read();
				if (ch != -1) {
					bos.write(ch);
				} else {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bos.toByteArray();
	}

	/**
	 * Same loop as getByteForInputStream; the bytes become text in the platform default charset,
	 * and input must not be null since only IOException is caught.
	 */
	public static String getStringForInputStream(InputStream input) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			while (true) {
				int ch = input.read();
				if (ch != -1) {
					bos.write(ch);
				} else {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bos.toString();
	}

	/**
	 * Copies is into a file of that name in the app's private files directory in 4 KB chunks,
	 * replacing any earlier content, and closes both streams; errors are only printed, and
	 * whatever was written stays in the file.
	 */
	public static void saveFileForInputStream(InputStream is, String filePath) {
		FileOutputStream fos = null;
		try {
			fos = activity.openFileOutput(filePath, Context.MODE_PRIVATE);
			Log.v("tao", "FileOutputStream");
			byte[] buffer = new byte[4096];
			int len;
			while((len=is.read(buffer)) > 0){
				fos.write(buffer, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
				if (fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Text after the last '/': "a/b/c.png" gives "c.png", and "a/b/" gives "b" because split drops
	 * trailing empty strings.
	 */
	public static String getFileNameForUrl(String strUrl) {
		String[] tempStrArray = strUrl.split("/");
		return tempStrArray[tempStrArray.length - 1];
	}

	/**
	 * Tries the market: scheme first; when no app handles it, opens the store's web page for the
	 * same id, and that second start throws if nothing can view it.
	 */
	public static void openGooglePlayForPackName(String packName) {
		Uri uri = Uri.parse("market://details?id=" + packName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ packName)));
		}
	}
	
	/**
	 * Returns true at most once per calendar day for each sType, keeping the last accepted date
	 * under sType+"year", sType+"month" and sType+"day": the first call ever, or the first call on
	 * a later date, saves today and returns true; further calls that day return false. A date
	 * earlier than the stored one also returns false, so a clock set back waits until the stored
	 * day has passed.
	 */
	public static boolean isNewOneDay(String sType) {
		boolean result = true;
		Calendar c = Calendar.getInstance();
		int newYear = c.get(Calendar.YEAR);
		int newMonth = c.get(Calendar.MONTH);
		int newDay = c.get(Calendar.DAY_OF_MONTH);
		int oldYear = getIntForKey(sType+"year");
		// 0 is what getIntForKey returns for a missing key, so it marks a first call.
		if(oldYear == 0){
			putIntForKey(sType+"year", newYear);
			putIntForKey(sType+"month", newMonth);
			putIntForKey(sType+"day", newDay);
		}else{
			int oldMonth = getIntForKey(sType+"month");
			int oldDay = getIntForKey(sType+"day");
			if(newYear > oldYear){
				putIntForKey(sType+"year", newYear);
				putIntForKey(sType+"month", newMonth);
				putIntForKey(sType+"day", newDay);
			}else if(newYear == oldYear && newMonth > oldMonth){
				putIntForKey(sType+"year", newYear);
				putIntForKey(sType+"month", newMonth);
				putIntForKey(sType+"day", newDay);
			}else if(newYear == oldYear && newMonth == oldMonth && newDay > oldDay){
				putIntForKey(sType+"year", newYear);
				putIntForKey(sType+"month", newMonth);
				putIntForKey(sType+"day", newDay);
			}else{
				result = false;
			}
		}

		return result;
	}
	
	/**
	 * Writes only when AndroidUtils.isLog is set; log_e below follows the same rule.
	 */
	public static void log_v(String tag, String string) {
		if (AndroidUtils.isLog) {
			Log.v(tag, string);
		}
	}

	public static void log_e(String tag, String string) {
		if (AndroidUtils.isLog) {
			Log.e(tag, string);
		}
	}
	
	/**
	 * Moves the view from (fromX, fromY) to (toX, toY) after a 500 ms delay, running for 1 s with
	 * an overshoot that passes the end point and settles back; the listener receives the
	 * animation's start, repeat and end callbacks.
	 */
	public static void slideview(View view,float fromX, float toX,float fromY, float toY,
			Animation.AnimationListener listener)
	{
		//动画设置
		TranslateAnimation slideAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
		slideAnimation.setInterpolator(new OvershootInterpolator());
		slideAnimation.setDuration(1000);
		slideAnimation.setStartOffset(500);
		slideAnimation.setAnimationListener(listener);
		view.startAnimation(slideAnimation);	
	}
	/**
	 * Square and undefined orientations count as not landscape.
	 */
	public static boolean isLandscape()
	{
		boolean bIsLandscape = false;
		Configuration mConfiguration = activity.getResources().getConfiguration(); //获取设置的配置信息    
		int ori = mConfiguration.orientation; //获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE)
		{
			bIsLandscape = true;
		}
		return bIsLandscape;
	}
	
	/**
	 * Decrypts src with AES in CBC mode and PKCS5 padding, using the 16 characters of apiKey as a
	 * 128-bit key and the IV built below. A null key, a key not exactly 16 characters long or any
	 * decryption error prints a message and returns null; no exception reaches the caller.
	 */
	public static byte[] decrypt(byte[] src, String apiKey) throws Exception {
                byte[] encrypted = null;
                try {
                         if(apiKey == null){  
                                 System.out.print("Key为空null");  
                         }  
                         // 判断Key是否为16位  
                         else if(apiKey.length() != 16){  
                                 System.out.print("Key长度不是16位");  
                         }  
                         else {
                                 byte[] raw = apiKey.getBytes("ASCII");  
                                 SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");  
                                  
                                 // src must have been encrypted with this key, IV, mode and
                                 // padding; a padding error from doFinal ends in null.
                                 Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");  
                                 IvParameterSpec iv  = new IvParameterSpec("0102030405060709".getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度  
                                 cipher.init(Cipher.DECRYPT_MODE, skeySpec,iv); 
                                  
                                  try {  
                                        //src是被加密的数据缓冲区（源）  
                                         byte[] originalBytes = src;  
                                        //doFinal：加密或解密的数据缓冲区（源）  
                                         encrypted = cipher.doFinal(originalBytes);  
                                         
                                 } catch (Exception e) {  
                                        System.out.println(e.toString());  
                                 }  
                         }
                 } catch (Exception ex) {  
                         System.out.println(ex.toString());  
                 }   
                 return encrypted;  
         }
	
	/**
	 * Copies assets/adSdkAssets/apk/strLocalFile into the app's files directory unless a file of
	 * that name already exists, sets mode 644 so other processes can read it, then asks the system
	 * to view it as a package archive. FLAG_ACTIVITY_NEW_TASK lets ctx be any context, not only an
	 * activity.
	 */
	public static void Install(Context ctx, String strLocalFile)
	{  
	    {  
	        Intent intentInstall = new Intent();
	        
	        // Must name the same directory openFileOutput writes to, since the existence check,
	        // chmod and the intent all use this path.
	        String p = "/data/data/" + ctx.getPackageName() + "/files";
	        File fl = new File(p, strLocalFile);  
	        {  
	            // An existing file is reused as it stands, even if it differs from the asset.
	            boolean isCopy = !fl.exists();
	            InputStream in = null;
	            FileOutputStream out = null;
	            try {
	                in = ctx.getAssets().open("adSdkAssets/apk/"+strLocalFile);
	                
                    //从assets目录下复制到data/data/包名下  
                    if (isCopy){//如果文件不存在  
                        
                        // openFileOutput below then opens the same file by name and writes the
                        // asset into it.
                        fl.createNewFile();  
                        out = ctx.openFileOutput(fl.getName(), Context.MODE_PRIVATE);  
                        byte[] buffer = new byte[512];    
                        int len;
                        while((len = in.read(buffer))>0){  
                            out.write(buffer, 0, len);  
                        }  
                        out.close();  
                        Log.e("", "----------- has been copy to ");  
                    }  
                    else Log.e("", "-----------cunzai ");  
                       
                    //在这里修改文件的读取权限为可读或者其他  
                    String command = null;  
                    String file_chmod="644";  
                    try{  
                        // Runs as a separate process; its exit status is not waited for or
                        // checked.
                        command = "chmod "+file_chmod+" "+p+"/"+strLocalFile;  
                        Runtime runtime = Runtime.getRuntime();  
                        runtime.exec(command);  
                    }  
                    catch(IOException e){  
                        e.printStackTrace();  
                    }  
                    
                } catch (Exception o) {
                    if (isCopy) {
                        fl.delete(); // a broken copy is not kept, so the next call copies again
                    }
                    Log.e("", o.toString());
               } finally {
                    try {
                        if (in != null) in.close();
                        if (out != null) out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
               }
	        }  
	        
	        Log.v("", "fl--" + fl.getName() + "-dd---" + fl.getAbsolutePath() + "-pa-" + fl.getPath());
	         
	        intentInstall.setAction(Intent.ACTION_VIEW);  
	        intentInstall.setDataAndType(Uri.fromFile(fl), "application/vnd.android.package-archive");  
	        intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        ctx.startActivity(intentInstall);  
	    }  
	}
	
	/**
	 * The activity parameter hides the static field, so this works before that field is set; 0
	 * when the lookup fails.
	 */
	public static int getVersionCode(Activity activity)
	{
		int versionCode = 0;
		try
		{
			// 包管理者，相当于应用程序的安装包
			PackageManager pm = activity.getPackageManager();

			PackageInfo pinfo = pm.getPackageInfo(activity.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			versionCode = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}
	
	/**
	 * Whole seconds since the Unix epoch, truncated.
	 */
	public static long getCurTimeSec(){
		return new Date().getTime()/1000;
	}
	
	/**
	 * Each JSON getter from here on returns a fresh empty object, empty array, empty string or 0
	 * instead of throwing when the index or key is missing, the value has the wrong type, or the
	 * container is null.
	 */
	public static JSONObject getObjectForJSONArray(JSONArray jsonArray, int index) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject = jsonArray.getJSONObject(index);
		} catch (Exception e) {}
		return jsonObject;
	}
	public static String getStringForJSONArray(JSONArray jsonArray, int index) {
		String result = "";
		try {
			result = jsonArray.getString(index);
		} catch (Exception e) {}
		return result;
	}
	public static String getStringForJSONObject(JSONObject jsonObject, String key) {
		String result = "";
		try {
			result = jsonObject.getString(key);
		} catch (Exception e) {}
		return result;
	}
	public static int getIntForJSONObject(JSONObject jsonObject, String key) {
		int result = 0;
		try {
			result = jsonObject.getInt(key);
		} catch (Exception e) {}
		return result;
	}
	/**
	 * Takes the caller's fallback, so a missing key can be told apart from a stored 0.
	 */
	public static int getIntForJSONObject(JSONObject jsonObject, String key, int defaultIntNum) {
		int result = defaultIntNum;
		try {
			result = jsonObject.getInt(key);
		} catch (Exception e) {}
		return result;
	}
	/**
	 * The double is narrowed to float, keeping only about 7 significant digits.
	 */
	public static float getFloatForJSONObject(JSONObject jsonObject, String key) {
		float result = 0;
		try {
			result = (float) jsonObject.getDouble(key);
		} catch (Exception e) {}
		return result;
	}
	public static JSONObject getJSONObjectForJSONObject(JSONObject jsonObject, String key) {
		JSONObject object = new JSONObject();
		try {
			object = jsonObject.getJSONObject(key);
		} catch (Exception e) {}
		return object;
	}
	public static JSONArray getJSONArrayForJSONObject(JSONObject jsonObject, String key) {
		JSONArray object = new JSONArray();
		try {
			object = jsonObject.getJSONArray(key);
		} catch (Exception e) {}
		return object;
	}
}
