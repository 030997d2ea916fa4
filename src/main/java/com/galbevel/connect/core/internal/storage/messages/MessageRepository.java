package com.galbevel.connect.core.internal.storage.messages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.PairCipherState;
import com.cipher.state.StreamCipherState;
import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.enums.ICMessageStatus;
import com.galbevel.connect.core.internal.database.BaseTable;
import com.galbevel.connect.core.internal.database.Database;
import com.galbevel.connect.core.internal.database.DatabaseManager;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.LogLevel;
import com.galbevel.connect.core.internal.util.Checks;
import com.galbevel.connect.core.messaging.ICMessage;
import com.galbevel.connect.core.messaging.ICThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class MessageRepository extends BaseTable {

    private static int keyInt;
    private static char keyChar;
    private static int seedB;
    private static char[] substitutionTable;
    private static char tableSize;
    private static long keyLong;
    private static int seedA = 1;

    static {
        initKeys();
        TextUtils.indexOf("", '0');
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.getMaxKeyCode();
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getWindowTouchSlop();
        android.os.Process.getThreadPriority(0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getScrollBarFadeDuration();
        View.MeasureSpec.getSize(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        int i = seedB + 57;
        seedA = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final Object fromCursor(Cursor cursor) {
        seedB = (seedA + 83) % 128;
        ICMessage message = readMessage(cursor);
        seedB = (seedA + 17) % 128;
        return message;
    }

    public MessageRepository(Context context, DatabaseManager.Handle handle) {
        super(tableName(), handle);
        float minVolume = AudioTrack.getMinVolume();
        byte b = (byte) (120 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        Object[] keys = new Object[1];
        decodeString(b, (longPressTimeout >> 16) + 14, "", keys);
        tag = ((String) keys[0]).intern();
    }

    // Decodes the table name handed to the base table.
    private static String tableName() {
        byte b = (byte) (100 - View.resolveSize(0, 0));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] keys = new Object[1];
        decodeString(b, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14,
                "", keys);
        return ((String) keys[0]).intern();
    }

    @Override
    public final void onCreate(Database database) {
        seedA = (seedB + 9) % 128;
        char c = (char) (60544 - Gravity.getAbsoluteGravity(0, 0));
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        Object[] keys = new Object[1];
        decryptString("", c, -1 - lastIndexOf,
                "",
                "", keys);
        database.execSQL(((String) keys[0]).intern());
        int i = seedA + 53;
        seedB = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void onUpgrade(Database database, int version) {
        int i = seedA + 93;
        seedB = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if (version == 1) {
            byte b = (byte) (42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] keys = new Object[1];
            decodeString(b, 90 - defaultSize,
                    "",
                    keys);
            database.execSQL(((String) keys[0]).intern());
        }
        int i2 = seedB + 41;
        seedA = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    // Updates the stored row of a known transaction, otherwise inserts a new one.
    public final boolean save(ICMessage message) {
        int i = (seedA + 77) % 128;
        seedB = i;
        if (message != null) {
            i += 15;
            seedA = i % 128;
            if (i % 2 == 0) {
                Checks.hasText(message.getTransactionId());
                throw new ArithmeticException();
            }
            if (Checks.hasText(message.getTransactionId())) {
                char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int lastIndexOf = TextUtils.lastIndexOf("", '0');
                Object[] keys = new Object[1];
                decryptString("", c, 1624092848 + lastIndexOf,
                        "",
                        "", keys);
                if (exists(((String) keys[0]).intern(), new String[]{message.getTransactionId()})) {
                    ContentValues values = toValues(message);
                    char c1 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int indexOf = TextUtils.indexOf("", "");
                    Object[] keys2 = new Object[1];
                    decryptString("", c1, indexOf + 1624092847,
                            "",
                            "", keys2);
                    return update(values, ((String) keys2[0]).intern(), new String[]{message.getTransactionId()});
                }
                return insert(toValues(message)) > 0L;
            }
        }
        return false;
    }

    public final boolean saveAll(List<ICMessage> messages) {
        seedA = (seedB + 33) % 128;
        boolean hasItems = Checks.hasItems(messages);
        boolean allSaved = false;
        if (hasItems) {
            allSaved = true;
            for (ICMessage message : messages) {
                if (!save(message)) {
                    seedB = (seedA + 25) % 128;
                    allSaved = false;
                }
            }
            return allSaved;
        }
        return allSaved;
    }

    public final ICMessage findByTransactionId(String transactionId) {
        seedA = (seedB + 53) % 128;
        char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        Object[] keys = new Object[1];
        decryptString("", c, 1624092847 + (maxKeyCode >> 16),
                "", "", keys);
        ICMessage message = (ICMessage) queryOne(((String) keys[0]).intern(), new String[]{transactionId}, null);
        seedB = (seedA + 21) % 128;
        return message;
    }

    public final List<ICMessage> findMessages(String id, Date date, int i) {
        int i2 = seedA + 5;
        seedB = i2 % 128;
        int check = i2 % 2 != 0 ? 56 : 49;
        List<ICMessage> messages = findMessagesInRange(id, date, null, i);
        if (check != 49) {
            throw new ArithmeticException();
        }
        return messages;
    }

    // Picks the where clause by which of the two dates are set.
    public final List<ICMessage> findMessagesInRange(String id, Date startDate, Date endDate, int i) {
        int i2 = seedB + 119;
        seedA = i2 % 128;
        long endTime;
        long startTime;
        range: {
            if (i2 % 2 == 0) {
                endTime = toTimestamp(endDate);
                startTime = toTimestamp(startDate);
                if (endTime <= 1L) {
                    break range;
                }
            } else {
                endTime = toTimestamp(endDate);
                startTime = toTimestamp(startDate);
                if (endTime <= 0L) {
                    break range;
                }
            }
            if (startTime > 0L) {
                seedA = (seedB + 21) % 128;
                byte b = (byte) (KeyEvent.getDeadChar(0, 0) + 42);
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                Object[] keys = new Object[1];
                decodeString(b, (maximumFlingVelocity >> 16) + 56,
                        "",
                        keys);
                return queryMessages(((String) keys[0]).intern(),
                        new String[]{id, String.valueOf(startTime), String.valueOf(endTime)}, i);
            }
        }
        if (endTime > 0L) {
            char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int mode = View.MeasureSpec.getMode(0);
            Object[] keys = new Object[1];
            decryptString("", c, mode - 2105098025,
                    "",
                    "", keys);
            return queryMessages(((String) keys[0]).intern(), new String[]{id, String.valueOf(endTime)}, i);
        }
        if (startTime > 0L) {
            byte b = (byte) (81 - TextUtils.lastIndexOf("", '0'));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] keys = new Object[1];
            decodeString(b, 34 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    "",
                    keys);
            return queryMessages(((String) keys[0]).intern(), new String[]{id, String.valueOf(startTime)}, i);
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        byte b = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 26);
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        Object[] keys = new Object[1];
        decodeString(b, keyCodeFromString + 11, "", keys);
        return queryMessages(((String) keys[0]).intern(), new String[]{id}, i);
    }

    public final boolean hasTransaction(String transactionId) {
        seedA = (seedB + 121) % 128;
        char c = (char) Gravity.getAbsoluteGravity(0, 0);
        int blue = Color.blue(0);
        Object[] keys = new Object[1];
        decryptString("", c, 1624092847 - blue,
                "", "", keys);
        boolean result = anyMatch(((String) keys[0]).intern(), new String[]{transactionId});
        int i = seedB + 111;
        seedA = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    public final int countMessages(String id) {
        int i = seedB + 93;
        seedA = i % 128;
        if (i % 2 == 0) {
            Query.isRegistered();
            throw new NullPointerException();
        }
        if (Query.isRegistered()) {
            char c = (char) KeyEvent.keyCodeFromString("");
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            Object[] keys = new Object[1];
            decryptString("", c, edgeSlop >> 16,
                    "", "",
                    keys);
            String where = ((String) keys[0]).intern();
            String[] whereArgs = {id};
            Query clause = new Query(where, whereArgs);
            return count(clause.sql, clause.args);
        }
        seedB = (seedA + 107) % 128;
        return 0;
    }

    public final int countUnread(String id) {
        int i = seedA + 53;
        seedB = i % 128;
        if (i % 2 != 0) {
            Query.isRegistered();
            throw new NullPointerException();
        }
        if (Query.isRegistered()) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            byte b = (byte) (55 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] keys = new Object[1];
            decodeString(b, 50 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    "",
                    keys);
            String where = ((String) keys[0]).intern();
            String[] whereArgs = {id, "", String.valueOf(ICMessageStatus.Read.getInt())};
            Query clause = new Query(where, whereArgs);
            return count(clause.sql, clause.args);
        }
        seedB = (seedA + 89) % 128;
        return 0;
    }

    public final int countAll() {
        int i = seedA + 73;
        seedB = i % 128;
        if (i % 2 != 0) {
            Query.isRegistered();
            throw new ArithmeticException();
        }
        if (Query.isRegistered()) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte b = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 116);
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] keys = new Object[1];
            decodeString(b, 33 - (doubleTapTimeout >> 16),
                    "",
                    keys);
            String where = ((String) keys[0]).intern();
            String[] whereArgs = {"", String.valueOf(ICMessageStatus.Read.getInt())};
            Query clause = new Query(where, whereArgs);
            String sql = clause.sql;
            String[] args = clause.args;
            byte b1 = (byte) TextUtils.getOffsetAfter("", 0);
            int myPid = android.os.Process.myPid();
            Object[] keys2 = new Object[1];
            decodeString(b1, 9 - (myPid >> 22), "", keys2);
            return countDistinct(sql, args, ((String) keys2[0]).intern());
        }
        int i2 = seedB + 101;
        seedA = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        return 0;
    }

    public final List<ICThread> listThreads(int i) {
        int i2 = seedB + 81;
        seedA = i2 % 128;
        if (i2 % 2 == 0) {
            Query.isRegistered();
            throw new ArithmeticException();
        }
        if (Query.isRegistered()) {
            byte b = (byte) (-16777099 - Color.rgb(0, 0, 0));
            float minVolume = AudioTrack.getMinVolume();
            Object[] keys = new Object[1];
            decodeString(b, 33 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    "",
                    keys);
            String where = ((String) keys[0]).intern();
            String[] whereArgs = {"", String.valueOf(ICMessageStatus.Read.getInt())};
            Query clause = new Query(where, whereArgs);
            String sql = clause.sql;
            String[] args = clause.args;
            byte b1 = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 70);
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] keys2 = new Object[1];
            decodeString(b1, 19 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    "", keys2);
            List<ICMessage> messages = query(sql, args, ((String) keys2[0]).intern(), i);
            List<ICThread> threads = new ArrayList<>();
            Iterator<ICMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                int i3 = seedB + 51;
                seedA = i3 % 128;
                if (i3 % 2 == 0) {
                    threads.add(iterator.next().getThread());
                    throw new NullPointerException();
                }
                threads.add(iterator.next().getThread());
            }
            int i3 = seedB + 31;
            seedA = i3 % 128;
            if (i3 % 2 == 0) {
                throw new NullPointerException();
            }
            return threads;
        }
        ArrayList<ICThread> threads = new ArrayList<>();
        int i3 = seedB + 5;
        seedA = i3 % 128;
        if (i3 % 2 == 0) {
            throw new NullPointerException();
        }
        return threads;
    }

    public final List<ICMessage> listMessages() {
        int i = seedB + 109;
        seedA = i % 128;
        List<ICMessage> messages = query(null, null, null, i % 2 == 0 ? 1 : 0);
        seedA = (seedB + 97) % 128;
        return messages;
    }

    public final boolean hasMessages() {
        Query clause = new Query(null, null);
        boolean result = anyMatch(clause.sql, clause.args);
        seedB = (seedA + 123) % 128;
        return result;
    }

    private ICMessage readMessage(Cursor cursor) {
        ICMessage message;
        try {
            byte b = (byte) (20 - TextUtils.lastIndexOf("", '0', 0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] keys = new Object[1];
            decodeString(b, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7, "", keys);
            String json = cursor.getString(cursor.getColumnIndexOrThrow(((String) keys[0]).intern()));
            message = ICMessage.fromJSON(new JSONObject(json));
        } catch (Exception e) {
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                String logTag = this.tag;
                byte b = (byte) ((android.os.Process.myPid() >> 22) + 39);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] keys = new Object[1];
                decodeString(b, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 31,
                        "",
                        keys);
                Logger.log(level, logTag, ((String) keys[0]).intern(), e);
                seedB = (seedA + 113) % 128;
            }
            message = null;
        }
        int i = seedA + 69;
        seedB = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return message;
    }

    private List<ICMessage> queryMessages(String where, String[] whereArgs, int i) {
        int i2 = seedA + 111;
        seedB = i2 % 128;
        if (i2 % 2 != 0) {
            Query.isRegistered();
            throw new ArithmeticException();
        }
        if (Query.isRegistered()) {
            Query clause = new Query(where, whereArgs);
            String sql = clause.sql;
            String[] args = clause.args;
            byte b = (byte) (70 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int indexOf = TextUtils.indexOf("", "", 0, 0);
            Object[] keys = new Object[1];
            decodeString(b, indexOf + 19, "", keys);
            List<ICMessage> messages = query(sql, args, ((String) keys[0]).intern(), i);
            int i3 = seedA + 101;
            seedB = i3 % 128;
            if (i3 % 2 != 0) {
                throw new ArithmeticException();
            }
            return messages;
        }
        return new ArrayList<>();
    }

    private ContentValues toValues(ICMessage message) {
        ContentValues values = new ContentValues();
        done: {
            Exception error;
            failed: {
                Date submittedAt;
                String timeColumn;
                timeKnown: {
                    try {
                        char c = (char) TextUtils.getTrimmedLength("");
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Object[] keys = new Object[1];
                        decryptString("", c,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 85967978,
                                "", "", keys);
                        values.put(((String) keys[0]).intern(), message.getUserId());
                        byte b = (byte) (Color.rgb(0, 0, 0) + 16777216);
                        int capsMode = TextUtils.getCapsMode("", 0, 0);
                        Object[] keys2 = new Object[1];
                        decodeString(b, capsMode + 9, "", keys2);
                        values.put(((String) keys2[0]).intern(), message.getThread().getId());
                        byte b1 = (byte) (21 - TextUtils.indexOf("", ""));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Object[] keys3 = new Object[1];
                        decodeString(b1, 9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                "", keys3);
                        values.put(((String) keys3[0]).intern(), message.toJSON().toString());
                        byte b2 = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 63);
                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                        Object[] keys4 = new Object[1];
                        decodeString(b2, 8 - packedPositionGroup, "", keys4);
                        values.put(((String) keys4[0]).intern(), message.getTransactionId());
                        submittedAt = message.getSubmittedAt();
                        byte b3 = (byte) (11 - TextUtils.getOffsetAfter("", 0));
                        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                        Object[] keys5 = new Object[1];
                        decodeString(b3, 14 - (pressedStateDuration >> 16),
                                "", keys5);
                        timeColumn = ((String) keys5[0]).intern();
                        if (submittedAt == null) {
                            submittedAt = message.getCreatedAt();
                            break timeKnown;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    seedB = (seedA + 49) % 128;
                }
                String outgoingColumn;
                int outgoing;
                direction: {
                    try {
                        values.put(timeColumn, Long.valueOf(toTimestamp(submittedAt)));
                        char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        float minVolume = AudioTrack.getMinVolume();
                        Object[] keys = new Object[1];
                        decryptString("", c, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                "", "", keys);
                        outgoingColumn = ((String) keys[0]).intern();
                        if (!message.isOutgoing()) {
                            outgoing = 0;
                            break direction;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    seedB = (seedA + 121) % 128;
                    outgoing = 1;
                }
                try {
                    values.put(outgoingColumn, Integer.valueOf(outgoing));
                    byte b = (byte) (122 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Object[] keys = new Object[1];
                    decodeString(b, 13 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            "", keys);
                    values.put(((String) keys[0]).intern(), Integer.valueOf(message.getStatus().getInt()));
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                seedB = (seedA + 21) % 128;
                break done;
            }
            if (Logger.isEnabled(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                String logTag = this.tag;
                byte b = (byte) (95 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Object[] keys = new Object[1];
                decodeString(b, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 38,
                        "",
                        keys);
                Logger.log(level, logTag, ((String) keys[0]).intern(), error);
            }
        }
        int i = seedB + 11;
        seedA = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return values;
    }

    // Pair-substitution decoding of an embedded string; the result is written to out[0].
    private static void decodeString(byte shift, int length, String text, Object[] out) {
        char[] input = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = substitutionTable;
            char size = tableSize;
            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (input[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < pairLength) {
                    PairCipherState.first = input[PairCipherState.index];
                    PairCipherState.second = input[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first
                                % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1)
                                    % size;
                            int row1 = PairCipherState.firstRow;
                            int column1 = PairCipherState.firstColumn;
                            int row2 = PairCipherState.secondRow;
                            int column2 = PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[row1 * size
                                    + column1];
                            decoded[PairCipherState.index + 1] = table[row2 * size
                                    + column2];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn
                                    + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1)
                                    % size;
                            int row1 = PairCipherState.firstRow;
                            int column1 = PairCipherState.firstColumn;
                            int row2 = PairCipherState.secondRow;
                            int column2 = PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[row1 * size
                                    + column1];
                            decoded[PairCipherState.index + 1] = table[row2 * size
                                    + column2];
                        } else {
                            int row1 = PairCipherState.firstRow;
                            int column2 = PairCipherState.secondColumn;
                            int row2 = PairCipherState.secondRow;
                            int column1 = PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[row1 * size + column2];
                            decoded[PairCipherState.index + 1] = table[row2 * size
                                    + column1];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    // Stream decoding of an embedded string; the result is written to out[0].
    private static void decryptString(String seed, char key, int offset, String text, String state, Object[] out) {
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        String result;
        synchronized (StreamCipherState.lock) {
            char[] current = (char[]) stateChars.clone();
            char[] carry = (char[]) seedChars.clone();
            current[0] = (char) (key ^ current[0]);
            carry[2] += (char) offset;
            int length = textChars.length;
            char[] decoded = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int carryIndex = (StreamCipherState.index + 2) % 4;
                int stateIndex = (StreamCipherState.index + 3) % 4;
                StreamCipherState.nextValue = (char) ((current[StreamCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((current[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                current[stateIndex] = StreamCipherState.nextValue;
                int position = StreamCipherState.index;
                char c = textChars[StreamCipherState.index];
                decoded[position] = (char) (int) (current[stateIndex] ^ c ^ keyLong ^ keyInt ^ keyChar);
                StreamCipherState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    static void initKeys() {
        tableSize = '\u0007';
        substitutionTable = new char[]{};
        keyInt = 0;
        keyLong = 0L;
        keyChar = '\u2901';
    }

    // Restricts a where clause to the current app user when one is registered.
    public static final class Query {
        private static long keyLong = 983612115226040772L;
        private static int seedB = 1;
        private static int seedA;
        private static char keyChar;
        private static int keyInt;
        public String sql;
        public String[] args;

        public Query(String where, String[] whereArgs) {
            String userId = appUserId();
            if (Checks.hasText(userId)) {
                if (Checks.isEmpty(where)) {
                    char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                    Object[] keys = new Object[1];
                    decryptString("", c, 1177045441 + (keyRepeatTimeout >> 16),
                            "", "", keys);
                    sql = ((String) keys[0]).intern();
                } else {
                    StringBuilder builder = new StringBuilder().append(where);
                    char c = (char) (TextUtils.indexOf("", "", 0) + 6684);
                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                    Object[] keys = new Object[1];
                    decryptString("", c, capsMode - 171865419, "",
                            "", keys);
                    StringBuilder builder2 = builder.append(((String) keys[0]).intern());
                    char c1 = (char) KeyEvent.normalizeMetaState(0);
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    Object[] keys2 = new Object[1];
                    decryptString("", c1, 1319980783 - deadChar,
                            "", "", keys2);
                    StringBuilder builder3 = builder2.append(((String) keys2[0]).intern());
                    char c2 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 33464);
                    int axisFromString = MotionEvent.axisFromString("");
                    Object[] keys3 = new Object[1];
                    decryptString("", c2, -1 - axisFromString, "",
                            "", keys3);
                    sql = builder3.append(((String) keys3[0]).intern()).toString();
                }
                if (Checks.isEmptyArray(whereArgs)) {
                    args = new String[]{userId};
                    return;
                }
                (args = Arrays.copyOf(whereArgs, whereArgs.length + 1))[whereArgs.length] = userId;
                return;
            }
            sql = where;
            args = whereArgs;
        }

        public static boolean isRegistered() {
            seedA = (seedB + 11) % 128;
            boolean registered = Checks.hasText(appUserId());
            int i = seedB + 109;
            seedA = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException();
            }
            return registered;
        }

        public static final String appUserId() {
            if (IMIconnect.isRegistered()) {
                int i = seedB + 17;
                seedA = i % 128;
                if (i % 2 != 0) {
                    IMIconnect.getDeviceProfile().getAppUserId();
                    throw new ArithmeticException();
                }
                String appUserId = IMIconnect.getDeviceProfile().getAppUserId();
                int i2 = seedA + 47;
                seedB = i2 % 128;
                if (i2 % 2 == 0) {
                    throw new NullPointerException();
                }
                return appUserId;
            }
            return "";
        }

        // Stream decoding of an embedded string; the result is written to out[0].
        private static void decryptString(String seed, char key, int offset, String text, String state, Object[] out) {
            char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
            String result;
            synchronized (StreamCipherState.lock) {
                char[] current = (char[]) stateChars.clone();
                char[] carry = (char[]) seedChars.clone();
                current[0] = (char) (key ^ current[0]);
                carry[2] += (char) offset;
                int length = textChars.length;
                char[] decoded = new char[length];
                StreamCipherState.index = 0;
                while (StreamCipherState.index < length) {
                    int carryIndex = (StreamCipherState.index + 2) % 4;
                    int stateIndex = (StreamCipherState.index + 3) % 4;
                    StreamCipherState.nextValue = (char) ((current[StreamCipherState.index % 4] * 32718 + carry[carryIndex])
                            % 65535);
                    carry[stateIndex] = (char) ((current[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                    current[stateIndex] = StreamCipherState.nextValue;
                    int position = StreamCipherState.index;
                    char c = textChars[StreamCipherState.index];
                    decoded[position] = (char) (int) (current[stateIndex] ^ c ^ keyLong ^ keyInt ^ keyChar);
                    StreamCipherState.index++;
                }
                result = new String(decoded);
            }
            out[0] = result;
        }
    }
}
