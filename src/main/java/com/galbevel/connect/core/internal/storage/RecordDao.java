/*
 * Stores and reads string rows in database tables through the BaseDao accessors. insertPair and
 * insertTriple each add one row inside a write transaction, deleteByKey removes the rows matching
 * an id, and queryByKey collects one column's strings from the rows matching a key. Every table
 * name, column name, where clause and log text is built at run time by decode, which fills a
 * one-element array that the caller casts to String and interns. Failures are caught and logged
 * when the ERROR level is enabled rather than thrown, so the void methods give callers no error
 * signal.
 */
package com.galbevel.connect.core.internal.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.galbevel.connect.core.internal.db.BaseDao;
import com.galbevel.connect.core.internal.db.DbHelper;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import java.util.ArrayList;
import java.util.List;

public final class RecordDao extends BaseDao<Record> {
    // Branch counters shared by the class's control flow.
    private static int flowState;
    // State of the string decoder.
    private static char[] cipherTable;
    private static long cipherKey;
    /**
     * Each update sets one counter to (other counter + constant) % 128, and both start at 0, so
     * they stay within 0..127; for example, flowState 100 makes flowStep (100 + 37) % 128 = 9.
     */
    private static int flowStep;

    /**
     * Writes key and value under two decoded column names into a decoded table. Any exception
     * skips the success mark, is logged if enabled, and is not rethrown.
     */
    public final void insertPair(final String key, final String value) {
        DbHelper dbHelper = null;
        try {
            // If writableDb throws, dbHelper stays null and the finally block skips
            // endTransaction.
            dbHelper = writableDb();
            dbHelper.beginTransaction();
            ContentValues row = new ContentValues();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] keyColumn = new Object[1];
            decode(14 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.indexOf("", "") + 1028, keyColumn);
            // intern() gives the canonical String instance for the decoded text, so every call
            // puts the same key object into ContentValues.
            row.put(((String) keyColumn[0]).intern(), key);
            Object[] valueColumn = new Object[1];
            decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6, (char) KeyEvent.keyCodeFromString(""),
                    775 - Color.blue(0), valueColumn);
            row.put(((String) valueColumn[0]).intern(), value);
            Object[] table = new Object[1];
            decode(13 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (46099 - KeyEvent.getDeadChar(0, 0)),
                    TextUtils.indexOf("", '0', 0, 0) + 57, table);
            dbHelper.insert(((String) table[0]).intern(), null, row);
            // Reached only when insert returned without throwing, so a failed insert leaves the
            // transaction unmarked when endTransaction runs.
            dbHelper.setTransactionSuccessful();
            flowStep = (flowState + 37) % 128;
        } catch (Exception e) {
            // With ERROR logging disabled, the exception is dropped silently and the counter below
            // is not updated.
            if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                Object[] tag = new Object[1];
                decode(TextUtils.lastIndexOf("", '0', 0, 0) + 15, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        -1 - TextUtils.indexOf("", '0'), tag);
                String tagText = ((String) tag[0]).intern();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] message = new Object[1];
                decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 42,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        793 - ExpandableListView.getPackedPositionChild(0L), message);
                Logger.log(ErrorLevel.ERROR, tagText, ((String) message[0]).intern());
                flowStep = (flowState + 91) % 128;
            }
        } finally {
            // Closing the transaction here covers both the success path and the exception path,
            // once beginTransaction has been reached on a non-null helper.
            if (dbHelper != null) {
                dbHelper.endTransaction();
            }
        }
    }

    /**
     * Removes the rows of a decoded table that match a decoded where clause, with id as its single
     * argument. This uses the same transaction, logging and swallow-on-failure pattern as
     * insertPair.
     */
    public final void deleteByKey(final String id) {
        DbHelper dbHelper = null;
        try {
            dbHelper = writableDb();
            dbHelper.beginTransaction();
            Object[] table = new Object[1];
            decode(13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (View.resolveSize(0, 0) + 46099),
                    TextUtils.indexOf("", "", 0) + 56, table);
            String tableName = ((String) table[0]).intern();
            Object[] where = new Object[1];
            decode(15 - Gravity.getAbsoluteGravity(0, 0), (char) Drawable.resolveOpacity(0, 0),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1041, where);
            // id goes in as a bound selection argument rather than being joined into the where
            // text, so its characters are not parsed as SQL.
            dbHelper.delete(tableName, ((String) where[0]).intern(), new String[]{id});
            dbHelper.setTransactionSuccessful();
            flowState = (flowStep + 107) % 128;
        } catch (Exception e) {
            if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                Object[] tag = new Object[1];
                decode(14 - TextUtils.indexOf("", ""), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        -1 - TextUtils.indexOf("", '0', 0), tag);
                String tagText = ((String) tag[0]).intern();
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] message = new Object[1];
                decode((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 34,
                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        TextUtils.indexOf("", '0', 0, 0) + 916, message);
                Logger.log(ErrorLevel.ERROR, tagText, ((String) message[0]).intern());
                flowState = (flowStep + 73) % 128;
            }
        } finally {
            if (dbHelper != null) {
                dbHelper.endTransaction();
            }
        }
    }

    /**
     * Returns one decoded column's value from each row matching key, in the order the cursor
     * yields them, since no ordering is passed. A failure on a single row skips only that row,
     * while a failure in setup or the query stops the loop and returns whatever was collected so
     * far.
     */
    public final List<String> queryByKey(final String key) {
        List<String> list = new ArrayList<String>();
        Cursor cursor = null;
        boolean failed = false;
        try {
            try {
                DbHelper dbHelper = readableDb();
                Object[] table = new Object[1];
                decode((ViewConfiguration.getTouchSlop() >> 8) + 13,
                        (char) (46099 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        ExpandableListView.getPackedPositionType(0L) + 56, table);
                String tableName = ((String) table[0]).intern();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                float length = PointF.length(0.0F, 0.0F);
                Object[] selection = new Object[1];
                decode(9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 839, selection);
                // String.valueOf on a null key yields the text "null", so a null key matches rows
                // holding that literal string rather than failing.
                cursor = dbHelper.query(tableName, null, ((String) selection[0]).intern(),
                        new String[]{String.valueOf(key)}, null, null, null, null);
                // An empty result makes moveToFirst false, and the method returns an empty list
                // rather than null.
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            Object[] column = new Object[1];
                            decode(13 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    1028 - TextUtils.getOffsetBefore("", 0), column);
                            // getColumnIndexOrThrow throws IllegalArgumentException if the decoded
                            // column is absent, and the inner catch below handles it for this row
                            // only.
                            list.add(cursor.getString(cursor.getColumnIndexOrThrow(((String) column[0]).intern())));
                        } catch (Exception e) {
                            if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                                Object[] tag = new Object[1];
                                decode(14 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", ""), tag);
                                String tagText = ((String) tag[0]).intern();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Object[] message = new Object[1];
                                decode(46 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        847 - View.MeasureSpec.makeMeasureSpec(0, 0), message);
                                // Unlike the other log calls, this one passes the exception itself
                                // to Logger.logException, and the loop then continues with
                                // moveToNext.
                                Logger.logException(ErrorLevel.ERROR, tagText, ((String) message[0]).intern(), e);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // failed is set whether or not logging is enabled. The branch after the try uses
                // it to close the cursor and return the partial list.
                failed = true;
                if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] tag = new Object[1];
                    decode(14 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            -1 - ImageFormat.getBitsPerPixel(0), tag);
                    String tagText = ((String) tag[0]).intern();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Object[] message = new Object[1];
                    decode(45 - TextUtils.lastIndexOf("", '0'),
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            ExpandableListView.getPackedPositionGroup(0L) + 847, message);
                    Logger.log(ErrorLevel.ERROR, tagText, ((String) message[0]).intern());
                    flowStep = (flowState + 35) % 128;
                }
            }
        } catch (Throwable e) {
            // Only non-Exception throwables, or errors raised while logging, reach here; the
            // cursor is closed before rethrowing so it does not leak.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            throw e;
        }
        // The failure path returns the list in all three cursor states: null because the query
        // never ran, already closed, or still open and closed here.
        if (failed) {
            if (cursor == null) {
                return list;
            }
            flowState = (flowStep + 27) % 128;
            if (cursor.isClosed()) {
                return list;
            }
            cursor.close();
            return list;
        }
        // On success, the cursor is closed before returning, because every value has already been
        // copied into the list as a String.
        if (cursor != null && !cursor.isClosed()) {
            flowStep = (flowState + 55) % 128;
            cursor.close();
        }
        return list;
    }

    /**
     * Like insertPair, but it writes a third column for appId. It ends the transaction after the
     * try instead of in a finally block, using failed to tell a clean run from a caught exception.
     */
    public final void insertTriple(final String key, final String value, final String appId) {
        DbHelper dbHelper = null;
        boolean failed = false;
        try {
            try {
                dbHelper = writableDb();
                dbHelper.beginTransaction();
                ContentValues row = new ContentValues();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Object[] keyColumn = new Object[1];
                decode(5 - TextUtils.indexOf("", '0', 0), (char) View.MeasureSpec.getSize(0),
                        1057 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), keyColumn);
                row.put(((String) keyColumn[0]).intern(), key);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] valueColumn = new Object[1];
                decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6,
                        (char) (13853 - (ViewConfiguration.getScrollBarSize() >> 8)),
                        KeyEvent.keyCodeFromString("") + 1062, valueColumn);
                row.put(((String) valueColumn[0]).intern(), value);
                Object[] appIdColumn = new Object[1];
                decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 6,
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        775 - (KeyEvent.getMaxKeyCode() >> 16), appIdColumn);
                row.put(((String) appIdColumn[0]).intern(), appId);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] table = new Object[1];
                decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13,
                        (char) View.MeasureSpec.getMode(0), 69 - View.resolveSize(0, 0), table);
                dbHelper.insert(((String) table[0]).intern(), null, row);
                dbHelper.setTransactionSuccessful();
            } catch (Exception e) {
                // Marks that the transaction, if one was begun, was not set successful. The code
                // after the try still has to end it.
                failed = true;
                if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Object[] tag = new Object[1];
                    // The tag and message are decoded only when ERROR logging is enabled, so a
                    // disabled logger skips the decode work entirely.
                    decode(14 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) Color.blue(0),
                            1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), tag);
                    String tagText = ((String) tag[0]).intern();
                    Object[] message = new Object[1];
                    decode(43 - Drawable.resolveOpacity(0, 0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 794, message);
                    Logger.log(ErrorLevel.ERROR, tagText, ((String) message[0]).intern());
                }
            }
        } catch (Throwable e) {
            // Throwables that escape the inner catch, such as Errors or exceptions raised while
            // logging, end the transaction here and are rethrown to the caller.
            if (dbHelper != null) {
                dbHelper.endTransaction();
                flowStep = (flowState + 17) % 128;
            }
            throw e;
        }
        // When nothing failed, writableDb must have returned, so dbHelper is non-null and needs no
        // check.
        if (!failed) {
            dbHelper.endTransaction();
            return;
        }
        // On failure dbHelper is null if writableDb itself threw. In that case there is no
        // transaction to end and the method returns quietly.
        if (dbHelper != null) {
            flowState = (flowStep + 33) % 128;
            dbHelper.endTransaction();
        }
    }
}
