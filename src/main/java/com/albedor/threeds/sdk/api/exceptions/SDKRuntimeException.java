/*
 * An unchecked exception that carries an error code beside its message and an optional cause.
 * getErrorCode returns that code. toString builds a report with ErrorDetailsBuilder from the
 * parent's text, the message, and the code, placed under a label that decode produces at run time.
 * decode holds PairDecoderState.lock for its whole pass because it keeps its loop position and
 * current pair in that class's static fields. The two static counters are advanced across calls,
 * and their parity chooses branches.
 */
package com.albedor.threeds.sdk.api.exceptions;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.albedor.threeds.sdk.infrastructure.PairDecoderState;
import com.albedor.threeds.sdk.infrastructure.ErrorDetailsBuilder;

public class SDKRuntimeException extends RuntimeException {
	// Counters that drive the opaque branch conditions below.
	private static int cycleCounter = 1;
	private static int cycleState = 0;
	/**
	 * cipherTable and gridSize form the grid that decode reads: the cell at row r and column c of
	 * a gridSize-wide grid is table[r * gridSize + c].
	 */
	public static char[] cipherTable = {};
	public static char gridSize = 3;
	/**
	 * Set once by the constructor and may be null; toString appends it as given.
	 */
	private final String errorCode;

	public SDKRuntimeException(String message, String errorCode) {
		// Passing a null cause means getCause returns null for exceptions built this way.
		this(message, errorCode, null);
	}

	public SDKRuntimeException(String message, String errorCode, Throwable throwable) {
		super(message, throwable);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		// The parity of i picks the path. From the starting counter 1, i is 44, which is even, so
		// the stored code is returned and cycleState becomes 44.
		int i = cycleCounter + 43;
		cycleState = i % 128;
		if (i % 2 == 0) {
			return this.errorCode;
		}
		throw new NullPointerException();
	}

	@Override
	public String toString() {
		ErrorDetailsBuilder errorDetailsBuilder = new ErrorDetailsBuilder(this).appendSuper(super.toString()).append("message", getMessage());
		int indexOf = TextUtils.indexOf("", "", 0);
		// The long-press timeout shifted right by 16 is 0 for any timeout under 65536 ms, so the
		// shift passed to decode is 6.
		byte shift = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 6);
		Object[] result = new Object[1];
		decode(9 - indexOf, shift, "", result);
		String text = errorDetailsBuilder.append(((String) result[0]).intern(), this.errorCode).toString();
		// Adding then taking mod 128 keeps the counter in 0..127. For example, cycleState 44 gives
		// (44 + 93) % 128 = 9.
		cycleCounter = (cycleState + 93) % 128;
		return text;
	}

	// Decodes an obfuscated string: table substitution on character pairs, then an XOR mask.
	private static void decode(int length, byte shift, String encoded, Object[] result) {
		char[] input;
		if (encoded != null) {
			input = encoded.toCharArray();
		} else {
			input = null;
		}
		String decoded;
		// Two threads decoding at once would overwrite each other's index and pair in
		// PairDecoderState, so the lock is needed.
		synchronized (PairDecoderState.lock) {
			char[] table = cipherTable;
			char size = gridSize;
			char[] output = new char[length];
			int pairedLength = length;
			// An odd length leaves one character without a partner. It is lowered by shift alone,
			// and only the first length - 1 characters are paired. For length 9, output[8] is
			// input[8] - shift, and pairs 0-1 through 6-7 follow.
			if (length % 2 != 0) {
				int last = length - 1;
				output[last] = (char) (input[last] - shift);
				pairedLength = last;
			}
			if (pairedLength > 1) {
				PairDecoderState.index = 0;
				while (PairDecoderState.index < pairedLength) {
					PairDecoderState.first = input[PairDecoderState.index];
					PairDecoderState.second = input[PairDecoderState.index + 1];
					// Two equal characters skip the grid lookup; each is only lowered by shift.
					if (PairDecoderState.first == PairDecoderState.second) {
						output[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
						output[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
					} else {
						// Each character is read as a grid cell. With gridSize 3, the value 7 is
						// row 2, column 1.
						PairDecoderState.firstRow = PairDecoderState.first / size;
						PairDecoderState.firstColumn = PairDecoderState.first % size;
						PairDecoderState.secondRow = PairDecoderState.second / size;
						PairDecoderState.secondColumn = PairDecoderState.second % size;
						// In the same column, both rows step back one with wrap-around, so with
						// size 3 row 0 becomes row 2.
						if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
							PairDecoderState.firstRow = ((PairDecoderState.firstRow + size) - 1) % size;
							PairDecoderState.secondRow = ((PairDecoderState.secondRow + size) - 1) % size;
							int firstRow = PairDecoderState.firstRow;
							int firstColumn = PairDecoderState.firstColumn;
							int secondRow = PairDecoderState.secondRow;
							int secondColumn = PairDecoderState.secondColumn;
							output[PairDecoderState.index] = table[(firstRow * size) + firstColumn];
							output[PairDecoderState.index + 1] = table[(secondRow * size) + secondColumn];
						} else {
							// In the same row, both columns step back one with the same
							// wrap-around.
							if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
								PairDecoderState.firstColumn = ((PairDecoderState.firstColumn + size) - 1) % size;
								PairDecoderState.secondColumn = ((PairDecoderState.secondColumn + size) - 1) % size;
								int firstRow = PairDecoderState.firstRow;
								int firstColumn = PairDecoderState.firstColumn;
								int secondRow = PairDecoderState.secondRow;
								int secondColumn = PairDecoderState.secondColumn;
								output[PairDecoderState.index] = table[(firstRow * size) + firstColumn];
								output[PairDecoderState.index + 1] = table[(secondRow * size) + secondColumn];
							} else {
								// With a different row and column, each character keeps its row
								// and takes the other's column. With size 3, cells (0,1) and (2,2)
								// give table[2] and table[7].
								int firstRow = PairDecoderState.firstRow;
								int secondColumn = PairDecoderState.secondColumn;
								int secondRow = PairDecoderState.secondRow;
								int firstColumn = PairDecoderState.firstColumn;
								output[PairDecoderState.index] = table[(firstRow * size) + secondColumn];
								output[PairDecoderState.index + 1] = table[(secondRow * size) + firstColumn];
							}
						}
					}
					PairDecoderState.index += 2;
				}
			}
			// Every output character, whether from the grid, the equal pair or the odd tail, is
			// XORed with the same 16-bit constant.
			for (int position = 0; position < length; position++) {
				output[position] ^= 0x359a;
			}
			decoded = new String(output);
		}
		// The method returns void, so the string is handed back through the one-slot array.
		result[0] = decoded;
	}
}
