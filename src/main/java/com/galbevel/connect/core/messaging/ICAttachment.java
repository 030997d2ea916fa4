/*
 * Holds an attachment's content MIME type and converts it to and from a JSONObject under a key
 * string produced by decode. fromJSON returns null for null input and otherwise builds through the
 * JSON constructor, which reads the key with optString, while toJSON writes the type under its own
 * decoded key. The static block must run initKeys before any decode, since decode reads the four
 * key chars. The accessors and JSON methods also set the shared static state from counter and
 * throw when a computed sum is odd.
 */
package com.galbevel.connect.core.messaging;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.support.BlockCipherState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ICAttachment is the base class for all conversation attachment(s).  <tt>ICAttachment</tt> contains the content MIME type
 * of an attachment.
 */
public class ICAttachment {

	/**
	 * Set to 19 by the static block, while state is still 0, and not reassigned afterwards, so
	 * each parity check below starts from a fixed base.
	 */
	private static int counter = 1;

	private static int state;

	private static char keyA;

	private static char keyB;

	private static char keyC;

	private static char keyD;

	private String contentType;

	static {
		initKeys();
		ViewConfiguration.getGlobalActionKeyTimeout();
		ExpandableListView.getPackedPositionGroup(0L);
		counter = (state + 19) % 128;
	}

	/**
	 * Returns the content MIME type.
	 * @return the content MIME type.
	 */
	public String getContentType() {
		int counter = ICAttachment.counter;
		int i = counter + 1;
		state = i % 128;
		// With counter at 19, i is 20, which is even, so the field is read.
		if (i % 2 != 0) {
			throw new ArithmeticException();
		}

		String str = this.contentType;
		counter += 45;
		state = counter % 128;
		// 19 plus 45 is 64, which is even, so the value is returned.
		if (counter % 2 != 0) {
			throw new ArithmeticException();
		}
		return str;
	}

	/**
	 * Sets the content MIME type.
	 * @param contentType
	 */
	public void setContentType(String contentType) {
		int counter = ICAttachment.counter;
		int i = counter + 119;
		state = i % 128;
		// The field is written before the parity check, so a throw would still leave it set; here
		// 19 + 119 = 138 is even.
		int odd = i % 2 != 0 ? 1 : 0;
		this.contentType = contentType;
		if (odd != 0) {
			throw new ArithmeticException();
		}
		counter += 55;
		state = counter % 128;
	}

	public ICAttachment() {
	}

	public ICAttachment(JSONObject attachmentJo) {
		long elapsedRealtime = SystemClock.elapsedRealtime();
		Object[] result = new Object[1];
		// elapsedRealtime counts milliseconds since boot and is positive on a running device, so
		// the length passed is 12 - 1 = 11.
		decode("", 12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), result);
		// The decoded key is interned, and optString means a missing key does not throw.
		setContentType(attachmentJo.optString(((String) result[0]).intern()));
	}

	public JSONObject toJSON() throws JSONException {
		JSONObject attachmentJo = new JSONObject();
		int offsetBefore = TextUtils.getOffsetBefore("", 0);
		Object[] result = new Object[1];
		decode("", offsetBefore + 11, result);
		attachmentJo.put(((String) result[0]).intern(), contentType);
		int i = counter + 9;
		state = i % 128;
		// 19 + 9 = 28 is even, so the built object is returned.
		if (i % 2 != 0) {
			throw new NullPointerException();
		}
		return attachmentJo;
	}

	public static ICAttachment fromJSON(JSONObject attachmentJo) {
		int counter = ICAttachment.counter;
		int i = counter + 117;
		state = i % 128;
		if (i % 2 != 0) {
			throw new NullPointerException();
		}
		// Null input gives null rather than an exception, and any non-null object goes through the
		// constructor.
		if (attachmentJo == null) {
			counter += 77;
			state = counter % 128;
			return null;
		}
		return new ICAttachment(attachmentJo);
	}

	/**
	 * Decodes an encoded key string with a 16-round block cipher over pairs of chars and stores the first
	 * {@code length} chars of the result in {@code result[0]}.
	 */
	private static void decode(String encoded, int length, Object[] result) {
		if (encoded == null || encoded.isEmpty()) {
		    // The payload is stripped from this build: hand back an empty string, undecoded.
		    result[0] = "";
		    return;
		}
		char[] input = encoded != null ? encoded.toCharArray() : null;
		String decoded;
		// BlockCipherState.index is a shared static cursor, so the lock keeps concurrent decodes
		// from moving it under each other.
		synchronized (BlockCipherState.lock) {
			char[] output = new char[input.length];
			BlockCipherState.index = 0;
			char[] block = new char[2];
			while (BlockCipherState.index < input.length) {
				block[0] = input[BlockCipherState.index];
				// Chars are read in pairs, so encoded must have an even length or this index runs
				// past the end.
				block[1] = input[BlockCipherState.index + 1];
				int sum = 58224;
				// Each of the 16 rounds updates the second char from the first, then the first
				// from the new second, with sum starting at 58224 and dropping by 40503 per round;
				// the char casts keep each result within 16 bits.
				for (int round = 0; round < 16; round++) {
					char right = block[1];
					char left = block[0];
					char newRight = (char) (right - (left + sum ^ (left << 4) + keyA ^ (left >>> 5) + keyC));
					block[1] = newRight;
					int mixed = newRight + sum ^ (newRight << 4) + keyB;
					block[0] = (char) (left - ((newRight >>> 5) + keyD ^ mixed));
					sum -= 40503;
				}
				output[BlockCipherState.index] = block[0];
				output[BlockCipherState.index + 1] = block[1];
				BlockCipherState.index += 2;
			}
			// length must not exceed the input length, and any decoded chars past it are dropped.
			decoded = new String(output, 0, length);
		}
		result[0] = decoded;
	}

	/**
	 * Runs from the static block, so the keys are set before any decode call.
	 */
	static void initKeys() {
		keyB = '\ueb56';
		keyC = '\u216e';
		keyD = '\u5474';
		keyA = '\ud96c';
	}
}
