package com.adobe.marketing.mobile;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import o.SupportMenuInflater$MenuState;

final class StringUtils {

	// counters driving the parity checks
	private static int counter = 1;
	private static char decodeKey = '\u0003';
	private static int mark;
	private static char[] decodeTable = {};

	private StringUtils() {
	}

	/**
	 * Checks if the given string is null or empty.
	 *
	 * @param testString {@code String} that needs to be checked
	 * @return true if the given string is {@code null} or empty
	 */
	static boolean isEmpty(final String testString) {
		int i = mark + 119;
		counter = i % 128;
		boolean isEmpty = true;
		if (i % 2 == 0) {
			int i3 = 6 / 0;
		}
		if (testString != null) {
			int i2 = counter + 95;
			mark = i2 % 128;
			boolean blank = testString.trim().isEmpty();
			if (i2 % 2 != 0) {
				int i3 = 44 / 0;
			}
			if (!blank) {
				isEmpty = false;
			}
		}
		int i4 = counter + 37;
		mark = i4 % 128;
		if (i4 % 2 != 0) {
			int i5 = 69 / 0;
			return isEmpty;
		}
		return isEmpty;
	}

	/**
	 * Converts a InputStream into string
	 *
	 * @param inputStream {@code InputStream} InputStream that needs to be converted to string
	 * @return String from the given {@code InputStream}, null if the stream is null or an exception occurred
	 */
	static String streamToString(final InputStream inputStream) {
		mark = (counter + 35) % 128;
		if (inputStream == null) {
			mark = (counter + 109) % 128;
			return null;
		}
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;

		try {
			while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
				mark = (counter + 85) % 128;
				byteArrayOutputStream.write(buf, 0, len);
			}

			buf = byteArrayOutputStream.toByteArray();

			char[] charsId = {};
			int length = Color.red(0) + 5;
			byte key = (byte) (82 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
			String charset = decodeString(charsId, length, key).intern();
			return new String(buf, charset);
		} catch (final IOException exception) {
			Log.Cancellable();
		}
		return null;
	}

	/**
	 * Checks whether the provided string is an URL or not.
	 *
	 * @param urlString {@code String} String representing an url.
	 * @return {@code boolean} -  true if the string url is valid, false otherwise.
	 */
	static boolean isValidUrl(final String urlString) {
		boolean isBlank;
		if (urlString != null) {
			counter = (mark + 97) % 128;
			if (!urlString.trim().isEmpty()) {
				counter = (mark + 97) % 128;
				isBlank = false;
			} else {
				isBlank = true;
			}
		} else {
			isBlank = true;
		}
		if (isBlank) {
			int i = mark + 43;
			counter = i % 128;
			return i % 2 == 0;
		}
		try {
			new URL(urlString);
			return true;
		} catch (MalformedURLException urlException) {
			return false;
		}
	}

	//For string decode
	private static String decodeString(char[] charsId, int length, byte key) {
		counter = (mark + 73) % 128;
		char[] decodeTable = StringUtils.decodeTable;
		char decodeKey = StringUtils.decodeKey;
		char[] charsData = new char[length];
		if (length % 2 != 0) {
			int i = counter + 103;
			mark = i % 128;
			if (i % 2 != 0) {
				length += 33;
				charsData[length] = (char) (charsId[length] % key);
			} else {
				length--;
				charsData[length] = (char) (charsId[length] - key);
			}
		}
		if (length > 1) {
			for (int pos = 0; pos < length; pos += 2) {
				char first = charsId[pos];
				char second = charsId[pos + 1];
				if (first != second) {
					int row1 = SupportMenuInflater$MenuState.Cancellable(first, decodeKey);
					int col1 = SupportMenuInflater$MenuState.cancel(first, decodeKey);
					int row2 = SupportMenuInflater$MenuState.Cancellable(second, decodeKey);
					int col2 = SupportMenuInflater$MenuState.cancel(second, decodeKey);
					if (col1 == col2) {
						int shifted1 = SupportMenuInflater$MenuState.asInterface(row1, decodeKey);
						int shifted2 = SupportMenuInflater$MenuState.asInterface(row2, decodeKey);
						int index1 = SupportMenuInflater$MenuState.onTransact(shifted1, col1, decodeKey);
						int index2 = SupportMenuInflater$MenuState.onTransact(shifted2, col2, decodeKey);
						charsData[pos] = decodeTable[index1];
						charsData[pos + 1] = decodeTable[index2];
					} else if (row1 != row2) {
						int index1 = SupportMenuInflater$MenuState.onTransact(row1, col2, decodeKey);
						int index2 = SupportMenuInflater$MenuState.onTransact(row2, col1, decodeKey);
						charsData[pos] = decodeTable[index1];
						charsData[pos + 1] = decodeTable[index2];
					} else {
						int shifted1 = SupportMenuInflater$MenuState.asInterface(col1, decodeKey);
						int shifted2 = SupportMenuInflater$MenuState.asInterface(col2, decodeKey);
						int index1 = SupportMenuInflater$MenuState.onTransact(row1, shifted1, decodeKey);
						int index2 = SupportMenuInflater$MenuState.onTransact(row2, shifted2, decodeKey);
						charsData[pos] = decodeTable[index1];
						charsData[pos + 1] = decodeTable[index2];
					}
				} else {
					charsData[pos] = (char) (first - key);
					charsData[pos + 1] = (char) (second - key);
				}
			}
		}
		return new String(charsData);
	}
}
