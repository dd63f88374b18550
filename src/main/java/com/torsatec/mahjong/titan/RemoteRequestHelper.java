/*
 * Builds GET request URLs for a remote gateway and reads its JSON replies. getUrlFromParameter
 * wraps a JSON object in a one-element array, URL-encodes it and picks the live or test address
 * according to the flag set by setIsTestUrl; getLuaErrorUrlFromParameter sends Base64 text to a
 * third address instead. getInputStreamFromUrl performs the request and
 * getJSONObjectForInputStream reads and parses the body.
 */
package com.torsatec.mahjong.titan;

import android.util.Base64;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteRequestHelper {
    /**
     * Read each time a URL is built, so changing it affects the next URL only.
     */
    private static boolean mIsTestUrl = false;
    private static String mUrlAddress = "http://analysis2.stats.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
    private static String mUrlTestAddress = "http://analysis3.stats.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
    private static String mLuaErrorUrlAddress = "http://analysis2.stats.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
    
    public static void setIsTestUrl(boolean isTestUrl) {
        mIsTestUrl = isTestUrl;
    }
    
    /**
     * Response body of a GET, or null on any failure, including an HTTP error status, since
     * getInputStream throws for those; the caller must close the stream.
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
    
    public static String getUrlFromParameter(int act, JSONObject dataObj) {
        String url = mUrlAddress;
        if (mIsTestUrl) {
            url = mUrlTestAddress;
            AndroidUtils2.log_v("statistics", "测试url:" + url);
        } else {
            AndroidUtils2.log_v("statistics", "正常url:" + url);
        }
        // {"a":1} becomes [{"a":1}] before encoding, so the server always receives an array; act
        // is appended without encoding and test=1 is always added.
        String data = "[" + dataObj.toString() + "]";
        try {
            data = URLEncoder.encode(data, "UTF-8");
        } catch (Exception e) {
        }
        url = url + "?act=" + act + "&data=" + data + "&test=1";
        return url;
    }
    
    /**
     * input must not be null, which getInputStreamFromUrl returns on failure; the whole body is
     * read as text, and null comes back when it is not a JSON object. The stream is not closed
     * here.
     */
    public static JSONObject getJSONObjectForInputStream(InputStream input) {
        JSONObject dataObj = null;
        String dataStr = AndroidUtils2.getStringForInputStream(input);
        AndroidUtils2.log_v("tao", "data_string:"+dataStr);
        try {
            dataObj = new JSONObject(dataStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataObj;
    }
    
    public static String getLuaErrorUrlFromParameter(int act, JSONObject dataObj) {
        // URL_SAFE avoids '+' and '/', and NO_WRAP avoids line breaks, but '=' padding stays and
        // the encoding below turns it into %3D.
        String data64 = Base64.encodeToString(dataObj.toString().getBytes(), Base64.URL_SAFE|Base64.NO_WRAP);
        try {  
            data64 = URLEncoder.encode(data64 , "UTF-8");
        } catch (Exception e) {  
        }
        String url = mLuaErrorUrlAddress;
        url = url + "?act=" + act + "&data=" + data64 + "&test=1";
        return url;
    }
}
