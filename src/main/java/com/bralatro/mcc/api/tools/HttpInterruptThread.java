package com.bralatro.mcc.api.tools;

import java.net.HttpURLConnection;

/**
 * Watchdog that disconnects the connection after timeoutMillis unless cancel() is called first.
 */
public class HttpInterruptThread extends Thread
{
	private int timeoutMillis = 0;
	private HttpURLConnection connection = null;
	private boolean cancelled = false;

	public HttpInterruptThread(HttpURLConnection connection, int timeoutMillis)
	{
		this.timeoutMillis = timeoutMillis;
		this.connection = connection;
	}
	
	@Override
	public void run()
	{
		// Reset on start, so a cancel() before start() has no effect.
		cancelled = false;
		try
		{
			// Zero disconnects at once. A negative timeout throws, is ignored, and also
			// disconnects at once.
			Thread.sleep(timeoutMillis);
		}
		catch (Exception e)
		{
			/*
			 * An interrupted sleep is ignored; the cancelled flag
			 * decides below whether to disconnect.
			 */
		}
		
		try
		{
			if (connection!=null && !cancelled)
			{
				/*
				 * Not cancelled before the timeout, so the connection
				 * is probably stuck; disconnect it!
				 */
				BralatroTools.log(this.getClass().getName(), "Stuck HTTPUrlConnection? Killing connection");
				connection.disconnect();
			}
		}
		catch (Exception e)
		{
		}
	}
	
	public void cancel()
	{
		cancelled = true;
	}
}
