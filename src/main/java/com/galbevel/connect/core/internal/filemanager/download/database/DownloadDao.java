/*
 * Stores, checks, updates, deletes and loads download records in one SQLite table, using database
 * handles from BaseDao. Table names, column names and SQL text are built at runtime by two private
 * helpers, decode and unshuffle. Each helper holds a lock on a shared state object while it runs
 * and reads key fields that the static initializer sets once. Writes go through toContentValues
 * and then insertOrThrow, delete or execSQL. Reads run a query and pass the cursor to list, which
 * builds one DownloadRecord per row through fromCursor. The static counters branchState and
 * branchSeed are shared by every instance and every call.
 */
package com.galbevel.connect.core.internal.filemanager.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.DecodeState;
import com.cipher.state.ShuffleState;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access object for {@link DownloadRecord}
 */
public final class DownloadDao extends BaseDao<DownloadRecord> {
    /**
     * These six static fields are the keys for decode (keyA to keyD) and unshuffle (modulus and
     * alphabet); only initKeys assigns them, and the static initializer calls it before any method
     * of the class can run.
     */
    private static char modulus;
    private static char keyC;
    private static char keyB;
    private static char keyA;
    private static char keyD;
    private static char[] alphabet;

    // Counters stepped on every call; some parities make a call throw.
    private static int branchState = 0;
    /**
     * Starts at 1, so the static initializer gives branchState its first value from it.
     */
    private static int branchSeed = 1;


    /**
     * Hands the context to BaseDao; this class keeps no per-instance fields, so all instances
     * share the static key and counter state.
     */
    public DownloadDao(final Context context) {
        super(context);
    }

    /**
     * Static and given the database directly, so it needs no DAO instance; the DDL text comes from
     * decode.
     */
    public static void createTable(SQLiteDatabase db) {
        branchState = (branchSeed + 61) % 128;
        String CREATE_TABLE_DOWNLOAD = decode("", 148 - View.getDefaultSize(0, 0)).intern();
        db.execSQL(CREATE_TABLE_DOWNLOAD);
        branchSeed = (branchState + 65) % 128;
    }

    /**
     * Counterpart of createTable: it runs the statement from decode against the given database.
     */
    public static void dropTable(SQLiteDatabase db) {
        branchState = (branchSeed + 13) % 128;
        String DROP_TABLE_DOWNLOAD = decode("", TextUtils.getOffsetAfter("", 0) + 37).intern();
        db.execSQL(DROP_TABLE_DOWNLOAD);
        branchSeed = (branchState + 113) % 128;
    }

    /**
     * Builds one insert row from six record fields: url, file path, file name, total size,
     * downloaded size and last-modified time. These keys must match the column names that
     * fromCursor reads back.
     */
    private static ContentValues toContentValues(DownloadRecord download) {
        ContentValues values = new ContentValues();
        // For unshuffle the byte argument is the value subtracted from single characters and the
        // int is the output length; for decode the int is how many decoded characters are kept.
        values.put(unshuffle("", (byte) (122 - (ViewConfiguration.getJumpTapTimeout() >> 16)), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3).intern(), download.getUrl());
        values.put(decode("", TextUtils.getOffsetAfter("", 0) + 3).intern(), download.getFilePath());
        values.put(decode("", (ViewConfiguration.getLongPressTimeout() >> 16) + 10).intern(), download.getFileName());
        values.put(unshuffle("", (byte) (33 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), 5 - Color.argb(0, 0, 0, 0)).intern(), download.getTotalSize());
        values.put(unshuffle("", (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 9), Color.rgb(0, 0, 0) + 16777219).intern(), download.getDownloadedSize());
        values.put(decode("", (ViewConfiguration.getTouchSlop() >> 8) + 8).intern(), download.getLastModified());
        branchSeed = (branchState + 99) % 128;
        return values;
    }

    /**
     * Inserts the record; returns false if the insert failed.
     */
    public final boolean insert(DownloadRecord download) {
        // The same sum updates branchState and, through its parity, chooses one of the two decode
        // calls below.
        int seed = branchSeed + 83;
        branchState = seed % 128;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            String TABLE_DOWNLOAD;
            float minVolume = AudioTrack.getMinVolume();
            // Both branches produce the table name; they differ only in the length argument given
            // to decode, shifted by the sign of the minimum volume.
            if (seed % 2 != 0) {
                TABLE_DOWNLOAD = decode("", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 54).intern();
            } else {
                TABLE_DOWNLOAD = decode("", 16 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern();
            }
            // insertOrThrow reports failures, such as a constraint violation, as an exception
            // rather than a -1 return, so the catch below turns them into false.
            writableDatabase.insertOrThrow(TABLE_DOWNLOAD, null, toContentValues(download));
        } catch (Exception e) {
            // Any exception in the try, including one thrown while building names or values, is
            // printed and ends the call with false.
            e.printStackTrace();
            return false;
        }
        branchState = (branchSeed + 99) % 128;
        return true;
    }

    /**
     * Returns whether a row matches the given key and status.
     */
    public final boolean exists(String key, int status) {
        // Opens a readable handle and builds the table name and a selection whose two placeholders
        // are bound to key and status, in that order.
        branchState = (branchSeed + 39) % 128;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        float complexToFloat = TypedValue.complexToFloat(0);
        String TABLE_DOWNLOAD = decode("", 16 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String selection = unshuffle("", (byte) (View.resolveSizeAndState(0, 0, 0) + 53), 23 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))).intern();
        // Null columns select every column. Only the existence of a row matters here.
        Cursor query = readableDatabase.query(TABLE_DOWNLOAD, null, selection, new String[]{key, String.valueOf(status)}, null, null, null);
        // moveToNext on a fresh cursor is true exactly when at least one row matched, so it serves
        // as the result.
        boolean moveToNext = query.moveToNext();
        // The cursor is closed before returning so its window is released; the boolean was read
        // first.
        query.close();
        branchSeed = (branchState + 35) % 128;
        return moveToNext;
    }

    /**
     * Deletes the rows matching the given url; returns false if none were deleted or the delete failed.
     */
    public final boolean delete(String url) {
        // The url is bound to the single placeholder in the where clause, so it is passed as data
        // and not spliced into SQL text.
        branchSeed = (branchState + 53) % 128;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int deleted;
        try {
            String TABLE_DOWNLOAD = decode("", 15 - MotionEvent.axisFromString("")).intern();
            String PRIMARY_KEY = decode("", TextUtils.lastIndexOf("", '0', 0) + 6).intern();
            // SQLiteDatabase.delete returns the number of rows removed; 0 means nothing matched
            // the url.
            deleted = writableDatabase.delete(TABLE_DOWNLOAD, PRIMARY_KEY, new String[]{url});
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // True needs at least one deleted row; a missing url gives false, the same as a failed
        // delete.
        if (deleted > 0) {
            int state = branchState;
            branchSeed = (state + 117) % 128;
            int seed = state + 53;
            branchSeed = seed % 128;
            if (seed % 2 == 0) {
                throw new ArithmeticException();
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the update statement with the given last-modified time, url and status.
     */
    public final void update(String url, int status, long lastModified) {
        branchState = (branchSeed + 99) % 128;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The statement's placeholders must appear in the bound order: last-modified time, then
        // url, then status, all passed as strings.
        writableDatabase.execSQL(unshuffle("", (byte) (96 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 69 - KeyEvent.keyCodeFromString("")).intern(), new String[]{String.valueOf(lastModified), url, String.valueOf(status)});
        int seed = branchSeed + 99;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Runs the text update statement for the given url.
     */
    public final void updateText(String url, String text) {
        branchState = (branchSeed + 23) % 128;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The subtraction key for unshuffle is derived from the sign of a packed list position.
        byte key = (byte) (71 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String intern = unshuffle("", key, (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) + 55).intern();
        // Bound order is text first, then url, so the statement's placeholders must follow that
        // order.
        writableDatabase.execSQL(intern, new String[]{text, url});
        int seed = branchSeed + 11;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Loads the records matching the given key.
     */
    public final List<DownloadRecord> findByKey(String key) {
        branchState = (branchSeed + 75) % 128;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String TABLE_DOWNLOAD = decode("", View.getDefaultSize(0, 0) + 16).intern();
        // String.valueOf on a String returns it unchanged, but a null key becomes the text "null"
        // and is matched literally.
        String PRIMARY = decode("", TextUtils.getCapsMode("", 0, 0) + 5).intern();
        // list consumes and closes this cursor, so it must not be used after this call.
        List<DownloadRecord> list = list(readableDatabase.query(TABLE_DOWNLOAD, null, PRIMARY, new String[]{String.valueOf(key)}, null, null, null));
        int seed = branchSeed + 117;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            throw new NullPointerException();
        }
        return list;
    }

    /**
     * On an empty cursor moveToFirst is false and an empty list is returned; otherwise rows are
     * read from the first onward. The cursor is closed in both cases.
     */
    private static List<DownloadRecord> list(Cursor cursor) {
        List<DownloadRecord> arrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // fromCursor reads only the current row and never moves the cursor; the loop's
                // moveToNext does the advancing.
                arrayList.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        int seed = branchSeed + 7;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            throw new NullPointerException();
        }
        return arrayList;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a schema
     * without any of these seven columns fails here rather than yielding defaults.
     */
    private static DownloadRecord fromCursor(Cursor cursor) {
        DownloadRecord downloadRecord = new DownloadRecord();
        float maxVolume = AudioTrack.getMaxVolume();
        // Status is read back here, unlike toContentValues, which does not write it.
        downloadRecord.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(decode("", 7 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern())));
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        downloadRecord.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(unshuffle("", (byte) ((quartSecDegrees > 0.0d ? 1 : (quartSecDegrees == 0.0d ? 0 : -1)) + 122), 3 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())));
        downloadRecord.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(decode("", (android.os.Process.myPid() >> 22) + 3).intern())));
        downloadRecord.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(decode("", 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())));
        downloadRecord.setTotalSize(cursor.getLong(cursor.getColumnIndexOrThrow(unshuffle("", (byte) (33 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), Color.red(0) + 5).intern())));
        downloadRecord.setDownloadedSize(cursor.getLong(cursor.getColumnIndexOrThrow(unshuffle("", (byte) (View.MeasureSpec.getMode(0) + 9), 3 - TextUtils.indexOf("", "", 0, 0)).intern())));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        downloadRecord.setLastModified(cursor.getLong(cursor.getColumnIndexOrThrow(decode("", (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 7).intern())));
        int seed = branchState + 103;
        branchSeed = seed % 128;
        if (seed % 2 == 0) {
            throw new NullPointerException();
        }
        return downloadRecord;
    }

    // Block cipher over character pairs, 16 rounds.
    private static String decode(String input, int length) {
        // The input is read two characters at a time, so it is expected to have an even length; a
        // null input would fail at chars.length.
        char[] chars = input != null ? input.toCharArray() : null;
        // The index lives in DecodeState, shared by every caller, so the lock keeps concurrent
        // calls from advancing one another's position.
        synchronized (DecodeState.lock) {
            char[] output = new char[chars.length];
            DecodeState.index = 0;
            char[] pair = new char[2];
            while (DecodeState.index < chars.length) {
                pair[0] = chars[DecodeState.index];
                pair[1] = chars[DecodeState.index + 1];
                // SUM starts at a fixed value and drops by a fixed step after each of the 16
                // rounds. All arithmetic is on char, so each result wraps modulo 65536.
                int SUM = 58224;
                int i = 0;
                do {
                    // The second character is updated from the first, then the first from the new
                    // second; swapping these two lines changes every output.
                    pair[1] -= (char) (((pair[0] << 4) + keyD) ^ (pair[0] + SUM) ^ ((pair[0] >>> 5) + keyC));
                    pair[0] -= (char) (((pair[1] << 4) + keyA) ^ (pair[1] + SUM) ^ ((pair[1] >>> 5) + keyB));
                    SUM -= 0x9e37;
                } while (++i < 16);
                output[DecodeState.index] = pair[0];
                output[DecodeState.index + 1] = pair[1];
                DecodeState.index += 2;
            }
            // Only the first length characters are kept, so length cannot exceed the input length
            // without new String throwing.
            return new String(output, 0, length);
        }
    }

    // Pair substitution over the alphabet grid, then a fixed XOR.
    private static String unshuffle(String input, byte key, int length) {
        // Works in three stages: an odd trailing character minus key, a grid substitution over
        // pairs, then an XOR over the whole output.
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (ShuffleState.lock) {
            char alphaArray[] = alphabet;
            char mod = modulus;
            char[] output = new char[length];
            int len;
            int x = 0;
            // With an odd length the last character has no partner, so it is only shifted by key
            // and the pair loop stops before it.
            if (length % 2 != 0) {
                len = length - 1;
                output[len] = (char) (chars[len] - key);
            } else {
                len = length;
            }
            if (len > 1) {
                ShuffleState.index = 0;
                while (ShuffleState.index < len) {
                    ShuffleState.c1 = chars[ShuffleState.index];
                    ShuffleState.c2 = chars[ShuffleState.index + 1];
                    // Equal characters cannot be placed at two grid cells, so both are just
                    // shifted by key.
                    if (ShuffleState.c1 == ShuffleState.c2) {
                        output[ShuffleState.index] = (char) (ShuffleState.c1 - key);
                        output[ShuffleState.index + 1] = (char) (ShuffleState.c2 - key);
                    } else {
                        // Each character is a cell in a grid of modulus columns. With modulus 6,
                        // the character 8 is row 1, column 2.
                        ShuffleState.row = ShuffleState.c1 / mod;
                        ShuffleState.col = ShuffleState.c1 % mod;
                        ShuffleState.row2 = ShuffleState.c2 / mod;
                        ShuffleState.col2 = ShuffleState.c2 % mod;
                        // Same column: both move up one row, wrapping. Characters 8 (row 1, col 2)
                        // and 20 (row 3, col 2) become alphabet indices 2 and 14.
                        if (ShuffleState.col == ShuffleState.col2) {
                            ShuffleState.row = (ShuffleState.row + mod - 1) % mod;
                            ShuffleState.row2 = (ShuffleState.row2 + mod - 1) % mod;
                            output[ShuffleState.index] = alphaArray[ShuffleState.row * mod + ShuffleState.col];
                            output[ShuffleState.index + 1] = alphaArray[ShuffleState.row2 * mod + ShuffleState.col2];
                        } else if (ShuffleState.row == ShuffleState.row2) {
                            ShuffleState.col = (ShuffleState.col + mod - 1) % mod;
                            ShuffleState.col2 = (ShuffleState.col2 + mod - 1) % mod;
                            output[ShuffleState.index] = alphaArray[ShuffleState.row * mod + ShuffleState.col];
                            output[ShuffleState.index + 1] = alphaArray[ShuffleState.row2 * mod + ShuffleState.col2];
                        } else {
                            output[ShuffleState.index] = alphaArray[ShuffleState.row * mod + ShuffleState.col2];
                            output[ShuffleState.index + 1] = alphaArray[ShuffleState.row2 * mod + ShuffleState.col];
                        }
                    }
                    ShuffleState.index += 2;
                }
            }
            // The XOR covers every position, including the odd trailing character and pairs of
            // equal characters.
            while (x < length) {
                output[x] ^= 0x359a;
                x++;
            }
            return new String(output);
        }
    }

    /**
     * Package-private and idempotent: calling it again reassigns the same values.
     */
    static void initKeys() {
        keyA = 0x851;
        keyC = 0xa1e8;
        keyB = 0xaa65;
        keyD = 0x8859;
        modulus = 6;
        alphabet = new char[]{};
    }


    static {
        // Runs first so the key fields are set before any static method can call decode or
        // unshuffle.
        initKeys();
        // These calls' results are discarded; they change no field of this class.
        Color.rgb(0, 0, 0);
        AndroidCharacter.getMirror('0');
        AudioTrack.getMaxVolume();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getWindowTouchSlop();
        SystemClock.uptimeMillis();
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getMaximumFlingVelocity();
        Drawable.resolveOpacity(0, 0);
        // With branchSeed at 1 this sets branchState to (1 + 23) % 128, which is 24, before any
        // DAO call.
        branchState = (branchSeed + 23) % 128;
    }

}
