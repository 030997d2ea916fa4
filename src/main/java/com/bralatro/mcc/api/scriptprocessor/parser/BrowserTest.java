package com.bralatro.mcc.api.scriptprocessor.parser;

/** A single page load step of a script. */
public class BrowserTest extends BaseTest {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
