/*
 * Runs a raw SMTP exchange on its own thread. It opens a plain or SSL socket, sends HELO and times
 * the first reply line as the ping, and logs in when secure. It then sends the envelope, headers
 * and a random base64 body, ends the message, and reads replies until a line contains "Ok" or the
 * stream ends. It reports exactly one result to the task unless its cancel flag, set through the
 * task's cancelTask, is seen first.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.emailtest;

import android.os.Build;

import com.bralatro.mcc.api.scriptprocessor.parser.EmailTest;
import com.bralatro.mcc.api.tools.Base64;
import com.bralatro.mcc.api.tools.BralatroTools;
import com.bralatro.timesyncapi.BralatroTime;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Random;

import javax.net.ssl.SSLSocketFactory;

public class EmailThread extends Thread
{
	private EmailTestTask task;
	private Socket socket = null;
	private DataOutputStream outputStream;
	private DataInputStream inputStream;

	/**
	 * This is only checked between body blocks and before reporting, so blocking reads and writes
	 * still run to completion.
	 */
	private boolean cancelled = false;

	private long pingTime = 0; 
	private long totalTime = 0;
	
	public EmailThread(EmailTestTask task)
	{
		this.task = task;
	}

	public void run() 
	{
		// Error codes: 1 unknown host, 2 I/O error, 3 other error, 4 no socket
		int errorCode = 3;
		// While true, a failure result is still owed after cleanup. It is cleared only once the
		// success result has been sent.
		boolean taskFinished = true;
		
		String hostName = ((EmailTest)task.getTest()).getHostName();
		int port = ((EmailTest)task.getTest()).getPort();

		int size = ((EmailTest)task.getTest()).getEmailSize();
		String emailAddressFrom = ((EmailTest)task.getTest()).getEmailAddressFrom();
		String emailAddressTo = ((EmailTest)task.getTest()).getEmailAddressTo();
		boolean secure = ((EmailTest)task.getTest()).isSecure();
		
		try
		{
			cancelled = false;
			// -1 marks "no reply timed yet", so failures before the first reply report a ping of
			// -1.
			pingTime = -1;
			
			byte[] buffer = new byte[1024];
			// One random block is made once and reused for every body block.
			new Random().nextBytes(buffer);
			
			socket = secure ? SSLSocketFactory.getDefault().createSocket(hostName, port) : new Socket(hostName, port);
			
			// The clock starts after the socket is opened, so the connect time is not counted in
			// either time.
			long start = BralatroTime.currentTimeMillis();

			outputStream = new DataOutputStream(socket.getOutputStream());
			inputStream = new DataInputStream(socket.getInputStream());

			if (socket != null && socket.isConnected()) 
			{
				outputStream.writeBytes("HELO " + hostName + "\r\n");
				outputStream.flush();
				
				BufferedReader in = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
				String result = in.readLine();
				
				long stop = 0;
				// Both branches take the current time. A null line, where the server closed the
				// stream, still yields a ping.
				if (result != null) stop = BralatroTime.currentTimeMillis();
				if (stop == 0) stop = BralatroTime.currentTimeMillis();
				
				pingTime = stop - start;
				BralatroTools.log(getClass().getName(), "Email ping time " + pingTime + "ms");
				
				// AUTH LOGIN is sent only in secure mode.
				if (secure)
				{
					outputStream.writeBytes("AUTH LOGIN\r\n");
				
					String username = ((EmailTest)task.getTest()).getUsername();
					outputStream.writeBytes(BralatroTools.stringToBase64(username) + "\r\n");
				
					String password = ((EmailTest)task.getTest()).getPassword();
					outputStream.writeBytes(password + "\r\n");
				}
				
				outputStream.writeBytes("MAIL FROM:<" + emailAddressFrom + ">\r\n");
				outputStream.writeBytes("RCPT TO:<" + emailAddressTo + ">\r\n");
				outputStream.writeBytes("DATA\r\n");

				outputStream.writeBytes("From: Sender <" + emailAddressFrom + ">\r\n");
				outputStream.writeBytes("To:  Receiver <" + emailAddressTo + ">\r\n");

				int bytesWritten = 0;
				// The loop counts raw bytes, not encoded ones. With a size of 2500 it runs at 0,
				// 1024 and 2048, so 3072 random bytes are sent, each block as 1368 base64
				// characters plus line breaks. A size of 0 or less sends no body.
				while (bytesWritten < size) 
				{
					if (cancelled) 
					{
						// Stopping early still sends the terminator and QUIT below.
						break;
					}
					
					// android.util.Base64 appeared in API level 8, so older devices use the
					// bundled encoder.
					if (Build.VERSION.SDK_INT <= 7)
					{
						String encodedString = Base64.encodeToString(buffer, 4);
						String stringToWrite = "\r\n" + encodedString;
						outputStream.writeBytes(stringToWrite);
					}
					else
					{
						String encodedString = android.util.Base64.encodeToString(buffer, android.util.Base64.CRLF);
						String stringToWrite = "\r\n" + encodedString;
						outputStream.writeBytes(stringToWrite);
					}
					bytesWritten += 1024;
				}
				
				// A line holding only "." ends the DATA section.
				outputStream.writeBytes("\r\n.\r\n");
				
				outputStream.writeBytes("QUIT\r\n");

				outputStream.flush();
				
				in = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
				String line;

				// If no line contains "Ok", this reads until the server closes the stream.
				while ((line = in.readLine()) != null) 
				{
					if (line.indexOf("Ok") != -1) 
					{
						break;
					}
				}

				stop = BralatroTime.currentTimeMillis();
				// The total time covers sending the whole body and waiting for the reply.
				totalTime = stop - start;

				if (!cancelled) 
				{
					EmailTestResult emailTestResult = new EmailTestResult();
					emailTestResult.setHostName(hostName);
					emailTestResult.setPort(port);
					emailTestResult.setEmailSize(size);
					emailTestResult.setIsSecure(secure);
					emailTestResult.setEmailAddressFrom(emailAddressFrom);
					emailTestResult.setEmailAddressTo(emailAddressTo);
					emailTestResult.setPingTime(pingTime);
					emailTestResult.setTotalTime(totalTime);
					emailTestResult.setErrorCode(0);
					
					task.emailThreadComplete(this, emailTestResult);
					// This stops the fallback report after the finally block.
					taskFinished = false;
				}
			} 
			else 
			{
				// An unconnected socket maps to code 4.
				errorCode = 4;
			}
		} 
		catch (UnknownHostException e) 
		{
			BralatroTools.logException(getClass().getName(),e);
			errorCode = 1;
		} 
		catch (IOException e) 
		{
			BralatroTools.logException(getClass().getName(),e);
			errorCode = 2;
		}
		catch (Exception e)
		{
			// Any other exception keeps the default code 3.
			BralatroTools.logException(getClass().getName(),e);
		}
		finally 
		{
			// Each close has its own try, so one failing does not skip the others. This cleanup
			// runs on every path, including success.
			try 
			{
				if (outputStream != null) outputStream.close();
			} 
			catch (Exception e){}
			
			try 
			{
				if (inputStream != null) inputStream.close();
			} 
			catch (Throwable t) {}
			
			try 
			{
				if (socket != null) socket.close();
			} 
			catch (Exception e){}
		}
		
		// This reports failures: exceptions, an unconnected socket, and a success path that threw
		// before sending its result. A run cancelled on the success path reports nothing.
		if (taskFinished && !cancelled)
		{
			EmailTestResult emailTestResult = new EmailTestResult();
			emailTestResult.setHostName(hostName);
			emailTestResult.setPort(port);
			emailTestResult.setEmailSize(size);
			emailTestResult.setIsSecure(secure);
			emailTestResult.setEmailAddressFrom(emailAddressFrom);
			emailTestResult.setEmailAddressTo(emailAddressTo);
			emailTestResult.setPingTime(pingTime);
			emailTestResult.setTotalTime(totalTime);
			emailTestResult.setErrorCode(errorCode);
			task.emailThreadComplete(this, emailTestResult);
		}
	}
	
	public long getPingTime()
	{
		// The task reads this from its timeout runnable while the run may still be in progress.
		return pingTime;
	}

	public void cancel() 
	{
		// This only sets the flag; it does not close the socket or interrupt the thread.
		cancelled = true;
	}
}
