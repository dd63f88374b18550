// Stand-in for the AdMob (Google Mobile Ads) SDK's AdRequest: carries nothing, the stand-in ads need no
// targeting.
package com.google.android.gms.ads;

public class AdRequest {

	/** Error code reported when a load has no ad unit id. */
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
