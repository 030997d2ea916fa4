package com.dynatrace.apm.uem.mobile.android;

import java.net.URL;

/**
 * The WebReqSegment class describes a part of application's traffic.
 */
public abstract class WebReqSegment extends CustomSegment {
	/**
	 * Representing the web server ID.
	 */
	protected int serverId;
	/**
	 * The webrequest (path) for the segment. 
	 * Set at creation time.
	 */
	protected String requestName;
	/**
	 * The hosted Url for the segment. 
	 * Set at creation time.
	 */
	protected String url;
	
	private String host;  
	

	
	protected WebReqSegment(long parentActionId, int serialNumber, long startSequenceNumber, long endSequenceNumber, String url, int serverId, String requestName, String hostedUrl, boolean overrideHostedUrl) {
		// The superclass receives the url argument, while the url field holds hostedUrl.
		super(url, 6 , parentActionId, serialNumber,  startSequenceNumber, endSequenceNumber);
		
		this.serverId=serverId;
		this.requestName=requestName;
		this.url=hostedUrl;
		this.host = url;
		setLcEventType(30);
		// Without the override, the url field keeps hostedUrl exactly as given.
		if(overrideHostedUrl) {
			try {
				// verify url and host
		 		URL urlObj = new URL(this.url);
				// The scheme is prefixed only so that a bare host such as "b.com:8080" parses; it
				// never appears in the result.
				URL hostObj = new java.net.URL("http://" + this.host);
				
				// replace the host of the url with the host field when they differ
				if(!urlObj.getHost().equals(hostObj.getHost())){
					// getPort is -1 when the host names no port, so no colon is added.
					String port = (hostObj.getPort() == -1) ? "" : (":"+hostObj.getPort());
					this.url = urlObj.getProtocol() + "://" + hostObj.getHost() + port + urlObj.getPath();
				}
			} catch (Exception e) {
				// invalid host or url: the hosted url stays unchanged
			}
		}
	}



	/**
	 * A helper to return a WebReqSegment without overriding the hosted url.
	 * 
	 * @param parentActionId		a parent action which allows hierarchy structure 
	 * @param serialNumber 		the order of the web request segment inside the parent action
	 * @param startSequenceNumber	the start time of the web request
	 * @param endSequenceNumber		the stop time of the web request
	 * @param url							the domain part or whole web url
	 * @param serverId				the web server ID
	 * @param requestName			the web request path
	 * @param hostedUrl				the web url
	 * @param bytesSent				optional parameter that can be 0
	 * @param bytesReceived  	optional parameter that can be 0
	 * 
	 */ 
	public static WebReqSegment createWebReqSegment(long parentActionId, int serialNumber, long startSequenceNumber, long endSequenceNumber, String url, int serverId, String requestName, String hostedUrl, long bytesSent, long bytesReceived) {
		
		// Passes false, so the hosted url is never rewritten.
		return createWebReqSegment(parentActionId, serialNumber, startSequenceNumber, endSequenceNumber, url, serverId, requestName, hostedUrl, false, bytesSent, bytesReceived);
	}

	
	public static WebReqSegment createWebReqSegment(long parentActionId, int serialNumber, long startSequenceNumber, long endSequenceNumber, String url, int serverId, String requestName, String hostedUrl, boolean overrideHostedUrl, long bytesSent, long bytesReceived) {
		return com.dynatrace.apm.uem.mobile.android.data.SegmentFactory.getInstance().createWebReqSegment(parentActionId, serialNumber, startSequenceNumber, endSequenceNumber, url, serverId, requestName, hostedUrl, overrideHostedUrl, bytesSent, bytesReceived);
	}

}
