/*
 * Wraps web request timing around one of three sources, an Apache HttpRequest, an
 * HttpURLConnection or a tag string, each passed unchanged to the matching base constructor.
 */
package com.dynatrace.apm.uem.mobile.android;

import java.net.HttpURLConnection;

import org.apache.http.HttpRequest;

public class WebRequestTiming extends com.compuware.apm.uem.mobile.android.WebRequestTimingBase {

	protected WebRequestTiming(HttpRequest request) {
		super(request);
	}

	protected WebRequestTiming(HttpURLConnection connection) {
		super(connection);
	}
	
	protected WebRequestTiming(String webRequestTag) {
		super(webRequestTag);
	}
}
