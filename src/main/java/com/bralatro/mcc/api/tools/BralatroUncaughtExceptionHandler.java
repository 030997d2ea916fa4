/*
 * Writes a crashing thread's throwable and its stack frames to a text file, then hands the crash
 * on to the handler it was built with. The constructor normalizes the subdirectory and file name.
 * uncaughtException builds the lines and logs the crash to Logcat. It then calls
 * writeStackTraceFile, which resolves its directory through the shared BralatroLogger, and
 * broadcasts a media scan request for the written path when a context was given.
 */
package com.bralatro.mcc.api.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.bralatro.timesyncapi.BralatroTime;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class BralatroUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{
	/**
	 * Both defaults stay in place when the constructor's trimming throws on a null directory; a
	 * null filename keeps only the file name default.
	 */
	private String subDirectory = "aptus";
	private String logFileName = "MCC_UncaughtExceptions.log";

	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	
	@Override
	public void uncaughtException(Thread t, Throwable e)
	{
		String scanPath = null;
		try
		{
			ArrayList<String> log = new ArrayList<String>();
			
			// First line marks the start of one crash in the shared file; the stack frames follow
			// one per line.
			log.add("--- UncaughtException " + e.toString() + " -----------------");
			
			StackTraceElement[] elements = e.getStackTrace();
			
			if (elements != null)
			{
				int len = elements.length;
				for (int i = 0; i < len; i++)
				{
					log.add(elements[i].toString());
				}
			}
			
			Log.e(this.getClass().getName(), "Uncaught Exception", e);
			
			scanPath = writeStackTraceFile(log,subDirectory,logFileName);
			if (scanPath != null)
			{
				if (context != null)
				{
					Uri uri = Uri.fromFile(new File(scanPath));	    		
					Intent scanFileIntent = new Intent (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
					context.sendBroadcast(scanFileIntent);
				}
			}
		}
		catch (Exception ex)
		{
		}
		finally
		{
			// Runs in finally, so the previous handler always gets the crash, even when building,
			// logging or writing throws.
			defaultHandler.uncaughtException(t, e);
		}
	}
	
	private String writeStackTraceFile(ArrayList<String> log, String subDirectory, String filename)
	{
        try
        {
            // Built once, so every line of one crash carries the same uptime and clock prefix.
            String timestamp = SystemClock.elapsedRealtime() + " | " + BralatroTools.utcToTimestamp(BralatroTime.currentTimeMillis()) + " | ";
            
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				return null;
			}
			
			// The directory comes from BralatroLogger's context. Without one, no file is written.
			if (BralatroLogger.getInstance().getExternalFilesDir() == null)
			{
				return null;
			}

			File dir = new File(BralatroLogger.getInstance().getExternalFilesDir() + "/" + subDirectory);
			
			if (!dir.exists())
			{
				dir.mkdirs();
			}

			File f = new File(dir,filename);
            FileWriter writer = null;

            try
            {
                // Opened in append mode, so successive crashes accumulate in the same file.
                writer = new FileWriter(f,true);
                int len = log.size();
                for (int i = 0; i < len; i++)
                {
                    writer.append(timestamp + log.get(i) + "\n");
                }
                writer.flush();
            }
            catch (IOException e)
            {
        		Log.e(this.getClass().getName(), e.toString());
            	e.printStackTrace();
            }
            catch (OutOfMemoryError e)
            {
        		Log.e(this.getClass().getName(), e.getMessage());            	
            }
            finally
            {
                if (writer != null)
                {
                	try
                	{
                		writer.close();
                	}
                	catch (Exception e)
                	{
                		
                	}
                }
            }

            // Returned even after an IOException or OutOfMemoryError caught above, so the caller
            // may scan a file that was only partly written.
            return f.getAbsolutePath();
        }
        catch (Exception e)
        {
        	
        }
        return null;
    }
	
	public BralatroUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler, String directory, String filename, Context context)
	{
		this.defaultHandler = defaultHandler;
		
		try
		{
			this.context = context;
			
			// Example: directory " /crash/ " becomes crash and filename "/x.log" becomes x.log, so
			// the file is written as crash/x.log under the external files directory.
			this.subDirectory = directory.trim();
			this.logFileName = filename.trim();
			
			if (this.logFileName.startsWith("/"))
			{
				this.logFileName = this.logFileName.substring(1);
			}
			
			if (this.subDirectory.startsWith("/"))
			{
				this.subDirectory = this.subDirectory.substring(1);
			}
			
			if (this.subDirectory.endsWith("/"))
			{
				this.subDirectory = this.subDirectory.substring(0,this.subDirectory.length() - 1);
			}
		}
		catch (Exception e)
		{
		}
	}
}
