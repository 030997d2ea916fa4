/*
 * Builds header maps for HTTP connections and reads an input stream fully into a string, keeping a
 * shared list of retry status codes. getHeaders delegates to createHeaders, and both createHeaders
 * and readToString get text from decodeString, which needs decodeTable and decodeKey already set
 * by initDecodeTables in the static initializer. Every method also updates the static counter and
 * mark fields, always reducing them modulo 128 so they stay in 0..127.
 */
package com.adobe.marketing.mobile;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import o.SupportMenuInflater$MenuState;

/**
 * Holds only static members and has a private constructor, so it is never instantiated.
 */
final class NetworkConnectionUtil {
	// error codes for retry request
	static ArrayList<Integer> retryCodes;
	// counters driving the parity checks
	private static int counter;
	private static int mark;

	static {
		mark = 1;
		// Must run before any decodeString call, because decoding reads the table and key set
		// here.
		initDecodeTables();
        // These are the standard HTTP status codes Request Timeout (408), Gateway Timeout (504)
        // and Service Unavailable (503).
        retryCodes = new ArrayList<Integer>(Arrays.asList(408, 504, 503));
		// counter starts at 0 here, so i is 35 and mark becomes 35; since 35 is odd, the block
		// below is skipped.
		int i = counter + 35;
		mark = i % 128;
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}

	private NetworkConnectionUtil() {
	}

	/**
	 * Reads the given stream into a string and closes it
	 *
	 * @param inputStream {@code InputStream} InputStream instance
	 * @return the stream content as a string, or null if the stream is null
	 */
	static String readToString(InputStream inputStream) {
        try {
            char[] charsId = {};
            long cpuTime = android.os.Process.getElapsedCpuTime();
            // The length argument is 6 minus the sign of cpuTime: 5 if positive, 6 if zero, 7 if
            // negative. The key is 79 whenever the touch slop is below 256.
            String charset = decodeString(charsId, 6 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)), (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 79)).intern();
            // A null stream returns null before any reading or closing happens.
            if (inputStream == null) {
                int i = counter + 97;
                mark = i % 128;
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return null;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] byteChunk = new byte[1024];
            while (true) {
                // Reads up to 1024 bytes per pass; -1 marks the end of the stream, and every other
                // count is appended to the buffer.
                int n = inputStream.read(byteChunk);
                if (n == -1) {
                    int i3 = mark + 85;
                    counter = i3 % 128;
                    if (i3 % 2 != 0) {
                        inputStream.close();
                        boolean empty = StringUtils.isEmpty(charset);
                        int length = ((Object[]) null).length;
                        if (!empty) {
                            return outputStream.toString(charset);
                        }
                    } else {
                        // The stream is closed before conversion. If the decoded charset name is
                        // blank, the code falls through to a second decoded name.
                        inputStream.close();
                        if (!StringUtils.isEmpty(charset)) {
                            return outputStream.toString(charset);
                        }
                    }
                    // fallback charset
                    charset = decodeString(new char[]{}, 5 - (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (79 - (KeyEvent.getMaxKeyCode() >> 16))).intern();
                    return outputStream.toString(charset);
                }
                outputStream.write(byteChunk, 0, n);
            }
        } catch (IOException e) {
            // Rethrows the checked IOException unchanged, without wrapping it and without a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

	/**
	 * Calls {@code createHeaders} method with the default contentType
	 *
	 * @param keepAlive Whether or not the connection should be kept alive
	 * @return headers as a map of strings
	 */
	static Map<String, String> getHeaders(final boolean keepAlive) {
        mark = (counter + 27) % 128;
        // A null content type makes createHeaders use its form-urlencoded default.
        Map<String, String> headers = createHeaders(keepAlive, null);
        int i = mark + 109;
        counter = i % 128;
        if (i % 2 != 0) {
            int i2 = 39 / 0;
        }
        return headers;
    }

	/**
	 * Create the headers map for this connection
	 *
	 * @param keepAlive Whether or not the connection should be kept alive
	 * @param contentType content type, the default one is used if empty
	 * @return Map headers as a map of strings
	 */
	static Map<String, String> createHeaders(final boolean keepAlive, String contentType) {
		Map<String, String> headers = new HashMap<String, String>();
		String defaultContentType = "application/x-www-form-urlencoded";
		// Adds a connection: close header only when keep-alive is false; otherwise no connection
		// header is set.
		if (!(keepAlive)) {
			headers.put("connection", "close");
		}

		// StringUtils.isEmpty trims before testing, so a whitespace-only content type also falls
		// back to the default.
		if ((StringUtils.isEmpty(contentType))) {
			mark = (counter + 45) % 128;
			contentType = defaultContentType;
		}

		char[] charsId = {};
		// Color.green(0) and MeasureSpec.getSize(0) are both 0, so length is 12 and key is 1.
		int length = Color.green(0) + 12;
		byte key = (byte) (View.MeasureSpec.getSize(0) + 1);
		String conentType = decodeString(charsId, length, key).intern();
		// The header name is the decoded string, and the value is the caller's content type or the
		// default.
		headers.put(conentType, contentType);
		int i = mark + 51;
		counter = i % 128;
		if (i % 2 != 0) {
			int length2 = ((Object[]) null).length;
			return headers;
		}
		return headers;
	}

	// Class Fields
	// ************************************************************************************************

	/**
	 * The character array used for string decoding.
	 */
	private static char[] decodeTable;
	/**
	 * The key used for string decoding.
	 */
	private static char decodeKey;

	//For string decode
	private static String decodeString(char[] charsId, int length, byte key) {
		char[] decodeTable = NetworkConnectionUtil.decodeTable;
		char decodeKey = NetworkConnectionUtil.decodeKey;
		char[] charsData = new char[length];
		// An odd length has its last character handled apart from the pairs, so the loop below
		// works on an even count.
		if (length % 2 != 0) {
			int i2 = counter + 67;
			mark = i2 % 128;
			if (i2 % 2 != 0) {
				length--;
				charsData[length] = (char) (charsId[length] - key);
			} else {
				length += 84;
				charsData[length] = (char) (charsId[length] << key);
			}
		}
		// Decodes two characters at a time from the table, using row and column positions computed
		// from each character and decodeKey.
		if (length > 1) {
			counter = (mark + 23) % 128;
			for (int pos = 0; pos < length; pos += 2) {
				char first = charsId[pos];
				char second = charsId[pos + 1];
				// An identical pair is not looked up in the table; each character just has key
				// subtracted.
				if (first == second) {
					charsData[pos] = (char) (first - key);
					charsData[pos + 1] = (char) (second - key);
				} else {
					int row1 = SupportMenuInflater$MenuState.Cancellable(first, decodeKey);
					int col1 = SupportMenuInflater$MenuState.cancel(first, decodeKey);
					int row2 = SupportMenuInflater$MenuState.Cancellable(second, decodeKey);
					int col2 = SupportMenuInflater$MenuState.cancel(second, decodeKey);
					if (col1 != col2) {
						if (row1 == row2) {
							int shifted1 = SupportMenuInflater$MenuState.asInterface(col1, decodeKey);
							int shifted2 = SupportMenuInflater$MenuState.asInterface(col2, decodeKey);
							int index1 = SupportMenuInflater$MenuState.onTransact(row1, shifted1, decodeKey);
							int index2 = SupportMenuInflater$MenuState.onTransact(row2, shifted2, decodeKey);
							charsData[pos] = decodeTable[index1];
							charsData[pos + 1] = decodeTable[index2];
							mark = (counter + 7) % 128;
						} else {
							// Pairs that differ in both row and column swap their columns.
							int index1 = SupportMenuInflater$MenuState.onTransact(row1, col2, decodeKey);
							int index2 = SupportMenuInflater$MenuState.onTransact(row2, col1, decodeKey);
							charsData[pos] = decodeTable[index1];
							charsData[pos + 1] = decodeTable[index2];
						}
					} else {
						// Pairs sharing a column shift their rows before the table lookup.
						mark = (counter + 71) % 128;
						int shifted1 = SupportMenuInflater$MenuState.asInterface(row1, decodeKey);
						int shifted2 = SupportMenuInflater$MenuState.asInterface(row2, decodeKey);
						int index1 = SupportMenuInflater$MenuState.onTransact(shifted1, col1, decodeKey);
						int index2 = SupportMenuInflater$MenuState.onTransact(shifted2, col2, decodeKey);
						charsData[pos] = decodeTable[index1];
						charsData[pos + 1] = decodeTable[index2];
						counter = (mark + 9) % 128;
					}
				}
			}
		}
		String str = new String(charsData);
		return str;
	}

	/**
	 * Sets the key and table that decodeString reads; the static initializer calls it first.
	 */
	static void initDecodeTables() {
		decodeKey = 4;
		decodeTable = new char[]{};
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
