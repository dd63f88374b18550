package com.torsatec.mahjong.titan;

import org.json.JSONObject;

public class ServerUrl 
{
	private static String mPositionUrl = "http://analysis2.adserver.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";
	
	
	/**
	 * The JSON is added without URL encoding, and test is always 1.
	 */
	public static String getUrlFromParameter(int act, JSONObject data)
	{
		String url = mPositionUrl + "?act=" + act + "&data=" + data.toString() + "&test=" + 1;
		return url;
	}
	
}
