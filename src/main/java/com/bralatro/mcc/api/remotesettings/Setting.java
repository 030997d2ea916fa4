/*
 * Pairs one key with its string value as received from the server, and is serializable so whole
 * tables of them can be saved to a file. The value is converted on demand into a comma-split list,
 * a long, an int or a boolean, and each conversion falls back to a fixed result instead of
 * throwing.
 */
package com.bralatro.mcc.api.remotesettings;

import java.io.Serializable;
import java.util.ArrayList;

public class Setting implements Serializable {

	private static final long serialVersionUID = 1101094358920414160L;

	private String mKey;
	private String mValue;
	
	public Setting(String key, String value) {
		this.mKey = key;
		this.mValue = value;
	}
	@Override
	public String toString() {
		return mKey + "=" + mValue;
	}
	public void setValue(String value) {
		this.mValue = value;
	}
	public String getValue() {
		return mValue;
	}
	public String getKey() {
		return mKey;
	}

	/* Return list of all values from the given setting and return them in a given case. */
	public ArrayList<String> getStringArrayListValue(boolean toLowerCase) {
		try {
			// For example, "a, B,,c" with toLowerCase gives [a, b, c]: empty pieces are skipped
			// and each kept piece is trimmed. A null value makes split throw, and null is
			// returned.
			String[] valueSplitArray = mValue.split(",");
			ArrayList<String> valueArrayList = new ArrayList<>();

			for (String eachValueString : valueSplitArray) {
				if (!eachValueString.isEmpty()) {
					if (toLowerCase) {
						eachValueString = eachValueString.toLowerCase();
					}
					valueArrayList.add(eachValueString.trim());
				}

			}

			return valueArrayList;
		} catch (Exception e) {
			// do nothing and return null
		}
		return null;
	}

	public long getLongValue() {
		// A null or non-numeric value gives Long.MAX_VALUE, which the long range checks in
		// validateSettings treat as above their maximum.
		long result = Long.MAX_VALUE;
		try {
			result = Long.parseLong(mValue);
		} catch (Exception e) {}
		return result;
	}
	public int getIntValue() {
		int result = Integer.MAX_VALUE;
		try {
			result = Integer.parseInt(mValue);
		} catch (Exception e) {}
		return result;
	}
	public boolean getBooleanValue() {
		boolean result = false;
		try {
			result = (mValue.equalsIgnoreCase("true") ||
					mValue.equalsIgnoreCase("yes") ||
					mValue.equalsIgnoreCase("1") ||
					mValue.equalsIgnoreCase("on")
					);
		} catch (Exception e) {}
		return result;
	}
}
