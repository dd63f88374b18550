/*
 * Static helpers that take the activity or context as a parameter instead of keeping a shared one:
 * logging gated by isLog, JSON getters with fallback values, a weighted random pick, preference
 * strings, HTTP GET and POST requests with URL building, and device queries such as version code,
 * language, network state and device id. The network methods block until the server answers, so
 * they must run off the main thread. The POST helper works through a list of URLs until one
 * answers 200.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkUtils {
    private static String mUrlAddress = "http://analysis2.stats.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
    /**
     * Off by default; log_v and log_e stay silent until it is set to true.
     */
    public static boolean isLog = false;
    private static Random mRandom = new Random();

    public static void log_v(String tag, String string) {
        if (isLog) {
            Log.v(tag, string);
        }
    }

    public static void log_e(String tag, String string) {
        if (isLog) {
            Log.e(tag, string);
        }
    }

    /**
     * Like every getter below, any failure gives 0, an empty string or an empty container rather
     * than an exception.
     */
    public static int getIntForJSONArray(JSONArray jsonArray, int index) {
        int result = 0;
        try {
            result = jsonArray.getInt(index);
        } catch (Exception e) {
        }
        return result;
    }

    public static JSONObject getObjectForJSONArray(JSONArray jsonArray, int index) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = jsonArray.getJSONObject(index);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    public static String getStringForJSONArray(JSONArray jsonArray, int index) {
        String result = "";
        try {
            result = jsonArray.getString(index);
        } catch (Exception e) {
        }
        return result;
    }

    public static String getStringForJSONObject(JSONObject jsonObject, String key) {
        String result = "";
        try {
            result = jsonObject.getString(key);
        } catch (Exception e) {
        }
        return result;
    }

    public static int getIntForJSONObject(JSONObject jsonObject, String key) {
        int result = 0;
        try {
            result = jsonObject.getInt(key);
        } catch (Exception e) {
        }
        return result;
    }

    public static int getIntForJSONObject(JSONObject jsonObject, String key, int defaultIntNum) {
        int result = defaultIntNum;
        try {
            result = jsonObject.getInt(key);
        } catch (Exception e) {
        }
        return result;
    }

    public static float getFloatForJSONObject(JSONObject jsonObject, String key) {
        float result = 0;
        try {
            result = (float) jsonObject.getDouble(key);
        } catch (Exception e) {
        }
        return result;
    }

    public static JSONObject getJSONObjectForJSONObject(JSONObject jsonObject, String key) {
        JSONObject object = new JSONObject();
        try {
            object = jsonObject.getJSONObject(key);
        } catch (Exception e) {
        }
        return object;
    }

    public static JSONArray getJSONArrayForJSONObject(JSONObject jsonObject, String key) {
        JSONArray object = new JSONArray();
        try {
            object = jsonObject.getJSONArray(key);
        } catch (Exception e) {
        }
        return object;
    }

    /**
     * Picks an index with probability proportional to its weight: for {1, 3} it draws from 0 to 3,
     * where 0 gives index 0 and 1, 2 or 3 give index 1. A total of zero or less draws from 1
     * instead, so the result is the first index with a positive running total, or 0; an empty
     * array gives 0.
     */
    public static int getRandomForRateArray(int[] rateArray) {
        int total = 0;
        for (int i = 0; i < rateArray.length; i++) {
            total += rateArray[i];
        }
        if (total <= 0) {
            total = 1;
        }
        int randomNum = mRandom.nextInt(total);
        total = 0;
        for (int i = 0; i < rateArray.length; i++) {
            total = total + rateArray[i];
            if (randomNum < total) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Writes synchronously with commit into the preferences file named settingName.
     */
    public static void putStringForKey(Activity activity, String settingName, String key, String value) {
        SharedPreferences settings = activity.getSharedPreferences(settingName,
                android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key gives the empty string.
     */
    public static String getStringForKey(Activity activity, String settingName, String key) {
        SharedPreferences settings = activity.getSharedPreferences(settingName,
                android.content.Context.MODE_PRIVATE);
        return settings.getString(key, "");
    }

    /**
     * null on any failure, an HTTP error status included; the caller must close the returned
     * stream.
     */
    public static InputStream getInputStreamFromUrl(String urlStr) {
        InputStream input = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            input = conn.getInputStream();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return input;
    }

    /**
     * Always uses the live address; the payload is wrapped in a one-element array and URL-encoded,
     * and test=1 is always appended.
     */
    public static String getUrlFromParameter(int act, JSONObject dataObj) {
        String url = mUrlAddress;
        String data = "[" + dataObj.toString() + "]";
        try {
            data = URLEncoder.encode(data, "UTF-8");
        } catch (Exception e) {
        }
        url = url + "?act=" + act + "&data=" + data + "&test=1";
        return url;
    }

    /**
     * 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Language of the default locale only, with no region, such as "en".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * False when there is no active network or it is not yet connected.
     */
    public static boolean checkNetworkAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device id (ANDROID_ID) used as the uuid, "" when there is none; read on the calling
     * (worker) thread.
     */
    public static String getIdThread(Activity activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            id = "";
        }
        return id;
    }

    /**
     * POSTs to each url in turn, the query of the url being the form body, and returns the input
     * stream of the first that answers HTTP 200; null when none does.
     */
    public static InputStream getPostInputStreamFromUrlList(String[] urls) {
        for (int i = 0; i < urls.length; i++) {
            // Splits on the first '?' only, so "h/p?x=1&y=2" posts "x=1&y=2" to "h/p"; a URL
            // without '?' posts an empty body.
            String[] parts = urls[i].split("\\?", 2);
            String body = parts.length > 1 ? parts[1] : "";
            try {
                URL url = new URL(parts[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
                // A non-200 status or an exception moves on to the next URL; on success the
                // connection stays open so the returned stream can be read.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return conn.getInputStream();
                }
                log_v("post", "url " + parts[0] + " answered " + conn.getResponseCode());
                conn.disconnect();
            } catch (Exception e) {
                log_v("post", "url " + parts[0] + " failed: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Opens a chooser titled "Share" listing apps that accept plain text.
     */
    public static void showShare(Activity activity, String shareContent) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
