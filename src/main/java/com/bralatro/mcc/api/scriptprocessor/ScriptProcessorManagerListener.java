/*
 * Callbacks of a script run: one start call with the parsed tests, per-task calls that carry an
 * index with the task and, after the start, its result, and one completion call with the collected
 * results.
 */
package com.bralatro.mcc.api.scriptprocessor;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;

import java.util.ArrayList;

/** Receives a script's progress from ScriptProcessorManager, on the main thread. */
public interface ScriptProcessorManagerListener {
    void onScriptStarted(ArrayList<BaseTest> tests);

    void onScriptComplete(ArrayList<TestResult> results);

    void onTaskStarted(int index, TestTask task);

    void onTaskProgressUpdated(int index, TestTask task, TestResult result);

    void onTaskComplete(int index, TestTask task, TestResult result);

    void onTaskError(int index, TestTask task, Exception e, TestResult result);

    void onTaskTimedOut(int index, TestTask task, TestResult result);
}
