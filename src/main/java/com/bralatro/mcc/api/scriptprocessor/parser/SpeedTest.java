/*
 * Holds the settings of a combined speed test and turns them into separate ping, download and
 * upload test objects on request. String setters convert text through the inherited tryParseLong
 * and forward to the long overloads. The flag setters accept "1", "true", "yes" or "on" after
 * trimming and lowercasing; anything else, including null, gives false. Each get...Test call
 * builds a fresh object from the fields as they are at that moment, so all setters must run before
 * the getters for their values to carry over. getDoPingFirst tells the caller whether to run the
 * ping test ahead of the others.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

public class SpeedTest extends BaseTest {
	private long downloadDuration = 0;
	private long downloadTimeout = 0;
	private long uploadDuration = 0;
	private long uploadTimeout = 0;
	private long maxUploadSize = 0;
	private long pingDuration = 0;
	private long pingTimeout = 0;
	private String pingUrl;
	private String downloadUrl;
	private String uploadUrl;
	private boolean downloadMultithreaded = false;
	private boolean uploadMultithreaded = false;
	private boolean doPingFirst = false;
	
	@Override
	public String toString() {
		return super.toString()+" [download_url="+downloadUrl+"]";
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}
	
	public void setUploadTimeout(String uploadTimeout) {
		setUploadTimeout(tryParseLong(uploadTimeout));
	}
	
	public void setUploadTimeout(long value) {
		uploadTimeout = value;
	}
	
	public void setUploadMultithreaded(String value) {
		// Cleared first, so a null value leaves the flag false instead of keeping an earlier
		// setting.
		uploadMultithreaded = false;
		if (value != null) {
			value = value.toLowerCase().trim();
			if (value.equals("1")||value.equals("true")||value.equals("yes")||value.equals("on")) {
				uploadMultithreaded = true;
			} else {
				uploadMultithreaded = false;
			}
		}
	}
	
	public void setUploadDuration(String uploadDuration) {
		setUploadDuration(tryParseLong(uploadDuration));
	}
	
	public void setUploadDuration(long value) {
		uploadDuration = value;
	}
	
	public void setPingUrl(String pingUrl) {
		this.pingUrl = pingUrl;
	}
	
	public void setPingTimeout(String timeout) {
		setPingTimeout(tryParseLong(timeout));
	}
	
	public void setPingTimeout(long timeout) {
		this.pingTimeout = timeout;
	}
	
	public void setPingDuration(String pingDuration) {
		setPingDuration(tryParseLong(pingDuration));
	}
	
	public void setPingDuration(long pingDuration) {
		this.pingDuration = pingDuration;
	}
	
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	
	public void setDownloadTimeout(String downloadTimeout) {
		setDownloadTimeout(tryParseLong(downloadTimeout));
	}
	
	public void setDownloadTimeout(long downloadTimeout) {
		this.downloadTimeout = downloadTimeout;
	}
	
	public void setDownloadMultithreaded(String value) {
		// Same reset-then-match rule as the upload flag, so null gives false.
		downloadMultithreaded = false;
		if (value != null) {
			value = value.toLowerCase().trim();
			if (value.equals("1")||value.equals("true")||value.equals("yes")||value.equals("on")) {
				downloadMultithreaded = true;
			} else {
				downloadMultithreaded = false;
			}
		}
	}
	
	public void setDownloadDuration(String downloadDuration) {
		setDownloadDuration(tryParseLong(downloadDuration));
	}
	
	public void setDownloadDuration(long value) {
		this.downloadDuration = value;
	}
	
	public void setDoPingFirst(String value) {
		// Same reset-then-match rule, so a missing value means the ping is not run first.
		doPingFirst = false;
		if (value != null) {
			value = value.toLowerCase().trim();
			if (value.equals("1")||value.equals("true")||value.equals("yes")||value.equals("on")) {
				doPingFirst = true;
			} else {
				doPingFirst = false;
			}
		}
	}
	
	/**
	 * Copies the upload fields into a new UploadTest. The size cap is passed as text only when it
	 * is non-zero; otherwise UploadTest keeps its own default.
	 */
	public UploadTest getUploadTest() {
		UploadTest ut = new UploadTest();
		ut.setDuration(uploadDuration);
		ut.setTimeout(uploadTimeout);
		ut.setUrl(uploadUrl);
		ut.setUseMultipleThreads(uploadMultithreaded);
		if (maxUploadSize != 0) {
			ut.setMaxUploadSize(""+maxUploadSize);
		}
		return ut;
	}
	
	/**
	 * PingTest receives only duration, timeout and URL; it gets no threading flag.
	 */
	public PingTest getPingTest() {
		PingTest pt = new PingTest();
		pt.setDuration(pingDuration);
		pt.setTimeout(pingTimeout);
		pt.setUrl(pingUrl);
		return pt;
	}
	
	/**
	 * Mirrors getUploadTest for the download fields, but without any size cap.
	 */
	public DownloadTest getDownloadTest() {
		DownloadTest dt = new DownloadTest();
		dt.setDuration(downloadDuration);
		dt.setTimeout(downloadTimeout);
		dt.setUrl(downloadUrl);
		dt.setUseMultipleThreads(downloadMultithreaded);
		return dt;
	}
	
	public boolean getDoPingFirst() {
		return doPingFirst;
	}
}
