// Stand-in for the Facebook SDK's HttpMethod (of a GraphRequest).
package com.facebook;

public enum HttpMethod {
	/**
	 * Only GET exists here; the SDK also has POST and DELETE.
	 */
	GET
}
