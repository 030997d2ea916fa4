/*
 * Supplies one device parameter. get wraps Build.MANUFACTURER in a Customization, and getKey
 * builds the parameter's name with decode. decode rebuilds a string from byteTable or shortTable
 * while holding DeltaDecoderState.lock. Both public methods step the two static counters, and the
 * parity of those counters chooses between paths.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class DsRidValues implements ParameterProvider {
	// Counters that drive the opaque branch conditions below.
	private static int cycleCounter = 1;
	private static int cycleState = 0;
	/**
	 * decode adds charBase to the start character, lengthBase to the length delta and indexBase to
	 * the table offset, so callers pass values already reduced by these bases.
	 */
	public static int charBase = 549749606;
	public static byte[] byteTable = {};
	public static int lengthBase = 116;
	public static int indexBase = 711196194;
	public static short[] shortTable = null;

	@Override
	public Customization get() {
		cycleCounter = (cycleState + 83) % 128;
		Customization manufacturer = Customization.of(Build.MANUFACTURER);
		int i = cycleState + 97;
		cycleCounter = i % 128;
		// The parity of cycleState + 97 decides the outcome. From cycleState 0, i is 97, which is
		// odd, so the manufacturer is returned.
		if (i % 2 != 0) {
			return manufacturer;
		}
		throw new NullPointerException();
	}

	@Override
	public String getKey() {
		int i = cycleCounter + 117;
		cycleState = i % 128;
		Object decoded;
		if (i % 2 == 0) {
			// Both branches derive their arguments from platform helpers rather than literals. The
			// sign of the packed position adjusts the start character, and the other calls feed
			// the mask, offset, length delta and shift.
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			byte mask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
			int axisFromString = MotionEvent.axisFromString("");
			int capsMode = TextUtils.getCapsMode("", 0, 0);
			short shift = (short) View.MeasureSpec.getSize(0);
			Object[] result = new Object[1];
			decode(-549749541 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), mask, axisFromString - 711196193, -117 - capsMode, shift, result);
			decoded = result[0];
		} else {
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			byte mask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 91);
			int axisFromString = MotionEvent.axisFromString("");
			int capsMode = TextUtils.getCapsMode("", 1, 1);
			short shift = (short) View.MeasureSpec.getSize(1);
			Object[] result = new Object[1];
			decode(-549749541 % (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), mask, axisFromString - 711196193, 94 >>> capsMode, shift, result);
			decoded = result[0];
		}
		String key = ((String) decoded).intern();
		int i2 = cycleCounter + 37;
		cycleState = i2 % 128;
		if (i2 % 2 == 0) {
			return key;
		}
		throw new NullPointerException();
	}

	// Decodes an obfuscated string from the byte or short table by accumulating masked deltas.
	private static void decode(int start, byte mask, int offset, int lengthDelta, short shift, Object[] result) {
		String decoded;
		// The loop position, current and previous characters live in DeltaDecoderState's static
		// fields, so the lock keeps concurrent decodes from interleaving.
		synchronized (DeltaDecoderState.lock) {
			StringBuilder builder = new StringBuilder();
			int base = lengthBase;
			int length = lengthDelta + base;
			int lengthFromTable;
			// A computed length of exactly -1 means the real length is stored in the table at
			// indexBase + offset. In that case lengthFromTable becomes 1, which also moves the
			// starting read position one entry further.
			if (length == -1) {
				lengthFromTable = 1;
			} else {
				lengthFromTable = 0;
			}
			if (lengthFromTable != 0) {
				// byteTable is used whenever it is non-null; shortTable is read only when
				// byteTable is null.
				byte[] bytes = byteTable;
				if (bytes != null) {
					length = (byte) (bytes[indexBase + offset] + base);
				} else {
					length = (short) (shortTable[indexBase + offset] + base);
				}
			}
			// A length of zero or less skips everything and yields an empty string.
			if (length > 0) {
				// Entries are read backwards. position starts at the last entry for this string
				// and drops by one per character.
				DeltaDecoderState.position = offset + length - 2 + indexBase + lengthFromTable;
				// The first character is start plus charBase alone. Each later one is the previous
				// character plus the entry after adding shift and XORing with mask, so a previous
				// 'a' and a resulting delta of 2 give 'c'.
				DeltaDecoderState.current = (char) (start + charBase);
				builder.append(DeltaDecoderState.current);
				DeltaDecoderState.previous = DeltaDecoderState.current;
				DeltaDecoderState.index = 1;
				while (DeltaDecoderState.index < length) {
					byte[] bytes = byteTable;
					if (bytes != null) {
						byte value = bytes[DeltaDecoderState.position--];
						DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (value + shift) ^ mask));
					} else {
						short value = shortTable[DeltaDecoderState.position--];
						DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (value + shift) ^ mask));
					}
					builder.append(DeltaDecoderState.current);
					DeltaDecoderState.previous = DeltaDecoderState.current;
					DeltaDecoderState.index++;
				}
			}
			decoded = builder.toString();
		}
		result[0] = decoded;
	}
}
