/*
 * Buffers log lines in memory and appends them to a file under the logger's external files
 * directory. Each append adds lines to the buffer. A line can carry a level letter, the time since
 * boot and a timestamp. The buffer is flushed once it holds 50 lines or more than 30 seconds have
 * passed since the last flush. flush writes and then clears the buffer, and load flushes before it
 * reads the file back. The methods that touch the buffer or the time fields lock on the instance.
 */
package com.bralatro.mcc.api.tools;

import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.bralatro.timesyncapi.BralatroTime;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogFile
{
	/**
	 * Only stored and returned by getCreationTime; nothing here uses it to name or rotate the
	 * file.
	 */
	private long creationTime = 0;
	private String directory;
	private String fileName;
	private ArrayList<String> buffer = null;
	/**
	 * Starts at 0, so the first append flushes whenever the clock reads above 30000 ms.
	 */
	private long lastFlushTime = 0;
	
	/**
	 * The level indexes this array, so valid levels are 0 to 3. A negative level writes the line
	 * with no header. A level of 4 or more throws inside append, which is caught, so the line is
	 * not buffered and append returns false.
	 */
	private final static char levelLabels[] = { 'D', 'E', 'I', 'W' };
	
	public final String getFullFilename()
	{
		synchronized (this)
		{
			// With no external files directory, this returns "" instead of a path.
			if (BralatroLogger.getInstance(). getExternalFilesDir() == null)
				return "";
			else
				return BralatroLogger.getInstance().getExternalFilesDir() + "/" + directory + "/" + fileName;
		}
	}
	
	/**
	 * The file's contents after a flush of the buffered lines, or "" when it cannot be read.
	 */
	public final String load()
	{
		// Flushing first puts lines still waiting in the buffer into the file before it is read.
		flush();
		try
		{
			return new String(java.nio.file.Files.readAllBytes(new File(getFullFilename()).toPath()));
		}
		catch (Exception e)
		{
			return "";
		}
	}

	public final long getCreationTime()
	{
		synchronized (this)
		{
			return creationTime;
		}
	}
	
	public final void flush()
	{
		synchronized (this)
		{
			try
			{
				long timeNow = BralatroTime.currentTimeMillis();
				// Set before any checks, so the 30-second timer restarts even when storage is
				// unmounted or the write fails.
				lastFlushTime = timeNow;
				
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				{
					if (BralatroLogger.getInstance().getExternalFilesDir() != null)
					{
						final File dataLoggerDirectory = new File(BralatroLogger.getInstance().getExternalFilesDir() + "/" + directory);
						if (!dataLoggerDirectory.exists())
						{
							dataLoggerDirectory.mkdirs();
						}
						
						FileWriter fw = null;
						try
						{
							// Opened in append mode, so each flush adds to the end of an existing
							// file.
							fw = new FileWriter(new File(dataLoggerDirectory,fileName), true);
							int size = buffer.size();
							for (int i=0; i<size; i++)
							{
								fw.append(buffer.get(i));
							}
							fw.flush();
						}
						catch (IOException ioe)
						{
							Log.e(this.getClass().getName(), ioe.toString());
							ioe.printStackTrace();
						}
						catch (OutOfMemoryError oome)
						{
							Log.e(this.getClass().getName(), oome.getMessage());
						}
						finally
						{
							try
							{
								if (fw!=null)
									fw.close();
							}
							catch (Exception e)
							{
								// don't need to worry if the file handle closed
							}
						}
					}
				}
				else
				{
					Log.w(this.getClass().getName(), "Unable to append to log, no media mounted!");
				}
			}
			catch (Exception e)
			{
				Log.e(LogFile.class.getName(), "Error", e);
			}

			// Runs after every flush attempt. Lines that could not be written, for example with no
			// media mounted, are dropped rather than kept for the next flush.
			buffer.clear();
		}
	}
	
	public boolean append(String tag, List<String> message, int level)
	{
		synchronized (this)
		{
			try
			{
				long timeNow = BralatroTime.currentTimeMillis();
				
				String header = null;
				// The header is built once per call, so every line in the list shares the same
				// time stamps.
				if (level >= 0)
				{
					header =
						"[" + levelLabels[level]
						+ "] "
						+ formatElapsed(SystemClock.elapsedRealtime())
						+ " | "
						+ BralatroTools.utcToTimestamp(timeNow);
				}
				
				int size = message.size();
				for (int i=0; i<size; i++)
				{
					String line = message.get(i);
					if (level >= 0)
					{
						buffer.add(header
							+ " | "
							+ line
							+ "\n");
					}
					else
					{
						buffer.add(line
								+ "\n");
					}
				}

				// For example, with 49 lines buffered, adding one more reaches 50 and triggers a
				// flush, and the method returns true.
				if (buffer.size() >= 50 || timeNow-lastFlushTime > 30000)
				{
					// flush takes the same monitor again, which Java allows because intrinsic
					// locks are reentrant.
					flush();
					return true;
				}
				else
				{
					return false;
				}
			}
			catch (Exception e)
			{
				Log.e(LogFile.class.getName(), e.toString());
				return false;
			}
		}
	}
	
	public final boolean append(String tag, String message, int level)
	{
		synchronized (this)
		{
			try
			{
				long timeNow = BralatroTime.currentTimeMillis();
				if (level >= 0)
				{
					buffer.add("[" + levelLabels[level]
							+ "] "
							+ formatElapsed(SystemClock.elapsedRealtime())
							+ " | "
							+ BralatroTools.utcToTimestamp(timeNow)
							+ " | "
							+ message
							+ "\n");
				}
				else
				{
					buffer.add(message
							+ "\n");
				}
	
				if (buffer.size() >= 50 || timeNow-lastFlushTime > 30000)
				{
					flush();
					return true;
				}
				else
				{
					return false;
				}
			}
			catch (Exception e)
			{
				Log.e(LogFile.class.getName(), e.toString());
				return false;
			}
		}
	}
	
	// Formats elapsed milliseconds as hhh:mm:ss.SSS for the log output
	private static String formatElapsed(long elapsedMS)
	{
		// For example, 3723004 ms gives hours 1, minutes 2, seconds 3 and millis 4, which prints
		// "001:02:03.004". Hours are padded to three digits and grow wider past 999.
		StringBuffer sb = new StringBuffer();
		
	    long hours = elapsedMS / (60 * 60 * 1000);
	    long rem = (elapsedMS % (60 * 60 * 1000));
	    long minutes =  rem / (60 * 1000);
	    rem = rem % (60 * 1000);
	    long seconds = rem / 1000;
	    long millis = rem % 1000;
	    
	    if (hours < 100)
	    {
	    	sb.append('0');
	    }
	    
	    if (hours < 10)
	    {
	    	sb.append('0');
	    }
	    
	    sb.append(hours);
	    sb.append(':');
	    
	    if (minutes < 10)
	    {
	    	sb.append('0');
	    }
	    
	    sb.append(minutes);
	    sb.append(':');
	    
	    if (seconds < 10)
	    {
	    	sb.append('0');
	    }
	    
	    sb.append(seconds);
	    sb.append('.');
	    
	    if (millis < 100)
	    {
	    	sb.append('0');
	    }
	    
	    if (millis < 10)
	    {
	    	sb.append('0');
	    }
	    
	    sb.append(millis);
	    
	    return sb.toString();
	}
	
	public LogFile(String directory, String filename, long creationTime)
	{
		buffer = new ArrayList<String>();
		
		this.creationTime = creationTime;
		
		// The defaults keep the trim calls below from failing on null.
		if (filename == null)
		{
			filename = "default.log";
		}
		
		if (directory == null)
		{
			directory = "";
		}
		
		this.directory = directory.trim();
		this.fileName = filename.trim();
		
		// if file startsWith("/") then remove it
		if (this.fileName.startsWith("/"))
		{
			// Only one leading slash is removed, so "//a.log" becomes "/a.log".
			this.fileName = this.fileName.substring(1);
		}
		
		// if directory startsWith("/") then remove it
		if (this.directory.startsWith("/"))
		{
			this.directory = this.directory.substring(1);
		}
		
		// if directory endsWith("/") then remove it
		if (this.directory.endsWith("/"))
		{
			// Trailing slash removed so getFullFilename and flush join directory and file with a
			// single "/".
			this.directory = this.directory.substring(0, this.directory.length()-1);
		}
	}
}
