/*
 * Holds the settings and measurements of one email test run: host, port, message size, sender,
 * recipient, secure flag, ping time and total time, with the error code kept by the inherited
 * TestResult. EmailThread fills one in when it succeeds or fails, and EmailTestTask fills one in
 * on timeout, and each then passes it to the listener.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.emailtest;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

public class EmailTestResult extends TestResult
{
	private String hostName;
	private int port;

	private int emailSize;
	private String emailAddressFrom, emailAddressTo;
	private boolean secure;

	/**
	 * Stays 0 unless it is set; EmailThread reports -1 when it stopped before timing the server's
	 * first reply line.
	 */
	private long pingTime = 0;
	/**
	 * Timeout results set this to 0.
	 */
	private long totalTime = 0;

	public String toString()
	{
		// The total time is not part of this text.
		return "HOST = " + hostName + " (" + port + ")" + "EmailFrom = " + emailAddressFrom + " EmailTo = " + emailAddressTo + " size = " + emailSize + " secure = " + secure + " ping = " + pingTime; 
	}
	
	public void setTotalTime(long totalTime)
	{
		this.totalTime = totalTime;
	}
	
	public void setPort(int parseInt)
	{
		this.port = parseInt;		
	}

	public void setPingTime(long pingTime)
	{
		this.pingTime = pingTime;
	}

	public void setIsSecure(boolean secure)
	{
		this.secure = secure;
	}

	public void setHostName(String hostName)
	{
		this.hostName = hostName;		
	}

	public void setEmailSize(int size)
	{
		this.emailSize = size;		
	}

	public void setEmailAddressTo(String addressTo)
	{
		this.emailAddressTo = addressTo;
	}

	public void setEmailAddressFrom(String addressFrom)
	{
		this.emailAddressFrom = addressFrom;
	}
	
	public boolean isSecure()
	{
		return secure;
	}
	
	public long getTotalTime()
	{
		return totalTime;
	}
	
	public int getPort()
	{
		return port;
	}
	
	public long getPingTime()
	{
		return pingTime;
	}
	
	public String getHostName()
	{
		return hostName;
	}
	
	public int getEmailSize()
	{
		return emailSize;
	}
	
	public String getEmailAddressTo()
	{
		return emailAddressTo;
	}
	
	public String getEmailAddressFrom()
	{
		return emailAddressFrom;
	}
}
