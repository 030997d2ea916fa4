package com.bralatro.mcc.api.scriptprocessor.parser;

public class PingTest extends BaseTest {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        if (url != null) {
            if (url.toLowerCase().startsWith("http://") == false && url.toLowerCase().startsWith("https://") == false) {
                return "http://" + url;
            } else {
                return url;
            }
        } else {
            return null;
        }
    }
}
