/*
 * Runs one HTTP GET download for a download test and measures its throughput. run opens the
 * connection, retrying up to five times while not yet connected, and times how long the input
 * stream takes to arrive as the ping. It then reads in 1 KB blocks, closing a TimedDataChunk about
 * every 100 ms. Each chunk is kept in arrival order and in a speed-sorted list, and computeSpeeds
 * turns that list into min, average and max figures. A main-looper timer calls durationExpired
 * after the test duration. cancel sets the flag checked by the read loop, durationExpired and the
 * end of run, so a path that finds the thread already cancelled does not report to the task.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.dynatrace.android.callback.Callback;
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.DataCollectorStrings;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TimedDataChunk;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.mcc.api.tools.BralatroTools;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class DownloadThread extends Thread {

	/**
	 * Supplies the test settings (URL, timeout, duration), the Android context and the callbacks
	 * that receive this thread's result.
	 */
	private DownloadTestTask task;
	
	/**
	 * Holds chunks in ascending speed order for computeSpeeds, while rawChunks holds the same
	 * chunks in arrival order and goes into the result as speed samples. Both are null until run
	 * starts and are recreated on every connection attempt.
	 */
	private ArrayList<TimedDataChunk> sortedChunks = null;
	private ArrayList<TimedDataChunk> rawChunks = null;
	private HttpURLConnection connection = null;
	private BufferedInputStream is = null;
	
	/**
	 * pingTime is in milliseconds. The speed fields are filled by computeSpeeds from the chunk
	 * speeds.
	 */
	private long pingTime = 0;
	private long avgSpeed = 0;
	private long maxSpeed = 0;
	private long minSpeed = 0;
	private long totalBytes = 0;
	private long duration = 0;
	
	/**
	 * Holds the highest network type constant seen during the test and its display string.
	 * technology stays null until a type other than unknown is seen.
	 */
	private int technologyType = 0;
	private String technology = null;
	
	/**
	 * Set once by cancel and never cleared.
	 */
	private boolean cancelled = false;
	
	private int threadNumber = 0;
	
	private DownloadTestResult result = null;
	
	/**
	 * Created in run only after the stream opens, so it is null before then; the catch in
	 * killDurationHandler covers that case.
	 */
	public Handler mDurationHandler;	
	
	private long sampleInterval = 250;
	
	/**
	 * Posted to a handler on the main looper, so durationExpired runs on the main thread, not on
	 * this one.
	 */
	public Runnable mDurationRunnable = new Runnable()
	{
		public void run()
		{
			durationExpired();
		}
	};

    public DownloadThread(DownloadTestTask task, int threadNumber, long sampleInterval)
    {
        this.task = task;
        this.threadNumber = threadNumber;
        this.sampleInterval = sampleInterval;
    }

	/**
	 * Removing the callback keeps a pending duration timeout from firing after the thread has
	 * already finished or been cancelled.
	 */
	public void killDurationHandler() {
		try {
			mDurationHandler.removeCallbacks(mDurationRunnable);
		} catch (Exception e) {
			// not much we can do here
		}
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public long getTotalDataTransferred() {
		return totalBytes;
	}
	
	public int getThreadNumber() {
		return threadNumber;
	}
	
	public String getTechnologyTypeString() {
		return technology;
	}
	
	public int getTechnologyType() {
		return technologyType;
	}
	
	public long getPingTime() {
		return pingTime;
	}
	
	/**
	 * cancel sets the cancelled flag, which ends the read loop at its next check and makes the end
	 * of run skip its own report. The task then gets this result, built from the data read so far.
	 */
	public void durationExpired() {
		if (!isCancelled()) {
			cancel();
			
			BralatroTools.log(DownloadThread.class.getName(), "Download Thread "+threadNumber+" duration expired");

			computeSpeeds();

			String requestUrl = ((DownloadTest)task.getTest()).getUrl();
			
			result = new DownloadTestResult();
			result.setDuration(duration);
			result.setSize(totalBytes);
			result.setAvgSpeed(avgSpeed);
			result.setMaxSpeed(maxSpeed);
			result.setMinSpeed(minSpeed);
			result.setPingTime(pingTime);

			result.setUrl(requestUrl);
			result.setTechnologyType(technologyType);
			result.setTechnology(technology);
			result.setSpeedSamples(rawChunks, sampleInterval);

			task.downloadThreadComplete(this, result);
		}
	}
	

	/**
	 * Samples the current network type each time speeds are recomputed. Once a type is known it is
	 * only replaced by a numerically larger constant: after type 3, a reading of 13 replaces it
	 * but a later 3 does not. Before that, NETWORK_TYPE_UNKNOWN is ignored.
	 */
	public void checkTestTechnology() {
		try {
			BralatroTelephonyManager mtm = BralatroTelephonyManager.getInstance(task.getContext());

			int techType = BralatroNetworkTools.getNetworkType(task.getContext(), mtm);
			
			if (technology != null) {
				if (technologyType < techType) {
					technologyType = techType;
					technology = DataCollectorStrings.getNetworkTypeString(techType);
				}
			} else {
				if (techType != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
					technologyType = techType;
					technology = DataCollectorStrings.getNetworkTypeString(techType);
				}
			}
		} catch (Exception e) {
			// Failures are only logged, and the previous technology values stay.
			BralatroTools.logException(DownloadThread.class.getName(), e);
		}
	}
	
	/**
	 * Cancel the download thread. The url connection
	 * will be disconnected and the thread with exit.
	 */
	public void cancel() {
		// Makes cancel idempotent, so a second call neither recomputes nor closes the connection
		// again.
		if (isCancelled()) return;
		
		cancelled = true;
		
		killDurationHandler();
		
		// Final figures are computed before the connection is torn down, so they cover everything
		// read.
		computeSpeeds();

        // Log debugging information
        if (MccServiceSettings.DEBUG_MODE_ENABLED) {
            try {
                ArrayList<String> output = new ArrayList<>();
                // Output raw chunks. These are in time order, so we can follow the bandwidth
                // throughout the test as a function of time.
                output.add("---- Raw Downloaded Chunks (total=" + totalBytes + " bytes duration=" + duration + "ms avg=" + avgSpeed + " bytes/sec max=" + maxSpeed + " bytes/sec ----");
                output.add(TimedDataChunk.csvHeaderString());
                int n = 0;
                for (TimedDataChunk chunk : rawChunks) {
                    output.add(n++ + "," + chunk.toCsvString());
                }
                // Output processed chunks. These are in order of speed (slowest first)
                output.add("---- Downloaded Chunks (total=" + totalBytes + " bytes duration=" + duration + "ms avg=" + avgSpeed + " bytes/sec max=" + maxSpeed + " bytes/sec ----");
                int i = 0;
                for (TimedDataChunk chunk : sortedChunks) {
                    output.add("Chunk #" + i + " - " + chunk.toString());
                    i++;
                }

                BralatroTools.log(this.getClass().getName(), output);
            } catch (Exception e) {
                // Failures while logging are ignored.
            }
        }

		// The result built here is only stored in the field; this method does not pass it to the
		// task.
		String requestUrl = ((DownloadTest)task.getTest()).getUrl();
		
		result = new DownloadTestResult();
		result.setDuration(duration);
		result.setSize(totalBytes);
		result.setAvgSpeed(avgSpeed);
		result.setMaxSpeed(maxSpeed);
		result.setMinSpeed(minSpeed);
		result.setPingTime(pingTime);

		result.setUrl(requestUrl);
		result.setTechnologyType(technologyType);
		result.setTechnology(technology);
		result.setSpeedSamples(rawChunks, sampleInterval);
		
		// Closing happens on a separate thread, so a caller on the main looper, such as
		// durationExpired, does not do the network teardown itself. A read blocked in run then
		// fails or returns, and because cancelled is already set its exception is not recorded as
		// an error.
		new Thread() {
			public void run() {
				try {
					if (is != null) {
						is.close();
					}
				} catch (Throwable t) {}
				
				try {
					if (connection != null) {
						connection.disconnect();
					}
				} catch (Exception e) {}
			}
		}.start();
	}

	public void run() {
		final int maxAttempts = 5;
		int attempts = 0;
		boolean isConnected = false;
		boolean error = false;
		int errorCode = 0;
		
		// Get url
		String requestUrl = ((DownloadTest)task.getTest()).getUrl();
		
		// Only failures before the stream opens are retried. Once isConnected is true, an
		// exception during reading leaves the loop with that error instead of trying again.
		while (!isCancelled() && !isConnected && attempts < maxAttempts) {
			try {
				attempts++;
				
				// Each attempt starts with empty chunk lists, so data from a failed attempt is
				// never mixed in.
				sortedChunks = new ArrayList<>();
				rawChunks = new ArrayList<>();
				
				// Disable KeepAlive
				System.setProperty("http.keepAlive", "false");
				
				// Open connection
				BralatroTools.log(this.getClass().getName(), "Starting download thread "+threadNumber+" (attempt "+attempts+ ") ...");
				URLConnection urlConnection = new URL(requestUrl).openConnection();
				Callback.openConnection(urlConnection);
				HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
				httpConnection.setUseCaches(false);
				httpConnection.setDoInput(true);
				httpConnection.setDoOutput(false);
				httpConnection.setRequestMethod("GET");
				// The test's long timeout is cast to int. A read that stalls longer raises
				// SocketTimeoutException, reported as error code 4.
				httpConnection.setReadTimeout((int)task.getTest().getTimeout());
                // 5000 = 5 seconds connection timeout.
				httpConnection.setConnectTimeout(5000);
				// Stored in the field so cancel and the finally block can disconnect it.
				connection = httpConnection;
				
				/*############################## Ping ###################################*/
				
				long start = SystemClock.elapsedRealtime();

				// Returns an input stream to read the ressource
				is = new BufferedInputStream(Callback.getInputStream(httpConnection), 1024);
				
				// Connected
				isConnected = true;
				
				// pingTime covers connecting and waiting for the response up to the moment the
				// input stream is returned.
				long now = SystemClock.elapsedRealtime();
				
				// Ping time
				pingTime = now-start;

				/*############################## Setup duration handler ##################################*/
				mDurationHandler = new Handler(Looper.getMainLooper());
				// The timer starts only after connecting, so the test duration excludes the ping
				// time.
				mDurationHandler.postDelayed(mDurationRunnable, task.getTest().getDuration());
			
				/*############################## Process task ###################################*/

				byte[] buffer = new byte[1024];
				int nChunk = 0;
				totalBytes = 0;
				duration = 0;

				// start2 marks the start of the current chunk window and totalChunkBytes counts
				// the bytes read in it. now2 stays 0 if no read returns data.
				long start2 = now;
				long now2 = 0;
				long totalChunkBytes = 0;
				
				// The cancelled flag is checked before each read, so cancellation takes effect
				// after at most one more blocking read.
				while (!isCancelled() && (nChunk = is.read(buffer)) != -1) {
					
					now2 = SystemClock.elapsedRealtime();
							
					totalChunkBytes += nChunk;


					// Total bytes read
					totalBytes += nChunk;
					
					// Time for this chunk
					long chunkTime = now2 - start2;

					// A chunk closes once its window reaches 100 ms. Example: reads totalling
					// 48,000 bytes that end 120 ms after start2, at 600 ms since the stream
					// opened, give a chunk with offset 600, time 120 and 48,000 bytes.
					if ((now2 - start2) >= 100) {
						if (totalChunkBytes > 0) {
							// Create a TimedDataChunk object
							TimedDataChunk chunk = new TimedDataChunk(now2 - now, chunkTime, totalChunkBytes, null);
							// This is the running total of bytes read when the chunk closes.
							chunk.setTotalBytes(totalBytes);
							
							rawChunks.add(chunk);
							
							// Insert it into the sorted list, ordered by speed
							if (!sortedChunks.isEmpty()) {
								boolean added = false;
								for (int i=0; i<sortedChunks.size(); i++) {
									// The new chunk goes before the first chunk that is at least
									// as fast, so speeds 10, 20, 30 plus a new 20 become 10, 20
									// (new), 20, 30.
									if (sortedChunks.get(i).getSpeed() >= chunk.getSpeed()) {
										sortedChunks.add(i, chunk);
										added = true;
										break;
									}
								}

								// Rate of speed when considering this chunk is
								// larger than any other chunk received
								if (!added) {
									sortedChunks.add(chunk);
								}
							} else {
								sortedChunks.add(chunk);
							}
							// Recomputing here also samples the network type about every 100 ms
							// during the download.
							computeSpeeds();
						}
						// The new window starts from a fresh clock reading, so time spent sorting
						// and recomputing counts toward neither chunk.
						start2 = SystemClock.elapsedRealtime();
						totalChunkBytes = 0;
					}
					
					// duration is measured from when the stream opened, so it excludes the ping
					// time.
					duration = SystemClock.elapsedRealtime()-now;
				}
				
				// Bytes read since the last closed window become a shorter final chunk. It is
				// skipped when no time has passed since start2, which avoids a zero chunk time.
				if (totalChunkBytes > 0) {
					long chunkTime = now2 - start2;
					if (chunkTime > 0) {
						// Create a TimedDataChunk object and process it
						TimedDataChunk chunk = new TimedDataChunk(now2 - now, chunkTime, totalChunkBytes, null);
						chunk.setTotalBytes(totalBytes);
						rawChunks.add(chunk);
						
						// Insert it into the sorted list, ordered by speed
						if (!sortedChunks.isEmpty()) {
							boolean added = false;
							for (int i=0; i<sortedChunks.size(); i++) {
								if (sortedChunks.get(i).getSpeed() >= chunk.getSpeed()) {
									sortedChunks.add(i, chunk);
									added = true;
									break;
								}
							}

							// Rate of speed when considering this chunk is
							// larger than any other chunk received
							if (!added) {
								sortedChunks.add(chunk);
							}
						} else {
							sortedChunks.add(chunk);
						}
					}
				}
				
				// Test completed
				computeSpeeds();
				// Clears an error left by an earlier failed attempt.
				error = false;
				errorCode = 0;
				break;
				
			} catch (SocketTimeoutException e) {
				if (!isCancelled()) {
					BralatroTools.logException(this.getClass().getName(), e);
					// Error codes are 1 for file not found, 2 for other I/O, 3 for any other
					// exception and 4 for socket timeout. The catch order matters because both
					// SocketTimeoutException and FileNotFoundException are IOExceptions.
					errorCode = 4;
					error = true;
				}
			} catch (FileNotFoundException e) {
				if (!isCancelled()) {
					BralatroTools.logException(this.getClass().getName(), e);
					errorCode = 1;
					error = true;
				}
			} catch (IOException e) {							
				if (!isCancelled()) {
					BralatroTools.logException(this.getClass().getName(), e);
					errorCode = 2;
					error = true;
				}	
			} catch (Exception e) {
				if (!isCancelled()) {
					BralatroTools.logException(this.getClass().getName(), e);
					errorCode = 3;
					error = true;
				}
			} finally {
				// Runs after every attempt, so a failed attempt's stream and connection are
				// released before the next try. cancel may close the same objects from another
				// thread, and exceptions from a second close are ignored.
				try {
					if (is != null) {
						is.close();
					}
				} catch (Throwable t) {}
				
				try {
					if (connection != null) {
						connection.disconnect();
					}
				} catch (Exception e) {}
			}
		}
		
		// cancel runs first: it sets the flag, so a later duration timeout does nothing, and
		// removes the pending timer. The result cancel builds is then replaced by the one reported
		// here.
		if (!isCancelled()) {
			cancel();
			
			if (error) {
				// An error result carries only the code and the URL.
				result = new DownloadTestResult();
				result.setErrorCode(errorCode);
				result.setUrl(requestUrl);
				task.downloadThreadError(this, null, result);
			} else {
				computeSpeeds();

				result = new DownloadTestResult();
				result.setDuration(duration);
				result.setSize(totalBytes);
				result.setAvgSpeed(avgSpeed);
				result.setMaxSpeed(maxSpeed);
				result.setMinSpeed(minSpeed);
				result.setPingTime(pingTime);

				result.setUrl(requestUrl);
				result.setTechnologyType(technologyType);
				result.setTechnology(technology);
				result.setSpeedSamples(rawChunks, sampleInterval);
				
				task.downloadThreadComplete(this, result);
			}
		}
	}

	/**
	 * Computes the average speed, max speed and minimum speed
	 * from the chunks in the sortedChunks list.
	 */
	private void computeSpeeds() {
        // Besides the speeds, this samples the network type and rebuilds the result field without
        // speed samples. If sortedChunks is still null, the exception is swallowed and the speeds
        // stay reset to zero.
        try {
            checkTestTechnology();

            minSpeed = 0;
            maxSpeed = 0;
            avgSpeed = 0;

            long minSpeedSum = 0;
            long maxSpeedSum = 0;
            long avgSpeedSum = 0;

            int size = sortedChunks.size();
            // With no chunks, all three speeds stay 0.
            if (size == 0) return;

            // With enough samples, average overlapping windows of the sorted chunks
            if (size >= 8) {
                int n = size / 4;
                for (int i = 0; i < 2 * n; i++) {
                    minSpeedSum += sortedChunks.get(i).getSpeed();
                    avgSpeedSum += sortedChunks.get(i + n).getSpeed();
                    maxSpeedSum += sortedChunks.get(i + n + (n / 2)).getSpeed();
                }
                minSpeed = (long) (minSpeedSum / (double) (2 * n));
                avgSpeed = (long) (avgSpeedSum / (double) (2 * n));
                maxSpeed = (long) (maxSpeedSum / (double) (2 * n));
            } else {
                // This local shadows the field and is copied into it after the loop.
                long maxSpeed = 0;
                long totalSpeed = 0;

                for (int i = 0; i < size; i++) {
                    TimedDataChunk chunk = sortedChunks.get(i);
                    totalSpeed += chunk.getSpeed();
                    if (chunk.getSpeed() > maxSpeed) {
                        maxSpeed = chunk.getSpeed();
                    }
                }

                avgSpeed = (long)((double) totalSpeed / (double) size);
                this.maxSpeed = maxSpeed;
            }

            String requestUrl = ((DownloadTest) task.getTest()).getUrl();

            result = new DownloadTestResult();
            result.setDuration(duration);
            result.setSize(totalBytes);
            result.setAvgSpeed(avgSpeed);
            result.setMaxSpeed(maxSpeed);
            result.setMinSpeed(minSpeed);
            result.setPingTime(pingTime);

            result.setUrl(requestUrl);
            result.setTechnologyType(technologyType);
            result.setTechnology(technology);
        } catch (Exception e) {
            // Don't allow an exception to cause the thread to crash. Just continue on
            // as best as possible.
        }
	}
}
