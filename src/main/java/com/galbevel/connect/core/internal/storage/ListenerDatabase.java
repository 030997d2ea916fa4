/*
 * Replays rows read from one table into another listener database, and tests whether a query
 * matches any rows. applyRows reads every row of a table and compares the table name with a fixed
 * series of names produced by decrypt. The first name that matches decides which call reaches the
 * target: putRow, update, insert, delete or updateIfNewer. Both methods read and rewrite the
 * shared static fields slot and phase. Any exception in a step is logged at debug level and does
 * not stop the remaining work.
 */
package com.galbevel.connect.core.internal.storage;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import com.galbevel.connect.core.internal.database.Database;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;

/**
 * Database specialised to Listener rows; getDatabase, readAllRows, putRow, update, insert, delete
 * and updateIfNewer come from the Database side and are called here on this instance or on a
 * target.
 */
public final class ListenerDatabase extends Database<Listener> {
    /**
     * Every assignment to slot and phase in this class has the form (other + constant) % 128, so
     * from their default of zero they stay within 0..127; the parity of the sum picks branches in
     * the methods below.
     */
    private static int slot;
    private static char[] keyChars;
    private static long timeOffset;
    private static int phase;

    // Returns whether the query on the table matches at least one row; failures are logged and count as no match.
    private boolean exists(String table, String selection, String[] selectionArgs) {
        // Anything thrown inside, including a failure rethrown on purpose further down, is caught
        // by the outer handler and passed to rethrow, and whatever rethrow returns is the
        // throwable that leaves this method.
        try {
            boolean found = false;
            Cursor cursor = null;
            Throwable failure;
            // The nested labels route control: a break out of queryFailed leads to the debug-log
            // path, and a break out of rethrowInner or rethrowOuter leads to the close-and-throw
            // path near the end.
            rethrowOuter: {
                rethrowInner: {
                    queryFailed: {
                        try {
                            try {
                                // Only the table, selection and arguments are passed, so all
                                // columns are requested with no grouping, ordering or limit;
                                // matching rows are only counted, never read.
                                cursor = getDatabase().query(table, null, selection, selectionArgs, null, null, null, null);
                            } catch (Exception queryException) {
                                // An ordinary Exception from the query is not propagated; control
                                // goes to the logging path and the method returns false, since
                                // found is still false and cursor is still null.
                                break queryFailed;
                            }
                        } catch (Throwable queryError) {
                            // A Throwable that is not an Exception, such as an Error, is kept in
                            // failure so it can be rethrown after the cursor is closed.
                            failure = queryError;
                            break rethrowInner;
                        }
                        if (cursor != null) {
                            int next = phase + 61;
                            slot = next % 128;
                            int parity = next % 2;
                            try {
                                if (parity != 0) {
                                    cursor.getCount();
                                    throw new NullPointerException();
                                }
                                // A count of zero leaves found false, so an empty table or an
                                // unmatched selection returns false, just as a failed query does.
                                if (cursor.getCount() > 0) {
                                    found = true;
                                }
                            } catch (Exception countException) {
                                break queryFailed;
                            } catch (Throwable countError) {
                                failure = countError;
                                break rethrowOuter;
                            }
                        }
                        // On the normal path the cursor is closed before returning, if it is still
                        // open; the return value is found in both branches.
                        if (cursor != null) {
                            slot = (phase + 87) % 128;
                            if (!cursor.isClosed()) {
                                cursor.close();
                                return found;
                            }
                        }
                        return found;
                    }
                    try {
                        // The log entry is built only when debug logging is enabled; its tag and
                        // message are strings that decrypt writes into one-element arrays, using
                        // arguments computed from platform calls and constants.
                        if (Logger.isEnabled(ErrorLevel.DEBUG, true)) {
                            ErrorLevel level = ErrorLevel.DEBUG;
                            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                            char tagSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                            Object[] decodedTag = new Object[1];
                            decrypt(14 - (keyRepeatTimeout >> 16), tagSeed, windowTouchSlop >> 8, decodedTag);
                            String tag = ((String) decodedTag[0]).intern();
                            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                            float maxVolume = AudioTrack.getMaxVolume();
                            char messageSeed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36522);
                            int defaultSize = View.getDefaultSize(0, 0);
                            Object[] decodedMessage = new Object[1];
                            decrypt((maximumDrawingCacheSize >> 24) + 43, messageSeed, defaultSize + 1240, decodedMessage);
                            Logger.log(level, tag,
                                    ((String) decodedMessage[0]).intern());
                        }
                    } catch (Throwable logError) {
                        failure = logError;
                        break rethrowInner;
                    }
                    // After logging, a cursor that was opened before counting failed is closed
                    // here as well, so the failure path does not leak it.
                    if (cursor != null) {
                        slot = (phase + 93) % 128;
                        if (!cursor.isClosed()) {
                            int next = slot + 41;
                            phase = next % 128;
                            int parity = next % 2 == 0 ? 0 : 1;
                            cursor.close();
                            if (parity != 1) {
                                throw new ArithmeticException();
                            }
                            return found;
                        }
                    }
                    return found;
                }
            }
            // Path taken for non-Exception throwables: the cursor is released first, then the
            // saved failure is thrown and reaches the outer handler.
            if (cursor != null && !cursor.isClosed()) {
                phase = (slot + 77) % 128;
                cursor.close();
            }
            throw failure;
        } catch (Throwable undeclaredError) {
            throw rethrow(undeclaredError);
        }
    }

    /**
     * Returns Clock.now() with offset added when the offset is positive. Zero or negative offsets
     * are never added. For example, an offset of 500 gives now + 500, and an offset of -3 gives
     * now unchanged.
     */
    private static long timeWithOffset(long offset) {
        int next = slot + 7;
        phase = next % 128;
        long time;
        if (next % 2 == 0) {
            time = Clock.now();
            if (offset > 1L) {
                time += offset;
            }
        } else {
            time = Clock.now();
            if (offset > 0L) {
                time += offset;
            }
        }
        int after = slot + 51;
        phase = after % 128;
        if (after % 2 == 0) {
            throw new NullPointerException();
        }
        return time;
    }

    // Copies every stored row of the given table into the target database; rows that fail are logged and skipped.
    private void applyRows(ListenerDatabase target, String table) {
        // Each row goes through a fixed chain of table-name tests, and the first match decides the
        // action. Because the tests are ordered, a name that matched two tests would always take
        // the earlier one.
        slot = (phase + 33) % 128;
        // readAllRows returns each row as a column-to-value map, and the loop reads cells by
        // column names that decrypt produces.
        Iterator<HashMap<String, String>> iterator = readAllRows(table).iterator();
        while (iterator.hasNext()) {
            phase = (slot + 5) % 128;
            AbstractMap row = (HashMap<String, String>) iterator.next();
            failed: {
                Exception failure;
                expiring: {
                    String value;
                    try {
                        int red = Color.red(0);
                        char expiringSeed = (char) Color.alpha(0);
                        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                        Object[] expiringTable = new Object[1];
                        decrypt(8 - red, expiringSeed, (pressedStateDuration >> 16) + 82, expiringTable);
                        // The first test sends the row to the expiring branch after the try block.
                        // That branch never reads value, so value is assigned only on the paths
                        // that follow.
                        if (((String) expiringTable[0]).intern().equals(table)) {
                            break expiring;
                        }
                        int myPid = android.os.Process.myPid();
                        char valueSeed = (char) View.resolveSize(0, 0);
                        int mode = View.MeasureSpec.getMode(0);
                        Object[] valueColumn = new Object[1];
                        decrypt((myPid >> 22) + 6, valueSeed, mode + 775, valueColumn);
                        // The value cell is read once here and shared by the putRow, update,
                        // insert and delete calls below. If the column is absent, the map lookup
                        // yields null and that null is passed on.
                        value = (String) row.get(((String) valueColumn[0]).intern());
                        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                        char putSeed = (char) Color.green(0);
                        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                        Object[] putTable = new Object[1];
                        decrypt(5 - packedPositionChild, putSeed, 35 - (keyRepeatDelay >> 16), putTable);
                        // Second test: on a match, the row's key and name cells go to putRow
                        // together with value, and the loop moves to the next row.
                        if (((String) putTable[0]).intern().equals(table)) {
                            int offsetBefore = TextUtils.getOffsetBefore("", 0);
                            char keySeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int keyCodeFromString = KeyEvent.keyCodeFromString("");
                            Object[] keyColumn = new Object[1];
                            decrypt(offsetBefore + 8, keySeed, keyCodeFromString + 762, keyColumn);
                            String key = (String) row.get(((String) keyColumn[0]).intern());
                            float minVolume = AudioTrack.getMinVolume();
                            char nameSeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 44020);
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            Object[] nameColumn = new Object[1];
                            decrypt((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5, nameSeed,
                                    770 - packedPositionType, nameColumn);
                            target.putRow(key, (String) row.get(((String) nameColumn[0]).intern()), value);
                            continue;
                        }
                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                        char updateSeed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63553);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Object[] updateTable = new Object[1];
                        decrypt(lastIndexOf + 16, updateSeed,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40, updateTable);
                        // Third test: a match calls target.update with the same key, name and
                        // value triple as putRow. The key and name are read through their own
                        // decoded column names.
                        if (((String) updateTable[0]).intern().equals(table)) {
                            int scrollBarSize = ViewConfiguration.getScrollBarSize();
                            char keySeed = (char) (32690 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            int offsetBefore = TextUtils.getOffsetBefore("", 0);
                            Object[] keyColumn = new Object[1];
                            decrypt((scrollBarSize >> 8) + 3, keySeed, 949 - offsetBefore, keyColumn);
                            String key = (String) row.get(((String) keyColumn[0]).intern());
                            int edgeSlop = ViewConfiguration.getEdgeSlop();
                            char nameSeed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 29636);
                            int rgb = Color.rgb(0, 0, 0);
                            Object[] nameColumn = new Object[1];
                            decrypt(11 - (edgeSlop >> 16), nameSeed, rgb + 16778168, nameColumn);
                            target.update(key, (String) row.get(((String) nameColumn[0]).intern()), value);
                            continue;
                        }
                        float length = PointF.length(0.0F, 0.0F);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char deleteSeed = (char) (46099 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] deleteTable = new Object[1];
                        decrypt((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13, deleteSeed,
                                57 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), deleteTable);
                        // The fourth test is inverted. A table that does not match this name may
                        // still match the insert name, and a table that does match falls out of
                        // the try block into the delete path at the next step.
                        if (!((String) deleteTable[0]).intern().equals(table)) {
                            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                            char insertSeed = (char) View.MeasureSpec.getSize(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Object[] insertTable = new Object[1];
                            decrypt((jumpTapTimeout >> 16) + 13, insertSeed,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 68, insertTable);
                            // Fifth test: a match calls target.insert with key, name and value.
                            if (((String) insertTable[0]).intern().equals(table)) {
                                int resolveSize = View.resolveSize(0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char keySeed = (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Object[] keyColumn = new Object[1];
                                decrypt(6 - resolveSize, keySeed,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1056,
                                        keyColumn);
                                String key = (String) row.get(((String) keyColumn[0]).intern());
                                float keyLength = PointF.length(0.0F, 0.0F);
                                char nameSeed = (char) (13853 - ExpandableListView.getPackedPositionType(0L));
                                float nameLength = PointF.length(0.0F, 0.0F);
                                Object[] nameColumn = new Object[1];
                                decrypt(7 - (keyLength > 0.0F ? 1 : keyLength == 0.0F ? 0 : -1), nameSeed,
                                        (nameLength > 0.0F ? 1 : nameLength == 0.0F ? 0 : -1) + 1062, nameColumn);
                                target.insert(key, (String) row.get(((String) nameColumn[0]).intern()), value);
                            }
                            // A table that matches none of the five names reaches this continue
                            // with no call on the target, so its rows are skipped without logging.
                            continue;
                        }
                    } catch (Exception rowException) {
                        failure = rowException;
                        break failed;
                    }
                    // Delete path: only the key cell and value are passed to target.delete, and
                    // the name cell is not read.
                    slot = (phase + 113) % 128;
                    try {
                        int blue = Color.blue(0);
                        char keySeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                        Object[] keyColumn = new Object[1];
                        decrypt(13 - blue, keySeed, normalizeMetaState + 1028, keyColumn);
                        target.delete((String) row.get(((String) keyColumn[0]).intern()), value);
                        continue;
                    } catch (Exception deleteException) {
                        failure = deleteException;
                        break failed;
                    }
                }
                // Expiring path: the remaining lifetime is computed from a stored expiry time and
                // passed to updateIfNewer instead of a value.
                slot = (phase + 93) % 128;
                long remaining;
                computed: {
                    long expiresAt;
                    long now;
                    try {
                        int green = Color.green(0);
                        char expirySeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] expiryColumn = new Object[1];
                        decrypt(14 - green, expirySeed,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1181, expiryColumn);
                        // The expiry cell is run through Crypt.decrypt and then parsed as a long.
                        // A missing or non-numeric result throws, the exception is caught below,
                        // and the row is logged and skipped.
                        expiresAt = Long.parseLong(Crypt.decrypt((String) row.get(((String) expiryColumn[0]).intern())));
                        now = Clock.now();
                        // Expiry times already in the past give a remaining time of zero, never a
                        // negative one. For example, with expiresAt 9000 and now 9400, remaining
                        // is 0.
                        if (expiresAt < now) {
                            remaining = 0L;
                            break computed;
                        }
                    } catch (Exception expiryException) {
                        failure = expiryException;
                        break failed;
                    }
                    phase = (slot + 39) % 128;
                    // For an expiry still in the future, remaining is the gap from now. For
                    // example, with expiresAt 10000 and now 9400, remaining is 600.
                    remaining = expiresAt - now;
                }
                try {
                    float length = PointF.length(0.0F, 0.0F);
                    char keySeed = (char) (28422 - (android.os.Process.myTid() >> 22));
                    int blue = Color.blue(0);
                    Object[] keyColumn = new Object[1];
                    decrypt(7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), keySeed, blue + 1167, keyColumn);
                    String key = (String) row.get(((String) keyColumn[0]).intern());
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char nameSeed = (char) View.resolveSizeAndState(0, 0, 0);
                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                    Object[] nameColumn = new Object[1];
                    decrypt(8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), nameSeed,
                            1174 - (fadingEdgeLength >> 16), nameColumn);
                    // The key and name cells and the clamped remaining time go to updateIfNewer.
                    // The loop then moves to the next row, so the logging block is reached only
                    // through failure.
                    target.updateIfNewer(key, (String) row.get(((String) nameColumn[0]).intern()), remaining);
                    continue;
                } catch (Exception updateException) {
                    // This is the last step that can fail. Its exception falls through to the
                    // shared logging block in the same way as a break out of failed.
                    failure = updateException;
                }
            }
            // Every failed row leads here. The tag and message come from decrypt alone, and
            // neither the exception nor the row is included. The while loop then goes on with the
            // next row, so one bad row does not stop the rest.
            if (Logger.isEnabled(ErrorLevel.DEBUG,
                    true)) {
                ErrorLevel level = ErrorLevel.DEBUG;
                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                char tagSeed = (char) Drawable.resolveOpacity(0, 0);
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                Object[] decodedTag = new Object[1];
                decrypt(indexOf + 15, tagSeed, keyCodeFromString, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                char messageSeed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int maxKeyCode = KeyEvent.getMaxKeyCode();
                Object[] decodedMessage = new Object[1];
                decrypt((keyRepeatDelay >> 16) + 36, messageSeed, (maxKeyCode >> 16) + 1283, decodedMessage);
                Logger.log(level, tag,
                        ((String) decodedMessage[0]).intern());
            }
        }
    }
}
