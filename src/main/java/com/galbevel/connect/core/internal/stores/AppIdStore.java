/*
 * Keeps rows of package name, key and app id in a database table reached through BaseStore, and
 * reads them back as a map. saveEntry asks checkEntry whether a row for the package exists, then
 * either updates it in place or inserts a new row inside a transaction. removeEntry deletes by
 * package and key through deleteEntry, and load hands its argument to queryMap, which maps one
 * column of each matching row to another. Every table name, column name, selection clause and log
 * text comes from decode, which fills a one-element Object array with a String that the caller
 * interns. The static ints flowState and flowCounter are shared by all methods and rewritten
 * modulo 128 throughout, with their parity choosing between branches.
 */
package com.galbevel.connect.core.internal.stores;

import android.content.ContentValues;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.storage.BaseStore;
import com.galbevel.connect.core.internal.storage.Database;
import java.util.HashMap;
import java.util.Map;

/**
 * All state is static, so every instance shares the two flow counters below.
 */
public final class AppIdStore extends BaseStore<Entry> {
    /**
     * Each write sets one counter to the other plus a constant, modulo 128; both start at 0, so
     * they stay in 0..127.
     */
    private static int flowState;
    private static char[] cipherTable;
    private static long cipherKey;
    private static int flowCounter;

    /**
     * Swallows every exception it meets, logging at ERROR level when enabled, so callers get no
     * signal of a failed save.
     */
    private void saveEntry(String tableName, String packageName, String key, String appId) {
        try {
            Database db = openDatabase();
            int blue = Color.blue(0);
            char c = (char) View.MeasureSpec.getSize(0);
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            Object[] out = new Object[1];
            // Color.blue(0) and MeasureSpec.getSize(0) are both 0, so for key repeat timeouts
            // below 65536 the arguments are (6, 0, 35). load and removeEntry's even branch pass
            // the same triple, so only a tableName equal to that name can reach the update path.
            decode(blue + 6, c, 35 - (keyRepeatTimeout >> 16), out);
            if (tableName.equals(((String) out[0]).intern())) {
                int i1 = flowCounter + 21;
                flowState = i1 % 128;
                boolean exists;
                // The parity of flowCounter + 21 picks one of two ways to build the column name
                // for checkEntry; the even branch gives (8, 0, 762) for long-press timeouts below
                // 65536, the column that receives packageName below.
                if (i1 % 2 != 0) {
                    int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                    float complexToFraction = TypedValue.complexToFraction(1, 2.0F, 0.0F);
                    char c1 = (char) (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1);
                    int indexOf = TextUtils.indexOf("", '\u001f');
                    Object[] columnOut = new Object[1];
                    decode(longPressTimeout * 25 + 65, c1, 11500 >>> indexOf, columnOut);
                    exists = checkEntry(tableName, ((String) columnOut[0]).intern(), packageName);
                } else {
                    int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char c1 = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int indexOf = TextUtils.indexOf("", '0');
                    Object[] columnOut = new Object[1];
                    decode((longPressTimeout >> 16) + 8, c1, indexOf + 763, columnOut);
                    exists = checkEntry(tableName, ((String) columnOut[0]).intern(), packageName);
                }

                // An existing row is updated in place
                if (exists) {
                    ContentValues values = new ContentValues();
                    int indexOf = TextUtils.indexOf("", "", 0);
                    char c1 = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                    Object[] out1 = new Object[1];
                    // An empty needle makes indexOf return the start 0, a missing char gives -1 so
                    // c1 is 0, and packed position 0 is a group so its child is -1. That yields
                    // (8, 0, 762), the same column checkEntry tested.
                    decode(8 - indexOf, c1, packedPositionChild + 763, out1);
                    values.put(((String) out1[0]).intern(), packageName);
                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char c2 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 44019);
                    int size = View.MeasureSpec.getSize(0);
                    Object[] out2 = new Object[1];
                    // For a fading edge length under 65536 this is (5, 44019, 770); the insert
                    // path and queryMap build the same triple for the column holding key.
                    decode((fadingEdgeLength >> 16) + 5, c2, size + 770, out2);
                    values.put(((String) out2[0]).intern(), key);
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char c3 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                    int indexOf1 = TextUtils.indexOf("", "");
                    Object[] out3 = new Object[1];
                    // While the process CPU time is positive, c3 is 0 and the arguments are (6, 0,
                    // 775), matching the appId column of the insert path.
                    decode(deadChar + 6, c3, indexOf1 + 775, out3);
                    values.put(((String) out3[0]).intern(), appId);
                    int touchSlop = ViewConfiguration.getTouchSlop();
                    char c4 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    int defaultSize = View.getDefaultSize(0, 0);
                    Object[] out4 = new Object[1];
                    // For a touch slop below 256 this is (6, 0, 35), so the update targets the
                    // same table tableName was matched against.
                    decode((touchSlop >> 8) + 6, c4, defaultSize + 35, out4);
                    String updateTable = ((String) out4[0]).intern();
                    StringBuilder stringBuilder = new StringBuilder();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char c5 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int packedPositionChild1 = ExpandableListView.getPackedPositionChild(0L);
                    Object[] out5 = new Object[1];
                    decode((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 12,
                            c5, 780 - packedPositionChild1, out5);
                    // packageName is concatenated between two decoded fragments into the where
                    // text, and null is passed as its arguments, so its characters become part of
                    // the SQL clause itself.
                    StringBuilder whereBuilder = stringBuilder.append(((String) out5[0]).intern()).append(packageName);
                    int maxKeyCode = KeyEvent.getMaxKeyCode();
                    char c6 = (char) (AndroidCharacter.getMirror('0') - 48);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Object[] out6 = new Object[1];
                    decode(1 - (maxKeyCode >> 16), c6, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 792,
                            out6);
                    // The update runs outside any transaction and the method returns right after,
                    // so a found row is never inserted again.
                    db.update(updateTable, values, whereBuilder.append(((String) out6[0]).intern()).toString(), null);
                    flowCounter = (flowState + 67) % 128;
                    return;
                }
            }

            // Otherwise a new row is inserted inside a transaction
            boolean inserted = false;
            // Reached when tableName differs from the decoded name or no row exists; the row goes
            // into the caller's tableName.
            try {
                db.beginTransaction();
                ContentValues values = new ContentValues();
                int defaultSize = View.getDefaultSize(0, 0);
                char c1 = (char) KeyEvent.normalizeMetaState(0);
                int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                Object[] out1 = new Object[1];
                // 761 minus the child index -1 gives 762, so this is the same (8, 0, 762) column
                // the update path writes packageName into.
                decode(defaultSize + 8, c1, 761 - packedPositionChild, out1);
                values.put(((String) out1[0]).intern(), packageName);
                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                char c2 = (char) (44019 - ExpandableListView.getPackedPositionGroup(0L));
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] out2 = new Object[1];
                // 4 minus -1, and 769 plus the sign of AudioTrack.getMaxVolume(), which is 1.0,
                // give (5, 44019, 770), the key column.
                decode(4 - indexOf, c2, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 769, out2);
                values.put(((String) out2[0]).intern(), key);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char c3 = (char) View.combineMeasuredStates(0, 0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] out3 = new Object[1];
                // A positive elapsedRealtime and 774 minus -1 give (6, 0, 775), the appId column.
                decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5, c3, 774 - lastIndexOf,
                        out3);
                values.put(((String) out3[0]).intern(), appId);
                db.insert(tableName, null, values);
                // Marked successful only after insert returns; if insert throws, endTransaction in
                // the finally block runs without this mark.
                db.setTransactionSuccessful();
                inserted = true;
            } catch (Exception ex) {
                // Insert failures end here: they are logged when ERROR logging is enabled and not
                // rethrown.
                if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    int resolveSize = View.resolveSize(0, 0);
                    char c1 = (char) TextUtils.indexOf("", "", 0, 0);
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    Object[] tagOut = new Object[1];
                    // resolveSize(0, 0) is 0 for an unspecified spec, giving tag arguments (14, 0,
                    // 0), the tag every catch block in this class builds.
                    decode(resolveSize + 14, c1, resolveSizeAndState, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                    char c2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    Object[] messageOut = new Object[1];
                    // lastIndexOf on an empty string is -1, so this is (43, 0, 794), the same
                    // message the outer catch logs.
                    decode(42 - lastIndexOf, c2, 794 - absoluteGravity, messageOut);
                    Logger.log(level, tag, ((String) messageOut[0]).intern());
                }
            } finally {
                // Runs after both a successful and a failed insert, closing the transaction opened
                // above.
                db.endTransaction();
            }
            // flowCounter advances here only when the insert did not complete.
            if (!inserted) {
                flowCounter = (flowState + 61) % 128;
            }
        } catch (Exception ex) {
            // Catches failures from openDatabase, checkEntry, the update and endTransaction; they
            // are logged and dropped.
            if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                ErrorLevel level = ErrorLevel.ERROR;
                int blue = Color.blue(0);
                char c = (char) View.resolveSize(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] tagOut = new Object[1];
                decode(blue + 14, c, 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), tagOut);
                String tag = ((String) tagOut[0]).intern();
                int blue1 = Color.blue(0);
                char c1 = (char) Color.red(0);
                int threadPriority = android.os.Process.getThreadPriority(0);
                Object[] messageOut = new Object[1];
                // (priority + 20) >> 6 is 0 for thread priorities in -20..19, so these arguments
                // equal the inner catch's (43, 0, 794).
                decode(43 - blue1, c1, 794 - (threadPriority + 20 >> 6), messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
            }
        }
    }

    /**
     * Builds a selection of the column name followed by a decoded suffix and returns execute's
     * boolean for it, binding value as the single argument; saveEntry uses that result to choose
     * update or insert.
     */
    private boolean checkEntry(String tableName, String column, String value) {
        StringBuilder builder = new StringBuilder().append(column);
        byte b = (byte) KeyEvent.getModifierMetaStateMask();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char c = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 60939);
        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
        Object[] out = new Object[1];
        decode(1 - b, c, 836 - bitsPerPixel, out);
        boolean exists = execute(tableName, builder.append(((String) out[0]).intern()).toString(),
                new String[]{String.valueOf(value)});
        int i = flowState + 63;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return exists;
    }

    /**
     * Public read entry point; the map comes straight from queryMap with nothing added or copied
     * here.
     */
    public final Map<String, String> load(String key) {
        flowCounter = (flowState + 59) % 128;
        int myPid = android.os.Process.myPid();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int mode = View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        // myPid is below 2^22 so myPid >> 22 is 0, MeasureSpec.getMode(0) is 0 and c is 0, giving
        // (6, 0, 35), the same table saveEntry compares against.
        decode(6 - (myPid >> 22), c, 35 - mode, out);
        Map<String, String> map = queryMap(((String) out[0]).intern(), key);
        int i = flowState + 11;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return map;
    }

    /**
     * Collects rows matching a decoded selection into a HashMap from the packageName column to the
     * key column; a later row with the same package replaces an earlier row's value.
     */
    private Map<String, String> queryMap(String tableName, String key) {
        Map<String, String> table = new HashMap<>();
        Cursor cursor = null;
        boolean failed = false;
        try {
            try {
                Database db = getDatabase();
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                Object[] out = new Object[1];
                decode(bitsPerPixel + 9, c, 839 - (jumpTapTimeout >> 16), out);
                // key is bound as the only selection argument; String.valueOf turns a null key
                // into the text "null" rather than a null argument.
                cursor = db.query(tableName, null, ((String) out[0]).intern(), new String[]{String.valueOf(key)},
                        null, null, null, null);
                // An empty result makes moveToFirst return false, so the loop never runs and the
                // map stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        int myTid = android.os.Process.myTid();
                        char c1 = (char) Color.green(0);
                        int indexOf = TextUtils.indexOf("", '0', 0, 0);
                        Object[] out1 = new Object[1];
                        // myTid >> 22 is 0 and the failed indexOf is -1, so (8, 0, 762): the
                        // packageName column becomes the map key.
                        decode(8 - (myTid >> 22), c1, indexOf + 763, out1);
                        String mapKey = cursor.getString(cursor.getColumnIndex(((String) out1[0]).intern()));
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char c2 = (char) (44020
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int indexOf1 = TextUtils.indexOf("", '0', 0);
                        Object[] out2 = new Object[1];
                        // getAbsoluteGravity(0, 0) is 0 and a positive zoom timeout makes c2
                        // 44019, so (5, 44019, 770): the key column becomes the value.
                        decode(absoluteGravity + 5, c2, indexOf1 + 771, out2);
                        table.put(mapKey, cursor.getString(cursor.getColumnIndex(((String) out2[0]).intern())));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Query or read errors are logged and recorded in failed; rows read before the
                // error stay in the map.
                if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    float length = PointF.length(0.0F, 0.0F);
                    char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int red = Color.red(0);
                    Object[] tagOut = new Object[1];
                    decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 14, c, red, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    char c1 = (char) (-16777216 - Color.rgb(0, 0, 0));
                    int indexOf = TextUtils.indexOf("", '0', 0, 0);
                    Object[] messageOut = new Object[1];
                    // Color.rgb(0, 0, 0) is -16777216, so c1 is 0 and the message arguments are
                    // (46, 0, 847).
                    decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45, c1, indexOf + 848, messageOut);
                    Logger.log(level, tag, ((String) messageOut[0]).intern());
                }
                failed = true;
            }
        } catch (Throwable e) {
            if (cursor != null && !cursor.isClosed()) {
                int i = flowCounter + 13;
                flowState = i % 128;
                int i1 = i % 2 != 0 ? 23 : 13;
                cursor.close();
                if (i1 == 23) {
                    throw new NullPointerException();
                }
            }
            throw e;
        }
        // On a normal exit the cursor is closed here rather than in a finally block; the counters
        // advance by different constants depending on failed.
        if (cursor != null && !cursor.isClosed()) {
            if (failed) {
                flowState = (flowCounter + 91) % 128;
            } else {
                flowCounter = (flowState + 37) % 128;
            }
            cursor.close();
        }
        int i = flowCounter + 9;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return table;
    }

    /**
     * Removes the row matching both packageName and key from a decoded table through deleteEntry.
     */
    public final void removeEntry(String packageName, String key) {
        int i = flowCounter + 87;
        flowState = i % 128;
        Object tableName;
        // The parity of flowCounter + 87 selects how the table name is computed.
        if (i % 2 != 0) {
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 102 / (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c = (char) (-1 - (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1));
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] out = new Object[1];
            decode(length, c, packedPositionGroup * 43, out);
            tableName = out[0];
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] out = new Object[1];
            // AudioTrack.getMaxVolume() is 1.0 and the scroll friction is positive, so these
            // arguments are (6, 0, 35), the table load reads.
            decode(7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), c, packedPositionGroup + 35, out);
            tableName = out[0];
        }
        deleteEntry(((String) tableName).intern(), packageName, key);
        flowState = (flowCounter + 37) % 128;
    }

    /**
     * Deletes inside a transaction; failures are logged and not rethrown.
     */
    private void deleteEntry(String tableName, String packageName, String key) {
        flowCounter = (flowState + 87) % 128;
        Database db = null;
        boolean failed = false;
        try {
            db = openDatabase();
            db.beginTransaction();
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            char c = (char) (TextUtils.indexOf("", '0') + 1);
            int axisFromString = MotionEvent.axisFromString("");
            Object[] out = new Object[1];
            // Packed type 0, indexOf -1 plus 1, and axisFromString returning -1 for an unknown
            // name give (22, 0, 893); the clause binds two arguments, packageName then key, in
            // that order.
            decode(packedPositionType + 22, c, axisFromString + 894, out);
            db.delete(tableName, ((String) out[0]).intern(), new String[]{packageName, key});
            // Marked successful only after delete returns, so a thrown delete reaches
            // endTransaction unmarked.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (Logger.isEnabled(ErrorLevel.ERROR, true)) {
                ErrorLevel level = ErrorLevel.ERROR;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                Object[] tagOut = new Object[1];
                // A positive elapsedRealtimeNanos makes this 13 + 1, and c and resolveSizeAndState
                // are 0, so the tag is again (14, 0, 0).
                decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 13, c,
                        resolveSizeAndState, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int tapTimeout = ViewConfiguration.getTapTimeout();
                char c1 = (char) Color.argb(0, 0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] messageOut = new Object[1];
                // argb(0, 0, 0, 0) is 0; for tap timeouts below 65536 and a positive zoom timeout
                // the message arguments are (34, 0, 915).
                decode((tapTimeout >> 16) + 34, c1,
                        916 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern());
            }
            failed = true;
        } finally {
            // db stays null when openDatabase threw, and then no transaction is ended.
            if (db != null) {
                if (failed) {
                    int i1 = flowCounter + 115;
                    flowState = i1 % 128;
                    int i2 = i1 % 2 == 0 ? 1 : 0;
                    db.endTransaction();
                    if (i2 != 1) {
                        throw new ArithmeticException();
                    }
                } else {
                    db.endTransaction();
                }
            }
        }
    }
}
