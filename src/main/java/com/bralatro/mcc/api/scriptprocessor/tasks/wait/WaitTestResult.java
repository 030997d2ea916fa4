package com.bralatro.mcc.api.scriptprocessor.tasks.wait;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

/** Result of a wait step: how long it waited, in ms. */
public class WaitTestResult extends TestResult {
    private long duration = 0;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
