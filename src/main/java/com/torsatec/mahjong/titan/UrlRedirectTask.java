package com.torsatec.mahjong.titan;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows the http redirects of a clicked ad link until it reaches a market: link, and hands that to
 * AdManager.onChartboostClick. A link that stops redirecting first is dropped.
 */
class UrlRedirectTask implements Runnable {
	private static final int maxRedirects = 10;
	private final String url;

	UrlRedirectTask(String url) {
		this.url = url;
	}

	@Override
	public void run() {
		String link = url;
		try {
			// At most 10 hops; a link that still lacks "market:" after them is dropped below.
			for (int i = 0; i < maxRedirects && !link.contains("market:"); i++) {
				HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
				// Redirects are followed by hand so each hop's Location can be checked for
				// "market:"; getHeaderField sends the request.
				conn.setInstanceFollowRedirects(false);
				String location = conn.getHeaderField("Location");
				conn.disconnect();
				AndroidUtils.log_v("tao", "重定向:" + link + " -> " + location);
				if (location == null) {
					return;
				}
				link = location;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (link.contains("market:")) {
			AdManager.onChartboostClick(link);
		}
	}
}
