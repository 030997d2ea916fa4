/*
 * Callbacks a TestTask raises about itself; each passes the task, and every one except taskStarted
 * also passes its TestResult.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks;

/** Receives the progress of a running TestTask. */
public interface TestTaskListener {
    void taskStarted(TestTask task);

    void taskProgressUpdated(TestTask task, TestResult result);

    void taskComplete(TestTask task, TestResult result);

    void taskError(TestTask task, Exception e, TestResult result);

    void taskTimedOut(TestTask task, TestResult result);
}
