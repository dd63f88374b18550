package com.torsatec.mahjong.titan;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the ad positions whose Chartboost ads were clicked, and those that brought a download, to the
 * ad server (ServerUrl).
 */
class PositionInfoTask implements Runnable {
	/** Gateway act that takes the position sets. */
	static final int act_positionInfo = 11;

	@Override
	public void run() {
		try {
			JSONObject data = new JSONObject();
			data.put("package", AdManager.activity.getPackageName());
			data.put("click", new JSONArray(AppSetStore.getPositionClickSet()));
			data.put("download", new JSONArray(AppSetStore.getPositionDownloadSet()));
			// The ad server's answer is never read: the stream is opened only so the request is
			// sent, then closed.
			String url = ServerUrl.getUrlFromParameter(act_positionInfo, data);
			AndroidUtils.log_v("tao", "request_positionInfo:" + url);
			InputStream in = AndroidUtils.getInputStreamForUrl(url);
			if (in != null) {
				in.close();
			}
		} catch (Exception e) {
			// A network or JSON failure is only printed; nothing is retried.
			e.printStackTrace();
		}
	}
}
