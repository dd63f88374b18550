/*
 * Builds GET URLs for a fixed gateway, passing an action number and a JSON payload as query
 * parameters.
 */
package com.torsatec.mahjong.titan;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ServerUrl 
{
	private static String mPositionUrl = "http://analysis2.adserver.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
	
	
	/**
	 * The JSON is added URL-encoded, and test is always 1.
	 */
	public static String getUrlFromParameter(int act, JSONObject data)
	{
		String dataStr = data.toString();
		try
		{
			// If encoding throws, the raw JSON string is appended unencoded.
			dataStr = URLEncoder.encode(dataStr, "UTF-8");
		} catch(Exception e)
		{
		}
		String url = mPositionUrl + "?act=" + act + "&data=" + dataStr + "&test=" + 1;
		return url;
	}
	
}
