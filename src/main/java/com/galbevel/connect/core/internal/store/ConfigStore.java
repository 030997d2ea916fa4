/*
 * Keeps rows of MessageRecord data in a database table, with four operations: delete removes rows
 * that match two bound values, readEntries returns one column mapped to another for rows that
 * match an id, clear deletes by a clause built from Timestamps.current(), and checkAndStore adds
 * an id and type pair unless that pair already exists. Each table name, where clause and column
 * name is produced at run time by decode, which writes a String into a one-element array; its int
 * and char arguments are folded from platform calls on fixed inputs, and the result is interned.
 * The write paths share one shape: openWritable, beginTransaction, the change,
 * setTransactionSuccessful, then endTransaction on every exit once a connection exists. Exceptions
 * from the database work are logged at ERROR and swallowed, while Errors and anything thrown
 * during logging are rethrown after cleanup. The static counters index and prevIndex are shared by
 * all callers and advanced on several paths.
 */
package com.galbevel.connect.core.internal.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.database.placeholder.Unused;
import com.galbevel.connect.core.enums.ICMessageType;
import com.galbevel.connect.core.internal.database.BaseTable;
import com.galbevel.connect.core.internal.database.Database;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import java.util.HashMap;
import java.util.Map;

/**
 * The class has no instance fields, so every ConfigStore object shares the static counters below.
 */
public final class ConfigStore extends BaseTable<MessageRecord> {
    // Counters stepped alongside the encoded literals.
    private static int prevIndex;
    private static char[] keyChars;
    private static long keyTime;
    /**
     * Each update sets one counter to the other plus a constant, taken modulo 128; starting from
     * zero, both therefore stay in 0..127.
     */
    private static int index;

    /**
     * Deletes, in one transaction, the rows that match a decoded where clause, with firstArg and
     * secondArg passed in that order as its selection arguments; nothing is returned, and failures
     * are only logged.
     */
    public final void delete(String firstArg, String secondArg) {
        Database db = null;
        failed: {
            try {
                try {
                    // Opening sits inside the try, so a failure to open is logged like any other;
                    // db then stays null, and the cleanup skips endTransaction.
                    db = openWritable();
                    db.beginTransaction();
                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                    float maxVolume = AudioTrack.getMaxVolume();
                    // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and tableKey is
                    // (char) 0; PointF.length(0, 0) is 0, so the third argument below is 69.
                    char tableKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    float length = PointF.length(0.0F, 0.0F);
                    Object[] tableOut = new Object[1];
                    decode((fadingEdgeLength >> 16) + 13, tableKey, 69 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), tableOut);
                    String table = ((String) tableOut[0]).intern();
                    int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, 0, 0) is 0, so selectionKey is 9025, and
                    // complexToFloat(0) is 0, so the third argument is 1069.
                    char selectionKey = (char) (9025 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Object[] selectionOut = new Object[1];
                    decode(22 - (scrollDefaultDelay >> 16), selectionKey,
                            1069 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), selectionOut);
                    // The two values bind by position, so swapping them changes which rows match.
                    db.delete(table, ((String) selectionOut[0]).intern(), new String[]{firstArg, secondArg});
                    // The transaction is marked only after delete returns, so an exception in any
                    // earlier step leaves it unmarked when endTransaction runs.
                    db.setTransactionSuccessful();
                    if (db == null) {
                        return;
                    }
                } catch (Exception e) {
                    if (Logger.isLoggable(LogLevel.ERROR, true)) {
                        LogLevel level = LogLevel.ERROR;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char tagKey = (char) (android.os.Process.myPid() >> 22);
                        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                        Object[] tagOut = new Object[1];
                        // currentThreadTimeMillis is never negative, so the sign expression yields
                        // 1 and the first argument is 14.
                        decode(15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), tagKey,
                                keyRepeatTimeout >> 16, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char messageKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Object[] messageOut = new Object[1];
                        decode(35 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), messageKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 915, messageOut);
                        Logger.log(level, tag, ((String) messageOut[0]).intern());
                    }
                    // Leaving the labelled block skips the success-path cleanup and lands on the
                    // null-checked endTransaction after it.
                    break failed;
                }
            } catch (Throwable e) {
                if (db != null) {
                    db.endTransaction();
                    prevIndex = (index + 55) % 128;
                }
                throw e;
            }
            // This is reached only when the try completed, so db is non-null here: its methods
            // were already called on it.
            prevIndex = (index + 67) % 128;
            db.endTransaction();
            return;
        }
        // On the failure path, db is null only when openWritable itself threw.
        if (db != null) {
            db.endTransaction();
        }
    }

    /**
     * Returns a new map from the name column to the value column for rows that match id; the
     * returned map is never null, and it is empty when there are no rows or the query fails before
     * the first row.
     */
    public final Map<String, String> readEntries(String id) {
        Map<String, String> map = new HashMap<>();
        Cursor cursor = null;
        done: {
            closeAfterFailure: {
                try {
                    try {
                        // A failure before the query returns leaves cursor null, so the handlers
                        // below find nothing to close.
                        Database db = openReadable();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char tableKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        Object[] tableOut = new Object[1];
                        decode(13 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), tableKey,
                                69 - keyCodeFromString, tableOut);
                        String table = ((String) tableOut[0]).intern();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char selectionKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                        Object[] selectionOut = new Object[1];
                        decode((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7, selectionKey,
                                (minimumFlingVelocity >> 16) + 839, selectionOut);
                        // String.valueOf turns a null id into the text "null", so a null id
                        // becomes a query for that text instead of an exception.
                        cursor = db.query(table, null, ((String) selectionOut[0]).intern(), new String[]{String.valueOf(id)},
                                null, null, null, null);
                        // When moveToFirst is false there are no rows; the map stays empty, and
                        // the cursor is still closed on the way out.
                        if (cursor.moveToFirst()) {
                            do {
                                // Each row has its own try, so a row with a missing or unreadable
                                // column is logged with its exception and skipped, and later rows
                                // are still read.
                                try {
                                    int rgb = Color.rgb(0, 0, 0);
                                    char nameColumnKey = (char) Color.argb(0, 0, 0, 0);
                                    int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                                    Object[] nameColumnOut = new Object[1];
                                    // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so rgb
                                    // + 16777222 is 6; Color.argb(0, 0, 0, 0) is 0, so the key is
                                    // (char) 0.
                                    decode(rgb + 16777222, nameColumnKey, 1056 - (keyRepeatTimeout >> 16), nameColumnOut);
                                    String name = cursor.getString(cursor.getColumnIndexOrThrow(((String) nameColumnOut[0])
                                            .intern()));
                                    int trimmedLength = TextUtils.getTrimmedLength("");
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    // With getMaxVolume at 1.0 this key is 13853, and
                                    // getTrimmedLength("") and getOffsetAfter("", 0) are both 0,
                                    // so the call below is decode(7, 13853, 1062).
                                    char valueColumnKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13852);
                                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                    Object[] valueColumnOut = new Object[1];
                                    decode(trimmedLength + 7, valueColumnKey, 1062 - offsetAfter, valueColumnOut);
                                    // HashMap.put lets a later row with the same name replace an
                                    // earlier one, and it accepts null names and values as they
                                    // come from the cursor.
                                    map.put(name,
                                            cursor.getString(cursor.getColumnIndexOrThrow(((String) valueColumnOut[0]).intern())));
                                } catch (Exception e) {
                                    if (Logger.isLoggable(LogLevel.ERROR, true)) {
                                        LogLevel level = LogLevel.ERROR;
                                        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                                        char tagKey = (char) TextUtils.getOffsetBefore("", 0);
                                        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                                        Object[] tagOut = new Object[1];
                                        decode(14 - (keyRepeatDelay >> 16), tagKey, fadingEdgeLength >> 16, tagOut);
                                        String tag = ((String) tagOut[0]).intern();
                                        int indexOf = TextUtils.indexOf("", "", 0);
                                        char messageKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                                        Object[] messageOut = new Object[1];
                                        // TextUtils.indexOf("", "", 0) returns 0, and
                                        // lastIndexOf("", '0', 0) returns -1, so this is
                                        // decode(46, 0, 847).
                                        decode(46 - indexOf, messageKey, 846 - lastIndexOf, messageOut);
                                        Logger.logException(level, tag, ((String) messageOut[0]).intern(), e);
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                        if (cursor == null) {
                            break done;
                        }
                    } catch (Exception e) {
                        if (Logger.isLoggable(LogLevel.ERROR, true)) {
                            LogLevel level = LogLevel.ERROR;
                            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                            char tagKey = (char) View.MeasureSpec.getMode(0);
                            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                            Object[] tagOut = new Object[1];
                            decode(14 - (windowTouchSlop >> 8), tagKey, maximumFlingVelocity >> 16, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int keyCodeFromString = KeyEvent.keyCodeFromString("");
                            float maxVolume = AudioTrack.getMaxVolume();
                            char messageKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            char mirror = AndroidCharacter.getMirror('0');
                            Object[] messageOut = new Object[1];
                            // AndroidCharacter.getMirror('0') returns '0', code 48, so the third
                            // argument is 847, and the max-volume term above makes the key 0.
                            decode(46 - keyCodeFromString, messageKey, mirror + 799, messageOut);
                            Logger.log(level, tag, ((String) messageOut[0]).intern());
                        }
                        if (cursor != null) {
                            break closeAfterFailure;
                        }
                        break done;
                    }
                } catch (Throwable e) {
                    if (cursor != null && !cursor.isClosed()) {
                        int i = index + 107;
                        prevIndex = i % 128;
                        if (i % 2 != 0) {
                            cursor.close();
                            throw new ArithmeticException();
                        }
                        cursor.close();
                    }
                    throw e;
                }
                int i = prevIndex + 69;
                index = i % 128;
                if (i % 2 == 0) {
                    cursor.isClosed();
                    throw new ArithmeticException();
                }
                // On normal completion the cursor is non-null, because it was already used to move
                // through the rows, and it is closed here unless it is already closed.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                break done;
            }
            // This is reached only from the query-level handler, after it has found a cursor to
            // close.
            prevIndex = (index + 115) % 128;
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        // Every path that does not throw ends here and returns the same map the rows were added
        // to.
        index = (prevIndex + 103) % 128;
        return map;
    }

    // Returns true when the message was already stored or could not be stored.
    public final boolean checkAndStore(String messageId, ICMessageType type) {
        prevIndex = (index + 51) % 128;
        // type must be non-null, since toStringId is called on it; 604800000 is 7 × 24 × 3600 ×
        // 1000 and goes to addIfMissing as retention, which expiryTime turns into the third stored
        // value.
        boolean stored = addIfMissing(messageId, type.toStringId(), 604800000L);
        int i = index + 21;
        prevIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return stored;
    }

    /**
     * Deletes, in one transaction, the rows that match a clause formed by appending the string
     * form of Timestamps.current() to a decoded prefix; no selection arguments are bound, so the
     * value becomes part of the SQL text.
     */
    public final void clear() {
        Database db = null;
        failed: {
            try {
                try {
                    db = openWritable();
                    db.beginTransaction();
                    int argb = Color.argb(0, 0, 0, 0);
                    char tableKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    Object[] tableOut = new Object[1];
                    // Color.argb(0, 0, 0, 0) and Gravity.getAbsoluteGravity(0, 0) are both 0, so
                    // the first and third arguments are 8 and 82.
                    decode(8 - argb, tableKey, absoluteGravity + 82, tableOut);
                    String table = ((String) tableOut[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                    char selectionKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int edgeSlop = ViewConfiguration.getEdgeSlop();
                    Object[] selectionOut = new Object[1];
                    decode(18 - (keyRepeatDelay >> 16), selectionKey, (edgeSlop >> 16) + 1091, selectionOut);
                    db.delete(table,
                            builder.append(((String) selectionOut[0]).intern()).append(Timestamps.current())
                            .toString(), (String[]) null);
                    db.setTransactionSuccessful();
                    if (db == null) {
                        return;
                    }
                } catch (Exception e) {
                    if (Logger.isLoggable(LogLevel.ERROR, true)) {
                        LogLevel level = LogLevel.ERROR;
                        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                        char tagKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        int maxKeyCode = KeyEvent.getMaxKeyCode();
                        Object[] tagOut = new Object[1];
                        decode(14 - (doubleTapTimeout >> 16), tagKey, maxKeyCode >> 16, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        // -16777216 minus Color.rgb(0, 0, 0) is 0, so messageKey is (char) 0;
                        // getPackedPositionForChild(0, 0) sets the top bit, so it is negative and
                        // the third argument is 1109.
                        char messageKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Object[] messageOut = new Object[1];
                        decode(35 - absoluteGravity, messageKey,
                                1108 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                messageOut);
                        Logger.log(level, tag, ((String) messageOut[0]).intern());
                    }
                    break failed;
                }
            } catch (Throwable e) {
                if (db != null) {
                    db.endTransaction();
                }
                throw e;
            }
            int step = index + 83;
            prevIndex = step % 128;
            int odd = step % 2 == 0 ? 0 : 1;
            // On the success path db is non-null, because it was already used above, and the
            // transaction is ended here.
            db.endTransaction();
            if (odd != 0) {
                throw new NullPointerException();
            }
            int nextStep = prevIndex + 39;
            index = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw new NullPointerException();
            }
            return;
        }
        // On the logged-failure path, the null check covers the case where openWritable threw
        // before db was assigned.
        if (db != null) {
            int step = prevIndex + 47;
            index = step % 128;
            if (step % 2 == 0) {
                db.endTransaction();
                throw new NullPointerException();
            }
            db.endTransaction();
        }
    }

    // Inserts the row unless it exists; returns false only when a new row was written.
    private boolean addIfMissing(String id, String typeId, long retention) {
        index = (prevIndex + 73) % 128;
        int blue = Color.blue(0);
        char tableKey = (char) View.getDefaultSize(0, 0);
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
        Object[] tableOut = new Object[1];
        decode(8 - blue, tableKey, (windowTouchSlop >> 8) + 82, tableOut);
        String table = ((String) tableOut[0]).intern();
        int red = Color.red(0);
        char selectionKey = (char) ExpandableListView.getPackedPositionType(0L);
        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        Object[] selectionOut = new Object[1];
        decode(red + 23, selectionKey, (doubleTapTimeout >> 16) + 1144, selectionOut);
        // The existence check binds id and typeId and runs before beginTransaction, so it is not
        // part of the insert's transaction; when it finds a row, the method goes straight to
        // return true.
        if (!exists(table, ((String) selectionOut[0]).intern(), new String[]{id, typeId})) {
            Database db = null;
            failed: {
                try {
                    try {
                        db = openWritable();
                        db.beginTransaction();
                        // Three decoded column names receive id, typeId, and the Long from
                        // expiryTime(retention), in that order.
                        ContentValues row = new ContentValues();
                        int indexOf = TextUtils.indexOf("", "");
                        char idColumnKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 28423);
                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                        Object[] idColumnOut = new Object[1];
                        decode(indexOf + 7, idColumnKey, packedPositionGroup + 1167, idColumnOut);
                        row.put(((String) idColumnOut[0]).intern(), id);
                        int myPid = android.os.Process.myPid();
                        char typeColumnKey = (char) TextUtils.indexOf("", "", 0);
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        Object[] typeColumnOut = new Object[1];
                        decode(7 - (myPid >> 22), typeColumnKey, 1174 - offsetBefore, typeColumnOut);
                        row.put(((String) typeColumnOut[0]).intern(), typeId);
                        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                        char timeColumnKey = (char) (-1 - MotionEvent.axisFromString(""));
                        int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                        Object[] timeColumnOut = new Object[1];
                        // axisFromString("") returns -1, so timeColumnKey is 0, and
                        // ImageFormat.getBitsPerPixel(0) returns -1, so the third argument is
                        // 1181.
                        decode(14 - (pressedStateDuration >> 16), timeColumnKey, 1180 - bitsPerPixel, timeColumnOut);
                        row.put(((String) timeColumnOut[0]).intern(), Long.valueOf(expiryTime(retention)));
                        int processId = android.os.Process.myPid();
                        char insertTableKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int mode = View.MeasureSpec.getMode(0);
                        Object[] insertTableOut = new Object[1];
                        // The insert target is decoded by its own call and does not reuse the
                        // table string from the existence check.
                        decode((processId >> 22) + 8, insertTableKey, 82 - mode, insertTableOut);
                        db.insert(((String) insertTableOut[0]).intern(), null, row);
                        // Success here rests only on db.insert returning without an exception; its
                        // return value is not read.
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        if (Logger.isLoggable(LogLevel.ERROR, true)) {
                            LogLevel level = LogLevel.ERROR;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // elapsedRealtime is positive, so tagKey is (char) 0;
                            // complexToFloat(0) and Color.blue(0) are 0, so this is decode(14, 0,
                            // 0).
                            char tagKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                            int tagOffset = Color.blue(0);
                            Object[] tagOut = new Object[1];
                            decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 14, tagKey,
                                    tagOffset, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                            char messageKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 14364);
                            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            Object[] messageOut = new Object[1];
                            decode(45 - (scrollBarFadeDuration >> 16), messageKey, makeMeasureSpec + 1195, messageOut);
                            Logger.log(level, tag, ((String) messageOut[0]).intern());
                        }
                        // After logging, control leaves the labelled block, ends the transaction,
                        // and reaches the final return true.
                        break failed;
                    }
                } catch (Throwable e) {
                    if (db != null) {
                        db.endTransaction();
                    }
                    throw e;
                }
                // When the insert completed, the transaction is closed and false is returned.
                if (db != null) {
                    prevIndex = (index + 41) % 128;
                    db.endTransaction();
                    prevIndex = (index + 67) % 128;
                }
                return false;
            }
            if (db != null) {
                index = (prevIndex + 23) % 128;
                db.endTransaction();
            }
        }
        // Both the existing-row case and the failed-insert case end here.
        return true;
    }
}
