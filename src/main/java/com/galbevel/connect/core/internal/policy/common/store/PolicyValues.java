package com.galbevel.connect.core.internal.policy.common.store;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.BlockCipherState;
import com.cipher.state.StreamCipherState;
import com.galbevel.connect.core.internal.policy.common.JsonHelper;
import com.galbevel.connect.core.internal.provider.DefaultValueProvider;
import com.galbevel.connect.core.internal.util.TextHelper;
import com.galbevel.connect.core.internal.util.ValueStore;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * مقادیر پالیسی را ذخیره و مدیریت می کند.
 */
public final class PolicyValues {

    static void initTables() {
        keyTable = new int[]{};
        intKey = 1604649966;
        longKey = 0L;
        xorKey = 0;
    }
    private String first = "";
    private String second = "";
    private String third = "";
    private String fourth = "";
    private String fifth = "";
    private static int stateB = 1;
    private static int stateA = 0;

    static {
        initTables();
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", '0', 0);
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getEdgeSlop();
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Drawable.resolveOpacity(0, 0);
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.getMaxKeyCode();
        stateB = (stateA + 27) % 128;
        if (stateB % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    //<editor-fold defaultstate="collapsed" desc="getters and setters">


    public PolicyValues() {
        init();
    }


    public final String getFirst() {
        stateB = (stateA + 17) % 128;
        if (!TextHelper.hasValue(first)) {
            stateA = (stateB + 17) % 128;
            if (stateA % 2 != 0) {
                first = DefaultValueProvider.getDefaultValue();
                throw new ArithmeticException();
            }
            first = DefaultValueProvider.getDefaultValue();
        }
        return first;
    }


    private void setFirst(String first) {
        stateA = (stateB + 61) % 128;
        this.first = first;
        stateA = (stateB + 51) % 128;
    }


    public final String getSecond() {
        int[] keys = {301269697, -982003541};
        stateB = (stateA + 105) % 128;
        if (!TextHelper.hasValue(second)) {
            stateA = (stateB + 15) % 128;
            Object[] results = new Object[1];
            if (stateA % 2 != 0) {
                decode(keys, 4 - Color.green(0), results);
            } else {
                decode(keys, Color.green(0) + 4, results);
            }
            second = ((String) results[0]).intern();
        }
        return second;
    }


    private void setSecond(String second) {
        stateA = (stateB + 61) % 128;
        if (stateA % 2 != 0) {
            this.second = second;
            throw new NullPointerException();
        }
        this.second = second;
        stateB = (stateA + 99) % 128;
        if (stateB % 2 == 0) {
            throw new NullPointerException();
        }
    }


    public final String getThird() {
        stateA = (stateB + 125) % 128;
        if (stateA % 2 != 0) {
            TextHelper.hasValue(third);
            throw new ArithmeticException();
        }
        if (!TextHelper.hasValue(third)) {
            stateA = (stateB + 21) % 128;
            Object[] results = new Object[1];
            decodeChars("\u0000\u0000\u0000\u0000", ((char) (View.combineMeasuredStates(0, 0) + 26242)), TextUtils.indexOf("", ""), "", "", results);
            third = ((String) results[0]).intern();
        }
        return third;
    }


    private void setThird(String third) {
        stateA = (stateB + 119) % 128;
        if (stateA % 2 != 0) {
            this.third = third;
            throw new NullPointerException();
        }
        this.third = third;
        stateB = (stateA + 47) % 128;
        if (stateB % 2 == 0) {
            throw new ArithmeticException();
        }
    }


    public final String getFourth() {
        stateB = (stateA + 15) % 128;
        if (stateB % 2 == 0) {
            TextHelper.hasValue(fourth);
            throw new NullPointerException();
        }
        if (!TextHelper.hasValue(fourth)) {
            Object[] results = new Object[1];
            decodeChars("\u0000\u0000\u0000\u0000", ((char) (ExpandableListView.getPackedPositionType(0L) + 51836)),
                    android.os.Process.myTid() >> 22, "", "", results);
            fourth = ((String) results[0]).intern();
            stateA = (stateB + 31) % 128;
        }
        return fourth;
    }


    private void setFourth(String fourth) {
        stateB = (stateA + 17) % 128;
        if (stateB % 2 == 0) {
            this.fourth = fourth;
            throw new NullPointerException();
        }
        this.fourth = fourth;
        stateA = (stateB + 49) % 128;
    }


    public final String getFifth() {
        stateA = (stateB + 33) % 128;
        if (!TextHelper.hasValue(fifth)) {
            Object[] results = new Object[1];
            decodeChars("\u0000\u0000\u0000\u0000", ((char) (17386 - ImageFormat.getBitsPerPixel(0))), Color.red(0),
                    "", "", results);
            fifth = ((String) results[0]).intern();
            stateA = (stateB + 9) % 128;
        }
        return fifth;
    }


    private void setFifth(String fifth) {
        stateB = (stateA + 111) % 128;
        if (stateB % 2 == 0) {
            this.fifth = fifth;
            throw new NullPointerException();
        }
        this.fifth = fifth;
        stateA = (stateB + 105) % 128;
        if (stateA % 2 != 0) {
            throw new NullPointerException();
        }
    }
    //</editor-fold>

    private static Object readLogged() {
        int[] keys = {};
        stateA = (stateB + 95) % 128;
        Object[] results = new Object[1];
        decode(keys, Gravity.getAbsoluteGravity(0, 0) + 6, results);
        String stored = ValueStore.get(((String) results[0]).intern());
        stateA = (stateB + 57) % 128;
        return stored;
    }

    private void init() {
        stateA = (stateB + 65) % 128;
        String stored = TextHelper.decode((String) readLogged());
        JSONObject json = JsonHelper.parse(stored);
        if (json != null)
            loadKeys(json);
        stateB = (stateA + 113) % 128;
        if (stateB % 2 == 0) {
            throw new NullPointerException();
        }
    }

    private void loadKeys(JSONObject json) {
        Iterator<String> iterator = json.keys();
        stateB = (stateA + 9) % 128;
        while (iterator.hasNext()) {
            stateA = (stateB + 11) % 128;
            if (stateA % 2 != 0) {
                TextUtils.isEmpty(iterator.next());
                throw new NullPointerException();
            } else {
                String key = iterator.next();
                if (TextUtils.isEmpty(key))
                    continue;
                String value = JsonHelper.getString(json, key);
                applyKey(value, key);
            }
        }
    }

    private void applyKey(String value, String key) {
        Object[] firstKey = new Object[1];
        decodeChars("\u0000\u0000\u0000\u0000", ((char) (30783 - View.getDefaultSize(0, 0))),
                ViewConfiguration.getPressedStateDuration() >> 16, "", "", firstKey);
        if (key.equalsIgnoreCase(((String) firstKey[0]).intern())) {
            setFirst(value);
            return;
        }

        char secondChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 58195);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] secondKey = new Object[1];
        decodeChars("\u0000\u0000\u0000\u0000", secondChar,
                -1182656617 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "", "", secondKey);

        if (key.equalsIgnoreCase(((String) secondKey[0]).intern())) {
            stateB = (stateA + 17) % 128;
            if (stateB % 2 == 0) {
                setSecond(value);
                throw new ArithmeticException();
            }
            setSecond(value);
            return;
        }
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] thirdKey = new Object[1];
        decodeChars("\u0000\u0000\u0000\u0000", ((char) (28175 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))),
                View.getDefaultSize(0, 0) - 769799194, "", "", thirdKey);
        if (key.equalsIgnoreCase(((String) thirdKey[0]).intern())) {
            setThird(value);
            stateB = (stateA + 85) % 128;
            if (stateB % 2 == 0) {
                throw new NullPointerException();
            }
            return;
        }
        Object[] fourthKey = new Object[1];
        decodeChars("\u0000\u0000\u0000\u0000", ((char) (8753 - (ViewConfiguration.getEdgeSlop() >> 16))),
                ViewConfiguration.getPressedStateDuration() >> 16, "", "", fourthKey);
        if (key.equalsIgnoreCase(((String) fourthKey[0]).intern())) {
            setFourth(value);
            return;
        }
        Object[] fifthKey = new Object[1];
        decodeChars("\u0000\u0000\u0000\u0000", ((char) (5703 - TextUtils.indexOf("", ""))),
                767675039 + KeyEvent.normalizeMetaState(0), "", "", fifthKey);
        if (key.equalsIgnoreCase(((String) fifthKey[0]).intern())) {
            stateA = (stateB + 113) % 128;
            if (stateA % 2 != 0) {
                setFifth(value);
                throw new NullPointerException();
            }
            setFifth(value);
        }
    }

    /**
     * مقادیر پالیسی را از JSON می خواند.
     */
    public final void load(JSONObject json) {
        stateA = (stateB + 21) % 128;
        if (stateA % 2 != 0) {
            reset();
            throw new NullPointerException();

        } else {
            reset();
            if (json == null) return;
            loadKeys(json);
            logValue(json);
            stateA = (stateB + 83) % 128;
            return;
        }
    }

    private static void logValue(Object json) {
        int[] keys = {};
        stateB = (stateA + 75) % 128;
        Object[] results = new Object[1];
        decode(keys, View.MeasureSpec.makeMeasureSpec(0, 0) + 6, results);
        String logTag = ((String) results[0]).intern();

        ValueStore.put(logTag, json.toString());
        stateB = (stateA + 57) % 128;
        if (stateB % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * مقادیر پالیسی را پاک می کند.
     */
    public final void reset() {
        stateB = (stateA + 45) % 128;
        setFirst("");
        setSecond("");
        setThird("");
        setFourth("");
        setFifth("");
        int[] keys = {};
        Object[] results = new Object[1];
        decode(keys, 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16), results);
        String storeKey = ((String) results[0]).intern();

        ValueStore.remove(storeKey);
        stateB = (stateA + 79) % 128;
        if (stateB % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * دامنه، مقدار اول و مقدار انتخاب‌شده را بسته به کلید با هم قالب‌بندی می‌کند.
     */
    public final String format(boolean isDigit, String key) {
        stateB = (stateA + 91) % 128;
        String domain;
        String path;
        int[] keys = {-775234434, -1325236232};
        Object[] results = new Object[1];
        if (stateB % 2 == 0) {
            domain = resolve(key, isDigit);
            path = getMiddle();
            decode(keys, 2 % KeyEvent.keyCodeFromString(""), results);
        } else {
            domain = resolve(key, isDigit);
            path = getMiddle();
            decode(keys, 4 - KeyEvent.keyCodeFromString(""), results);
        }
        if (!key.equalsIgnoreCase(((String) results[0]).intern())) {
            String first = pick(key, isDigit);
            Object[] pattern = new Object[1];
            decode(new int[]{}, 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), pattern);
            String formatted = String.format(((String) pattern[0]).intern(), domain, path, first);
            stateA = (stateB + 71) % 128;
            if (stateA % 2 != 0) {
                throw new NullPointerException();
            }
            return formatted;
        }
        stateA = (stateB + 45) % 128;
        Object[] pattern = new Object[1];
        decode(new int[]{}, 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), pattern);
        String formatPattern = ((String) pattern[0]).intern();
        char suffixChar = (char) (TextUtils.indexOf("", '0', 0) + 15358);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] suffix = new Object[1];
        decodeChars("\u0000\u0000\u0000\u0000", suffixChar,
                -1141809098 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), "", "", suffix);
        return String.format(formatPattern, domain, path, ((String) suffix[0]).intern());
    }


    /**
     * دامنه را بسته به کلید و پرچم بر می‌گرداند.
     *
     * @return دامنه متناسب با کلید.
     */
    private static String resolve(String key, boolean isDigit) {
        stateB = (stateA + 123) % 128;
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] results = new Object[1];
        decodeChars("\u0000\u0000\u0000\u0000", ((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)),
                1665030244 + ExpandableListView.getPackedPositionGroup(0L), "", "", results);
        if (key.equalsIgnoreCase(((String) results[0]).intern())) {
            if (isDigit) {
                stateA = (stateB + 69) % 128;
                char domainChar = (char) (7866 - TextUtils.lastIndexOf("", '0', 0, 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] domain = new Object[1];
                decodeChars("\u0000\u0000\u0000\u0000", domainChar,
                        1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "", "", domain);
                return ((String) domain[0]).intern();
            }
            Object[] domain = new Object[1];
            decodeChars("\u0000\u0000\u0000\u0000", ((char) (5960 - KeyEvent.getDeadChar(0, 0))),
                    ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1922936188), "", "", domain);
            return ((String) domain[0]).intern();
        }
        Object[] emptyKey = new Object[1];
        decode(new int[]{-775234434, -1325236232}, 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16), emptyKey);
        if (key.equalsIgnoreCase(((String) emptyKey[0]).intern())) {
            stateB = (stateA + 89) % 128;
            if (stateB % 2 == 0) {
                throw new NullPointerException();
            }
            Object[] domain = new Object[1];
            if (isDigit) {
                decode(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 9, domain);
                return ((String) domain[0]).intern();
            }
            decode(new int[]{}, 7 - KeyEvent.getDeadChar(0, 0), domain);
            return ((String) domain[0]).intern();
        }
        Object[] domain = new Object[1];
        if (isDigit) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            decode(new int[]{}, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5, domain);
            String result = ((String) domain[0]).intern();
            stateA = (stateB + 79) % 128;
            return result;
        }
        decode(new int[]{}, 6 - TextUtils.getTrimmedLength(""), domain);
        return ((String) domain[0]).intern();
    }


    /**
     * مقدار اول پالیسی را بر می گرداند.
     *
     * @return مقدار اول پالیسی.
     */
    private String getMiddle() {
        stateA = (stateB + 109) % 128;
        if (stateA % 2 != 0) {
            AudioTrack.getMinVolume();
            getFirst();
            throw new ArithmeticException();
        }
        AudioTrack.getMinVolume();
        String middle = getFirst();
        stateB = (stateA + 119) % 128;
        return middle;

    }


    /**
     * بسته به کلید، یکی از مقادیر پالیسی را بر می گرداند.
     *
     * @return مقدار انتخاب‌شده و یا رشته خالی.
     */
    private String pick(String key, boolean isDigit) {
        stateA = (stateB + 79) % 128;
        Object[] results = new Object[1];
        if (stateA % 2 != 0) {
            decodeChars("\u0000\u0000\u0000\u0000", ((char) Color.argb(1, 0, 0, 1)),
                    ExpandableListView.getPackedPositionType(1L) * 1665030244, "", "", results);
        } else {
            decodeChars("\u0000\u0000\u0000\u0000", ((char) Color.argb(0, 0, 0, 0)),
                    1665030244 - ExpandableListView.getPackedPositionType(0L), "", "", results);
        }
        if (key.equalsIgnoreCase(((String) results[0]).intern())) {
            return isDigit ? getFifth() : getFourth();
        }
        Object[] emptyKey = new Object[1];
        decode(new int[]{-775234434, -1325236232}, 4 - TextUtils.indexOf("", ""), emptyKey);
        if (key.equalsIgnoreCase(((String) emptyKey[0]).intern())) {
            stateB = (stateA + 7) % 128;
            if (stateB % 2 == 0) {
                throw new NullPointerException();
            } else {
                return "";
            }
        }
        if (isDigit) {
            stateB = (stateA + 75) % 128;
            return getThird();
        }
        return getSecond();
    }

    private static int intKey;
    private static long longKey;
    private static char xorKey;
    private static int[] keyTable;

    // رشته کدشده را از بلوک‌های عدد صحیح با جدول کلید باز می‌کند.
    private static void decode(int[] keyArray, int length, Object[] results) {
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            int outputLength = keyArray.length << 1;
            char[] output = new char[outputLength];
            int[] table = keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < keyArray.length) {
                block[0] = (char) (keyArray[BlockCipherState.index] >> 16);
                block[1] = (char) keyArray[BlockCipherState.index];
                block[2] = (char) (keyArray[BlockCipherState.index + 1] >> 16);
                block[3] = (char) keyArray[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.InitDecryptTable(table);
                int round = 0;
                while (round < 16) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= table[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    round++;
                }

                int temp = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = temp;
                BlockCipherState.right ^= table[16];
                BlockCipherState.left ^= table[17];
                temp = BlockCipherState.left;
                int rightHalf = BlockCipherState.right;
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.InitDecryptTable(table);
                output[BlockCipherState.index << 1] = block[0];
                output[(BlockCipherState.index << 1) + 1] = block[1];
                output[(BlockCipherState.index << 1) + 2] = block[2];
                output[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }

            String str = new String(output, 0, length);
            results[0] = str;
        }
    }

    // رشته کدشده را از کاراکترها با حالت چرخشی باز می‌کند.
    private static void decodeChars(String xor_rotate, char rotate_fibonacci_c, int xor_b, String xor_block, String rotate_fibonacci_d, Object[] results) {

        char[] keyChars = null, dataChars = null, stateChars = null;

        if (rotate_fibonacci_d != null) keyChars = rotate_fibonacci_d.toCharArray();
        if (xor_block != null) dataChars = xor_block.toCharArray();
        if (xor_rotate != null) stateChars = xor_rotate.toCharArray();
        String str;
        synchronized (StreamCipherState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] ^= rotate_fibonacci_c;
            stateCopy[2] += xor_b;
            int length = dataChars.length;
            char[] output = new char[length];
            for (StreamCipherState.index = 0; StreamCipherState.index < length; StreamCipherState.index++) {
                int next = (StreamCipherState.index + 2) % 4;
                int last = (StreamCipherState.index + 3) % 4;
                StreamCipherState.current = (char) ((keyCopy[StreamCipherState.index % 4] * 32718 + stateCopy[next]) % 65535);
                stateCopy[last] = (char) ((keyCopy[last] * 32718 + stateCopy[next]) / 65535);
                keyCopy[last] = StreamCipherState.current;
                output[StreamCipherState.index] = (char) ((int) (dataChars[StreamCipherState.index] ^ keyCopy[last] ^ longKey ^ intKey) ^ xorKey);
            }

            str = new String(output);
        }
        results[0] = str;
    }


}
