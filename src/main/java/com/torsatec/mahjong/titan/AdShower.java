/*
 * Runs the app's own cross-promotion ad. init starts a background fetch of the promoted app list
 * into mApps; show posts ShowTask, which picks an app that is not installed, weighted by its rate,
 * and shows it in a dialog whose buttons open the store page or close. Show, close,
 * close-after-click and fail go first to the close listener, then to the optional game listener.
 */
package com.torsatec.mahjong.titan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The own cross-promotion ad ("zt", "popularize"): reads the promoted apps from the game's gateway and
 * shows one that is not installed yet in a dialog; a click opens its store page. Show, close, click
 * and fail go to the SDK's listener and to the game's.
 */
public class AdShower {

	/** Gateway act that answers the promotion list. */
	static final int act_popularizeList = 31;

	/**
	 * Set by init and used for every UI post, dialog and install check, so init must run before
	 * show.
	 */
	public static Activity mActivity = null;
	/**
	 * Written by the fetch thread and read on the UI thread, so it is volatile; it stays null
	 * until a fetch parses, and show then fails.
	 */
	private static volatile JSONArray mApps = null;
	/**
	 * Every popularize report calls this listener without a null check, so setCloseListener has to
	 * be called before show.
	 */
	private static PopularizeListenerBase mCloseListener = null;
	private static PopularizeListener mListener = null;

	public static void init(Activity activity) {
		mActivity = activity;
		// The request carries the package name and the language.
		String url = SdkUtils.getUrlFromParameter(act_popularizeList, getRequestData());
		new Thread(new AppListTask(url)).start();
	}

	public static void initTestMode(Activity activity) {
		mActivity = activity;
		// Switches RemoteRequestHelper to its test URL before the URL is built.
		RemoteRequestHelper.setIsTestUrl(true);
		String url = RemoteRequestHelper.getUrlFromParameter(act_popularizeList, getRequestData());
		new Thread(new AppListTask(url)).start();
	}

	private static JSONObject getRequestData() {
		JSONObject dataObj = new JSONObject();
		// A failing put is ignored, so the request may go out with fewer fields.
		try {
			dataObj.put("package", mActivity.getPackageName());
			dataObj.put("lang", SdkUtils.getLanguage());
		} catch (Exception e) {
		}
		return dataObj;
	}

	public static void setCloseListener(PopularizeListenerBase listener) {
		mCloseListener = listener;
	}

	public static void setListener(PopularizeListener listener) {
		mListener = listener;
	}

	/** The logs go through SdkUtils.log_v, which RedSdkFacade.setLogMode switches too. */
	public static void setLogMode(boolean isLogMode) {
	}

	/**
	 * 显示推广广告(在UI线程中);没有可推广的应用时回调失败
	 */
	public static void show(String position, boolean isFill) {
		// Runs on the UI thread because it checks installs and shows a dialog.
		mActivity.runOnUiThread(new ShowTask(position, isFill));
	}

	static void popularizeShow(String position) {
		mCloseListener.popularizeShow(position);
		if (mListener != null) {
			mListener.popularizeShow(position);
		}
	}

	static void popularizeClose(String position) {
		mCloseListener.popularizeClose(position);
		if (mListener != null) {
			mListener.popularizeClose(position);
		}
	}

	static void popularizeCloseForClick(String position) {
		mCloseListener.popularizeCloseForClick(position);
		if (mListener != null) {
			mListener.popularizeCloseForClick(position);
		}
	}

	static void popularizeFail(String position, boolean isFill) {
		mCloseListener.popularizeFail(position, isFill);
		if (mListener != null) {
			mListener.popularizeFail(position, isFill);
		}
	}

	/**
	 * Reads {"apps":[{"package","name","text","rate"}, ...]} from the gateway.
	 */
	private static class AppListTask implements Runnable {
		private final String url;

		AppListTask(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			SdkUtils.log_v("popularize", "url:" + url);
			InputStream in = SdkUtils.getInputStreamFromUrl(url);
			// On a failed fetch mApps keeps its old value.
			if (in == null) {
				SdkUtils.log_v("popularize", "推广列表获取失败");
				return;
			}
			try {
				String data = AndroidUtils2.getStringForInputStream(in);
				in.close();
				JSONObject dataObj = new JSONObject(data);
				mApps = SdkUtils.getJSONArrayForJSONObject(dataObj, "apps");
				SdkUtils.log_v("popularize", "推广应用数:" + mApps.length());
			} catch (Exception e) {
				SdkUtils.log_v("popularize", "推广列表解析失败:" + e.getMessage());
			}
		}
	}

	/**
	 * Picks a listed app that is not installed, by its rate, and shows it; none -> fail.
	 */
	private static class ShowTask implements Runnable {
		private final String position;
		private final boolean isFill;

		ShowTask(String position, boolean isFill) {
			this.position = position;
			this.isFill = isFill;
		}

		@Override
		public void run() {
			List<JSONObject> apps = new ArrayList<JSONObject>();
			// One read of the volatile field, so the loop sees a single list even if a fetch ends
			// meanwhile.
			JSONArray list = mApps;
			if (list != null) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject app = SdkUtils.getObjectForJSONArray(list, i);
					String pkg = SdkUtils.getStringForJSONObject(app, "package");
					// Entries with an empty package and apps already installed are skipped.
					if (!pkg.equals("") && !AndroidUtils.checkAPP(mActivity, pkg)) {
						apps.add(app);
					}
				}
			}
			if (apps.size() == 0) {
				SdkUtils.log_v("popularize", "没有可推广的应用");
				popularizeFail(position, isFill);
				return;
			}
			// rates[i] belongs to apps.get(i), so the index drawn by getRandomForRateArray selects
			// the matching app.
			int[] rates = new int[apps.size()];
			for (int i = 0; i < rates.length; i++) {
				rates[i] = SdkUtils.getIntForJSONObject(apps.get(i), "rate");
			}
			JSONObject app = apps.get(SdkUtils.getRandomForRateArray(rates));
			String pkg = SdkUtils.getStringForJSONObject(app, "package");
			SdkUtils.log_v("popularize", "推广:" + pkg);

			// Button texts are Chinese only when the language is "zh", English otherwise.
			boolean isZh = SdkUtils.getLanguage().equals("zh");
			new AlertDialog.Builder(mActivity)
					.setTitle(SdkUtils.getStringForJSONObject(app, "name"))
					.setMessage(SdkUtils.getStringForJSONObject(app, "text"))
					.setCancelable(false)
					.setPositiveButton(isZh ? "下载" : "Download", new PopularizeDownloadListener(position, pkg))
					.setNegativeButton(isZh ? "关闭" : "Close", new PopularizeCloseListener(position))
					.show();
			// Reported after the dialog is shown.
			popularizeShow(position);
		}
	}

	private static class PopularizeDownloadListener implements DialogInterface.OnClickListener {
		private final String position;
		private final String packName;

		PopularizeDownloadListener(String position, String packName) {
			this.position = position;
			this.packName = packName;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The store page opens first, then the close is reported as a click.
			AndroidUtils2.openGooglePlayForPackName(packName);
			popularizeCloseForClick(position);
		}
	}

	private static class PopularizeCloseListener implements DialogInterface.OnClickListener {
		private final String position;

		PopularizeCloseListener(String position) {
			this.position = position;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			popularizeClose(position);
		}
	}
}
