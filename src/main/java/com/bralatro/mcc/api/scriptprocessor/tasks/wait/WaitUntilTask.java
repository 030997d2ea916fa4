package com.bralatro.mcc.api.scriptprocessor.tasks.wait;

import com.bralatro.mcc.api.scriptprocessor.parser.WaitUntil;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;

/**
 * Marks a wait-until step as the current task. It does no work itself: the script manager hands
 * the wait to a one-time work request, which resumes the script later.
 */
public class WaitUntilTask extends TestTask {
    public WaitUntilTask(WaitUntil test) {
        super(test, null);
    }

    @Override
    protected void doTask() {
    }

    @Override
    protected void cancelTask() {
    }
}
