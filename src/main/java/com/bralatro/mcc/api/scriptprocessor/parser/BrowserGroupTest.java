/*
 * Collects the url entries of one browser test as three parallel lists that addUrl fills together,
 * so one index reads the delay, label and url of the same entry. An index out of range gives null
 * or 0 instead of throwing.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

import java.util.ArrayList;

public class BrowserGroupTest extends BaseTest {
	private ArrayList<String> labels = new ArrayList<String>();
	private ArrayList<String> urls = new ArrayList<String>();
	private ArrayList<Integer> delays = new ArrayList<Integer>();
	
	public String getUrl(int position) {
		try {
			String url = urls.get(position);

			if (url != null) {
				if (url.toLowerCase().startsWith("http://") == false && url.toLowerCase().startsWith("https://") == false) {
					return "http://" + url;
				} else {
					return url;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

	public int getNumUrls() {
		return urls.size();
	}

	public String getLabel(int position) {
		try {
			return labels.get(position);
		} catch (Exception e) {
			return null;
		}
	}

	public int getDelay(int position) {
		try {
			return delays.get(position);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * A delay that is null or not an integer is stored as 0.
	 */
	public void addUrl(String delay, String label, String url) {
		int delayInt = 0;

		try {
			delayInt = Integer.parseInt(delay);
		} catch (Exception e) {
			delayInt = 0;
		}

		this.delays.add(delayInt);
		this.labels.add(label);
		this.urls.add(url);
	}
}
