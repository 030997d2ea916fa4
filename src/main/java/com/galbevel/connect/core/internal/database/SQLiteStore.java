/*
 * Adapts Android's SQLiteOpenHelper to the DatabaseStore contract. One SQLiteConnection instance
 * is shared and re-pointed by wrap() at whatever SQLiteDatabase the helper hands out. The helper's
 * onCreate and onUpgrade callbacks route back through that connection into the store's create and
 * upgrade. Readable connections are counted so that close() shuts the helper only when the last
 * one is released, while the writable database is cached until closeDatabase() or a final close().
 * The private decode builds a string from a character table under a shared lock.
 */
package com.galbevel.connect.core.internal.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.strings.decoding.Tables;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * SQLite-backed store that hands out writable and readable connections to the database.
 */

public final class SQLiteStore extends DatabaseStore {

	/**
	 * Source table for decode, which copies params[1] characters from it starting at params[0].
	 */
	private static char[] encodedChars = {};
	private OpenHelper helper;
	/**
	 * Shared by every caller: each wrap() replaces its database, so a connection obtained earlier
	 * then points at the most recently wrapped database.
	 */
	private SQLiteConnection connection;

	/**
	 * Uses Android's SQLiteOpenHelper to set up the database. Tables are created or upgraded
	 * when the database is opened.
	 */
	public SQLiteStore(Context context, String name, int version, DatabaseStore.Delegate delegate) {
		super(context, name, delegate);
		int[] params = {};
		Object[] result = new Object[1];
		decode(true, "", params, result);
		label = ((String) result[0]).intern();
		connection = new SQLiteConnection();
		// The helper does not open the database here; opening, and with it onCreate or onUpgrade,
		// happens on the first getWritableConnection or getReadableConnection call.
		helper = new OpenHelper(context, name, null, version);
	}

	@Override
	public final void create(DatabaseConnection connection) {
		super.create(connection);
	}

	@Override
	public final void upgrade(DatabaseConnection connection, int oldVersion, int newVersion) {
		super.upgrade(connection, oldVersion, newVersion);
	}

	@Override
	public final DatabaseConnection getWritableConnection() {
		return helper.getWritableConnection();
	}

	@Override
	public final DatabaseConnection getReadableConnection() {
		// Each call raises the helper's open count, so it should be paired with one close().
		return helper.getReadableConnection();
	}

	@Override
	public final void close() {
		// Only decrements the readable count; the helper really closes when the count is zero, so
		// with no readable connections outstanding this closes at once.
		helper.close();
	}

	@Override
	public final boolean deleteDatabase() {
		try {
			File file = context.getDatabasePath(databaseName);
			if(file.exists()) {
				// Releases the cached writable handle before the file is removed; any failure,
				// including a thrown exception, reports false.
				helper.closeDatabase();
				return file.delete();
			} else
				return false;
		} catch (Exception e) {
			return false;
		}
	}

	// Decodes a string from the character table: bit unfolding, rotation, optional reversal and shift
	private static void decode(boolean reverse, String s, int[] params, Object[] result) {
		byte[] bits;
		try {
			bits = s != null ? s.getBytes("ISO-8859-1") : null;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		String decoded;
		// Tables.index is a static loop counter shared with other users, so the whole decode runs
		// under Tables.lock.
		synchronized (Tables.lock) {
			int start = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = encodedChars;
			char[] chars = new char[length];
			System.arraycopy(table, start, chars, 0, length);
			if (bits != null) {
				char[] unfolded = new char[length];
				Tables.index = 0;
				char previous = '\0';
				while (Tables.index < length) {
					if (bits[Tables.index] == 1) {
						unfolded[Tables.index] = (char) ((chars[Tables.index] << 1) + 1 - previous);
					} else {
						unfolded[Tables.index] = (char) ((chars[Tables.index] << 1) - previous);
					}
					previous = unfolded[Tables.index];
					Tables.index++;
				}
				chars = unfolded;
			}
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int tail = length - rotation;
				System.arraycopy(copy, 0, chars, tail, rotation);
				System.arraycopy(copy, rotation, chars, 0, tail);
			}
			if (reverse) {
				char[] reversed = new char[length];
				Tables.index = 0;
				while (Tables.index < length) {
					reversed[Tables.index] = chars[length - Tables.index - 1];
					Tables.index++;
				}
				chars = reversed;
			}
			if (shift > 0) {
				Tables.index = 0;
				while (Tables.index < length) {
					chars[Tables.index] = (char) (chars[Tables.index] - params[2]);
					Tables.index++;
				}
			}
			decoded = new String(chars);
		}
		result[0] = decoded;
	}

	final class SQLiteConnection implements DatabaseConnection<SQLiteDatabase> {

		private SQLiteDatabase database;

		private SQLiteConnection() {}

		/**
		 * Mutates and returns this same instance rather than creating a new connection.
		 */
		public final DatabaseConnection wrap(SQLiteDatabase database) {
			this.database = database;
			return this;
		}

		@Override
		public final void execSQL(String sql) {
			database.execSQL(sql);
		}

		@Override
		public final Cursor queryDistinct(String table, String[] columns, String where, String[] args, String groupBy, String having, String orderBy, String limit) {
			return database.query(true, table, columns, where, args, groupBy, having, orderBy, limit);
		}

		@Override
		public final Cursor query(String table, String[] columns, String where, String[] args, String groupBy, String having, String orderBy, String limit) {
			return database.query(table, columns, where, args, groupBy, having, orderBy, limit);
		}

		@Override
		public final long insert(String table, String nullColumnHack, ContentValues values) {
			// insertOrThrow raises SQLException on failure instead of returning -1 like insert().
			return database.insertOrThrow(table, nullColumnHack, values);
		}

		@Override
		public final int delete(String table, String where, String[] args) {
			return database.delete(table, where, args);
		}

		@Override
		public final int update(String table, ContentValues values, String where, String[] args) {
			return database.update(table, values, where, args);
		}

		@Override
		public final void beginTransaction() {
			database.beginTransaction();
		}

		@Override
		public final void setTransactionSuccessful() {
			database.setTransactionSuccessful();
		}

		@Override
		public final void endTransaction() {
			database.endTransaction();
		}
	}

	final class OpenHelper extends SQLiteOpenHelper {

	    /**
	     * Cached writable database; null until the first writable request and again after
	     * closeDatabase() or a final close().
	     */
	    private SQLiteDatabase database;
		private SQLiteStore store;
		/**
		 * Readable connections handed out and not yet released through close().
		 */
		private int openCount;

		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
	        super(context, name, factory, version);
			this.openCount = 0;
			this.store = SQLiteStore.this;
	    }

		public final void closeDatabase() {
			synchronized (this) {
				if(database != null) {
					database.close();
					database = null;
				}
			}
	    }

		public final DatabaseConnection getWritableConnection() {
			// The writable database is opened once and reused until closeDatabase()
			synchronized (this) {
				if(database == null)
					database = super.getWritableDatabase();
				return store.connection.wrap(database);
			}
		}

		public final DatabaseConnection getReadableConnection() {
			// Every readable connection is counted and released again through close()
			DatabaseConnection connection = null;
			synchronized (this) {
				openCount += 1;
				connection = store.connection.wrap(super.getReadableDatabase());
			}
			return connection;
		}

		@Override
		public final void close() {
			// The helper is only closed once every counted connection has been released
			synchronized (this) {
				// The check keeps the count from going negative when close() is called more often
				// than readable connections were taken.
				if(openCount > 0)
					openCount -= 1;
				if(openCount == 0) {
					// Dropping the cache makes the next writable request reopen through the
					// helper.
					database = null;
					super.close();
				}
			}
		}

		@Override
		public final void onCreate(SQLiteDatabase database) {
	    	// Runs inside the helper's open on a fresh database, so create sees the same shared
	    	// connection wrapped around it.
	    	store.create(store.connection.wrap(database));
	    }

		@Override
		public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
			store.upgrade(store.connection.wrap(database), oldVersion, newVersion);
		}
	}
}
