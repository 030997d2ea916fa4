/*
 * Base for table definitions whose subclasses supply an ordered array of Operations. setUp applies
 * each operation to a connection in array order, and upgrade passes the target version to each.
 * The first failing operation stops the loop; the error is logged when ERROR logging is enabled
 * and rethrown wrapped in IllegalStateException. The tag and log messages come from the private
 * decode.
 */
package com.galbevel.connect.core.internal.database;

import android.content.Context;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.strings.decoding.crypto;

/**
 * Base class that provides the operations for initializing and upgrading tables.
 */

public abstract class TableSchema {

	// Key parts used by the string decoder
	private static char key1 = '\ua638';
	/**
	 * Key parts mixed into every round of decode.
	 */
	private static char key3 = '\u00e9';
	private static char key2 = '\u0d7a';
	private static char key0 = '\uc4ec';

	public String tag;
	public Context context;

	public TableSchema(Context context) {
		int trimmedLength = TextUtils.getTrimmedLength("");
		Object[] result = new Object[1];
		decode("", 14 - trimmedLength, result);
		// Computed once per instance and interned, then used as the logging tag.
		this.tag = ((String) result[0]).intern();
		this.context = context;
	}

	protected abstract void apply(TableBuilder.Entry entry);
	protected abstract Operation[] getOperations();

	public final void setUp(DatabaseConnection connection) {
		try {
			for(Operation operation : getOperations()) {
				operation.apply(connection);
			}
		} catch (Exception e) {
			if (Logger.isEnabled(LogLevel.ERROR, true)) {
				int offset = TextUtils.indexOf("", "", 0, 0);
				Object[] message = new Object[1];
				decode("", offset + 36, message);
				Logger.log(LogLevel.ERROR, this.tag, ((String) message[0]).intern(), e);
			}
			// Wrapping turns any checked failure into an unchecked one, so callers need no throws
			// clause.
			throw new IllegalStateException(e);
		}
	}

	public final void upgrade(DatabaseConnection connection, String tag, int version) {
		try {
			for(Operation operation : getOperations()) {
				// Every operation receives the same target version and decides for itself what to
				// change.
				operation.upgrade(connection, version);
			}
		} catch(Exception e) {
			if (Logger.isEnabled(LogLevel.ERROR, true)) {
				char mirror = AndroidCharacter.getMirror('0');
				Object[] message = new Object[1];
				decode("", mirror - 11, message);
				Logger.log(LogLevel.ERROR, this.tag, ((String) message[0]).intern(), e);
			}
			throw new IllegalStateException(e);
		}
	}

	// Decodes an encrypted string two characters at a time with a TEA-style block cipher
	private static void decode(String s, int length, Object[] result) {
		char[] chars = s != null ? s.toCharArray() : null;
		String decoded;
		// crypto.index is shared static state, so the loop must hold crypto.lock.
		synchronized (crypto.lock) {
			char[] output = new char[chars.length];
			crypto.index = 0;
			char[] block = new char[2];
			while (crypto.index < chars.length) {
				block[0] = chars[crypto.index];
				block[1] = chars[crypto.index + 1];
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char second = block[1];
					char first = block[0];
					char newSecond = (char) (second - (first + sum ^ (first << 4) + key2
							^ (first >>> 5) + key3));
					block[1] = newSecond;
					int mixed = newSecond + sum ^ (newSecond << 4) + key0;
					block[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
					sum -= 40503;
				}
				output[crypto.index] = block[0];
				output[crypto.index + 1] = block[1];
				crypto.index += 2;
			}
			decoded = new String(output, 0, length);
		}
		result[0] = decoded;
	}

}
