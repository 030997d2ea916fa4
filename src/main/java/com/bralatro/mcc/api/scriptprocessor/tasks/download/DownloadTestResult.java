/*
 * Holds the outcome of one download measurement: settable figures such as size, duration, speeds,
 * ping and DNS time, plus two separate forms of per-interval speed data. setSpeedSamples merges
 * raw timed chunks into coarser samples. setJsonSpeedSamples copies in pre-built JSON strings, and
 * getJsonSpeedSamples turns them into a JSONArray when read. hasSpeedSamples and
 * getJsonSpeedSamples look only at the JSON strings, never at the merged chunks. Exceptions in the
 * list methods are logged rather than thrown.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.download;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;
import com.bralatro.mcc.api.scriptprocessor.tasks.TimedDataChunk;
import com.bralatro.mcc.api.tools.BralatroTools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadTestResult extends TestResult {

	private String url;
	private long size;
	private long duration;
	/**
	 * getDnsTime returns -1 until setDnsTime is called.
	 */
	private long dnsTime = -1;
	private long avgSpeed;
	private long maxSpeed;
	private long minSpeed;
	private long pingTime;
	private String mobileDataState;

	private String technology = "Unknown";
	private boolean multithreaded = false;
	
	private ArrayList<TimedDataChunk> speedSamples = null;
	private ArrayList<String> jsonSpeedSamples = null;
	
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("URL=");
		b.append(url);
		b.append(" size=");
		b.append(size);
		b.append(" duration=");
		b.append(duration);
		b.append(" avgSpeed=");
		b.append(avgSpeed);
		b.append(" maxSpeed=");
		b.append(maxSpeed);
		b.append(" tech=");
		b.append(technology);
		b.append(" mobileData=");
		b.append(mobileDataState);
		return b.toString();
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setTechnology(String tech) {
		this.technology = tech;
	}
	
	// The technology type is not stored
	public void setTechnologyType(int type) {
	}
	
	/**
	 * Adds up consecutive chunks until their summed duration reaches measurementLevel. Each such
	 * group becomes one chunk carrying its start offset, total duration, total bytes and the first
	 * non-null service point JSON in the group. For example, durations 40, 70, 30, 90 with level
	 * 100 give one sample at offset 0 lasting 110, then one at offset 110 lasting 120. A null or
	 * empty list, or a negative level, leaves any earlier samples untouched.
	 */
	public void setSpeedSamples(ArrayList<TimedDataChunk> speedSamples, long measurementLevel) {
		try {
			if (speedSamples != null && speedSamples.size() > 0 && measurementLevel >= 0) {
				this.speedSamples = new ArrayList<TimedDataChunk>();
				long dUnsampledMS = 0;
				long iUnsampledBytes = 0;
				String jsonServicePointChunkData = null;
				long dMS = 0;
				
				for (int i=0; i<speedSamples.size(); i++) {
					TimedDataChunk d = speedSamples.get(i);
					dUnsampledMS += d.getDuration();
					iUnsampledBytes += d.getBytes();
					
					if (jsonServicePointChunkData == null) {
						jsonServicePointChunkData = d.getServicePointJsonString();
					}
					
					if (dUnsampledMS >= measurementLevel) {
						this.speedSamples.add(new TimedDataChunk(dMS, dUnsampledMS, iUnsampledBytes, jsonServicePointChunkData));
						
						// The next sample starts where this one ended
						dMS = (int) (dMS + dUnsampledMS);
						dUnsampledMS = 0;
						iUnsampledBytes = 0;
						jsonServicePointChunkData = null;
					}
				}
				
				// Add whatever we have left
				if (iUnsampledBytes > 0 && dUnsampledMS > 0) {
					this.speedSamples.add(new TimedDataChunk(dMS, dUnsampledMS, iUnsampledBytes, jsonServicePointChunkData));
				}
			}
		} catch (Exception e) {
			// On any exception the merged list is discarded rather than left half-built.
			this.speedSamples = null;
			BralatroTools.logException(getClass().getName(), e);
		}
	}
	
	public void setSize(long size) { this.size = size; }
	public void setPingTime(long pingTime) { this.pingTime = pingTime; }
	public void setMultithreaded(boolean multithreaded) { this.multithreaded = multithreaded; }
	public void setMobileDataState(String mobileDataState) { this.mobileDataState = mobileDataState; }
	public void setMinSpeed(long minSpeed) { this.minSpeed = minSpeed; }
	public void setMaxSpeed(long maxSpeed) { this.maxSpeed = maxSpeed; }
	public void setJsonSpeedSamples(ArrayList<String> jsonSpeedSamples) {
		// A fresh list is created even for null input, so hasSpeedSamples then returns false. The
		// caller's list is copied, not kept.
		this.jsonSpeedSamples = new ArrayList<String>();
		if (jsonSpeedSamples != null) {
			try {
				if (jsonSpeedSamples.size() > 0) {
					for (String s : jsonSpeedSamples) {
						this.jsonSpeedSamples.add(s);
					}
				}
			} catch (Exception e) {
				BralatroTools.logException(getClass().getName(), e);
			}
		}
	}
	public void setDuration(long duration) { this.duration = duration; }
	public void setDnsTime(long duration) { this.dnsTime = duration; }
	public void setAvgSpeed(long avgSpeed) { this.avgSpeed = avgSpeed; }
	
	/**
	 * Checks only the JSON strings; samples built by setSpeedSamples do not count here.
	 */
	public boolean hasSpeedSamples() {
		return jsonSpeedSamples != null && jsonSpeedSamples.size() > 0;
	}
	
	public String getUrl() { return url; }
	public String getTechnology() { return technology; }
	public long getSize() { return size; }
	public long getPingTime() { return pingTime; }
	public boolean getMultithreaded() { return multithreaded; }
	public long getMinSpeed() { return minSpeed; }
	public long getMaxSpeed() { return maxSpeed; }
	/**
	 * Each stored string is parsed as a JSON object. If one fails to parse, the exception is
	 * logged and the array holds only the objects parsed before it.
	 */
	public JSONArray getJsonSpeedSamples() {
		JSONArray jsonSpeedSamplesSend;
		jsonSpeedSamplesSend = new JSONArray();
		try {
			if (jsonSpeedSamples != null) {
				for (String s : jsonSpeedSamples) {
					jsonSpeedSamplesSend.put(new JSONObject(s));
				}
			}
		} catch(Exception ex) {
			BralatroTools.logException(getClass().getName(), ex);
		}
		
		return jsonSpeedSamplesSend;
	}
	public long getDuration() { return duration; }
	public long getDnsTime() { return dnsTime; }
	public long getAvgSpeed() { return avgSpeed; }
	
}
