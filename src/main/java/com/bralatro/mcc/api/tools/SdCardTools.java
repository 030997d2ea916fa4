/*
 * Static helpers that write, count and delete files under the app's external files directory,
 * which they all take from BralatroLogger's cached getExternalFilesDir. Writers first resolve a
 * path with getAbsolutePath, which cleans the subdirectory and can create it, then write only
 * while storage is mounted. The directory helpers count entries or delete the file with the oldest
 * modification time, and registerFile broadcasts a media scan request for a path. Failures are
 * caught and are passed to BralatroTools.logException, printed or ignored, and show up as a null
 * or 0 result.
 */
package com.bralatro.mcc.api.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SdCardTools
{
	/**
	 * Overwrites the file with the given bytes. Returns null when the path cannot be resolved or
	 * bytes is null; otherwise returns the path even if the write failed with an IOException,
	 * which is only printed.
	 */
	public static final String savesBytesToFile (String subdir, String filename, byte[] bytes)
	{
		String file = getAbsolutePath(subdir,filename,true);
		
		if (file != null)
		{
			if (bytes == null)
			{
				return null;
			}
			
			try
			{
				// Write the file to the SD card
		        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		        {
		        	OutputStream output = null;
		        	try
		        	{
		        		 output = new FileOutputStream(new File(file));
		        		 
		        		 output.write(bytes);
		        		 output.flush();
		        	}
		        	catch (IOException e)
		        	{
		        		e.printStackTrace();
		        	}
		        	finally
		        	{
		        		try
		        		{
		        			if (output != null)
		        			{
		        				output.close();
		        			}
		        		}
		        		catch (Exception e)
		        		{
		        			
		        		}
		        	}
		        }
			}
			catch (Exception e)
			{
				BralatroTools.logException("SdCardTools.saveBytesToFile", e);
			}
		}
		
		return file;
	}
	
	/**
	 * A null path is ignored; a null context throws inside the try and is passed to
	 * BralatroTools.logException.
	 */
	public static final void registerFile(Context context, String path)
	{
		try
		{
			if (path == null)
			{
				return;
			}
			
			File f = new File(path);
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
		}
		catch (Exception e)
		{
			BralatroTools.logException("SdCardTools.registerFile", e);
		}
	}
	
	/**
	 * Resolves filename under the app's external files directory, using BralatroLogger's cached
	 * value. A null subdir means the root of that directory. Returns null when filename is null,
	 * storage is not mounted or no context was set.
	 */
	public static final String getAbsolutePath(String subdir, String filename, boolean mkDirs)
	{
		// Null becomes empty, so the file lands at the root of the external files directory.
		if (subdir == null)
		{
			subdir = "";
		}
		
		if (filename == null)
		{
			return null;
		}
		
		try
		{
			// Example: " /logs/ " trims to "/logs/", then loses its leading and trailing slash to
			// become logs. Only one slash is removed at each end.
			subdir = subdir.trim();
			
			if (subdir.startsWith("/"))
			{
				// Remove the preceding slash, if there is one
				subdir = subdir.substring(1);
			}
			
			if (subdir.endsWith("/"))
			{
				// Remove the trailing slash, if present
				subdir = subdir.substring(0, subdir.length() - 1);
			}
			
	        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	        {
	        	if (BralatroLogger.getInstance().getExternalFilesDir() == null)
	        	{
	        		return null;
	        	}

	        	File d = new File(BralatroLogger.getInstance().getExternalFilesDir() + "/" + subdir);
	        	
	        	// Without mkDirs the path is returned even when the directory does not exist.
	        	if (mkDirs && !d.exists())
	        	{
	        		d.mkdirs();
	        	}
	        	
	        	File f = new File(d,filename);
	        	
	        	return f.getAbsolutePath();
	        }
		}
		catch (Exception e)
		{
			BralatroTools.logException("SdCardTools.getAbsolutePath", e);
		}
		
		return null;
	}
	
	/**
	 * Counts every entry that list() returns in subdir, subdirectories included. Returns 0 when
	 * the directory is missing, storage is unmounted, no directory is known, or subdir is null,
	 * which throws on trim and is caught. Only a leading slash is stripped here.
	 */
	public static final int filesInDirectory(String subdir)
	{
		try
		{
			subdir = subdir.trim();
			
			if (subdir.startsWith("/"))
			{
				// Remove the preceding slash, if there is one
				subdir = subdir.substring(1);
			}
			
	        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && BralatroLogger.getInstance().getExternalFilesDir() != null)
	        {
	        	File d = new File(BralatroLogger.getInstance().getExternalFilesDir() + "/" + subdir);
	        	
	        	if (d.exists())
	        	{
	        		String[] files = d.list();
	        		if (files != null)
	        		{
	        			return files.length;
	        		}
	        	}
	        }
		}
		catch (Exception e)
		{
			
		}
		
		return 0;
	}
	
	/**
	 * Finds the regular file with the smallest lastModified in subdir, deletes it and returns its
	 * path whatever delete reports. On a tie the first listed entry wins; example: times 30, 10,
	 * 10 pick the second entry. Returns null when no regular file exists or an exception occurs.
	 */
	public static final String deleteOldestFileInDirectory(String subdir)
	{
		try
		{
			subdir = subdir.trim();
			
			if (subdir.startsWith("/"))
			{
				// Remove the preceding slash, if there is one
				subdir = subdir.substring(1);
			}
			
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && BralatroLogger.getInstance().getExternalFilesDir() != null)
	        {
			
	        	File d = new File(BralatroLogger.getInstance().getExternalFilesDir() + "/" + subdir);
	        	
	        	if (d.exists())
	        	{
	        		String[] files = d.list();
	        		if (files != null)
	        		{
	        			long oldestTime = 0;
	        			int oldestIndex = -1;
	        			
	        			for (int i = 0; i < files.length; i++)
	        			{
	        				File current = new File(d,files[i]);
	        				if (current.exists())
	        				{
	        					if (current.isFile())
	        					{
	        						if (oldestIndex == -1)
	        						{
	        							oldestIndex = i;
	        							oldestTime = current.lastModified();
	        						}
	        						else if (current.lastModified() < oldestTime)
	        						{
	        							oldestIndex = i;
	        							oldestTime = current.lastModified();
	        						}
	        					}
	        				}
	        			}
	        			
	        			if (oldestIndex != -1)
	        			{
	        				File targetFile = new File(d,files[oldestIndex]);
	        				targetFile.delete();
	        				return targetFile.getAbsolutePath();
	        			}
	        		}
	        	}
	        }
		}
		catch (Exception e)
		{
			
		}
		
		return null;
	}
	
	/**
	 * Same as savesBytesToFile, but the stream opens in append mode, adding the bytes to the end
	 * of an existing file or creating it.
	 */
	public static final String appendBytesToFile (String subdir, String filename, byte[] bytes)
	{
		String file = getAbsolutePath(subdir,filename,true);
		
		if (file != null)
		{
			if (bytes == null)
			{
				return null;
			}
			
			try
			{
				// Write the file to the SD card
		        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		        {
		        	OutputStream output = null;
		        	try
		        	{
		        		 output = new FileOutputStream(new File(file),true);
		        		 
		        		 output.write(bytes);
		        		 output.flush();
		        	}
		        	catch (IOException e)
		        	{
		        		e.printStackTrace();
		        	}
		        	finally
		        	{
		        		try
		        		{
		        			if (output != null)
		        			{
		        				output.close();
		        			}
		        		}
		        		catch (Exception e)
		        		{
		        			
		        		}
		        	}
		        }
			}
			catch (Exception e)
			{
				BralatroTools.logException("SdCardTools.saveBytesToFile", e);
			}
		}
		
		return file;
	}
}
