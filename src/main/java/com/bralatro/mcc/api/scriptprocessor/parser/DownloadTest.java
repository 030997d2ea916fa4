package com.bralatro.mcc.api.scriptprocessor.parser;

public class DownloadTest extends BaseTest {
    private boolean useMultipleThreads = false;
    private String url;

    public boolean useMultipleThreads() {
        return useMultipleThreads;
    }

    @Override
    public String toString() {
        // Appends the raw stored url, not the prefixed form that getUrl returns.
        return super.toString() + " [url="+url+"]";
    }

    public void setUseMultipleThreads(boolean useMultipleThreads) {
        this.useMultipleThreads = useMultipleThreads;
    }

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
