package com.bralatro.mcc.api.scriptprocessor.parser;

public class VideoDownloadTest extends BaseTest {
	private String url = null;
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setResolution(String res) {
		tryParseInt(res);
	}
	
	public void setBitrate(String bitrate) {
		tryParseInt(bitrate);
	}
	
	public String getUrl() {
		if (url!=null) {
			if (!url.toLowerCase().startsWith("http://")&&
				!url.toLowerCase().startsWith("https://")) {
				return "http://"+url;
			} else { 
				return url;
			}
		}
		return null;
	}
}
