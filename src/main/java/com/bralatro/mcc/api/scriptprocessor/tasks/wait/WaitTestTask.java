/*
 * Runs a wait step of a script test: it tells the listener the task started, sleeps for the test's
 * duration in milliseconds, and then reports a WaitTestResult carrying that duration, unless the
 * task has been cancelled by then.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.wait;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.tools.BralatroTools;

public class WaitTestTask extends TestTask
{
	public WaitTestTask(BaseTest test, TestTaskListener listener)
	{
		super(test, listener);
	}

	@Override
	public void doTask()
	{
		try
		{
			getListener().taskStarted(this);
			
			BralatroTools.log(this.getClass().getName(), "Waiting for "+getTest().getDuration()+" ms ...");
			
			Thread.sleep(getTest().getDuration());
			
			if (!isCancelled())
			{
				WaitTestResult result = new WaitTestResult();
				result.setDuration(getTest().getDuration());
				getListener().taskComplete(this, result);
			}
		}
		catch (Exception e)
		{
			if (!isCancelled())
			{
				BralatroTools.logException(WaitTestTask.class.getName(), e);
				WaitTestResult result = new WaitTestResult();
				result.setDuration(getTest().getDuration());
				// Error code 1 marks a wait that ended by exception; the result still records the
				// requested duration rather than the time actually waited.
				result.setErrorCode(1);
				getListener().taskError(this, e, result);
			}
		}
	}
	
	@Override
	public void cancelTask()
	{
		// If doTask is sleeping on this thread, the interrupt ends Thread.sleep early with an
		// exception.
		this.interrupt();
	}
}
