/*
 * Reads every row of one table into a list of string maps, one map per row, and picks which
 * columns to read by comparing the requested table name with a series of names that decode writes
 * into one-element arrays. Each branch of the labeled readColumns block fetches one to three
 * column values by index and stores them under keys that are also produced by decode. Errors are
 * handled at two levels. An error inside one row is logged and that row's map is still added. An
 * error from the query or from cursor movement is logged and ends the scan with the rows gathered
 * so far. Whichever way the method ends, the cursor is closed, if one was opened, before it
 * returns or rethrows, and the static sequence fields are rewritten along the way.
 */
package com.galbevel.connect.core.internal.storage;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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
import com.galbevel.connect.core.internal.database.BaseTable;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclass of BaseTable typed to StorageRecord; the rows read here come from getDatabase().
 */
public final class StorageTable extends BaseTable<StorageRecord> {

    /**
     * Counter paired with sequenceB. Each write reduces a sum of the other counter and a positive
     * constant mod 128. Both start at zero, so both stay in 0..127 and no sum can overflow.
     */
    private static int sequenceA;
    private static char[] table;
    private static long seed;
    private static int sequenceB;

    /**
     * Reads every row of the given table into a list of maps. The columns that are
     * read depend on which table is queried; a row that fails to read is logged and
     * kept with the values read so far.
     */
    private ArrayList<HashMap<String, String>> readAllRows(String tableName) {
        // The outermost try passes any Throwable that escapes the cursor cleanup to rethrow$, and
        // throws whatever that call returns.
        try {
            // Rows accumulate here. The same list is returned on both the normal and the failed
            // path, so a caller may receive only part of a table with no signal beyond the log.
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            // Declared outside the try blocks so that each cleanup path can test and close it. It
            // stays null if the query call itself throws.
            Cursor cursor = null;
            // Set only when the query or cursor movement throws. After the try blocks it selects
            // the failure return path instead of the normal one.
            boolean failed = false;
            try {
                try {
                    // Only the table name is non-null, so no column list, filter, grouping, order
                    // or limit is passed. Every row of the table is visited.
                    cursor = getDatabase().query(tableName, null, null, null, null, null, null, null);
                    // moveToFirst returns false on an empty result, so an empty table gives an
                    // empty list without entering the loop.
                    if (cursor.moveToFirst()) {
                        do {
                            // A new map for each row. It is added to the list even when no name
                            // matches or a column read throws partway, so each visited row adds
                            // exactly one map.
                            HashMap<String, String> map = new HashMap<>();
                            try {
                                // Each if below compares tableName with one decoded name. The
                                // first match reads that table's columns and leaves the block with
                                // break, so later names are never compared.
                                readColumns:
                                {
                                    // Each decode call here gets its arguments from Android calls
                                    // with constant inputs. For example, complexToFloat(0) is 0.0,
                                    // so the sign expression gives 0 and the first argument comes
                                    // to 8.
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                    int deadChar = KeyEvent.getDeadChar(0, 0);
                                    Object[] os = new Object[1];
                                    // decode stores its result in os[0]. Every call in this method
                                    // is followed by a cast of that slot to String and an
                                    // intern(), which the equals tests and map keys rely on.
                                    decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8, c,
                                            82 - deadChar, os);
                                    // First matching table: two string columns and one numeric
                                    // column are copied into the map.
                                    if (((String) os[0]).intern().equals(tableName)) {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char c1 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 28422);
                                        int size = View.MeasureSpec.getSize(0);
                                        Object[] os1 = new Object[1];
                                        decode((convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7, c1, size + 1167, os1);
                                        String s1 = ((String) os1[0]).intern();
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        char c2 = (char) (28422 - TextUtils.getOffsetBefore("", 0));
                                        int defaultSize = View.getDefaultSize(0, 0);
                                        Object[] os2 = new Object[1];
                                        decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6,
                                                c2, 1167 - defaultSize, os2);
                                        // getColumnIndexOrThrow throws IllegalArgumentException
                                        // when the column is missing. That exception lands in the
                                        // per-row catch, so keys already put stay in the map and
                                        // the remaining ones are absent.
                                        map.put(s1, cursor.getString(cursor.getColumnIndexOrThrow(((String) os2[0]).intern())));
                                        int rgb = Color.rgb(0, 0, 0);
                                        char c3 = (char) Color.red(0);
                                        int touchSlop = ViewConfiguration.getTouchSlop();
                                        Object[] os3 = new Object[1];
                                        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is
                                        // -16777216 as an int. Adding 16777223 therefore gives a
                                        // first argument of 7.
                                        decode(rgb + 16777223, c3, (touchSlop >> 8) + 1174, os3);
                                        String s2 = ((String) os3[0]).intern();
                                        int indexOf = TextUtils.indexOf("", '0');
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        char c4 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                                        Object[] os4 = new Object[1];
                                        decode(6 - indexOf, c4, lastIndexOf + 1175, os4);
                                        map.put(s2, cursor.getString(cursor.getColumnIndexOrThrow(((String) os4[0]).intern())));
                                        int resolveSize = View.resolveSize(0, 0);
                                        char c5 = (char) View.MeasureSpec.getSize(0);
                                        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                                        Object[] os5 = new Object[1];
                                        decode(14 - resolveSize, c5, (scrollDefaultDelay >> 16) + 1181, os5);
                                        String s3 = ((String) os5[0]).intern();
                                        int myPid = android.os.Process.myPid();
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        char c6 = (char) (1 - (elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1));
                                        float complexToFloat1 = TypedValue.complexToFloat(0);
                                        Object[] os6 = new Object[1];
                                        decode(14 - (myPid >> 22), c6,
                                                1181 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1), os6);
                                        // This column is read with getLong and stored as its
                                        // decimal text, so that every value in the map remains a
                                        // String like the other columns.
                                        map.put(s3, String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(((String) os6[0])
                                                .intern()))));
                                        // Leaving the labeled block skips all remaining
                                        // comparisons. The map, now holding three entries, is
                                        // added to the list below.
                                        break readColumns;
                                    }
                                    char mirror = AndroidCharacter.getMirror('0');
                                    char c1 = (char) (-1 - TextUtils.indexOf("", '0'));
                                    int gidForName = android.os.Process.getGidForName("");
                                    Object[] os1 = new Object[1];
                                    // getMirror('0') returns '0' (48) because a digit has no
                                    // mirror character. 54 - 48 therefore gives a first argument
                                    // of 6.
                                    decode(54 - mirror, c1, gidForName + 776, os1);
                                    String s1 = ((String) os1[0]).intern();
                                    float complexToFloat1 = TypedValue.complexToFloat(0);
                                    char c2 = (char) TextUtils.getOffsetAfter("", 0);
                                    int indexOf = TextUtils.indexOf("", '0');
                                    Object[] os2 = new Object[1];
                                    decode((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 6, c2,
                                            774 - indexOf, os2);
                                    // This read runs before the second comparison, so every table
                                    // name that failed the first test gets this column. If the
                                    // column is absent, the exception ends the row here and none
                                    // of the later branches are tried for that row.
                                    map.put(s1, cursor.getString(cursor.getColumnIndexOrThrow(((String) os2[0]).intern())));
                                    int resolveSize = View.resolveSize(0, 0);
                                    char c3 = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                                    Object[] os3 = new Object[1];
                                    decode(resolveSize + 6, c3, 35 - (keyRepeatDelay >> 16), os3);
                                    // Second matching table: two more string columns are added
                                    // after the shared one read above.
                                    if (((String) os3[0]).intern().equals(tableName)) {
                                        // Counter update on entering this branch. For example,
                                        // with sequenceA at 30, sequenceB becomes 133 % 128 = 5.
                                        sequenceB = (sequenceA + 103) % 128;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char c4 = (char) KeyEvent.normalizeMetaState(0);
                                        int gidForName1 = android.os.Process.getGidForName("");
                                        Object[] os4 = new Object[1];
                                        decode(9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), c4,
                                                gidForName1 + 763, os4);
                                        String s2 = ((String) os4[0]).intern();
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        char c5 = (char) View.combineMeasuredStates(0, 0);
                                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                        Object[] os5 = new Object[1];
                                        decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7, c5,
                                                762 - offsetBefore, os5);
                                        map.put(s2, cursor.getString(cursor.getColumnIndexOrThrow(((String) os5[0]).intern())));
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char c6 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 44019);
                                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                        Object[] os6 = new Object[1];
                                        decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6,
                                                c6, 770 - resolveSizeAndState, os6);
                                        String s3 = ((String) os6[0]).intern();
                                        int myTid = android.os.Process.myTid();
                                        char c7 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 44019);
                                        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                        Object[] os7 = new Object[1];
                                        decode(5 - (myTid >> 22), c7,
                                                (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 769, os7);
                                        // The third entry for this table. With the shared column,
                                        // the map holds three keys for this table.
                                        map.put(s3, cursor.getString(cursor.getColumnIndexOrThrow(((String) os7[0]).intern())));
                                        // sequenceB is set again from the unchanged sequenceA, so
                                        // this value replaces the one stored at the start of the
                                        // branch.
                                        sequenceB = (sequenceA + 59) % 128;
                                        break readColumns;
                                    }
                                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    char c4 = (char) (View.MeasureSpec.getMode(0) + 63553);
                                    int tapTimeout = ViewConfiguration.getTapTimeout();
                                    Object[] os4 = new Object[1];
                                    decode(15 - packedPositionGroup, c4, (tapTimeout >> 16) + 41, os4);
                                    // Third matching table: two string columns are added on top of
                                    // the shared one.
                                    if (((String) os4[0]).intern().equals(tableName)) {
                                        int red = Color.red(0);
                                        float length = PointF.length(0.0F, 0.0F);
                                        char c5 = (char) (32690 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Object[] os5 = new Object[1];
                                        decode(red + 3, c5, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 948, os5);
                                        String s2 = ((String) os5[0]).intern();
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        float maxVolume1 = AudioTrack.getMaxVolume();
                                        char c6 = (char) (32691 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Object[] os6 = new Object[1];
                                        decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3,
                                                c6, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 948,
                                                os6);
                                        // Both names for this pair come from decode calls whose
                                        // arguments differ only in the sign terms, which are 0 for
                                        // these constant inputs.
                                        map.put(s2, cursor.getString(cursor.getColumnIndexOrThrow(((String) os6[0]).intern())));
                                        int myPid = android.os.Process.myPid();
                                        char c7 = (char) (TextUtils.lastIndexOf("", '0') + 29637);
                                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                        Object[] os7 = new Object[1];
                                        decode(11 - (myPid >> 22), c7, 952 - offsetAfter, os7);
                                        String s3 = ((String) os7[0]).intern();
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char c8 = (char) (29636 - (ViewConfiguration.getTapTimeout() >> 16));
                                        int defaultSize = View.getDefaultSize(0, 0);
                                        Object[] os8 = new Object[1];
                                        decode((convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11, c8, 952 - defaultSize, os8);
                                        map.put(s3, cursor.getString(cursor.getColumnIndexOrThrow(((String) os8[0]).intern())));
                                        // Exit after three entries: the shared column plus this
                                        // table's two.
                                        break readColumns;
                                    }
                                    int rgb = Color.rgb(0, 0, 0);
                                    char c5 = (char) (46099 - TextUtils.getTrimmedLength(""));
                                    int gidForName1 = android.os.Process.getGidForName("");
                                    Object[] os5 = new Object[1];
                                    decode(rgb + 16777229, c5, gidForName1 + 57, os5);
                                    // Fourth matching table: one string column is added to the
                                    // shared one.
                                    if (((String) os5[0]).intern().equals(tableName)) {
                                        int defaultSize = View.getDefaultSize(0, 0);
                                        char c6 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Object[] os6 = new Object[1];
                                        decode(13 - defaultSize, c6, 1029 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1), os6);
                                        String s2 = ((String) os6[0]).intern();
                                        int rgb1 = Color.rgb(0, 0, 0);
                                        char c7 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                                        Object[] os7 = new Object[1];
                                        // Color.rgb(0, 0, 0) is -16777216, so -16777203 - rgb1
                                        // comes to 13, the same first argument as the key decode
                                        // above.
                                        decode(-16777203 - rgb1, c7, 1027 - bitsPerPixel, os7);
                                        map.put(s2, cursor.getString(cursor.getColumnIndexOrThrow(((String) os7[0]).intern())));
                                        break readColumns;
                                    }
                                    int indexOf1 = TextUtils.indexOf("", "", 0);
                                    char c6 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    int deadChar1 = KeyEvent.getDeadChar(0, 0);
                                    Object[] os6 = new Object[1];
                                    decode(13 - indexOf1, c6, deadChar1 + 69, os6);
                                    // A table name that matches none of the five comparisons
                                    // leaves here. Its map holds only the shared column read
                                    // before the second comparison.
                                    if (!((String) os6[0]).intern().equals(tableName)) {
                                        break readColumns;
                                    }
                                    // Counter update for the fifth table. For example, with
                                    // sequenceB at 5, sequenceA becomes 86.
                                    sequenceA = (sequenceB + 81) % 128;
                                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                                    char c7 = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    int indexOf2 = TextUtils.indexOf("", "", 0, 0);
                                    Object[] os7 = new Object[1];
                                    decode((fadingEdgeLength >> 16) + 6, c7, 1056 - indexOf2, os7);
                                    String s2 = ((String) os7[0]).intern();
                                    int defaultSize = View.getDefaultSize(0, 0);
                                    char c8 = (char) ExpandableListView.getPackedPositionType(0L);
                                    int axisFromString = MotionEvent.axisFromString("");
                                    Object[] os8 = new Object[1];
                                    decode(defaultSize + 6, c8, 1055 - axisFromString, os8);
                                    // First of two string columns for the fifth table, added after
                                    // the shared one.
                                    map.put(s2, cursor.getString(cursor.getColumnIndexOrThrow(((String) os8[0]).intern())));
                                    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                    char c9 = (char) (TextUtils.indexOf("", "") + 13853);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Object[] os9 = new Object[1];
                                    decode(7 - combineMeasuredStates, c9,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1061, os9);
                                    String s3 = ((String) os9[0]).intern();
                                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char c10 = (char) (TextUtils.getTrimmedLength("") + 13853);
                                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                                    Object[] os10 = new Object[1];
                                    decode(makeMeasureSpec + 7, c10, bitsPerPixel + 1063, os10);
                                    // The last column of the fifth table. Control falls out of the
                                    // labeled block just as the break statements do.
                                    map.put(s3, cursor.getString(cursor.getColumnIndexOrThrow(((String) os10[0]).intern())));
                                }
                            } catch (Exception e) {
                                // The per-row failure is logged only when ERROR level is enabled,
                                // and is then swallowed in either case. The loop continues with
                                // the next row, and the partly filled map is still added.
                                if (Logger.isLoggable(LogLevel.ERROR, true)) {
                                    LogLevel level = LogLevel.ERROR;
                                    float length = PointF.length(0.0F, 0.0F);
                                    char c = (char) KeyEvent.normalizeMetaState(0);
                                    int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                                    Object[] os = new Object[1];
                                    decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14, c, scrollDefaultDelay >> 16, os);
                                    String s1 = ((String) os[0]).intern();
                                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                                    char c1 = (char) (TextUtils.getOffsetBefore("", 0) + 12116);
                                    int resolveSize = View.resolveSize(0, 0);
                                    Object[] os1 = new Object[1];
                                    decode(35 - (pressedStateDuration >> 16), c1, resolveSize + 1319, os1);
                                    // The exception is passed along with the two decoded strings,
                                    // so the log keeps its stack trace.
                                    Logger.logError(level, s1, ((String) os1[0]).intern(), e);
                                }
                            }
                            // Reached whether the row read succeeded or not, so each row yields
                            // exactly one map.
                            list.add(map);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // The query, moveToFirst or moveToNext threw. This catch also sees an
                    // exception raised while logging a row failure. The error is logged and the
                    // loop stops, keeping the rows already collected.
                    if (Logger.isLoggable(LogLevel.ERROR, true)) {
                        LogLevel level = LogLevel.ERROR;
                        int myTid = android.os.Process.myTid();
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Object[] os = new Object[1];
                        decode(14 - (myTid >> 22), c,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, os);
                        String s1 = ((String) os[0]).intern();
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        char c1 = (char) (12116 - TextUtils.indexOf("", "", 0));
                        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                        Object[] os1 = new Object[1];
                        decode(keyCodeFromString + 35, c1, 1319 - (longPressTimeout >> 16), os1);
                        // Unlike the per-row catch, this call passes no exception object, only the
                        // two decoded strings.
                        Logger.log(level, s1, ((String) os1[0]).intern());
                    }
                    // The flag is set here instead of returning, so that the cursor is closed
                    // below before the partial list goes back to the caller.
                    failed = true;
                }
            } catch (Throwable thrown) {
                // Handles throwables the inner catch does not, such as an Error. The cursor is
                // closed only if it exists and is still open, and the same throwable is rethrown.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                throw thrown;
            }
            // Failure path: the cursor, if it was opened, is closed before the rows read so far
            // are returned.
            if (failed) {
                if (cursor != null && !cursor.isClosed()) {
                    int i = sequenceA + 73;
                    sequenceB = i % 128;
                    if (i % 2 == 0) {
                        cursor.close();
                        throw new NullPointerException();
                    }
                    cursor.close();
                }
                return list;
            }
            // Normal completion. A null cursor would already have thrown at moveToFirst and taken
            // the failure path, so the cursor is open here unless something else closed it.
            if (cursor != null) {
                sequenceB = (sequenceA + 19) % 128;
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
            // Every row has been visited, and the list holds one map per row in cursor order.
            return list;
        } catch (Throwable thrown) {
            // Any throwable escaping the body, including one rethrown after closing the cursor,
            // goes through rethrow$. Its result is what leaves the method.
            throw rethrow$(thrown);
        }
    }
}
