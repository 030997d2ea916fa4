/*
 * Records one measured transfer chunk: a timestamp, a duration in ms, a byte count and an optional
 * service point JSON string. A speed in bytes per second is derived once, at construction. The
 * chunk renders either as a readable line or as a CSV row in the column order of csvHeaderString.
 * Total bytes are set separately through setTotalBytes and stay 0 until then.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks;

import com.bralatro.mcc.api.tools.BralatroTools;

import java.io.Serializable;

public final class TimedDataChunk implements Serializable {

	private static final long serialVersionUID = -8799223177300914785L;

	private long mTimestamp = 0;
	private long mDuration = 0;
	private long mSpeed = 0;
	private long mBytes = 0;
	private long mTotalBytes = 0;
	private String mServicePointJsonString = null;
	
	public TimedDataChunk(long timestamp, long duration, long bytes, String servicePointJsonString) {
		mTimestamp = timestamp;
		mDuration = duration;
		mBytes = bytes;
		if (duration > 0) {
			// Example: 50000 bytes in 400 ms gives 50000*1000/400 = 125000 bytes/s. A zero or
			// negative duration yields 0 instead of dividing by zero.
			mSpeed = (long)((bytes * 1000.0) / ((double)duration));
		} else {
			mSpeed = 0;
		}
		mServicePointJsonString = servicePointJsonString;
	}
	
	@Override
	public final String toString() {
		// Shifting left by 3 turns bytes/s into bits/s, and integer division by 1000 gives kbps
		// before rounding. For example, 125000 B/s is shown as 1000 kbps.
		String out = ""+mBytes+" bytes in "+mDuration+" ms - "+(BralatroTools.round((mSpeed<<3)/1000, 2))+" kbps";
		return out;
	}
	
	public final String toCsvString() {
		// The field order must match csvHeaderString: timestamp, total bytes, chunk bytes,
		// duration, bytes per second, then kbps.
		String out = ""+mTimestamp+","+mTotalBytes+","+mBytes+","+mDuration+","+mSpeed+","+
					 BralatroTools.round((mSpeed<<3)/1000, 2);
		return out;
	}
	
	public final void setTotalBytes(long totalBytes) {
		mTotalBytes = totalBytes;
	}
	
	public final long getSpeed() {
		return mSpeed;
	}
	
	public final String getServicePointJsonString() {
		return mServicePointJsonString;
	}
	
	public final long getDuration() {
		return mDuration;
	}
	
	public final long getBytes() {
		return mBytes;
	}
	
	public static final String csvHeaderString() {
		return "Timestamp,Total Size,Size,Duration,Speed,Kbps";
	}
}
