/*
 * Reads one value through the PropertyReader supplied by PropertyBackedParameter. get decodes a
 * name and looks it up, and getKey decodes the parameter's own name. decode XORs each character
 * with its index times a step and with xorKey, and keeps its index in XorDecoderState under that
 * class's lock.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.os.SystemClock;
import android.text.TextUtils;

public class ToolbarCustomization extends PropertyBackedParameter {
	// Counters that drive the opaque branch conditions below.
	private static int cycleState = 0;
	public static long xorKey = -4969968950153756481L;
	private static int cycleCounter = 1;

	public ToolbarCustomization(PropertyReaderSource readerSource) {
		super(readerSource);
	}

	@Override
	public Customization get() {
		Object[] objArr;
		int i = cycleState + 5;
		cycleCounter = i % 128;
		PropertyReader reader;
		if (i % 2 != 0) {
			reader = reader();
			// lastIndexOf on an empty string finds nothing and returns -1, so this branch uses
			// step 50417.
			int lastIndexOf = TextUtils.lastIndexOf("", '0');
			objArr = new Object[1];
			decode("", lastIndexOf + 50418, objArr);
		} else {
			reader = reader();
			int lastIndexOf = TextUtils.lastIndexOf("", '?');
			objArr = new Object[1];
			decode("", 50418 >>> lastIndexOf, objArr);
		}
		Customization customization = Customization.of(reader.get(((String) objArr[0]).intern()));
		cycleState = (cycleCounter + 47) % 128;
		return customization;
	}

	@Override
	public String getKey() {
		cycleState = (cycleCounter + 61) % 128;
		long uptimeMillis = SystemClock.uptimeMillis();
		Object[] objArr = new Object[1];
		// uptimeMillis is positive while the device runs, so the step passed here is 61057.
		decode("", (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 61056, objArr);
		String intern = ((String) objArr[0]).intern();
		cycleState = (cycleCounter + 5) % 128;
		return intern;
	}

	// Decodes an obfuscated string by XORing each character with a position-dependent key.
	private static void decode(String encoded, int step, Object[] result) {
		char[] input = encoded != null ? encoded.toCharArray() : null;
		String decoded;
		synchronized (XorDecoderState.lock) {
			XorDecoderState.step = step;
			char[] output = new char[input.length];
			XorDecoderState.index = 0;
			// Position n uses n * step, so character 0 is XORed with xorKey alone. The char cast
			// keeps only the low 16 bits of the long result.
			while (XorDecoderState.index < input.length) {
				output[XorDecoderState.index] = (char) (int) (input[XorDecoderState.index]
						^ XorDecoderState.index * XorDecoderState.step ^ ToolbarCustomization.xorKey);
				XorDecoderState.index++;
			}
			decoded = new String(output);
		}
		result[0] = decoded;
	}
}
