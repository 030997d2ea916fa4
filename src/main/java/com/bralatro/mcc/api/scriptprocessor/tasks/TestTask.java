/*
 * Runs a BaseTest on its own thread. Subclasses supply doTask for the work and cancelTask to stop
 * it, while this class keeps the test, the listener, the start time and the cancelled flag. The
 * final run clears the flag and records the start from SystemClock.elapsedRealtime before calling
 * doTask. getDuration therefore counts from that point and returns 0 before the thread starts.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks;

import android.os.SystemClock;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.timesyncapi.BralatroTime;

public abstract class TestTask extends Thread
{	
	/**
	 * Index 0 is "NO_ERROR", the same value TestResult treats as no error.
	 */
	public static final String[] ERROR_CODES = new String[] {
		"NO_ERROR", "FILE_NOT_FOUND", "NETWORK_ERROR", "INTERNAL_ERROR", "NETWORK_TIMEOUT", "NOT_EXECUTED", "NO_CONNECTION", 
		"UNKNOWN_URL", "DNS_IP_ERROR", "DNS_TIMEOUT", "DNS_QUERY_ERROR", "DNS_ERROR"};
	
	private BaseTest test = null;
	private boolean cancelled = false;	
	private long startTime = 0;
	private boolean postProgressUpdates = false;
	private TestTaskListener listener = null;
		
	public TestTask(BaseTest test, TestTaskListener listener) {
		this.test = test;
		this.listener = listener;
	}
	
	public void setPostProgressUpdates(boolean value) {
		postProgressUpdates = value;
	}
	
	@Override
	public final void run() {
		// Reset on every run, so a cancel() made before the thread starts does not stop doTask.
		cancelled = false;
		startTime = SystemClock.elapsedRealtime();
		BralatroTime.currentTimeMillis();		
		doTask();
	}
	
	protected abstract void cancelTask();
	protected abstract void doTask();
	
	public final boolean isCancelled() {
		return cancelled;
	}
	
	final public BaseTest getTest() {
		return test;
	}
	
	public boolean getPostProgressUpdates() {
		return postProgressUpdates;
	}
	
	final public TestTaskListener getListener() {
		return listener;
	}
	
	final public long getDuration() {
		return startTime > 0 ? SystemClock.elapsedRealtime()-startTime : 0;
	}
	
	/**
	 * The check and set happen under the lock, so concurrent cancel calls invoke cancelTask once;
	 * later calls do nothing until run resets the flag.
	 */
	final public void cancel() {
		synchronized(this) {
			if (!isCancelled()) {
				cancelled = true;
				cancelTask();
			}
		}
	}
}
