// Stand-in for the Facebook SDK's AppEventsLogger: keeps and logs the events, sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/**
 * Keeps each event as text in the static events list and logs it at verbose level; unlike the
 * Facebook SDK, nothing is batched or sent to a server.
 */
public class AppEventsLogger {

	/** Every event so far, as text ("event:<name>", "purchase:<amount> <currency> <params>", "activateApp", "deactivateApp"). */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public static void activateApp(Context context) {
		keep("activateApp");
	}

	public static void deactivateApp(Context context) {
		keep("deactivateApp");
	}

	public void logEvent(String eventName) {
		keep("event:" + eventName);
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
		StringBuilder params = new StringBuilder("{");
		if (parameters != null) {
			for (String key : parameters.keySet()) {
				if (params.length() > 1) {
					params.append(", ");
				}
				params.append(key).append('=').append(parameters.get(key));
			}
		}
		keep("purchase:" + purchaseAmount + " " + currency.getCurrencyCode() + " " + params.append('}'));
	}

	private static void keep(String event) {
		events.add(event);
		Log.v("AppEventsLogger", event);
	}
}
