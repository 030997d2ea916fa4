/*
 * Base for test results that records an error code and a timeout flag. Any non-zero code counts as
 * an error. The two are independent, so a timed-out result need not report an error.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks;

public abstract class TestResult
{
	private int errorCode = 0;
	private boolean timedOut = false;
	
	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}
	
	public boolean isError()
	{
		return errorCode != 0;
	}
	
	public boolean hasTimedOut()
	{
		return timedOut;
	}
	
	public void setTimedOut(boolean timedOut)
	{
		this.timedOut = timedOut;
	}
	
	public int getErrorCode()
	{
		return this.errorCode;
	}
}
