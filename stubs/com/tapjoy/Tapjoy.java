// Stand-in for the Tapjoy SDK: connect keeps the activity; the offer wall is a plain dialog with no
// offers. No network.
package com.tapjoy;

import android.app.Activity;
import android.app.AlertDialog;

public class Tapjoy {

	private static Activity activity = null;

	public static void connect(Activity a, String sdkKey) {
		// Ignores sdkKey, which Tapjoy uses.
		activity = a;
	}

	public static void showOfferwall() {
		new AlertDialog.Builder(activity)
				.setTitle("Offerwall")
				.setMessage("No offers right now.")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
