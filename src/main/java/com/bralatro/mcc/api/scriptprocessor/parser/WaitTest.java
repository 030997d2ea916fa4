package com.bralatro.mcc.api.scriptprocessor.parser;

/** A script step that waits for its duration. */
public class WaitTest extends BaseTest {
    private boolean refreshLocation = false;

    public void setRefreshLocation(String refreshLocation) {
        this.refreshLocation = tryParseBoolean(refreshLocation);
    }
}
