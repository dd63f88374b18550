package com.torsatec.mahjong.titan;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The rating dialog (shown until the user rates), the store page, and the ad notice dialog; dialogs
 * are built on the UI thread.
 */
public class EvaluateHelper {

	/**
	 * Shows the rating dialog when the launch count is a positive multiple of starIntervalNum and the
	 * user has not rated yet.
	 */
	public static void evaluateDialog(int starIntervalNum) {
		int launchNum = AndroidUtils.getIntForKey(AdConfig.key_launchNum);
		SdkUtils.log_v("tao", "launchNum:" + launchNum + ",starIntervalNum:" + starIntervalNum);
		// With starIntervalNum 3 the dialog comes at launches 3, 6, 9. Zero or less turns it off
		// and keeps the modulo from dividing by zero.
		if (starIntervalNum > 0 && launchNum > 0 && launchNum % starIntervalNum == 0) {
			evaluateDialog();
		}
	}

	/**
	 * Shows the rating dialog unless the user has rated.
	 */
	public static void evaluateDialog() {
		// Only the Rate button sets this flag, so after Later the dialog comes back at the next
		// trigger.
		if (AndroidUtils.getBooleanForKey(AdConfig.key_isEvaluate)) {
			return;
		}
		// Posted to the UI thread so callers on any thread can build the dialog;
		// RedSdkFacade.mActivity must be set.
		RedSdkFacade.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(RedSdkFacade.mActivity);
				builder.setTitle("Rate us");
				builder.setMessage("If you enjoy this game, please take a moment to rate it. Thanks for your support!");
				builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Saved before the store opens, so the dialog stays off even if opening
						// the store fails.
						AndroidUtils.putBooleanForKey(AdConfig.key_isEvaluate, true);
						evaluateGame();
						dialog.dismiss();
					}
				});
				builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
	}

	/**
	 * Opens the store page of this app.
	 */
	public static void evaluateGame() {
		// Opens the store page for this app's own package name.
		AndroidUtils2.openGooglePlayForPackName(RedSdkFacade.mActivity.getPackageName());
	}

	/**
	 * Shows the ad notice with an OK button.
	 */
	public static void showAdDeclare() {
		RedSdkFacade.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(RedSdkFacade.mActivity);
				builder.setTitle("Notice");
				builder.setMessage("This game is free to play and shows ads. The ads help us keep the game free.");
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
	}
}
