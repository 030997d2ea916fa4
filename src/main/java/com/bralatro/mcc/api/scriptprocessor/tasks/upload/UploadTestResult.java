package com.bralatro.mcc.api.scriptprocessor.tasks.upload;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Result of an upload test: speeds in bytes a second, sizes in bytes, times in ms. */
public class UploadTestResult extends TestResult {

	private String url;
	private long size;
	private long duration;
	/**
	 * -1 means no DNS time was set.
	 */
	private long dnsTime = -1;
	private long avgSpeed;
	private long maxSpeed;
	private long minSpeed;
	private long pingTime;
	private String mobileDataState;
	private String technology = "Unknown";
	private boolean multithreaded = false;
	private ArrayList<String> jsonSpeedSamples = null;

	public void setUrl(String url) { this.url = url; }
	public void setTechnology(String tech) { this.technology = tech; }
	// The technology type is not stored, as for downloads.
	public void setTechnologyType(int type) { }
	public void setSize(long size) { this.size = size; }
	public void setPingTime(long pingTime) { this.pingTime = pingTime; }
	public void setMultithreaded(boolean multithreaded) { this.multithreaded = multithreaded; }
	public void setMobileDataState(String mobileDataState) { this.mobileDataState = mobileDataState; }
	public void setMinSpeed(long minSpeed) { this.minSpeed = minSpeed; }
	public void setMaxSpeed(long maxSpeed) { this.maxSpeed = maxSpeed; }
	public void setDuration(long duration) { this.duration = duration; }
	public void setDnsTime(long dnsTime) { this.dnsTime = dnsTime; }
	public void setAvgSpeed(long avgSpeed) { this.avgSpeed = avgSpeed; }

	/** Copies the list; null gives an empty list. */
	public void setJsonSpeedSamples(ArrayList<String> jsonSpeedSamples) {
		this.jsonSpeedSamples = jsonSpeedSamples == null ? new ArrayList<String>() : new ArrayList<String>(jsonSpeedSamples);
	}

	public boolean hasSpeedSamples() {
		return jsonSpeedSamples != null && jsonSpeedSamples.size() > 0;
	}

	/** The samples that parse as JSON objects, up to the first that does not. */
	public JSONArray getJsonSpeedSamples() {
		JSONArray samples = new JSONArray();
		try {
			if (jsonSpeedSamples != null) {
				for (String s : jsonSpeedSamples) {
					samples.put(new JSONObject(s));
				}
			}
		} catch (Exception ignored) {
		}
		return samples;
	}

	public String getUrl() { return url; }
	public String getTechnology() { return technology; }
	public long getSize() { return size; }
	public long getDuration() { return duration; }
	public long getDnsTime() { return dnsTime; }
	public long getAvgSpeed() { return avgSpeed; }
	public long getMaxSpeed() { return maxSpeed; }

	@Override
	public String toString() {
		return "URL=" + url + " size=" + size + " duration=" + duration + " avgSpeed=" + avgSpeed
				+ " maxSpeed=" + maxSpeed + " tech=" + technology + " mobileData=" + mobileDataState;
	}
}
