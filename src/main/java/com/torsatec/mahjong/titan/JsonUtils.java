package com.torsatec.mahjong.titan;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Turns a JSON object's keys and values into a map of strings; bad input gives an empty map.
 */
public class JsonUtils {

	/**
	 * Malformed input, or any failure part way through, clears the entries already put, so callers
	 * get all keys or none.
	 */
	public static Map<String, String> getMap4Json(String jsonString) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, jsonObject.getString(key));
			}
		} catch (Exception e) {
			map.clear();
		}
		return map;
	}
}
