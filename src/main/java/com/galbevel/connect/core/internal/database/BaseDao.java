/*
 * Gives subclasses a generic data-access layer over one table. The subclass passes the table name
 * and connection to the constructor and turns a cursor row into an entity through fromCursor, and
 * this class runs exists, insert, update, delete, find and count queries against that table. Reads
 * go through getReadableDatabase and writes through getWritableDatabase, and each call fetches a
 * fresh handle from the connection's helper. Database errors in these operations are caught and
 * logged at ERROR level under tag, and the methods then fall back to values such as false, -1,
 * zero, null or an empty list. Log messages and the probe column name are built at run time by the
 * static decode and decrypt helpers, which read static tables set up during class initialization.
 */
package com.galbevel.connect.core.internal.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.text.codec.DecoderState;
import com.text.codec.crypto;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base DAO abstraction
 */
public abstract class BaseDao<T> {

	/**
	 * Log tag for every Logger.log call in this class. The constructor decodes and interns it once
	 * per instance.
	 */
	public String tag;

	/**
	 * The single table that every query, insert, update, delete and count in this class targets.
	 */
	private String tableName;
	/**
	 * Handles are fetched from this connection's helper on every call and are never cached in a
	 * field.
	 */
	private DatabaseManager.Connection database;

	/**
	 * Builds tag before storing the arguments. The platform calls here only adjust decode's
	 * integer arguments, and their results never reach tableName or database.
	 */
	public BaseDao(String tableName, DatabaseManager.Connection connectDatabase) {
		int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
		short addend = (short) ((ViewConfiguration.getTapTimeout() >> 16) + 77);
		byte xorKey = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) - 66);
		int lastIndex = TextUtils.lastIndexOf("", '0', 0, 0);
		float length = PointF.length(0.0F, 0.0F);
		Object[] out = new Object[1];
		decode(521697886 - bitsPerPixel, addend, xorKey, lastIndex - 924536185, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 93, out);
		// intern returns the canonical String instance, so equal tags from several DAO instances
		// share one object.
		tag = ((String) out[0]).intern();
		this.tableName = tableName;
		this.database = connectDatabase;
	}

	/**
	 * queryList calls this once per row, with the cursor already on that row, and advances the
	 * cursor itself with moveToNext. An implementation that moved the cursor would make rows be
	 * skipped or read twice.
	 */
	public abstract T fromCursor(Cursor cursor);

	/**
	 * Checks for a matching row by asking only for a single decoded column and testing whether the
	 * cursor count is above zero. Any failure, including a null handle from getReadableDatabase,
	 * is logged and leaves the result false.
	 */
	protected final boolean exists(String where, String[] whereArgs) {
		boolean exists = false;

		Cursor cursor = null;

		try {
			Database db = getReadableDatabase();
			Object[] column = new Object[1];
			decrypt("", View.MeasureSpec.getSize(0) + 1, column);
			cursor = db.query(tableName, new String[]{((String) column[0]).intern()}, where, whereArgs, null, null, null, null);

			final int count = cursor.getCount();

			if (count > 0) {
				flowCounter = (flowState + 85) % 128;
				exists = true;
			}
		} catch (Exception e) {
			if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
				long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
				float length = PointF.length(0.0F, 0.0F);
				short addend = (short) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 59);
				byte xorKey = (byte) (Gravity.getAbsoluteGravity(0, 0) - 112);
				int opacity = Drawable.resolveOpacity(0, 0);
				double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				Object[] message = new Object[1];
				decode(521697889 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), addend, xorKey, opacity - 924536179, -93 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), message);
				Logger.log(ErrorLevel.ERROR, tag, ((String) message[0]).intern(), e);
			}

			if (cursor != null && !cursor.isClosed()) {
				flowState = (flowCounter + 107) % 128;
			}
		} finally {
			// Closing happens here on both the normal path and the caught-exception path, so the
			// cursor is released even when getCount or the logging throws.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return exists;
	}

	protected final long insert(ContentValues values) {
		// id starts at -1, so an insert that throws leaves -1 as the value this method returns.
		long id = -1L;

		try {
			id = getWritableDatabase().insert(tableName, null, values);
			flowCounter = (flowState + 15) % 128;
		} catch (Exception e) {
			if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
				Object[] message = new Object[1];
				decode(521697888 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), (short) (74 - TextUtils.getOffsetAfter("", 0)), (byte) (View.MeasureSpec.getMode(0) + 80), TextUtils.indexOf("", '0') - 924536148, -94 - ExpandableListView.getPackedPositionChild(0L), message);
				Logger.log(ErrorLevel.ERROR, tag, ((String) message[0]).intern(), e);
				flowState = (flowCounter + 11) % 128;
			}

			int branch = flowCounter + 57;
			flowState = branch % 128;
			if (branch % 2 == 0) {
				throw new ArithmeticException();
			}
		}

		return id;
	}

	/**
	 * Only the path that reads the row count can return true, and only when at least one row
	 * changed. Every other path, including a thrown update, ends at the final return false after
	 * logging.
	 */
	protected final boolean update(ContentValues values, String where, String[] whereArgs) {
		int branch = flowState + 27;
		flowCounter = branch % 128;
		int count;

		try {
			if (branch % 2 == 0) {
				count = getWritableDatabase().update(tableName, values, where, whereArgs);

				return count > 0;
			}

			// On the other branch the update result is discarded and reported as a failure
			getWritableDatabase().update(tableName, values, where, whereArgs);
			throw new ArithmeticException();
		} catch (Exception e) {
			if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
				int maxKeyCode = KeyEvent.getMaxKeyCode();
				long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
				short addend = (short) (27 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
				byte xorKey = (byte) Gravity.getAbsoluteGravity(0, 0);
				int index = TextUtils.indexOf("", '0', 0);
				long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
				Object[] message = new Object[1];
				decode((maxKeyCode >> 16) + 521697888, addend, xorKey, -924536122 - index, -92 - (zoomTimeoutAgain < 0L ? -1 : zoomTimeoutAgain == 0L ? 0 : 1), message);
				Logger.log(ErrorLevel.ERROR, tag, ((String) message[0]).intern(), e);
				flowCounter = (flowState + 103) % 128;
			}
		}

		return false;
	}

	/**
	 * Returns true only when at least one row matched selection and selectionArgs. A zero count
	 * returns false, and a thrown delete also returns false after logging.
	 */
	protected final boolean delete(String selection, String[] selectionArgs) {
		flowState = (flowCounter + 31) % 128;
		int count;

		try {
			count = getWritableDatabase().delete(tableName, selection, selectionArgs);
		} catch (Exception e) {
			if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
				Object[] message = new Object[1];
				decrypt("", (KeyEvent.getMaxKeyCode() >> 16) + 1, message);
				Logger.log(ErrorLevel.ERROR, tag, ((String) message[0]).intern(), e);
			}

			return false;
		}

		if (count > 0) {
			flowCounter = (flowState + 105) % 128;
			return true;
		}

		flowState = (flowCounter + 105) % 128;
		return false;
	}

	/**
	 * Delegates with no grouping, so the result is the first entity of a one-row query in
	 * sortOrder. It is null when nothing matches or when the query failed.
	 */
	protected final T findFirst(String where, String[] whereArgs, String sortOrder) {
		flowCounter = (flowState + 21) % 128;
		T first = findFirstInternal(where, whereArgs, sortOrder, null);
		int branch = flowCounter + 119;
		flowState = branch % 128;
		if (branch % 2 == 0) {
			throw new NullPointerException();
		}
		return first;
	}

	private T findFirstInternal(String where, String[] whereArgs, String sortOrder, String groupBy) {
		int branch = flowCounter + 69;
		flowState = branch % 128;
		if (branch % 2 == 0) {
			TextUtils.isEmpty(sortOrder);
			throw new ArithmeticException();
		}

		String orderBy = null;

		// TextUtils.isEmpty is true for both null and a zero-length string. An empty sortOrder
		// therefore behaves like null, and the query carries no ordering.
		if (!TextUtils.isEmpty(sortOrder)) {
			flowCounter = (flowState + 83) % 128;
			orderBy = sortOrder;
		}

		// A limit of 1 makes queryList fetch and convert at most one row, the first in the
		// requested order.
		final List<T> items = queryList(where, whereArgs, orderBy, groupBy, 1);

		if (items.size() > 0) {
			flowState = (flowCounter + 39) % 128;
			return items.get(0);
		}

		return null;
	}

	/**
	 * Passes the filter, order and limit straight to queryList without grouping. A limit of zero
	 * or below means the query has no row cap.
	 */
	protected final List<T> findAll(String where, String[] whereArgs, String orderBy, int limit) {
		int branch = flowState + 81;
		flowCounter = branch % 128;
		if (branch % 2 != 0) {
			queryList(where, whereArgs, orderBy, null, limit);
			throw new ArithmeticException();
		}
		return queryList(where, whereArgs, orderBy, null, limit);
	}

	/**
	 * Runs an all-column query on the table and converts each row through fromCursor in cursor
	 * order. If a conversion throws midway, the error is logged and the rows added so far are
	 * still returned, so callers can receive a partial list instead of an exception.
	 */
	private List<T> queryList(String selection, String[] selectionArgs, String orderBy, String groupBy, int limit) {
		Cursor cursor = null;
		List<T> items = new ArrayList<>();
		boolean failed = false;

		try {
			try {
				String limitString = null;

				// Example: limit 5 sends the string "5", while limit 0 or -1 keeps limitString
				// null, so no cap is applied.
				if (limit > 0) {
					limitString = String.valueOf(limit);
				}

				// Passing null as the column list selects every column, so fromCursor sees all
				// fields of each row.
				cursor = getReadableDatabase().query(tableName, null, selection, selectionArgs, groupBy, null, orderBy, limitString);

				// When moveToFirst returns false the result is empty and items stays empty.
				// Otherwise the do-while visits each row once.
				if (cursor.moveToFirst()) {
					do {
						items.add(fromCursor(cursor));
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
					Object[] message = new Object[1];
					decrypt("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1, message);
					Logger.log(ErrorLevel.ERROR, tag, ((String) message[0]).intern(), e);
				}

				failed = true;
			}
		} catch (Throwable t) {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
				flowCounter = (flowState + 91) % 128;
			}
			throw t;
		}

		// On failure the cursor can still be null if the query itself threw, which is why this
		// branch checks for null. On success the query has returned a cursor that moveToFirst
		// already used.
		if (failed) {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		} else {
			int branch = flowState + 67;
			flowCounter = branch % 128;
			if (branch % 2 != 0) {
				cursor.isClosed();
				throw new NullPointerException();
			}

			if (!cursor.isClosed()) {
				cursor.close();
			}
		}

		flowState = (flowCounter + 113) % 128;
		return items;
	}

	/**
	 * Counts matching rows with no grouping by delegating to the three-argument overload.
	 */
	protected final int count(String selection, String[] selectionArgs) {
		flowCounter = (flowState + 93) % 128;
		int count = count(selection, selectionArgs, null);
		int branch = flowCounter + 45;
		flowState = branch % 128;
		if (branch % 2 == 0) {
			throw new NullPointerException();
		}
		return count;
	}

	/**
	 * Counts matches by selecting a single decoded column and reading the cursor's row count. If
	 * anything fails, the error is logged and count is returned unchanged at zero, because
	 * getCount is the only step that assigns it.
	 */
	protected final int count(String selection, String[] selectionArgs, String group) {
		flowCounter = (flowState + 29) % 128;
		Cursor cursor = null;
		int count = 0;
		boolean failed = false;

		try {
			try {
				Database db = getReadableDatabase();
				Object[] column = new Object[1];
				decrypt("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), column);
				cursor = db.select(tableName, new String[]{((String) column[0]).intern()}, selection, selectionArgs, group, null, null, null);

				count = cursor.getCount();
			} catch (Exception e) {
				if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
					int index = TextUtils.indexOf("", '0', 0);
					long nanos = SystemClock.elapsedRealtimeNanos();
					short addend = (short) (107 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
					byte xorKey = (byte) (View.MeasureSpec.getSize(0) - 108);
					int lastIndex = TextUtils.lastIndexOf("", '0', 0);
					int pressedDuration = ViewConfiguration.getPressedStateDuration();
					Object[] message = new Object[1];
					decode(521697887 - index, addend, xorKey, -924536094 - lastIndex, (pressedDuration >> 16) - 93, message);
					Logger.log(ErrorLevel.ERROR, tag, ((String) message[0]).intern(), e);
				}

				failed = true;
			}
		} catch (Throwable t) {
			if (cursor != null && !cursor.isClosed()) {
				int branch = flowCounter + 19;
				flowState = branch % 128;
				int check = branch % 2 != 0 ? 10 : count;
				cursor.close();
				if (check == 0) {
					throw new NullPointerException();
				}
			}
			throw t;
		}

		if (failed) {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return count;
		}

		flowCounter = (flowState + 93) % 128;
		if (!cursor.isClosed()) {
			flowState = (flowCounter + 117) % 128;
			cursor.close();
		}

		return count;
	}

	/**
	 * Converts a date to epoch milliseconds and maps null to 0, so callers need no null check. For
	 * example, new Date(1000L) gives 1000.
	 */
	protected static long toMillis(Date date) {
		int branch = flowCounter + 113;
		flowState = branch % 128;
		if (branch % 2 == 0) {
			throw new NullPointerException();
		}

		if (date != null) {
			long time = date.getTime();
			flowState = (flowCounter + 9) % 128;
			return time;
		} else {
			return 0L;
		}
	}

	/**
	 * Fetches a writable handle on each call. If opening throws, the error is logged and null is
	 * returned, and the caller's later use of that null fails inside its own try block and takes
	 * its error path.
	 */
	private Database getWritableDatabase() {
		flowCounter = (flowState + 43) % 128;
		Database db;

		try {
			db = database.getHelper().getWritableDatabase();
		} catch (Exception e) {
			if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
				Object[] message = new Object[1];
				decrypt("", 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), message);
				Logger.log(ErrorLevel.ERROR, tag, ((String) message[0]).intern(), e);
				flowCounter = (flowState + 67) % 128;
			}

			return null;
		}

		flowCounter = (flowState + 79) % 128;
		return db;
	}

	/**
	 * Read-side counterpart of getWritableDatabase, with the same behaviour on failure: it logs
	 * the error and returns null.
	 */
	private Database getReadableDatabase() {
		Database db;

		try {
			db = database.getHelper().getReadableDatabase();
		} catch (Exception e) {
			if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
				char mirror = AndroidCharacter.getMirror('0');
				short addend = (short) (-53 - (ViewConfiguration.getJumpTapTimeout() >> 16));
				long elapsed = SystemClock.elapsedRealtime();
				byte xorKey = (byte) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 43);
				int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
				int index = TextUtils.indexOf("", '0', 0);
				Object[] message = new Object[1];
				decode(521697840 + mirror, addend, xorKey, (jumpTapTimeout >> 16) - 924536063, -94 - index, message);
				Logger.log(ErrorLevel.ERROR, tag, ((String) message[0]).intern(), e);
				flowState = (flowCounter + 23) % 128;
			}

			return null;
		}

		flowState = (flowCounter + 3) % 128;
		return db;
	}

	/**
	 * Subclass hook that receives a database handle. Neither this method nor onUpgrade is called
	 * from within this class.
	 */
	public abstract void onCreate(Database db);

	public abstract void onUpgrade(Database db, int oldVersion);

	/**
	 * Sets the static inputs that decode and decrypt read. These must be in place before either
	 * helper runs, and the static initializer calls this method before any constructor can decode
	 * tag.
	 */
	static void initDecodeTables() {
		keyBase = -521697819;

		decodeBytes = new byte[]{};

		decodeOffset = 924536186;

		decodeShift = 92;

		decodeKey = -5470862411743461891L;
	}

	/**
	 * Base index added to indexOffset whenever decode reads from decodeBytes or decodeShorts.
	 */
	private static int decodeOffset;

	private static byte[] decodeBytes;

	/**
	 * decode reads this array only when decodeBytes is null, and initDecodeTables never assigns
	 * it.
	 */
	private static short[] decodeShorts;

	/**
	 * Added to charBase to give the first decoded character.
	 */
	private static int keyBase;

	/**
	 * Key handed to crypto.prepare and also mixed into each character by decrypt.
	 */
	private static long decodeKey;

	/**
	 * Added to lengthDelta in decode to give the output length.
	 */
	private static int decodeShift;

	// Counters driving the opaque branch checks spread over this class
	private static int flowCounter;

	/**
	 * The static initializer sets this to 1, while flowCounter keeps its default of 0.
	 */
	private static int flowState;

	static {
		flowState = 1;
		// Filling the tables during class initialization guarantees they are set before the first
		// constructor decodes tag.
		initDecodeTables();
		ExpandableListView.getPackedPositionForChild(0, 0);
		int branch = flowCounter + 115;
		flowState = branch % 128;
		if (branch % 2 == 0) {
			throw new ArithmeticException();
		}
	}

	// Decodes an obfuscated string from the lookup tables into out[0]
	private static void decode(int charBase, short addend, byte xorKey, int indexOffset, int lengthDelta, Object[] out) {
		// The output length is lengthDelta + decodeShift, or a length stored in the table when
		// that sum is -1. The first character is charBase + keyBase, and each later character is
		// the previous one plus ((table value + addend) XOR xorKey), read walking the table
		// backwards. For example, decodeShift 92 with lengthDelta -90 gives a length of 2: the
		// first character plus one table-derived character.
		String decoded;

		// position, current, previous and step are static fields of DecoderState, so this lock
		// keeps concurrent calls from overwriting each other's progress.
		synchronized (DecoderState.LOCK) {
			StringBuilder result = new StringBuilder();
			int shift = decodeShift;
			int length = lengthDelta + shift;
			int fromTable = length == -1 ? 1 : 0;

			if (fromTable != 0) {
				byte[] bytes = decodeBytes;
				if (bytes != null) {
					length = (byte) (bytes[decodeOffset + indexOffset] + shift);
				} else {
					length = (short) (decodeShorts[decodeOffset + indexOffset] + shift);
				}
			}

			// A length of zero or below skips the loop, and the result is the empty string.
			if (length > 0) {
				// position starts at the last table entry for this string and moves one further
				// when the length itself came from the table. The loop then reads entries downward
				// from there.
				DecoderState.position = indexOffset + length - 2 + decodeOffset + fromTable;

				DecoderState.current = (char) (charBase + keyBase);

				result.append(DecoderState.current);
				DecoderState.previous = DecoderState.current;
				DecoderState.step = 1;

				while (DecoderState.step < length) {
					byte[] bytes = decodeBytes;

					if (bytes != null) {
						byte value = bytes[DecoderState.position--];
						DecoderState.current = (char) (DecoderState.previous + ((byte) (value + addend) ^ xorKey));
					} else {
						short value = decodeShorts[DecoderState.position--];
						DecoderState.current = (char) (DecoderState.previous + ((short) (value + addend) ^ xorKey));
					}

					result.append(DecoderState.current);

					DecoderState.previous = DecoderState.current;
					DecoderState.step++;
				}
			}

			decoded = result.toString();
		}

		out[0] = decoded;
	}

	// Decodes an obfuscated string with the shared key into out[0]
	private static void decrypt(String encoded, int seed, Object[] out) {
		// A null encoded string is passed on to crypto.prepare as a null array.
		char[] chars = encoded != null ? encoded.toCharArray() : null;

		// The loop counter and offset are static fields of crypto, so they must only be changed
		// while holding this lock.
		synchronized (crypto.LOCK) {
			char[] data = crypto.prepare(decodeKey, chars, seed);

			// The first four chars of the prepared buffer serve as a repeating mask. Each char
			// from index 4 onward is XORed with mask[index % 4] and with (index - 4) * decodeKey,
			// then truncated to a char.
			for (crypto.index = 4; crypto.index < data.length; crypto.index++) {
				crypto.offset = crypto.index - 4;

				data[crypto.index] = (char) ((int) (data[crypto.index] ^ data[crypto.index % 4] ^ crypto.offset * decodeKey));
			}

			// The four mask chars are dropped, so a prepared buffer of length n yields a string of
			// n - 4 characters.
			out[0] = new String(data, 4, data.length - 4);
		}
	}
}
