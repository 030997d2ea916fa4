/*
 * Downloads one URL over HTTP on its own thread, measures throughput, and feeds each read into
 * simulated video players that estimate playback start and rebuffering. run() tries the request up
 * to five times, times the response as ping, then reads 1024-byte blocks, logging a progress
 * sample per read and closing roughly 100 ms chunks kept both in arrival order and sorted by
 * speed. A timer on the main looper calls durationExpired after the test's duration. cancel(),
 * durationExpired() and the end of run() all build a VideoDownloadTestResult from the shared
 * fields. The cancelled flag decides which of run's end or durationExpired reports to the task and
 * listener; an outside cancel reports nothing.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dynatrace.android.callback.Callback;
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager;
import com.bralatro.mcc.api.DataCollectorStrings;
import com.bralatro.mcc.api.scriptprocessor.parser.VideoDownloadTest;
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

public class VideoDownloadThread extends Thread {
	
	private VideoDownloadTestTask testTask;

	/**
	 * Delay in milliseconds before durationExpired fires, counted from each attempt's response;
	 * taken from the test's duration in the constructor.
	 */
	private long durationLimit = 0;
	
	private String url = null;
	private VideoDownloadThreadListener listener = null;
	/**
	 * Same chunks as the arrival-order list but kept ascending by getSpeed; the speed statistics
	 * index into it by rank.
	 */
	private ArrayList<TimedDataChunk> sortedChunks = null;
	/**
	 * Chunks in the order they closed, passed to setSpeedSamples with sampleInterval.
	 */
	private ArrayList<TimedDataChunk> chunks = null;
	/**
	 * One entry per read, ascending by time, which downloadProgressAtTime relies on to stop early.
	 */
	private ArrayList<DownloadProgress> progressSamples = null;
	/**
	 * Simulated players, each reset at request start, started at response and updated with every
	 * read.
	 */
	private ArrayList<VirtualVideoDownload> virtualDownloads = null;
	
	/**
	 * Read by the closer thread started in cancel(), so closing them there interrupts a blocking
	 * read in run().
	 */
	private HttpURLConnection connection = null;
	private BufferedInputStream inputStream = null;
	
	/**
	 * Milliseconds from sending the request to having the response stream, set once per attempt.
	 */
	private long pingTime = 0;
	private long avgSpeed = 0;
	private long minSpeed = 0;
	private long maxSpeed = 0;
	private long totalDataTransferred = 0;
	private long duration = 0;
	
	/**
	 * Highest network type seen so far, with its display string; updated by checkTestTechnology on
	 * every stats computation.
	 */
	private int technologyType = 0;
	private String technology = null;
	
	/**
	 * Set once by cancel() and never cleared; read between reads and in each catch block of run().
	 */
	private boolean cancelled = false;
	
	private int threadNumber = 0;
	
	private VideoDownloadTestResult result = null;
	
	private Context context;
	
	private long sampleInterval = 250;

	/**
	 * Created in run() only after a response arrives, so it is null before then;
	 * killDurationHandler catches that case.
	 */
	public Handler mDurationHandler;
	public Runnable mDurationRunnable = new Runnable() {
		public void run() {
			durationExpired();
		}
	};

	public void run() {
		if (listener != null) {
			listener.videoDownloadThreadStarted(VideoDownloadThread.this, url);
		}

		int counter = 0;
		boolean complete = false;
		boolean error = false;
		int errorType = 0;

		// Ends on success, cancellation or after five tries; error and errorType keep the values
		// of the last failed attempt unless a later one succeeds.
		while (!isCancelled() && !complete && counter < 5) {
			counter++;
			try {

				// Fresh lists per attempt so data from a failed attempt does not reach the
				// statistics; the totals are reset further down for the same reason.
				sortedChunks = new ArrayList<TimedDataChunk>();
				chunks = new ArrayList<TimedDataChunk>();
				progressSamples = new ArrayList<VideoDownloadThread.DownloadProgress>();

				// Turns off HTTP keep-alive so a retry opens a new connection instead of reusing
				// one.
				System.setProperty("http.keepAlive", "false");

				BralatroTools.log(getClass().getName(), "Starting video download thread "
						+ threadNumber + " (attempt " + counter + ") ...");

				// elapsedRealtime is monotonic, so wall-clock changes cannot skew ping or
				// duration.
				long requestStartTime = SystemClock.elapsedRealtime();

				for (VirtualVideoDownload virtualDownload : virtualDownloads) {
					virtualDownload.init(requestStartTime);
				}

				URL downloadUrl = new URL(url);
				URLConnection urlConnection = downloadUrl.openConnection();
				Callback.openConnection(urlConnection);
				connection = (HttpURLConnection) urlConnection;

				connection.setUseCaches(false);
				connection.setDoInput(true);
				connection.setDoOutput(false);
				connection.setRequestMethod("GET");
				// A stalled connect or read longer than 5 s throws SocketTimeoutException,
				// recorded below as errorType 4.
				connection.setReadTimeout(5000);
				connection.setConnectTimeout(5000);

				// Obtaining the stream waits for the response, so the time taken just after it
				// marks the response for the ping calculation.
				inputStream = new BufferedInputStream(Callback.getInputStream(connection),
						1024);

				long responseTime = SystemClock.elapsedRealtime();
				
				// This worker thread has no looper, so the timer is posted to the main one;
				// durationExpired therefore runs on the main thread.
				Looper loop = Looper.getMainLooper();
				mDurationHandler = new Handler(loop);
				mDurationHandler.postDelayed(mDurationRunnable,
						durationLimit);

				byte data[] = new byte[1024];
				long total = 0;
				long startTime = responseTime;
				long bytesInChunk = 0;
				long currentTime = startTime;
				long lastUpdate = currentTime;

				totalDataTransferred = 0;
				duration = 0;

				// For example, a request at 1000 ms answered at 1180 ms gives a pingTime of 180.
				this.pingTime = responseTime - requestStartTime;

				for (VirtualVideoDownload virtualDownload : virtualDownloads) {
					if (!virtualDownload.hasStarted()) {
						virtualDownload.start(responseTime);
					}
				}

				if (listener != null) {
					if (!isCancelled()) {
						listener.videoDownloadThreadReceivedResponse(VideoDownloadThread.this,
								url, this.pingTime);
					}
				}

				// total holds only this read's byte count (at most 1024), not a running sum; -1
				// ends the stream. A blocked read ends when cancel's closer thread closes the
				// stream.
				while (!isCancelled() && (total = inputStream.read(data)) != -1) {
					currentTime = SystemClock.elapsedRealtime();
					bytesInChunk += total;
					totalDataTransferred += total;

					// Time since the previous chunk closed; the chunk closes once this reaches 100
					// ms.
					long timeSinceChunkStart = currentTime - lastUpdate;

					progressSamples.add(new DownloadProgress((int) (currentTime - startTime),
							(int) totalDataTransferred));

					for (VirtualVideoDownload virtualDownload : virtualDownloads) {
						virtualDownload.update(total, currentTime);
					}

					// For example, reads 40, 90 and 130 ms after the last close, carrying 3072
					// bytes together, produce one chunk with a 130 ms duration.
					if (timeSinceChunkStart >= 100) {
						if (bytesInChunk > 0) {
							TimedDataChunk c = new TimedDataChunk(currentTime - startTime,
									currentTime - lastUpdate, bytesInChunk, null);

							chunks.add(c);

							// Insertion sort: the new chunk goes before the first chunk with equal
							// or higher speed, otherwise at the end. With speeds 10, 20, 30 a new
							// 20 lands at index 1, ahead of the old 20.
							boolean add = true;
							if (sortedChunks.isEmpty()) {
								// add it
							} else {
								for (int i = 0; i < sortedChunks.size(); i++) {
									TimedDataChunk chunk = sortedChunks.get(i);
									if (chunk.getSpeed() >= c.getSpeed()) {
										sortedChunks.add(i, c);
										add = false;
										break;
									}
								}
							}

							if (add) {
								sortedChunks.add(c);
							}
						}
						// Takes a fresh clock reading, so the next chunk is timed from here.
						lastUpdate = SystemClock.elapsedRealtime();
						if (listener != null) {
							if (!isCancelled()) {
								// Refreshes the speed fields and the network-type reading on every
								// progress tick, before the listener is told.
								computeSpeedStats();
								listener.videoDownloadThreadDownloadProgressUpdated(VideoDownloadThread.this,
										totalDataTransferred, currentTime - startTime);
							}
						}
						bytesInChunk = 0;
					}
					// Updated after every read, so an early expiry reports the time up to the last
					// completed read.
					duration = SystemClock.elapsedRealtime() - startTime;
				}

				// Bytes left after the last full chunk form one shorter final chunk, skipped if no
				// time has passed since the previous close.
				if (bytesInChunk > 0 && (currentTime - lastUpdate) > 0) {
					TimedDataChunk c = new TimedDataChunk(currentTime - startTime,
							currentTime - lastUpdate, bytesInChunk, null);
					chunks.add(c);

					boolean add = true;
					if (sortedChunks.isEmpty()) {
						// add it
					} else {
						for (int i = 0; i < sortedChunks.size(); i++) {
							TimedDataChunk chunk = sortedChunks.get(i);
							if (chunk.getSpeed() >= c.getSpeed()) {
								sortedChunks.add(i, c);
								add = false;
								break;
							}
						}
					}

					if (add) {
						sortedChunks.add(c);
					}
				}

				error = false;
				complete = true;
			} catch (SocketTimeoutException e) {
				if (!isCancelled()) {
					BralatroTools.logException(getClass().getName(), e);
					error = true;
					errorType = 4;
				}
			} catch (FileNotFoundException e) {
				if (!isCancelled()) {
					BralatroTools.logException(getClass().getName(), e);
					error = true;
					errorType = 1;
				}
			} catch (IOException e) {
				if (!isCancelled()) {
					BralatroTools.logException(getClass().getName(), e);
					error = true;
					errorType = 2;
				}
			} catch (Exception e) {
				if (!isCancelled()) {
					BralatroTools.logException(getClass().getName(), e);
					error = true;
					errorType = 3;
				}
			} finally {

				// Cleanup per attempt; errors while closing are ignored so the next attempt can
				// run.
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (Throwable t) {

				}

				try {
					if (connection != null) {
						connection.disconnect();
					}
				} catch (Exception e) {

				}
			}
		}

		// Skipped if durationExpired or an outside caller already cancelled. cancel() stops the
		// timer and builds a result, which both branches below replace.
		if (!isCancelled()) {
			cancel();
			
			if (error) {
				// An error result carries only the code and URL; the listener gets a new
				// IOException, not the caught one.
				result = new VideoDownloadTestResult();
				result.setErrorCode(errorType);
				result.setUrl(url);
				if (testTask != null) {
					testTask.downloadThreadError(this, null, result);
				}
				
				if (listener != null) {
					listener.videoDownloadThreadFinishedWithError(VideoDownloadThread.this, url, new IOException());
				}
			} else {
				
				computeSpeedStats();
				
				for (VirtualVideoDownload virtualDownload : virtualDownloads) {
					if (!virtualDownload.hasFinished()) {
						virtualDownload.finish(SystemClock.elapsedRealtime());
					}
				}
				
				result = new VideoDownloadTestResult();
				result.setDuration(duration);
				result.setSize(totalDataTransferred);
				result.setAvgSpeed(avgSpeed);
				result.setMaxSpeed(maxSpeed);
				result.setMinSpeed(minSpeed);
				result.setPingTime(pingTime);
				result.setUrl(url);
				result.setTechnologyType(technologyType);
				result.setTechnology(technology);
				result.setSpeedSamples(chunks, sampleInterval);
				
				DownloadProgress bufferingEstimate;
				long bufferingEstimateBps = 0;
				// Bytes downloaded by each player's minimum buffer time, read from
				// progressSamples; 0 when no sample falls that early.
				for (VirtualVideoDownload virtualDownload : virtualDownloads) {
					bufferingEstimate = downloadProgressAtTime(virtualDownload.getMinimumBufferTime());
					if (bufferingEstimate != null) {
						bufferingEstimateBps = bufferingEstimate.bytes;
					} else {
						bufferingEstimateBps = 0;
					}
					result.addTestResult(virtualDownload.getResolution(), url,
							virtualDownload.getPlayStartTime(), virtualDownload.getMinimumBufferTime(), bufferingEstimateBps,
							virtualDownload.getRebufferCount(), virtualDownload.getRebufferingDuration());
				}
				
				if (testTask != null) {
					testTask.downloadThreadComplete(this, result);
				}
				
				if (listener != null) {
					listener.videoDownloadThreadFinished(VideoDownloadThread.this, url,
							(int) totalDataTransferred, pingTime, duration, sortedChunks,
							progressSamples);
				}
			}
		}
	}

	/**
	 * Exceptions, including a null handler before any response, are ignored.
	 */
	public void killDurationHandler() {
		try {
			mDurationHandler.removeCallbacks(mDurationRunnable);	
			
		} catch (Exception e) {
			
		}
	}
	
	public boolean isCancelled() {
		return cancelled;
	}

	public long getTotalDataTransferred() {
		return totalDataTransferred;
	}

	public int getThreadNumber() {
		return threadNumber;
	}
	
	public VideoDownloadTestResult getResults() {
		return result;
	}

	/**
	 * Runs on the main thread. Cancelling makes the closer thread end the blocking read, and this
	 * method reports a normal completion; run() then sees cancelled and reports nothing further.
	 */
	public void durationExpired() {
		if (!isCancelled()) {

			cancel();
			
			BralatroTools.log(VideoDownloadThread.class.getName(), "Download Thread "
					+ threadNumber + " duration expired");
			
			computeSpeedStats();
			
			for (VirtualVideoDownload virtualDownload : virtualDownloads) {
				if (!virtualDownload.hasFinished()) {
					virtualDownload.finish(SystemClock.elapsedRealtime());
				}
			}
			
			result = new VideoDownloadTestResult();
			result.setDuration(duration);
			result.setSize(totalDataTransferred);
			result.setAvgSpeed(avgSpeed);
			result.setMaxSpeed(maxSpeed);
			result.setMinSpeed(minSpeed);
			result.setPingTime(pingTime);
			result.setUrl(url);
			result.setTechnologyType(technologyType);
			result.setTechnology(technology);
			result.setSpeedSamples(chunks, sampleInterval);
			
			DownloadProgress bufferingEstimate;
			long bufferingEstimateBps = 0;
			for (VirtualVideoDownload virtualDownload : virtualDownloads) {
				bufferingEstimate = downloadProgressAtTime(virtualDownload.getMinimumBufferTime());
				if (bufferingEstimate != null) {
					bufferingEstimateBps = bufferingEstimate.bytes;
				} else {
					bufferingEstimateBps = 0;
				}
				result.addTestResult(virtualDownload.getResolution(), url,
						virtualDownload.getPlayStartTime(), virtualDownload.getMinimumBufferTime(), bufferingEstimateBps,
						virtualDownload.getRebufferCount(), virtualDownload.getRebufferingDuration());
			}
			
			if (testTask != null) {
				testTask.downloadThreadComplete(this, result);
			}
			
			if (listener != null) {
				listener.videoDownloadThreadFinished(VideoDownloadThread.this, url,
						(int) totalDataTransferred, pingTime, duration, sortedChunks,
						progressSamples);
			}
		}
	}
	
	/**
	 * Returns the last sample whose time is at or before the limit. With samples (100, 5000),
	 * (250, 12000), (400, 20000), a limit of 300 gives (250, 12000) and a limit of 50 gives null.
	 * Null also before the first attempt.
	 */
	public DownloadProgress downloadProgressAtTime(long minimumBufferTime) {
		if (progressSamples == null) {
			return null;
		}
		DownloadProgress progress = null;
		try {
			int size = progressSamples.size();
			for (int i = 0; i < size; i++) {
				DownloadProgress gp = progressSamples.get(i);
				if (gp.time <= minimumBufferTime) {
					progress = gp;
				} else if (gp.time > minimumBufferTime) {
					break;
				}
			}
		} catch (Exception e) {
			
		}
		return progress;
	}

	/**
	 * A reading of 0 is not taken as the first value. For example, 0 is skipped, then 13 is taken,
	 * then a later 3 is ignored. Lookup failures are logged and leave the fields unchanged.
	 */
	public void checkTestTechnology() {

		try {
			BralatroTelephonyManager telephonyManager = BralatroTelephonyManager
					.getInstance(context);
			int technology = BralatroNetworkTools.getNetworkType(context, telephonyManager);
			if (this.technology == null) {
				if (technology != 0) {
					// First reading: take any known network type
					this.technologyType = technology;
					this.technology = DataCollectorStrings.getNetworkTypeString(technology);
				}
			} else if (this.technologyType < technology) {
				// Afterwards only move to a higher network type value
				this.technologyType = technology;
				this.technology = DataCollectorStrings.getNetworkTypeString(technology);
			}
		} catch (Exception e) {
			BralatroTools.logException(VideoDownloadThread.class.getName(),
					e);
		}
	}
	
	/**
	 * Cancels the download thread
	 */
	public void cancel() {

		try {

			// Makes repeat calls harmless; only the first call builds a result and starts a
			// closer.
			if (isCancelled()) {
				return;
			}

			// Set before closing the stream so the exception this causes in run() is dropped by
			// its catch blocks rather than recorded as an error.
			cancelled = true;

			killDurationHandler();

			/*
			 * Build the results now so that they are ready if they are
			 * requested later
			 */
			computeSpeedStats();
			
			// Players still running are finished at the current time so their buffering figures
			// are final.
			for (VirtualVideoDownload virtualDownload : virtualDownloads) {
				if (!virtualDownload.hasFinished()) {
					virtualDownload.finish(SystemClock.elapsedRealtime());
				}
			}
			
			result = new VideoDownloadTestResult();
			result.setDuration(duration);
			result.setSize(totalDataTransferred);
			result.setAvgSpeed(avgSpeed);
			result.setMaxSpeed(maxSpeed);
			result.setMinSpeed(minSpeed);
			result.setPingTime(pingTime);
			result.setUrl(url);
			result.setTechnologyType(technologyType);
			result.setTechnology(technology);
			result.setSpeedSamples(chunks, sampleInterval);
			
			DownloadProgress bufferingEstimate;
			long bufferingEstimateBps = 0;
			for (VirtualVideoDownload virtualDownload : virtualDownloads) {
				bufferingEstimate = downloadProgressAtTime(virtualDownload.getMinimumBufferTime());
				if (bufferingEstimate != null) {
					bufferingEstimateBps = bufferingEstimate.bytes;
				} else {
					bufferingEstimateBps = 0;
				}
				result.addTestResult(virtualDownload.getResolution(), url,
						virtualDownload.getPlayStartTime(), virtualDownload.getMinimumBufferTime(), bufferingEstimateBps,
						virtualDownload.getRebufferCount(), virtualDownload.getRebufferingDuration());
			}

			// Close the stream and connection on a new thread so that a
			// blocking close does not block the caller
			new Thread() {
				public void run() {
					try {
						// Reads the fields at close time, so it closes whichever attempt's stream
						// and connection is current.
						if (inputStream != null) {
							inputStream.close();
						}
					} catch (Throwable throwable) {

					}
					try {
						if (connection != null) {
							connection.disconnect();
						}
					} catch (Exception e) {
						
					}
				}
			}.start();

		} catch (Exception e) {
			// Can ignore
		}

	}
	
	/**
	 * Players added here are driven by every attempt in run().
	 */
	public void addVirtualVideoDownload(VirtualVideoDownload download) {
		virtualDownloads.add(download);
	}

	/**
	 * Uses only sortedChunks. With eight or more chunks and q = n / 4, three windows of 2q chunks
	 * are averaged, starting at ranks 0, q and q + q/2. For n = 10, q = 2, the windows are ranks
	 * 0-3, 2-5 and 3-6; minSpeed takes the first, avgSpeed the second and maxSpeed the third. With
	 * fewer chunks, avgSpeed is the plain mean, maxSpeed the top value and minSpeed stays 0. With
	 * no chunks, all three are 0.
	 */
	private void computeSpeedStats() {

		try {

			checkTestTechnology();

			this.avgSpeed = 0;
			this.minSpeed = 0;
			this.maxSpeed = 0;

			int numberOfChunks = sortedChunks.size();

			if (numberOfChunks != 0) {

				if (numberOfChunks >= 8) {

					int quartile = (numberOfChunks / 4);
					long minSum = 0;
					long maxSum = 0;
					long avgSum = 0;

					for (int i = 0; i < quartile * 2; i++) {
						minSum += sortedChunks.get(i).getSpeed();
						maxSum += (sortedChunks.get(i + quartile).getSpeed());
						avgSum += sortedChunks.get(i + quartile + (quartile / 2)).getSpeed();
					}

					this.minSpeed = (long) (minSum / ((double) quartile * 2));
					this.avgSpeed = (long) (maxSum / ((double) quartile * 2));
					this.maxSpeed = (long) (avgSum / ((double) quartile * 2));

				} else {

					long cumulativeSpeed = 0;

					for (int i = 0; i < numberOfChunks; i++) {
						TimedDataChunk c = sortedChunks.get(i);
						long speed = c.getSpeed();
						cumulativeSpeed += speed;

						if (c.getSpeed() > this.maxSpeed) {
							maxSpeed = c.getSpeed();
						}
					}

					this.avgSpeed = (long) ((double) cumulativeSpeed / numberOfChunks);
				}

			}

		} catch (Exception e) {

		}

	}
	

	/**
	 * The task's test must be a VideoDownloadTest or the cast throws. The context is kept for
	 * network-type lookups.
	 */
	public VideoDownloadThread(VideoDownloadTestTask testTask, int threadNumber, long sampleInterval) {

		this.testTask = testTask;
		this.threadNumber = threadNumber;
		this.sampleInterval = sampleInterval;
		this.virtualDownloads = new ArrayList<VirtualVideoDownload>();

		this.durationLimit = testTask.getTest().getDuration();
		testTask.getTest().getTimeout();
		this.url = ((VideoDownloadTest) testTask.getTest()).getUrl();
		this.context = testTask.getContext();

	}

	/**
	 * time is milliseconds since the response arrived; bytes is the running total at that read,
	 * both cut down to int.
	 */
	public class DownloadProgress {
		public int time;
		public int bytes;

		public String toString() {
			return time + " : " + bytes;
		}

		public DownloadProgress(int time, int bytes) {
			this.time = time;
			this.bytes = bytes;
		}
	}
}
