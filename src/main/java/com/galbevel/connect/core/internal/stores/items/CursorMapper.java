/*
 * Keeps a per-user table of item hashes and maps its rows back to JSON. allDue passes each hash to
 * storeIfAbsent, which checks contains and then inserts a row from toContentValues holding the
 * current user id, the hash and a clock-based time; checkAll deletes rows bound to the user and
 * the current time. fromCursor turns one row into a JSONObject through readRow. The table name,
 * SQL, column names and where clauses are built at run time by decodeXor and decodeChain, which
 * read static keys that initKeys sets once. Many methods also step flowState and flowCounter
 * modulo 128, and some throw depending on the parity of the sum.
 */
package com.galbevel.connect.core.internal.stores.items;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.galbevel.connect.core.IMIconnect;
import com.galbevel.connect.core.internal.Listeners.Clock;
import com.galbevel.connect.core.internal.Listeners.Validation;
import com.galbevel.connect.core.internal.g.ErrorLevel.LogLevel;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.storage.BaseTable;
import com.galbevel.connect.core.internal.storage.Database;
import com.galbevel.connect.core.internal.storage.StorageManager;
import com.strings.cipher.ChainCipherState;
import com.strings.cipher.XorCipherState;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends BaseTable, so the inherited insert, exists, delete and logTag are used here. The table
 * name comes from getTableName because it is a static call, and so is allowed inside the super()
 * argument.
 */
public final class CursorMapper extends BaseTable {
    /**
     * Added to lengthSeed to get a decoded string's length, and added to table values when the
     * length is read from the key table.
     */
    private static int decodeShift;
    /**
     * Primary key table for decodeChain; shortKey is consulted only when this is null.
     */
    private static byte[] byteKey;
    private static short[] shortKey;
    /**
     * Added to the base argument to form the first char of each decodeChain result.
     */
    private static int decodeBase;
    // flowState and flowCounter only steer the obfuscated control flow
    private static int flowState;
    /**
     * Mixed into every char that decodeXor produces, together with the index-times-key term.
     */
    private static long xorKey;
    /**
     * Added to the index argument before any key-table lookup in decodeChain, so the large index
     * values passed by callers are shifted by this amount.
     */
    private static int offset;
    private static int flowCounter;

    static {
        flowCounter = 1;
        // Sets the key fields, and must run before any decode call; the static initializer
        // finishes before the constructor or getTableName can call decodeXor.
        initKeys();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myTid();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Color.rgb(0, 0, 0);
        KeyEvent.normalizeMetaState(0);
        SystemClock.elapsedRealtimeNanos();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getEdgeSlop();
        SystemClock.uptimeMillis();
        View.MeasureSpec.getSize(0);
        Color.alpha(0);
        ViewConfiguration.getJumpTapTimeout();
        KeyEvent.getModifierMetaStateMask();
        // flowState still holds its default of 0 here, so next is 97 and flowCounter becomes 97.
        // Because 97 is odd, class initialization completes without throwing.
        int next = flowState + 97;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Builds the row object first and only then checks the parity marker. Starting from the static
     * state (flowCounter 97), next is 136, flowState becomes 8, and the even sum selects marker
     * 20, so the object is returned.
     */
    @Override
    public final Object fromCursor(Cursor cursor) {
        int next = flowCounter + 39;
        flowState = next % 128;
        int marker = next % 2 != 0 ? 23 : 20;
        JSONObject object = readRow(cursor);
        if (marker == 23) {
            throw new NullPointerException();
        }
        flowState = (flowCounter + 119) % 128;
        return object;
    }

    /**
     * The context parameter is not read. logTag is set from a decoded string and later serves as
     * the tag for the error logs in readRow and toContentValues.
     */
    public CursorMapper(Context context, StorageManager.Provider provider) {
        super(getTableName(), provider);
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        Object[] decoded = new Object[1];
        decodeXor("",
                8663 - (scrollBarSize >> 8), decoded);
        logTag = ((String) decoded[0]).intern();
    }

    private static String getTableName() {
        // The result of View.getDefaultSize(0, 0) is subtracted from the XOR key, so the key
        // depends on that platform call.
        int defaultSize = View.getDefaultSize(0, 0);
        Object[] decoded = new Object[1];
        decodeXor("", 33679 - defaultSize, decoded);
        return ((String) decoded[0]).intern();
    }

    @Override
    public final void createTable(Database database) {
        flowCounter = (flowState + 89) % 128;
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decodeXor("",
                lastIndexOf + 11352, decoded);
        database.execSQL(((String) decoded[0]).intern());
        flowCounter = (flowState + 51) % 128;
    }

    @Override
    public final void upgradeTable(Database database, int oldVersion) {
        flowState = (flowCounter + 3) % 128;
        // Only stored versions 1 and 2 get createTable again; for any other oldVersion the table
        // is left unchanged, and only the flow fields move.
        if (oldVersion == 1 || oldVersion == 2) {
            createTable(database);
            flowCounter = (flowState + 79) % 128;
        }
        flowState = (flowCounter + 101) % 128;
    }

    // Stores the hash if it isn't stored yet; entries expire after one week (in ms).
    private boolean storeIfAbsent(String itemHash, long mostRecent) {
        // The short-circuit order matters: an empty hash never reaches contains, and a hash
        // already present never reaches insert. Only an insert id above 0 counts as stored, and
        // the mostRecent argument is not read.
        flowCounter = (flowState + 73) % 128;
        if (Validation.isNotEmpty(itemHash) && !contains(itemHash)
                && insert(toContentValues(itemHash, 604800000L)) > 0L) {
            flowState = (flowCounter + 117) % 128;
            return true;
        }
        return false;
    }

    /**
     * Stores every hash that is not stored yet; false if any of them could not be stored.
     */
    public final boolean allDue(List<String> itemHashes) {
        int next = flowCounter + 85;
        flowState = next % 128;
        // For a null or empty list the result depends on this parity; an odd sum returns true and
        // an even sum returns false. Neither case touches the table.
        int parity = next % 2;
        boolean dueAgain = true;
        if (parity != 0) {
            if (!Validation.isNotEmpty(itemHashes)) {
                return dueAgain;
            }
        } else if (!Validation.isNotEmpty(itemHashes)) {
            return false;
        }
        int next1 = flowState + 39;
        flowCounter = next1 % 128;
        int parity1 = next1 % 2;
        // The loop has no break, so every hash is tried even after an earlier one fails. One
        // failure is enough to make the whole result false.
        for (String hash : itemHashes) {
            if (!storeIfAbsent(hash, 604800000L) /*1 week*/) {
                flowState = (flowCounter + 29) % 128;
                dueAgain = false;
            }
        }
        return dueAgain;
    }

    /**
     * Asks exists() with a decoded where clause bound to the current user id and the given hash. A
     * row stored under another user therefore does not count as present.
     */
    public final boolean contains(String hash) {
        flowCounter = (flowState + 3) % 128;
        int blue = Color.blue(0);
        short shift = (short) (TextUtils.indexOf("", "", 0) - 90);
        byte mask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
        byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
        int gidForName = android.os.Process.getGidForName("");
        Object[] decoded = new Object[1];
        // The decodeChain arguments are fixed constants shifted by results of platform calls, so
        // the decoded clause depends on those calls returning their usual values.
        decodeChain(-1372846653 - blue, shift, mask, 1660672016 - metaMask, -65 - gidForName, decoded);
        boolean found = exists(((String) decoded[0]).intern(), new String[]{currentUserId(), hash});
        int next = flowCounter + 21;
        flowState = next % 128;
        // The lookup has already run by this point; an odd flowCounter + 21 throws
        // NullPointerException instead of returning found.
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return found;
    }

    /**
     * Deletes the rows that the decoded where clause selects for the current user id, with
     * Clock.currentTimeMillis() as the second bound argument, and returns delete's boolean result.
     */
    public final boolean checkAll() {
        flowState = (flowCounter + 95) % 128;
        int indexOf = TextUtils.indexOf("", "", 0);
        short shift = (short) (ExpandableListView.getPackedPositionType(0L) + 90);
        byte mask = (byte) (-1 - MotionEvent.axisFromString(""));
        int resolveSize = View.resolveSize(0, 0);
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] decoded = new Object[1];
        decodeChain(-1372846653 - indexOf, shift, mask, resolveSize + 1660672041, (maximumDrawingCacheSize >> 24) - 56, decoded);
        boolean deleted = delete(((String) decoded[0]).intern(),
                new String[]{currentUserId(), String.valueOf(Clock.currentTimeMillis())});
        int next = flowCounter + 3;
        flowState = next % 128;
        // An odd flowCounter + 3 throws ArithmeticException after the delete has already happened.
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        return deleted;
    }

    /**
     * Reads two string columns and one long column by decoded names, then copies them into a new
     * JSONObject under three other decoded keys. The JSONObject is created only after all three
     * reads succeed.
     */
    private JSONObject readRow(Cursor cursor) {
        JSONObject hashMap = null;
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            short shift = (short) (View.combineMeasuredStates(0, 0) + 80);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int myTid = android.os.Process.myTid();
            int indexOf = TextUtils.indexOf("", '0');
            Object[] decoded = new Object[1];
            decodeChain((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1372846653, shift, mask,
                    1660672073 - (myTid >> 22), indexOf - 81, decoded);
            // getColumnIndexOrThrow raises IllegalArgumentException for an absent column, which
            // the catch block below handles.
            String account = cursor.getString(cursor.getColumnIndexOrThrow(((String) decoded[0]).intern()));
            int myTid1 = android.os.Process.myTid();
            short shift1 = (short) ((android.os.Process.myTid() >> 22) + 46);
            byte mask1 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            Object[] decoded1 = new Object[1];
            decodeChain(-1372846654 - (myTid1 >> 22), shift1, mask1, 1660672078 - lastIndexOf, resolveSizeAndState - 82, decoded1);
            String store = cursor.getString(cursor.getColumnIndexOrThrow(((String) decoded1[0]).intern()));
            int resolveSizeAndState1 = View.resolveSizeAndState(0, 0, 0);
            short shift2 = (short) (View.resolveSize(0, 0) + 68);
            byte mask2 = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] decoded2 = new Object[1];
            decodeChain(resolveSizeAndState1 - 1372846669, shift2, mask2, 1660672085 - offsetBefore, -75 - defaultSize, decoded2);
            long itemHash = cursor.getLong(cursor.getColumnIndexOrThrow(((String) decoded2[0]).intern()));

            // From here on an exception leaves a partly filled object, because keys already put
            // stay in it.
            hashMap = new JSONObject();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            short shift3 = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 80);
            byte mask3 = (byte) Gravity.getAbsoluteGravity(0, 0);
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            float length = PointF.length(0.0F, 0.0F);
            Object[] decoded3 = new Object[1];
            decodeChain(-1372846652 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), shift3, mask3,
                    1660672073 - absoluteGravity, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 82, decoded3);
            hashMap.put(((String) decoded3[0]).intern(), account);
            int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            short shift4 = (short) (Color.rgb(0, 0, 0) + 16777262);
            float minVolume = AudioTrack.getMinVolume();
            byte mask4 = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int tapTimeout = ViewConfiguration.getTapTimeout();
            int offsetBefore1 = TextUtils.getOffsetBefore("", 0);
            Object[] decoded4 = new Object[1];
            decodeChain(-1372846654 - (maximumFlingVelocity >> 16), shift4, mask4, (tapTimeout >> 16) + 1660672079,
                    -82 - offsetBefore1, decoded4);
            hashMap.put(((String) decoded4[0]).intern(), store);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short shift5 = (short) (TextUtils.getCapsMode("", 0, 0) + 68);
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            byte mask5 = (byte) (1 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            Object[] decoded5 = new Object[1];
            decodeChain(-1372846669 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), shift5, mask5,
                    1660672086 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (keyRepeatTimeout >> 16) - 75, decoded5);
            hashMap.put(((String) decoded5[0]).intern(), itemHash);
        } catch (Exception e) {
            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                String tag = this.logTag;
                int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                short shift = (short) (-52 - TextUtils.getTrimmedLength(""));
                byte mask = (byte) View.getDefaultSize(0, 0);
                int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                int tapTimeout = ViewConfiguration.getTapTimeout();
                Object[] decoded = new Object[1];
                decodeChain((scrollBarFadeDuration >> 16) - 1372846701, shift, mask, 1660672097 - packedPositionChild,
                        (tapTimeout >> 16) - 58, decoded);
                Logger.log(level, tag, ((String) decoded[0]).intern(), e);
            }
            flowState = (flowCounter + 111) % 128;
            return hashMap;
        }
        flowCounter = (flowState + 95) % 128;
        flowState = (flowCounter + 111) % 128;
        return hashMap;
    }

    /**
     * Puts three values: the current user id, the given string, and withTimestamp of the long. For
     * storeIfAbsent these are the hash and 604800000 ms, which is 7 × 24 × 3600 × 1000.
     */
    private ContentValues toContentValues(String account, long itemHash) {
        ContentValues values = new ContentValues();
        try {
            int argb = Color.argb(0, 0, 0, 0);
            short shift = (short) (80 - View.getDefaultSize(0, 0));
            float maxVolume = AudioTrack.getMaxVolume();
            byte mask = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int green = Color.green(0);
            int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
            Object[] decoded = new Object[1];
            decodeChain(-1372846653 - argb, shift, mask, 1660672073 + green, (scrollBarFadeDuration >> 16) - 82, decoded);
            values.put(((String) decoded[0]).intern(), currentUserId());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short shift1 = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 46);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            byte mask1 = (byte) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) - 1);
            byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] decoded1 = new Object[1];
            decodeChain((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1372846655, shift1, mask1,
                    1660672078 - metaMask, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 83, decoded1);
            values.put(((String) decoded1[0]).intern(), account);
            long elapsedRealtime1 = SystemClock.elapsedRealtime();
            short shift2 = (short) (68 - Drawable.resolveOpacity(0, 0));
            byte mask2 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
            int indexOf = TextUtils.indexOf("", '0');
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            Object[] decoded2 = new Object[1];
            decodeChain((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) - 1372846670, shift2, mask2,
                    indexOf + 1660672086, -75 - (keyRepeatTimeout >> 16), decoded2);
            // The stored number is the clock time combined with itemHash, not itemHash itself; see
            // withTimestamp.
            values.put(((String) decoded2[0]).intern(), Long.valueOf(withTimestamp(itemHash)));
        } catch (Exception e) {
            if (Logger.isLoggable(LogLevel.ERROR, true)) {
                LogLevel level = LogLevel.ERROR;
                String tag = this.logTag;
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                Object[] decoded = new Object[1];
                decodeXor("",
                        3371 - packedPositionType, decoded);
                Logger.log(level, tag, ((String) decoded[0]).intern(), e);
                flowState = (flowCounter + 53) % 128;
            }
            return values;
        }
        flowCounter = (flowState + 91) % 128;
        return values;
    }

    /**
     * Scopes rows to the registered app user. When IMIconnect is not registered it returns an
     * empty string, so reads and writes use that value as the user id.
     */
    private static String currentUserId() {
        if (IMIconnect.isRegistered()) {
            flowState = (flowCounter + 5) % 128;
            String appUserId = IMIconnect.getDeviceProfile().getAppUserId();
            int next = flowCounter + 85;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            return appUserId;
        }
        return "";
    }

    private static long withTimestamp(long timeStamp) {
        flowState = (flowCounter + 7) % 128;
        long lastModified = Clock.currentTimeMillis();
        // A timeStamp of 0 or below returns the bare clock time. Otherwise the parity picks a
        // bitwise OR or an addition; with addition, a clock of 1000 and 604800000 gives 604801000.
        if (timeStamp > 0L) {
            int next = flowCounter + 95;
            flowState = next % 128;
            if (next % 2 != 0) {
                lastModified |= timeStamp;
            } else {
                lastModified += timeStamp;
            }
        }
        return lastModified;
    }

    // Decodes a string by XOR-ing each char with an index-based key and xorKey.
    private static void decodeXor(String encoded, int key, Object[] out) {
        // The result is written into out[0] rather than returned, and callers read it back by
        // casting decoded[0] to String.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The key and loop index live in shared static fields of XorCipherState, so the lock stops
        // concurrent decodes from overwriting each other's index mid-loop.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] plain = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // The multiplication binds tighter than XOR, so each char is chars[i] ^ (i * key)
                // ^ xorKey, evaluated as a long and cut to its low 16 bits by the char cast.
                plain[XorCipherState.index] = (char) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key
                        ^ xorKey);
                XorCipherState.index++;
            }
            decoded = new String(plain);
        }
        out[0] = decoded;
    }

    // Decodes a string from the key tables, each char built on the previous one.
    private static void decodeChain(int base, short shift, byte mask, int index, int lengthSeed, Object[] out) {
        String decoded;
        // The position, count and previous-char fields belong to ChainCipherState and are shared
        // by all callers, so the whole decode runs under its lock.
        synchronized (ChainCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = decodeShift;
            // A computed length of exactly -1 marks the length as stored in the table. For
            // example, with decodeShift 89 a lengthSeed of -90 gives -1, and the length is then
            // read at offset + index.
            int length = lengthSeed + bias;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteKey;
                if (bytes != null) {
                    // The byte or short value is cast after adding bias, so the length wraps
                    // within that type's range. A result of 0 or less yields an empty string.
                    length = (byte) (bytes[offset + index] + bias);
                } else {
                    length = (short) (shortKey[offset + index] + bias);
                }
            }
            if (length > 0) {
                // The walk starts at the far end of the key range and moves backwards. fromTable
                // adds one so that the slot holding the length is skipped.
                ChainCipherState.position = index + length - 2 + offset + fromTable;
                // The first char comes only from base plus decodeBase; every later char is
                // relative to the one before it.
                ChainCipherState.current = (char) (base + decodeBase);
                builder.append(ChainCipherState.current);
                ChainCipherState.previous = ChainCipherState.current;
                ChainCipherState.count = 1;
                while (ChainCipherState.count < length) {
                    byte[] bytes = byteKey;
                    if (bytes != null) {
                        byte value = bytes[ChainCipherState.position--];
                        // Each step adds ((table value + shift) ^ mask) to the previous char, so
                        // one wrong table entry shifts every char after it. The char cast wraps
                        // the sum modulo 65536.
                        ChainCipherState.current = (char) (ChainCipherState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortKey[ChainCipherState.position--];
                        ChainCipherState.current = (char) (ChainCipherState.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(ChainCipherState.current);
                    ChainCipherState.previous = ChainCipherState.current;
                    ChainCipherState.count++;
                }
            }
            decoded = builder.toString();
        }
        out[0] = decoded;
    }

    /**
     * Called only from the static initializer. It leaves shortKey null, so decodeChain reads
     * byteKey whenever a table lookup happens.
     */
    static void initKeys() {
        xorKey = 5631341645992496818L;
        decodeBase = 1372846770;
        byteKey = new byte[]{};
        offset = -1660672017;
        decodeShift = 89;
    }
}
