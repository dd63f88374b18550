package com.torsatec.mahjong.titan;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The level-data urls in the order they are tried: the stats gateway, then the test gateway.
 * The query of each url is POSTed as the form body, so its data part is URL-encoded.
 */
public class LevelDataUrls {
	public static final int act_levelData = 1004;
	private static String mUrlAddress = "http://analysis2.stats.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
	private static String mUrlTestAddress = "http://analysis3.stats.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";

	/**
	 * Both urls carry the same query, so a retry on the test gateway sends the same data; the
	 * array order is the order they are tried.
	 */
	public static String[] getLevelDataUrlListFromParameter(String packageName, String levelData) 
			throws JSONException, UnsupportedEncodingException {
		JSONObject dataObj = new JSONObject();
		dataObj.put("package", packageName);
		dataObj.put("levelData", levelData);
		// The whole data JSON is URL-encoded once; act is a plain number and needs no encoding.
		String query = "?act=" + act_levelData + "&data=" + URLEncoder.encode(dataObj.toString(), "UTF-8");
		return new String[] { mUrlAddress + query, mUrlTestAddress + query };
	}
}
