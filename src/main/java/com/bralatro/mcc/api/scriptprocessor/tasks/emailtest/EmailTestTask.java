/*
 * Runs one email test against a deadline. doTask posts a timeout runnable to the main looper and
 * starts an EmailThread. Whichever of taskTimedOut or emailThreadComplete runs first calls cancel
 * and reports to the listener, so the later one finds isCancelled true and does nothing.
 * cancelTask removes the pending timeout and sets the thread's cancel flag.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.emailtest;

import android.os.Handler;
import android.os.Looper;

import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.EmailTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.tools.BralatroTools;

public class EmailTestTask extends TestTask
{
	public Handler mTimeoutHandler;
	private EmailThread emailThread;
	
	public EmailTestTask(BaseTest test,TestTaskListener listener) 
	{
		super(test, listener);		
	}
	
	public Runnable mTimeoutRunnable = new Runnable() 
	{
		public void run()   
		{
			taskTimedOut();							
		} 
	};
	
	public void taskTimedOut()
	{
		if (!isCancelled())
		{
			cancel();
			
			// The settings are read from the test and not from the thread, which may still be
			// running.
			String hostName = ((EmailTest)getTest()).getHostName();
			int port = ((EmailTest)getTest()).getPort();

			int size = ((EmailTest)getTest()).getEmailSize();
			String addressFrom = ((EmailTest)getTest()).getEmailAddressFrom();
			String addressTo = ((EmailTest)getTest()).getEmailAddressTo();
			boolean secure = ((EmailTest)getTest()).isSecure();
			
			EmailTestResult result = new EmailTestResult();
			result.setHostName(hostName);
			result.setPort(port);
			result.setEmailSize(size);
			result.setIsSecure(secure);
			result.setEmailAddressFrom(addressFrom);
			result.setEmailAddressTo(addressTo);
			// The thread's ping is -1 until a first reply line arrives, or 0 if its run has not
			// yet begun.
			result.setPingTime(emailThread.getPingTime());
			result.setTotalTime(0);
			// 5: timed out
			result.setErrorCode(5);		
			
			getListener().taskTimedOut(this, result);		
		}
	}
	
	public void killTimeout()
	{
		try
		{
			// If doTask has never run, the handler is null and the exception this throws is
			// ignored.
			mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
		}
		catch(Exception e)
		{
			
		}
	}

	public void emailThreadComplete(EmailThread t, EmailTestResult result)
	{
		// Two callers of this method cannot both pass the isCancelled check and both report.
		synchronized (this)
		{
			try
			{
				if (!isCancelled())
				{
					cancel();
					getListener().taskComplete(this, result);
				}
			}
			catch (Exception e)
			{
				BralatroTools.logException(EmailTestTask.class.getName(),e);
			}
		}
	}

	public void doTask()
	{
		mTimeoutHandler = new Handler(Looper.getMainLooper());
		// This is scheduled before the thread starts, so the deadline also covers setup;
		// postDelayed takes milliseconds.
		mTimeoutHandler.postDelayed(mTimeoutRunnable, getTest().getTimeout());
		
		try
		{
			if (getListener() != null) getListener().taskStarted(this);
			emailThread = new EmailThread(this);
			emailThread.start();
		}
		catch (Exception e)
		{
			BralatroTools.logException(EmailTestTask.class.getName(),e);
		}
	}

	public void cancelTask()
	{
		killTimeout();
		
		if (emailThread != null)
		{
			emailThread.cancel();
		}
	}
}
