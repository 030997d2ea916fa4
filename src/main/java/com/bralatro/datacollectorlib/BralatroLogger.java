package com.bralatro.datacollectorlib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bralatro.mcc.api.tools.LogFile;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton logger that writes tagged entries to the console and/or to timestamped log files. <br>
 * Log files are rotated after a fixed interval and files older than the maximum age are purged. <br>
 * The contents of the current log file can be read back with loadLogContents().<br>
 */


public class BralatroLogger {
	//singleton instance
	private static BralatroLogger mInstance = null;
	/**
	 * Null until the first file write or checkLogTimeStamp call creates it, so every writer checks
	 * for null before using it.
	 */
	private LogFile logFile = null;
	/**
	 * Held weakly so the singleton does not keep a Context alive. Every use has to allow for get()
	 * returning null.
	 */
	private WeakReference<Context> mContext;
	
	// defaults
    private String mLogFilenameExtension = ".log";
    /**
     * Relative directory, joined to the app's external files directory as dir + "/" + this value.
     */
    private String mLogDirectory = "BralatroLogger/";
    /**
     * 4 hours, which is 14,400,000 ms. A file older than this is replaced on the next
     * checkLogTimeStamp call.
     */
    private long mLogInterval = 4 * BralatroTools.HOUR;
    /**
     * 5 days, which is 432,000,000 ms. purgeOldLogs deletes files whose name timestamp is older
     * than this.
     */
    private long mLogMaximumAge = 5 * BralatroTools.DAY;
    /**
     * Filled in by getExternalFilesDir after its first successful lookup and reused after that.
     */
    private String externalFilesDir = null;
	
	//output targets
	private boolean mLogToFile = false;
	private boolean mLogToConsole = false;
	
	/**
	 * Protected so callers go through getInstance.
	 */
	protected BralatroLogger() {
		//empty constructor, singleton pattern
	}
		
	/**
	 * Creation is locked on the class so that concurrent first calls share one instance.
	 */
	public static BralatroLogger getInstance() {
		synchronized (BralatroLogger.class) {
			if (mInstance == null) {
				mInstance = new BralatroLogger();
			}
		}
		return mInstance;
	}

	//static shortcuts to the singleton instance
	public static void d (String tag, String message) {
		BralatroLogger.getInstance().log(tag, message);
	}

	public static void e (String tag, String message) {
		BralatroLogger.getInstance().logError(tag, message);
	}

	/**
	 * Any failure while reading the storage state counts as not mounted, which stops file opening,
	 * rotation and purging.
	 */
	public static boolean isSdPresent() {
	    boolean result = false;
	    try {
            result = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            //do nothing
        }
	    return result;
	}

	public void setContext(Context context) {
		mContext = new WeakReference<Context>(context);
	}
	
	/**
	 * Asks the media scanner to index or refresh the path. Does nothing without a live Context or
	 * for an empty name; any failure is printed rather than thrown.
	 */
	public void scanFile(String filename) {
		try {
			if (mContext == null || filename.equals("")) return;
			Context context = mContext.get();
			if (context == null) return;
			
			Uri data = Uri.fromFile(new File(filename));
			Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			i.setData(data);
			context.sendBroadcast(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//call this function with every log to make sure the time stamp is new enough
	public void checkLogTimeStamp() {
		// Without mounted external storage the current file, null or not, is left as it is.
		if (isSdPresent()) {
			// On first use the newest existing file is reopened, so a restart keeps appending to
			// it instead of starting a new file.
			if (logFile == null) {
				try {
					File targetDirectory = new File(mContext.get().getExternalFilesDir(null) + "/" + mLogDirectory);
					if (!targetDirectory.exists()) targetDirectory.mkdirs();
					ArrayList<File> existingFiles = new ArrayList<File>();
					File[] files = targetDirectory.listFiles();
					if (files != null){
						for (File f : files) {
							existingFiles.add(f);
						}
					}
					if (existingFiles.isEmpty()) {
						//directory is empty, use the current time
						long time = System.currentTimeMillis();
						logFile = new LogFile(mLogDirectory, time+mLogFilenameExtension, time);
						scanFile(logFile.getFullFilename());
					} else {
						//use the most recent file
						long lastTimestamp = 0;
						int size = existingFiles.size();
						// The first file's value is always taken, even -1 from an unparseable
						// name. Any later larger value replaces it.
						for (int i=0; i<size; i++) {
							File f = existingFiles.get(i);
							try {
								long timestamp = parseLogTimestamp(f.getName());
								if (lastTimestamp == 0 ||
									timestamp > lastTimestamp) {
									lastTimestamp = timestamp;
								}
							} catch (Exception e) {
								//ignore
							}
						}
						if (lastTimestamp == 0) {
							lastTimestamp = System.currentTimeMillis();
						}
						if (logFile != null) {
							// flush old log file
							logFile.flush();
						}
						// The creation time comes from the file name, so the interval check
						// measures age from when that file was started, not from when this process
						// started.
						logFile = new LogFile(mLogDirectory, lastTimestamp+mLogFilenameExtension, lastTimestamp);
						scanFile(logFile.getFullFilename());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					long logFileCreationTime = logFile.getCreationTime();
					long timeNow = System.currentTimeMillis();
					// With the 4 hour default, a file created at t ms is replaced by the first
					// check after t + 14,400,000.
					if (timeNow - logFileCreationTime > mLogInterval) {
						if (logFile != null) {
							//flush old log file
							logFile.flush();
						}
						logFile = new LogFile(mLogDirectory,""+timeNow+mLogFilenameExtension, timeNow);
						
						//broadcast the new log file to the media scanner
						scanFile(logFile.getFullFilename());
						// Purging runs only on rotation, never when the first file is opened.
						purgeOldLogs();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Age is judged by the timestamp in each file name, not by the file's modification time.
	 */
	public void purgeOldLogs() {
		try {
			if (isSdPresent()) {
				File targetDirectory = new File(mContext.get().getExternalFilesDir(null) + "/" + mLogDirectory);
				if(!targetDirectory.exists()) targetDirectory.mkdirs();
				
				ArrayList<File> logs = new ArrayList<File>();
				
				File[] files = targetDirectory.listFiles();
				if (files != null) {
					for (File f : files) {
						logs.add(f);
					}
				}
				
				int size = logs.size();
				
				//iterate through the files and delete any that exceed the max age range
				for (int i=0; i<size; i++) {
					File log = logs.get(i);
					long time = parseLogTimestamp(log.getName());
					long timeNow = System.currentTimeMillis();
					// time > 0 skips names that failed to parse (-1), so other files in the
					// directory are kept.
					if (time > 0 && (timeNow-time) > mLogMaximumAge) {
						//old enough to safely delete
						String filename = log.getAbsolutePath();
						log.delete();
						// Scanning the removed path lets the media scanner update its entry for
						// it.
						scanFile(filename);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// strip the .log extension and keep the last 13 characters to parse them as timestamp
	private long parseLogTimestamp(String filename) {
		// Returns -1 for any name that is not digits before an optional ".log". Only the last 13
		// characters are parsed: "x1234567890123.log" gives 1234567890123, while a shorter name is
		// parsed whole, so "42.log" gives 42.
		long timestamp = -1;
		try {
			if (filename.endsWith(".log")) {
				filename = filename.substring(0, filename.length() - 4);
			}
			if (filename.length() >= 13) {
				filename = filename.substring(filename.length()-13, filename.length());
			}
			timestamp = Long.parseLong(filename);
		} catch (Exception e) {
			
		}
		return timestamp;
	}
	
	// appends data to the current log file
	public final void appendToLogFile(String message, String tag) {
		try {
			if (mLogToFile) {
				if (mContext == null || mContext.get() == null) return;
				if (logFile == null) {
					checkLogTimeStamp();
				}
				if (logFile != null) {
					// Level -1 and an empty tag are passed here, unlike levels 0 to 3 used by log,
					// logError, logInfo and logWarning.
					if (logFile.append("", message, -1)) {
						scanFile(logFile.getFullFilename());
						checkLogTimeStamp();
					}
				}
			}
		} catch (Exception e) {
			//unhandled exception, do nothing
		}
	}
		
	/**
	 * Returns the current log filename.
	 * @return	Current log name
	 */
	public final String getLogFilename()			{ 

		if (logFile == null) {
			return null;
		} else {
			return logFile.getFullFilename();
		}
	}

	public final String getLogDirectory()			{ return mLogDirectory; }
	public final void setLogDirectory(String mLogDirectory) {
		// Null becomes "" so the path join never contains "null". An empty value puts files
		// directly in the external files directory.
		this.mLogDirectory = mLogDirectory == null? "" : mLogDirectory;
	}

	/**
	 * Sets whether log entries are written to file.
	 * @param value
	 */
	public final void setLogToFile(boolean value)	{ mLogToFile = value; }
	
	/**
	 * Returns whether log entries are written to file.
	 * @return	True if logging to file
	 */
	public final boolean getLogToFile()			{ return mLogToFile; }
	
	public final boolean getLogToConsole()          { return mLogToConsole; }
	public final void setLogToConsole(boolean value){ mLogToConsole = value; }

	/**
	 * Writes debug lines under the given tag to the console and/or the log file.
	 */
	public final void log (String message, List<String> lines) {
		// A null list logs nothing, and null entries are written as "null".
		if (lines == null) return;
		try {
    		String text = null;
    		if (mLogToConsole) {
    		    int size = lines.size();
    		    for (int i=0; i < size; i++) {
    		        text = lines.get(i);
    		        if (text == null)
    		            text = "null";
    		        Log.d(message, text);
    		    }
    		}
        	if (mLogToFile) {
        	    if (logFile == null) {
                    checkLogTimeStamp();
                }
                if (logFile != null) {
                    // 0 is the debug level. Error, info and warning pass 1, 2 and 3.
                    if (logFile.append(message, lines, 0)) {
                        scanFile(logFile.getFullFilename());
                        checkLogTimeStamp();
                    }
                } else {
                    checkLogTimeStamp();
                }
        	}
		} catch (Exception e) {
			
		}

	}
		
	/**
	 * Writes a debug line under the given tag to the console and/or the log file.
	 */
	public final void log (String message, String line) {
		// A null line is logged as the literal text "null".
		if (line == null) line = "null";
		try {
        	if (mLogToConsole) {
        		Log.d(message, line);
        	}
        	if (mLogToFile) {
        	    if (logFile == null) {
                    checkLogTimeStamp();
                }
                if (logFile != null) {
                    if (logFile.append(message, line, 0)) {
                        scanFile(logFile.getFullFilename());
                        checkLogTimeStamp();
                    }
                }
        	}
		} catch (Exception e) {
			
		}
	}	
	
	/**
	 * Logs long strings using the same tag
	 * @param tag The message tag
	 * @param text The text to log
	 */
	public final void logLonger(String tag, String text) {
        // Maximum characters per entry. For example, 4500 characters are logged as [0,2000),
        // [2000,4000) and [4000,4500).
        final int MAX_LENGTH = 2000;
        for (int i=0; i<=text.length()/MAX_LENGTH; i++) {
            log(tag, text.substring(MAX_LENGTH*i, (MAX_LENGTH*(i+1)>text.length()? text.length():MAX_LENGTH*(i+1))));
        }
	}
	
	/**
	 * Writes an error line under the given tag to the console and/or the log file.
	 * @param	message Message
	 */
	public final void logError(String message, String line) {
		if (line == null) line = "null";
		try {
        	if (mLogToConsole) {
        		Log.e(message, line);
        	}
        	if (mLogToFile) {
        		if (mContext == null || mContext.get() == null) return;
        		if (logFile == null) {
                    checkLogTimeStamp();
                }
                if (logFile != null) {
                    if (logFile.append(message, line, 1)) {
                        scanFile(logFile.getFullFilename());
                        checkLogTimeStamp();
                    }
                }
        	}
		} catch (Exception e) {
			
		}
	}

	public final void logError(String message, ArrayList<String> lines) {
		if (lines == null) return;
		try {
    		String text = null;
    		if (mLogToConsole) {
    		    int size = lines.size();
    		    for (int i=0; i < size; i++) {
    		        text = lines.get(i);
    		        if (text == null)
    		            text = "null";
    		        Log.e(message, text);
    		    }
    		}
        	if (mLogToFile) {
        	    if (logFile == null) {
                    checkLogTimeStamp();
                }
                if (logFile != null) {
                    if (logFile.append(message, lines, 1)) {
                        scanFile(logFile.getFullFilename());
                        checkLogTimeStamp();
                    }
                }
        	}
		} catch (Exception e) {
			
		}

	}	
	
	/**
	 * Writes an info line under the given tag to the console and/or the log file.
	 * @param	message Message
	 */
	public final void logInfo(String message, String line) {
		if (line == null) line = "null";
		try {
        	if (mLogToConsole) {
        		Log.i(message, line);
        	}
        	if (mLogToFile) {
        	    if (logFile == null) {
                    checkLogTimeStamp();
                }
                if (logFile != null) {
                    if (logFile.append(message, line, 2)) {
                        scanFile(logFile.getFullFilename());
                        checkLogTimeStamp();
                    }
                }
        	}
		} catch (Exception e) {
			
		}
	}

	/**
	 * Writes a warning line under the given tag to the console and/or the log file.
	 * @param	message Message
	 */
	public final void logWarning(String message, String line) {
		if (line == null) line = "null";
		try {
            if (mLogToConsole) {
                Log.w(message, line);
            }
            if (mLogToFile) {
                if (logFile == null) {
                    checkLogTimeStamp();
                }
                if (logFile != null) {
                    if (logFile.append(message, line, 3)) {
                        scanFile(logFile.getFullFilename());
                        checkLogTimeStamp();
                    }
                }
            }
		} catch (Exception e) {
			
		}
	}

	/**
	 * Logs an exception and its stack trace
	 */
	public final void logException(String tag, Throwable exception) {
		// A null exception logs nothing.
		if (exception == null) return;
		try {
            if (mLogToConsole) {
                Log.e(tag, exception.toString());
            }

            // The first line is the exception's toString, then one line per stack frame. The file
            // gets all of them as a single level 1 entry.
            ArrayList<String> lines = new ArrayList<String>();
            lines.add(exception.toString());
            StackTraceElement[] stackTrace = exception.getStackTrace();
            if (stackTrace != null) {
                for (StackTraceElement element : stackTrace) {
                    lines.add(element.toString());
                    if (mLogToConsole) {
                        Log.e(tag, element.toString());
                    }
                }
            }

            if (mLogToFile) {
                if (mContext == null || mContext.get() == null) return;
                if (logFile == null) {
                    checkLogTimeStamp();
                }
                if (logFile != null) {
                    if (logFile.append(tag, lines, 1)) {
                        scanFile(logFile.getFullFilename());
                        checkLogTimeStamp();
                    }
                }
            }
		} catch (Exception e){}
	}

	public final String loadLogContents() {
		if (logFile == null) {
			return null;
		}
		return logFile.load();
	}
	
	public final void flush() {
		if (mContext == null || mContext.get() == null) return;
		if (logFile == null) {
			return;
		}
		logFile.flush();
	}

	/**
	 * The first non-null result is kept for the life of the singleton, so later setContext calls
	 * do not change it. Returns null when no Context is set or the lookup throws.
	 */
	public String getExternalFilesDir() {
		try {
			if(externalFilesDir != null) return externalFilesDir;
			if(mContext != null && mContext.get() != null) {
				externalFilesDir = mContext.get().getExternalFilesDir(null).toString();
				return externalFilesDir;
			}
		} catch (Exception err) {
			// Do nothing
		}
		return null;
	}
}
