/*
 * Keeps one shared logger that writes each message to the Android console, to a rotating log file
 * under the app's external files directory, or to both, as the two flags choose. Every log call
 * takes the same path. It writes to the console first. When file logging is on, checkLogTimeStamp
 * opens or resumes a LogFile, the message is appended, and a true result from append leads to a
 * media scan and another rotation check. Log files are named by a millisecond timestamp plus the
 * suffix, and parseTimestamp reads that name back so the newest file can be resumed and old files
 * purged. setContext must be called first, because directory lookups and scans need the held
 * context.
 */
package com.bralatro.mcc.api.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.bralatro.timesyncapi.BralatroTime;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BralatroLogger
{
	/**
	 * Created lazily under a class lock by getInstance and also used by the static e shortcut.
	 */
	private static BralatroLogger sharedInstance;

	/**
	 * Held weakly so this logger never keeps the context from being collected; code that reads it
	 * either tests get() for null or relies on its own catch block when the context is gone.
	 */
	private WeakReference<Context> contextRef;
	
	/**
	 * Null until the first file write calls checkLogTimeStamp; replaced by a new LogFile on each
	 * rotation.
	 */
	private LogFile currentLogFile = null;
	private String logFileSuffix = ".log";
	private String logDirectory = "BralatroLogger/";
	/**
	 * 14,400,000 ms: once the current file's creation time is more than this far behind the clock,
	 * checkLogTimeStamp starts a new file.
	 */
	private long rotationIntervalMillis = 1000*60*60*4; // 4 hours
	/**
	 * 432,000,000 ms: purgeOldLogs deletes files whose name timestamp is more than this far in the
	 * past.
	 */
	private long purgeAgeMillis = 1000*60*60*24*5; // 5 days
	/**
	 * Set by the first successful getExternalFilesDir call and never cleared, so a later
	 * setContext does not change it.
	 */
	private String cachedExternalFilesDir = null;
	
	private boolean logToFile = false;
	private boolean logToConsole = false;
	
	protected BralatroLogger()
	{
		// Exists only to defeat instantiation.
	}
	
	public final void setLogToFile(boolean flag)
	{
		logToFile = flag;
	}
	
	public final void setLogToConsole(boolean flag)
	{
		logToConsole = flag;
	}
	
	public final void setLogDirectory(String dir)
	{
		// Null becomes the empty string, so the directory concatenations in purgeOldLogs and
		// checkLogTimeStamp never insert the text null.
		logDirectory = (dir != null ? dir : "");
	}

    public void setContext(Context context) {
        // Replaces any earlier reference but leaves cachedExternalFilesDir as it was.
        contextRef = new WeakReference<Context>(context);
    }
	
    /**
     * Broadcasts a media scanner request for one file path. Does nothing without a context or for
     * an empty name; a null name throws inside the try and is printed.
     */
    public void scanFile(String fullFilename)
    {
    	try
    	{
 	    	if (contextRef == null)
	    	{
	    		return;
	    	}
    		
    		if (fullFilename.equals(""))
    		{
    			return;
    		}
    		
    		Context context = contextRef.get();
    		if (context != null)
    		{
				Uri uri = Uri.fromFile(new File(fullFilename));	    		
				Intent scanFileIntent = new Intent (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
				context.sendBroadcast(scanFileIntent);    			
    		}
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * Deletes each file in the log directory whose parsed name timestamp is positive and older
     * than purgeAgeMillis, and requests a scan of each deleted path. Called after each rotation.
     * With no context set, dereferencing the null reference throws and the catch prints it.
     */
    public void purgeOldLogs()
    {
    	try
    	{
	    	if (!isSdPresent())
	    	{
	    		return;
	    	}
	    	
	    	File fullDir = new File(contextRef.get().getExternalFilesDir(null) + "/" + logDirectory);
	    	
	    	if (!fullDir.exists())
			{
				fullDir.mkdirs();
			}
	    	
	    	List<File> files = new ArrayList<File>();
	
	    	File[] fileList = fullDir.listFiles();
	    	// listFiles returns null when the path is not a readable directory; the loop below
	    	// then sees no files.
	    	if (fileList != null)
	    	{
		    	for (File f : fileList)
		    	{
		    		files.add(f);
		    	}
	    	}
	
	    	int fileCount = files.size();
	    	for (int i = 0; i < fileCount; i++)
	    	{
	    		File f = files.get(i);
	    		long timestamp = parseTimestamp(f.getName());
	    		long now = BralatroTime.currentTimeMillis();
	    		
	    		// Names that fail to parse give -1 and are never purged. Example: a timestamp
	    		// 432,000,001 ms behind now is deleted, while one exactly 432,000,000 behind is
	    		// kept.
	    		if (timestamp > 0)
	    		{
		    		if (now - timestamp > purgeAgeMillis)
		    		{
		    			// The path is captured before delete so the scanner can be told about the
		    			// removed file afterwards.
		    			String path = f.getAbsolutePath();
		    			f.delete();
		    			scanFile(path);
		    		}
	    		}
	    	}
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
	
    /**
     * Passes level 3 to LogFile.append; the other methods pass 0 from log, 1 from logError and
     * logException, and 2 from logInfo. Every exception is swallowed so logging never throws to
     * the caller.
     */
    public final void logWarning (String tag, String message)
    {
    	if (message == null)
    	{
    		message = "null";
    	}
    	
    	try
    	{
	        if (logToConsole)
	        {
	        	Log.w(tag, message);
	        }
	        
	        if (logToFile)
	        {
	        	// First file write: opens or resumes a log file. If storage is missing it stays
	        	// null and the message goes to the console only.
	        	if (currentLogFile == null)
	        	{
	        		checkLogTimeStamp();
	        	}
	        	
	        	if (currentLogFile != null)
	        	{
		        	// Rotation is checked only on this path, so an append returning false never
		        	// starts a new file, even after the interval has passed.
		        	if (currentLogFile.append(tag, message, 3))
		        	{
		        		scanFile(currentLogFile.getFullFilename());
		        		checkLogTimeStamp();
		        	}
	        	}
	        }
    	}
    	catch (Exception e)
    	{
    		
    	}
    }
    
    /**
     * Chunk length in characters used by logLonger.
     */
    private static final int INTERVAL_LOG_LONGER = 2000;
    
    /**
     * Splits the message into 2000-character pieces and passes each to log. Example: 4500
     * characters give iterations 2 and chunks 0-2000, 2000-4000 and 4000-4500; exactly 4000
     * characters end with an empty chunk. A null message throws, as nothing here catches it.
     */
    public final void logLonger(String tag, String message)
    {
    	int iterations = message.length() / INTERVAL_LOG_LONGER;
    	for (int i = 0; i <= iterations; i++)
    	{
    		int chunkEnd = (i + 1) * INTERVAL_LOG_LONGER;
    		if (chunkEnd > message.length())
    		{
    			chunkEnd = message.length();
    		}
    		
    		log(tag, message.substring(i*INTERVAL_LOG_LONGER, chunkEnd));
    	}
    }
    
    /**
     * Same path as logWarning, using Log.i and level 2.
     */
    public final void logInfo (String tag, String message)
    {
    	if (message == null)
    	{
    		message = "null";
    	}
    	
    	try
    	{
	        if (logToConsole)
	        {
	        	Log.i(tag, message);
	        }
	        
	        if (logToFile)
	        {
				if (currentLogFile == null)
				{
					checkLogTimeStamp();
				}
				
				if (currentLogFile != null)
				{
					if (currentLogFile.append(tag, message, 2))
					{
						scanFile(currentLogFile.getFullFilename());
						checkLogTimeStamp();
					}
				}
	        }
    	}
    	catch (Exception e)
    	{
    		
    	}
    }
    
    /**
     * Builds one list of lines, the throwable's toString followed by each stack frame, and writes
     * it to file in a single append at level 1; on the console each line goes out separately
     * through Log.e. A null throwable logs nothing.
     */
    public final void logException (String tag, Throwable t)
    {
    	if (t == null)
    	{
    		return;
    	}
    	
    	try
    	{
	        if (logToConsole)
	        {
	        	Log.e(tag, t.toString());
	        }
	        
			ArrayList<String> logMessage = new ArrayList<String>();
			
			logMessage.add(t.toString());
			
			StackTraceElement[] elements = t.getStackTrace();
			
			if (elements != null)
			{
				int len = elements.length;
				for (int i = 0; i < len; i++)
				{
					logMessage.add(elements[i].toString());
					
					if (logToConsole)
					{
			        	Log.e(tag, elements[i].toString());
					}
				}
			}
			
			if (logToFile)
			{
				// Written to file only while a context is held
				if (contextRef != null && contextRef.get() != null)
				{
					if (currentLogFile == null)
					{
						checkLogTimeStamp();
					}
					if (currentLogFile != null)
					{
						if (currentLogFile.append(tag, logMessage, 1))
						{
							scanFile(currentLogFile.getFullFilename());
							checkLogTimeStamp();
						}
					}
				}
			}
    	}
    	catch (Exception e)
    	{
    		
    	}
    }
    
    /**
     * Like logInfo with Log.e and level 1, but skips the file entirely when no context is held.
     */
    public final void logError (String tag, String message)
    {
    	if (message == null)
    	{
    		message = "null";
    	}
    	
    	try
    	{
	        if (logToConsole)
	        {
	        	Log.e(tag, message);
	        }
	        
	        if (logToFile)
	        {
				// Written to file only while a context is held
				if (contextRef != null && contextRef.get() != null)
				{
					if (currentLogFile == null)
					{
						checkLogTimeStamp();
					}
					if (currentLogFile != null)
					{
						if (currentLogFile.append(tag, message, 1))
						{
							scanFile(currentLogFile.getFullFilename());
							checkLogTimeStamp();
						}
					}
				}
	        }
    	}
    	catch (Exception e)
    	{
    		
    	}
    }
    
    /**
     * Prints each element with Log.d, with nulls shown as the text null, and appends the whole
     * list at level 0; a null list logs nothing.
     */
    public final void log(String tag, List<String> message)
    {
    	if (message == null)
    	{
    		return;
    	}

    	try
    	{
	        if (logToConsole)
	        {
	        	int len = message.size();
	        	for (int i = 0; i < len; i++)
	        	{
	        		String msg = message.get(i);
	        		if (msg == null)
	        		{
	        			msg = "null";
	        		}
	        		Log.d(tag,msg);
	        	}
	        }
	        
	        if (logToFile)
	        {
				if (currentLogFile == null)
				{
					checkLogTimeStamp();
				}
				
				// If still no file could be opened, the short-circuit skips append and
				// checkLogTimeStamp is tried once more; otherwise a true append leads to the scan
				// and rotation check as in the other methods.
				if (currentLogFile == null
					|| currentLogFile.append(tag, message, 0))
				{
					if (currentLogFile != null)
					{
						scanFile(currentLogFile.getFullFilename());
					}
					
					checkLogTimeStamp();
				}
	        }
    	}
    	catch (Exception e)
    	{
    		
    	}
    }
    
    /**
     * Single-string counterpart of the list overload, using Log.d and level 0.
     */
    public final void log (String tag, String message)
    {
    	if (message == null)
    	{
    		message = "null";
    	}
    	
    	try
    	{
	        if (logToConsole)
	        {
	        	Log.d(tag,message);
	        }
	        
	        if (logToFile)
	        {
				if (currentLogFile == null)
				{
					checkLogTimeStamp();
				}
				
				if (currentLogFile != null)
				{
					if (currentLogFile.append(tag, message, 0))
					{
						scanFile(currentLogFile.getFullFilename());
						checkLogTimeStamp();
					}
				}
	        }
    	}
    	catch (Exception e)
    	{
    		
    	}
    }
	
	public final String getLogDirectory() {
		return logDirectory;
	}
	
	/**
	 * Returns the app's external files directory as a string and caches the first answer;
	 * SdCardTools and the uncaught exception handler build their paths from it. Null when no
	 * context is held or the lookup throws, and such failures are not cached, so a later call
	 * tries again.
	 */
	public String getExternalFilesDir() 
	{
		try
		{
			if (cachedExternalFilesDir != null)
			{
				return cachedExternalFilesDir;
			}
			
			if (contextRef != null)
			{
				if (contextRef.get() != null)
				{
					cachedExternalFilesDir = contextRef.get().getExternalFilesDir(null).toString();
					
					return cachedExternalFilesDir;
				}
			}
		}
		catch (Exception e)
		{
			
		}
		
		return null;
	}
	
    /**
     * With no current file it lists the log directory: an empty directory gives a new file named
     * after now, otherwise the file with the largest name timestamp is reopened by name with that
     * timestamp as its creation time. With a current file it rotates once the interval has passed.
     * Does nothing while storage is unmounted; with no context the lookup throws and is printed.
     */
    public void checkLogTimeStamp()
    {
        if (!isSdPresent())
        {
        	return;
        }
        
        try
        {
	        if (currentLogFile == null)
	        {
	            // No log file exists.  See if one exists on the SD card
	            File fullDir = new File(contextRef.get().getExternalFilesDir(null) + "/" + logDirectory);
	            
	            if (!fullDir.exists())
				{
	            	fullDir.mkdirs();
				}
	            
	            List<File> files = new ArrayList<File>();
	
	            File[] fileList = fullDir.listFiles();
	            if (fileList != null)
	            {
		            for (File f : fileList)
		            {
		                files.add(f);
		            }
	            }
	
	            if (files.isEmpty())
	            {
	                // create a new file
	                long timestampMillis = BralatroTime.currentTimeMillis();
	                currentLogFile = new LogFile(logDirectory,timestampMillis + logFileSuffix,timestampMillis);
	                String fullFilename = currentLogFile.getFullFilename();
	                scanFile(fullFilename);
	            }
	            else
	            {
	                // Find out the most recent timestamp
	                long mostRecentTimestamp = 0;
	                int fileCount = files.size();
	                for (int i = 0; i < fileCount; i++)
	                {
	                	try
	                	{
	                		File f = files.get(i);
	                		long timestamp = parseTimestamp(f.getName());
	                		
	                		// The first file's value is taken whatever it is, since the running
	                		// value starts at 0; after that only larger values replace it.
	                		// Example: 100.log and 250.log give 250.
	                		if (mostRecentTimestamp == 0 || timestamp > mostRecentTimestamp)
	                		{
	                			mostRecentTimestamp = timestamp;
	                		}
	                	}
	                	catch (Exception e)
	                	{	
	                		
	                	}
	                }
	
	                // When the search ends at 0, the current time names the file instead.
	                if (mostRecentTimestamp == 0)
	                {
	                    mostRecentTimestamp = BralatroTime.currentTimeMillis();
	                }
	                
	                if (currentLogFile != null)
	                {
	                	currentLogFile.flush();
	                }
	                currentLogFile = new LogFile(logDirectory,mostRecentTimestamp + logFileSuffix,mostRecentTimestamp);
	                String fullFilename = currentLogFile.getFullFilename();
	                scanFile(fullFilename);
	            }
	        }
	        else
	        {
	            // Log file exists, check if we need to rotate it
	            long timestamp = currentLogFile.getCreationTime();
	            long now = BralatroTime.currentTimeMillis();
	            // Example: created at 1,000 with now at 14,401,001 gives 14,400,001 > 14,400,000,
	            // so a file named after now is opened and old logs are purged.
	            if (now - timestamp > rotationIntervalMillis)
	            {
	                // Rotate, create a new one
	            	if (currentLogFile != null)
	            	{
	            		 currentLogFile.flush();
	            	}
	                currentLogFile = new LogFile(logDirectory,now + logFileSuffix,now);
	                String fullFilename = currentLogFile.getFullFilename();
	                scanFile(fullFilename);
	                
	                purgeOldLogs();
	            }
	        }
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }

	/**
	 * True only when external storage reports mounted; any exception gives false.
	 */
	public static boolean isSdPresent()
	{
		try
		{
			return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		}
		catch (Exception e)
		{
			
		}
		return false;
	}

	/**
	 * For quick simplistic use. For more advanced use
	 * such as custom location, call getInstance() and
	 * configure the logger then use it.
	 */
	public static BralatroLogger getInstance()
	{
		// The class lock lets only one instance be created even when several threads call this at
		// once.
		synchronized (BralatroLogger.class)
		{
			if (sharedInstance == null)
			{
				sharedInstance = new BralatroLogger();
			}
			return sharedInstance;
		}
	}
	
	/**
	 * Static shortcut to the shared instance's logError.
	 */
	public static void e(String tag, String message)
	{
		getInstance().logError(tag, message);
	}
	
    /**
     * Reads the creation time back out of a log file name: it drops the suffix, keeps at most the
     * trailing 13 characters and parses them as a long. Example: x1234567890123.log gives
     * 1234567890123, and 42.log gives 42. Any name that does not parse gives -1.
     */
    private long parseTimestamp(String filename)
    {
        try
        {
            if (filename.endsWith(logFileSuffix))
            {
                filename = filename.substring(0,filename.length() - logFileSuffix.length());
            }

            // The timestamp is the last 13 digits of the name
            if (filename.length() >= 13)
            {
                filename = filename.substring(filename.length() - 13,filename.length());
            }
            return Long.parseLong(filename);
        }
        catch (Exception e)
        {
        }

        return -1;
    }
}
