package com.bralatro.mcc.api.scriptprocessor.parser;

public class UploadTest extends BaseTest {
	private String url = null;
	/**
	 * 16 * 1024 * 1024 = 16777216 bytes.
	 */
	private long maxUploadSize = 16777216; // 16 MB
	private boolean multipleThreads = false;
	
	public boolean useMultipleThreads() {
		return multipleThreads;
	}

	public void setUseMultipleThreads(boolean multipleThreads) {
		this.multipleThreads = multipleThreads;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * A null value keeps the current size. Text that cannot be parsed resets it to the 16 MB
	 * default.
	 */
	public void setMaxUploadSize(String maxUploadSize) {
		if (maxUploadSize!=null) {
			try {
				this.maxUploadSize = Long.parseLong(maxUploadSize);
			} catch (Exception e) {
				this.maxUploadSize = 16777216;
			}
		}
	}
	
	public String getUrl() {
		String returnValue = null;
		if (url != null) {
			if (!url.toLowerCase().startsWith("http://")&&
				!url.toLowerCase().startsWith("https://")) {
				returnValue = "http://"+this.url;
			} else {
				returnValue = url;
			}
		}
		return returnValue;
	}

	public long getMaxUploadSize() {
		return maxUploadSize;
	}
}
