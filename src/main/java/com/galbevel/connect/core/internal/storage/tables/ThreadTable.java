package com.galbevel.connect.core.internal.storage.tables;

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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.internal.db.Database;
import com.galbevel.connect.core.internal.db.DatabaseManager;
import com.galbevel.connect.core.internal.db.Table;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.levels.LogLevel;
import com.galbevel.connect.core.internal.util.Checks;
import com.galbevel.connect.core.messaging.ICThread;
import com.strings.cipher.FeedbackCipherState;
import com.strings.cipher.TableCipherState;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ThreadTable extends Table {

    private static int stateSeed;
    private static int fallbackState;
    private static int saltA;
    private static long cipherKey;
    private static char saltB;
    private static char[] keyChars;
    private static boolean decodeBytes;
    private static boolean useCharKey;
    private static int keyOffset;

    static {
        initConstants();
        fallbackState = 1;
        ViewConfiguration.getMinimumFlingVelocity();
        AudioTrack.getMaxVolume();
        TextUtils.getTrimmedLength("");
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", "", 0);
        int i = stateSeed + 37;
        fallbackState = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
    }

    static void initConstants() {
        saltA = 0;
        cipherKey = 5770296223445919279L;
        saltB = '\u0000';
        keyChars = new char[0];
        decodeBytes = true;
        useCharKey = true;
        keyOffset = 100;
    }

    public ThreadTable(Context context, DatabaseManager.Callback callback) {
        super(decodeTableName(), callback);
        int indexOf = TextUtils.indexOf("", '0', 0);
        Object[] tagOut = new Object[1];
        decrypt(null, null, 126 - indexOf, "", tagOut);
        this.logTag = ((String) tagOut[0]).intern();
    }

    // Decodes the name passed to the base constructor.
    private static String decodeTableName() {
        char c = (char) (51715 - View.MeasureSpec.getMode(0));
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        Object[] os = new Object[1];
        decodeToString("", c, -1778990263 - (longPressTimeout >> 16), "", "", os);
        return ((String) os[0]).intern();
    }

    @Override
    public final Object fromCursor(Cursor cursor) {
        stateSeed = (fallbackState + 51) % 128;
        ICThread thread = readThread(cursor);
        fallbackState = (stateSeed + 101) % 128;
        return thread;
    }

    @Override
    public final void onUpgrade(Database database, int i) {
        stateSeed = (fallbackState + 89) % 128;
    }

    @Override
    public final void onCreate(Database database) {
        int i = stateSeed + 51;
        fallbackState = i % 128;
        int branch = i % 2;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object statement;
        if (branch == 0) {
            char c = (char) (8586 % (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1));
            int gidForName = android.os.Process.getGidForName("");
            Object[] os = new Object[1];
            decodeToString("", c, 1 % gidForName, "", "", os);
            statement = os[0];
        } else {
            int gidForName = android.os.Process.getGidForName("");
            Object[] os = new Object[1];
            decodeToString("",
                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5562),
                    gidForName + 1, "", "", os);
            statement = os[0];
        }
        database.execute(((String) statement).intern());
    }

    public final boolean saveThread(ICThread thread) {
        int i = stateSeed + 125;
        fallbackState = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        if (thread != null && Checks.isNotEmpty(thread.getId())) {
            ContentValues contentValues = toContentValues(thread);
            if (contentValues != null) {
                char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                Object[] existsOut = new Object[1];
                decodeToString("", c, longPressTimeout >> 16, "", "", existsOut);
                if (exists(((String) existsOut[0]).intern(), new String[]{thread.getId()})) {
                    char updateSeed = (char) (KeyEvent.getDeadChar(0, 0) + 56441);
                    int updateTimeout = ViewConfiguration.getLongPressTimeout();
                    Object[] whereOut = new Object[1];
                    decodeToString("", updateSeed, 919703258 + (updateTimeout >> 16), "", "", whereOut);
                    return update(contentValues, ((String) whereOut[0]).intern(), new String[]{thread.getId()});
                }
                if (insert(contentValues) > 0L) {
                    stateSeed = (fallbackState + 5) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean saveThreads(List<ICThread> list) {
        int marker = Checks.isNotEmpty(list) ? 60 : 96;
        boolean allSaved = false;
        if (marker != 96) {
            int i = fallbackState + 31;
            stateSeed = i % 128;
            Iterator<ICThread> iterator;
            if (i % 2 != 0) {
                iterator = list.iterator();
                allSaved = false;
            } else {
                iterator = list.iterator();
                allSaved = true;
            }
            stateSeed = (fallbackState + 117) % 128;
            while (iterator.hasNext()) {
                int step = fallbackState + 53;
                stateSeed = step % 128;
                if (step % 2 != 0) {
                    saveThread(iterator.next());
                    throw new ArithmeticException();
                }
                if (!saveThread(iterator.next())) {
                    allSaved = false;
                }
            }
        }
        return allSaved;
    }

    public final ICThread getThread(String str) {
        fallbackState = (stateSeed + 9) % 128;
        char c = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
        int threadPriority = android.os.Process.getThreadPriority(0);
        Object[] os = new Object[1];
        decodeToString("", c, threadPriority + 20 >> 6, "", "", os);
        ICThread thread = (ICThread) queryFirst(((String) os[0]).intern(), new String[]{str}, null);
        int i = fallbackState + 39;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return thread;
    }

    public final List<ICThread> getThreads(Date date, int i) {
        stateSeed = (fallbackState + 123) % 128;
        List<ICThread> threadsInRange = getThreadsInRange(date, null, i);
        stateSeed = (fallbackState + 83) % 128;
        return threadsInRange;
    }

    public final List<ICThread> getThreadsInRange(Date date, Date date2, int i) {
        int i2 = fallbackState + 125;
        stateSeed = i2 % 128;
        long endMillis;
        long startMillis;
        bothBounds: {
            if (i2 % 2 != 0) {
                endMillis = toMillis(date2);
                startMillis = toMillis(date);
                if (endMillis <= 1L) {
                    break bothBounds;
                }
            } else {
                endMillis = toMillis(date2);
                startMillis = toMillis(date);
                if (endMillis <= 0L) {
                    break bothBounds;
                }
            }
            int next = stateSeed + 95;
            fallbackState = next % 128;
            if (next % 2 == 0 ? startMillis > 1L : startMillis > 0L) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] os = new Object[1];
                decrypt(null, null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "", os);
                return queryThreads(((String) os[0]).intern(),
                        new String[]{String.valueOf(startMillis), String.valueOf(endMillis)}, i);
            }
        }
        if (endMillis > 0L) {
            int next = fallbackState + 117;
            stateSeed = next % 128;
            List<ICThread> list;
            if (next % 2 != 0) {
                int start = 84 / (ViewConfiguration.getScrollDefaultDelay() / 60);
                Object[] os = new Object[1];
                decrypt(null, null, start, "", os);
                list = queryThreads(((String) os[0]).intern(), new String[]{String.valueOf(endMillis)}, i);
            } else {
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                Object[] os = new Object[1];
                decrypt(null, null, (scrollDefaultDelay >> 16) + 127, "", os);
                list = queryThreads(((String) os[0]).intern(), new String[]{String.valueOf(endMillis)}, i);
            }
            return list;
        }
        if (startMillis > 0L) {
            char c = (char) (11030 - Color.argb(0, 0, 0, 0));
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            Object[] os = new Object[1];
            decodeToString("", c, pressedStateDuration >> 16, "", "", os);
            return queryThreads(((String) os[0]).intern(), new String[]{String.valueOf(startMillis)}, i);
        }
        return queryThreads("", null, i);
    }

    public final boolean removeThread(String str) {
        fallbackState = (stateSeed + 51) % 128;
        char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 56442);
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        Object[] os = new Object[1];
        decodeToString("", c, 919703258 - (scrollBarSize >> 8), "", "", os);
        boolean removed = delete(((String) os[0]).intern(), new String[]{str});
        stateSeed = (fallbackState + 61) % 128;
        return removed;
    }

    public final int countThreads() {
        int i = stateSeed + 23;
        fallbackState = i % 128;
        if (i % 2 == 0) {
            StorageScope.Selection.isActive();
            throw new ArithmeticException();
        }
        if (StorageScope.Selection.isActive()) {
            StorageScope.Selection selection = new StorageScope.Selection(null, null);
            int count = count(selection.selection, selection.selectionArgs);
            stateSeed = (fallbackState + 85) % 128;
            return count;
        }
        return 0;
    }

    public final List<ICThread> getAllThreads() {
        fallbackState = (stateSeed + 43) % 128;
        return query(null, null, null, 0);
    }

    public final boolean clearThreads() {
        StorageScope.Selection selection = new StorageScope.Selection(null, null);
        boolean cleared = delete(selection.selection, selection.selectionArgs);
        int i = fallbackState + 99;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return cleared;
    }

    private ICThread readThread(Cursor cursor) {
        ICThread thread = null;
        try {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] os = new Object[1];
            decrypt(null, null, 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    "", os);
            String json = cursor.getString(cursor.getColumnIndexOrThrow(((String) os[0]).intern()));
            thread = ICThread.fromJSON(new JSONObject(json));
        } catch (Exception e) {
            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                Object[] os = new Object[1];
                decrypt(null, null, 127 - absoluteGravity, "", os);
                Logger.log(LogLevel.ERROR, this.logTag, ((String) os[0]).intern(), e);
            }
        }
        fallbackState = (stateSeed + 75) % 128;
        return thread;
    }

    private List<ICThread> queryThreads(String str, String[] strArr, int i) {
        fallbackState = (stateSeed + 13) % 128;
        if (StorageScope.Selection.isActive()) {
            StorageScope.Selection selection = new StorageScope.Selection(str, strArr);
            char c = (char) (View.MeasureSpec.getMode(0) + 47137);
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            Object[] os = new Object[1];
            decodeToString("", c, jumpTapTimeout >> 16, "", "", os);
            return query(selection.selection, selection.selectionArgs, ((String) os[0]).intern(), i);
        }
        ArrayList<ICThread> list = new ArrayList<>();
        stateSeed = (fallbackState + 17) % 128;
        return list;
    }

    private ContentValues toContentValues(ICThread thread) {
        int i = fallbackState + 63;
        stateSeed = i % 128;
        int branch = i % 2 != 0 ? 49 : 19;
        ContentValues contentValues = null;
        try {
            if (branch != 19) {
                Checks.isNotEmpty(StorageScope.Selection.currentId());
                throw new ArithmeticException();
            }
            String scopeId = StorageScope.Selection.currentId();
            if (Checks.isNotEmpty(scopeId)) {
                contentValues = new ContentValues();
                char scopeSeed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int indexOf = TextUtils.indexOf("", '0', 0);
                Object[] scopeKeyOut = new Object[1];
                decodeToString("", scopeSeed, -1841083384 - indexOf, "", "", scopeKeyOut);
                contentValues.put(((String) scopeKeyOut[0]).intern(), scopeId);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char idSeed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                int emptyIndex = TextUtils.indexOf("", '0', 0, 0);
                Object[] idKeyOut = new Object[1];
                decodeToString("", idSeed, 1915692341 + emptyIndex, "", "", idKeyOut);
                contentValues.put(((String) idKeyOut[0]).intern(), thread.getId());
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] jsonKeyOut = new Object[1];
                decrypt(null, null,
                        126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        "", jsonKeyOut);
                contentValues.put(((String) jsonKeyOut[0]).intern(), thread.toJSON().toString());
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                Object[] timeKeyOut = new Object[1];
                decrypt(null, null, offsetAfter + 127, "", timeKeyOut);
                String timeKey = ((String) timeKeyOut[0]).intern();
                Date timestamp;
                if (thread.getUpdatedAt() == null) {
                    stateSeed = (fallbackState + 67) % 128;
                    timestamp = thread.getCreatedAt();
                } else {
                    timestamp = thread.getUpdatedAt();
                }
                contentValues.put(timeKey, Long.valueOf(toMillis(timestamp)));
            }
        } catch (Exception e) {
            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] os = new Object[1];
                decodeToString("", c, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, "", "", os);
                Logger.log(LogLevel.ERROR, this.logTag, ((String) os[0]).intern(), e);
                fallbackState = (stateSeed + 11) % 128;
            }
            return contentValues;
        }
        stateSeed = (fallbackState + 95) % 128;
        return contentValues;
    }

    // Decodes an encrypted string constant into out[0] using a rolling four-char key.
    private static void decodeToString(String stateText, char first, int offset, String dataText, String keyText,
            Object[] out) {
        char[] keyArray = keyText != null ? keyText.toCharArray() : null;
        char[] data = dataText != null ? dataText.toCharArray() : null;
        char[] stateArray = stateText != null ? stateText.toCharArray() : null;
        String result;
        synchronized (FeedbackCipherState.lock) {
            char[] key = keyArray.clone();
            char[] state = stateArray.clone();
            key[0] = (char) (first ^ key[0]);
            state[2] += (char) offset;
            int length = data.length;
            char[] decoded = new char[length];
            FeedbackCipherState.index = 0;
            while (FeedbackCipherState.index < length) {
                int stateIndex = (FeedbackCipherState.index + 2) % 4;
                int keyIndex = (FeedbackCipherState.index + 3) % 4;
                FeedbackCipherState.current = (char) ((key[FeedbackCipherState.index % 4] * 32718 + state[stateIndex]) % 65535);
                state[keyIndex] = (char) ((key[keyIndex] * 32718 + state[stateIndex]) / 65535);
                key[keyIndex] = FeedbackCipherState.current;
                int position = FeedbackCipherState.index;
                char encoded = data[FeedbackCipherState.index];
                decoded[position] = (char) (int) (key[keyIndex] ^ encoded ^ cipherKey ^ saltA ^ saltB);
                FeedbackCipherState.index++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    // Decodes a string constant into out[0] by reverse lookup in keyChars.
    private static void decrypt(int[] iArr, String str, int i, String str2, Object[] objArr) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] toCharArray = str != null ? str.toCharArray() : null;
            String str3;
            synchronized (TableCipherState.lock) {
                char[] cArr = keyChars;
                int shift = keyOffset;
                if (decodeBytes) {
                    char[] decoded = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (cArr[bytes[TableCipherState.length
                                - 1 - TableCipherState.index] + i] - shift);
                        TableCipherState.index++;
                    }
                    str3 = new String(decoded);
                } else if (useCharKey) {
                    char[] decoded = new char[TableCipherState.length = toCharArray.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (cArr[toCharArray[TableCipherState.length
                                - 1 - TableCipherState.index] - i] - shift);
                        TableCipherState.index++;
                    }
                    str3 = new String(decoded);
                } else {
                    char[] decoded = new char[TableCipherState.length = iArr.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (cArr[iArr[TableCipherState.length - 1
                                - TableCipherState.index] - i] - shift);
                        TableCipherState.index++;
                    }
                    str3 = new String(decoded);
                }
            }
            objArr[0] = str3;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
