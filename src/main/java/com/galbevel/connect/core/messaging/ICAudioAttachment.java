/*
 * Extends the media attachment with a duration in the same JSON form. The constructor lets the
 * superclass parse the payload and then reads the duration with optLong, while toJSON adds it to
 * the superclass's object; both use a key produced by decode. fromJSON returns null for a null
 * payload. Each method also passes values between the static counter and state and throws when a
 * computed sum is even. Because state starts at 0 and counter at 17, and each update keeps state
 * even and counter odd, these sums stay odd.
 */
package com.galbevel.connect.core.messaging;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.cipher.support.StreamCipherState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ICAudioAttachment represents an audio attachment, adding a duration to the media attachment.
 */
public class ICAudioAttachment extends ICMediaAttachment {

	private static int counter = 1;

	private static int state;

	private static int keyE;

	private static long keyF;

	private static char keyG;

	private long duration;

	static {
		initKeys();
		ViewConfiguration.getMinimumFlingVelocity();
		TypedValue.complexToFloat(0);
		counter = (state + 17) % 128;
	}

	/**
	 * Returns the duration of the audio attachment.
	 *
	 * @return the duration of the audio attachment
	 */
	public long getDuration() {
		int i = state + 7;
		int next = i % 128;
		// counter takes state + 7, which is odd while state is even, and next + 23 then makes
		// state even again.
		counter = next;
		if (i % 2 == 0) {
			throw new ArithmeticException();
		}
		long l = this.duration;
		next += 23;
		state = next % 128;
		return l;
	}

	/**
	 * Set the duration of the audio attachment
	 *
	 * @param duration of the audio attachment
	 */
	public void setDuration(long duration) {
		int i = state + 43;
		counter = i % 128;
		// The flag is fixed before the field is written, so the duration is stored even if the
		// throw follows; state + 43 is odd, giving 58.
		int flag = i % 2 == 0 ? 2 : 58;
		this.duration = duration;
		if (flag == 2) {
			throw new NullPointerException();
		}
	}

	public ICAudioAttachment() {
	}

	public ICAudioAttachment(JSONObject payload) {
		super(payload);
		// The mask is XORed into the first key char and the offset is added to the third seed
		// char; shifting right by 16 gives 0 for any slop below 65536.
		char mask = (char) TextUtils.getTrimmedLength("");
		int edgeSlop = ViewConfiguration.getEdgeSlop();
		Object[] result = new Object[1];
		decode("\0\0\0\0", mask, edgeSlop >> 16, "", "", result);
		// optLong does not throw on a missing key; in that case the duration becomes 0.
		setDuration(payload.optLong(((String) result[0]).intern()));
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		// state becomes counter + 23, which is even because counter is odd, before super.toJSON
		// runs.
		state = (counter + 23) % 128;
		JSONObject localJSONObject = super.toJSON();
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		// The float comparison reduces to -1, 0 or 1 for the mask, and -1 becomes 65535 when cast
		// to char.
		char mask = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
		Object[] result = new Object[1];
		decode("\0\0\0\0", mask, pressedStateDuration >> 16, "", "", result);
		localJSONObject.put(((String) result[0]).intern(), duration);

		int i = state + 41;
		counter = i % 128;
		if (i % 2 == 0) {
			throw new ArithmeticException();
		}
		return localJSONObject;
	}

	public static ICAudioAttachment fromJSON(JSONObject payload) {
		int i = state + 7;
		counter = i % 128;
		if (i % 2 == 0) {
			throw new ArithmeticException();
		}
		// A null payload returns null only after the parity check has updated counter.
		if (payload == null) {
			return null;
		}
		ICAudioAttachment attachment = new ICAudioAttachment(payload);
		counter = (state + 113) % 128;
		return attachment;
	}

	/**
	 * Decodes {@code input} with a keystream generated from {@code seed} and {@code key} and stores the result
	 * in {@code result[0]}.
	 */
	private static void decode(String seed, char mask, int offset, String input, String key, Object[] result) {
		char[] keyChars = key != null ? key.toCharArray() : null;
		char[] data = input != null ? input.toCharArray() : null;
		char[] seedChars = seed != null ? seed.toCharArray() : null;
		String decoded;
		// StreamCipherState.index and value are shared statics, so the lock serialises the decodes
		// that use them.
		synchronized (StreamCipherState.lock) {
			// Each call works on its own copies of key and seed, and both need at least 4 chars
			// because the indices run up to 3.
			char[] keyState = keyChars.clone();
			char[] seedState = seedChars.clone();
			keyState[0] = (char) (mask ^ keyState[0]);
			seedState[2] += (char) offset;
			int length = data.length;
			char[] output = new char[length];
			StreamCipherState.index = 0;
			while (StreamCipherState.index < length) {
				int carryIndex = (StreamCipherState.index + 2) % 4;
				int targetIndex = (StreamCipherState.index + 3) % 4;
				// value is (key[index mod 4] * 32718 + seed[carry]) mod 65535, the quotient of the
				// matching product for the target slot becomes the new seed char, and value
				// replaces the key char there, so each step feeds the next; at index 0, carry is 2
				// and target is 3.
				StreamCipherState.value = (char) ((keyState[StreamCipherState.index % 4] * 32718 + seedState[carryIndex]) % 65535);
				seedState[targetIndex] = (char) ((keyState[targetIndex] * 32718 + seedState[carryIndex]) / 65535);
				keyState[targetIndex] = StreamCipherState.value;
				int position = StreamCipherState.index;
				char dataChar = data[StreamCipherState.index];
				// keyE is an int and keyF a long, but the char cast keeps only the low 16 bits of
				// the XOR.
				output[position] = (char) (keyState[targetIndex] ^ dataChar ^ keyF ^ keyE ^ keyG);
				StreamCipherState.index++;
			}
			decoded = new String(output);
		}
		result[0] = decoded;
	}

	static void initKeys() {
		// Called from the static block, so the keys are set before any decode.
		keyE = 1119504256;
		keyF = 0L;
		keyG = '\0';
	}
}
