/*
 * Keeps one process-wide request manager in sInstance, which initialize creates from the
 * application context and shutdown closes and clears. Public send methods delegate to private
 * overloads with no extra headers, which reach executeArray or executeObject. Those wrap the
 * callback in a ResponseListener, merge stored and per-call headers, and pass the request to
 * execute. execute attaches a retry object, logs the request and hands it to the ICConstants
 * client. Log tags and texts come from decodeXor and decodeTea, which use the static keys set by
 * initCipherKeys. Most methods move two static counters modulo 128 and branch on their parity.
 */
package com.galbevel.connect.core.internal.e.b;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.d.ICConstants;
import com.b.d.e.getAppId;
import com.b.d.e.setAllowUnencryptedDatabaseFallback;
import com.b.d.getDeviceId;
import com.b.d.setGuest;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.m.ICLogger;
import com.galbevel.connect.core.internal.util.StartupInfo;
import com.runtime.strings.TeaDecodeState;
import com.runtime.strings.XorDecodeState;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestManager {
    // Keys and data of the string ciphers, set in initCipherKeys()
    private static long xorKey;
    private static char teaKey3;
    private static char teaKey1;
    private static char teaKey0;
    private static char teaKey2;
    private static char[] cipherData;
    // Control-flow counters; the parity of their sums selects branches
    private static int controlFlowIndex;
    /**
     * Set only by initialize and cleared by shutdown; execute checks it, so requests sent after
     * shutdown return null, even through an old reference.
     */
    private static RequestManager sInstance;
    private static int controlFlowCounter;
    /**
     * Created in setUp and set to null in close, so an instance is unusable for sending once
     * closed.
     */
    private ICConstants client;
    /**
     * Headers added to every request; lazily created by storeHeader, or replaced wholesale by
     * setHeaders.
     */
    private Map<String, String> headers;
    /**
     * Always the application context, because initialize passes context.getApplicationContext().
     */
    private Context context;

    static {
        // Worked trace: controlFlowIndex is still 0 here, so after initCipherKeys the last line
        // sets controlFlowCounter to (0 + 63) % 128 = 63.
        controlFlowCounter = 1;
        initCipherKeys();
        TextUtils.getCapsMode("", 0, 0);
        KeyEvent.getModifierMetaStateMask();
        AndroidCharacter.getMirror('0');
        controlFlowCounter = (controlFlowIndex + 63) % 128;
    }

    /**
     * Lazily builds the singleton under the class lock, so concurrent callers create at most one
     * instance. With the counter at 63 from the static block, i is 158 and controlFlowIndex
     * becomes 30. Because 158 is even, no exception is thrown, and the counter then becomes (30 +
     * 61) % 128 = 91.
     */
    public static void initialize(Context context) {
        synchronized (RequestManager.class) {
            int i = controlFlowCounter + 95;
            controlFlowIndex = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            // A second call keeps the existing instance and ignores the new context.
            if (sInstance == null) {
                sInstance = new RequestManager(context.getApplicationContext());
            }
            controlFlowCounter = (controlFlowIndex + 61) % 128;
        }
    }

    /**
     * Closes and drops the singleton under the same lock as initialize, so a later initialize
     * builds a fresh instance and client.
     */
    public static void shutdown() {
        synchronized (RequestManager.class) {
            int i = controlFlowCounter;
            int i2 = i + 87;
            controlFlowIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw new NullPointerException();
            }
            if (sInstance == null) {
                i += 47;
                controlFlowIndex = i % 128;
                if (i % 2 != 0) {
                    throw new NullPointerException();
                }
                return;
            }
            // close must run before the reference is cleared, because it releases the client held
            // by this instance.
            sInstance.close();
            sInstance = null;
        }
    }

    /**
     * Reads sInstance without the class lock, and returns null before initialize or after
     * shutdown.
     */
    public static RequestManager getInstance() {
        int i = controlFlowCounter + 67;
        controlFlowIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return sInstance;
    }

    /**
     * Stores the context first, because setUp reaches configure, which needs it for the cache
     * directory.
     */
    private RequestManager(Context context) {
        this.context = context;
        setUp();
    }

    /**
     * Order matters: configure runs with the stored startup integer before the client exists. Only
     * then is the client built and valueOf called on it.
     */
    private void setUp() {
        configure(StartupInfo.getInt());
        // The network object wraps a new getAppId and becomes the second argument of the
        // ICConstants client.
        com.b.d.e.values network = new com.b.d.e.values(new getAppId());
        this.client = new ICConstants(new setAllowUnencryptedDatabaseFallback(), network);
        // Called once right after construction; close later calls setServerDomain on the same
        // client.
        this.client.valueOf();
        int i = controlFlowCounter + 55;
        controlFlowIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Receives the integer read from StartupInfo. Only a value of zero or below triggers the log
     * line and the cache-directory step, while StartupInfo.setInt runs in every case that gets
     * past the parity check.
     */
    private void configure(int i) {
        int i2 = controlFlowIndex + 3;
        controlFlowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        // The log message joins a decoded text, the received value, another decoded text and the
        // literal 1. The three lengths, keys and offsets come from framework calls on zero or
        // empty arguments, such as TextUtils.indexOf("", ...), which fold into fixed numbers.
        if (i <= 0) {
            if (Logger.isEnabled(ErrorLevel.INIT)) {
                ErrorLevel level = ErrorLevel.INIT;
                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                char c = (char) (Color.blue(0) + 54370);
                int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                Object[] decoded = new Object[1];
                decodeXor(indexOf + 15, c, scrollBarFadeDuration >> 16, decoded);
                String tag = ((String) decoded[0]).intern();
                StringBuilder builder = new StringBuilder();
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                char c1 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                int capsMode = TextUtils.getCapsMode("", 0, 0);
                Object[] decoded1 = new Object[1];
                decodeXor((minimumFlingVelocity >> 16) + 35, c1, 14 - capsMode, decoded1);
                StringBuilder message = builder.append(((String) decoded1[0]).intern()).append(i);
                int myPid = android.os.Process.myPid();
                char c2 = (char) (View.MeasureSpec.getSize(0) + 52550);
                int deadChar = KeyEvent.getDeadChar(0, 0);
                Object[] decoded2 = new Object[1];
                decodeXor((myPid >> 22) + 17, c2, deadChar + 49, decoded2);
                Logger.log(level, tag, message.append(((String) decoded2[0]).intern()).append(1).toString());
            }
            // Works on the context's cache directory; this runs only on the zero-or-below path.
            new com.b.d.e.getServerDomain(this.context.getCacheDir()).setServerDomain();
        }
        // Called after the check, so it runs whether or not the branch above was taken.
        StartupInfo.setInt();
        controlFlowCounter = (controlFlowIndex + 91) % 128;
    }

    /**
     * Both parity branches call setServerDomain on the client and clear it. One branch then throws
     * ArithmeticException, and the other checks a second parity before returning.
     */
    private void close() {
        int i = controlFlowIndex + 83;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            this.client.setServerDomain();
            this.client = null;
            throw new ArithmeticException();
        }
        this.client.setServerDomain();
        this.client = null;
        int i2 = controlFlowIndex + 111;
        controlFlowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Common path for every send. It sets the retry object on the request, logs it, and returns
     * what client.getServerDomain returns for it.
     */
    private <T> getDeviceId<T> execute(getDeviceId<T> request) {
        // Tests the static singleton, not this instance's client, so calls made on a stale
        // reference after shutdown log and return null.
        if (sInstance == null) {
            if (Logger.isEnabled(ErrorLevel.REQUEST)) {
                controlFlowCounter = (controlFlowIndex + 97) % 128;
                ErrorLevel level = ErrorLevel.REQUEST;
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                char c = (char) (54369 - ImageFormat.getBitsPerPixel(0));
                int mode = View.MeasureSpec.getMode(0);
                Object[] decoded = new Object[1];
                decodeXor(packedPositionGroup + 14, c, mode, decoded);
                String tag = ((String) decoded[0]).intern();
                int axisFromString = MotionEvent.axisFromString("");
                Object[] decoded1 = new Object[1];
                decodeTea("", axisFromString + 16, decoded1);
                Logger.log(level, tag, ((String) decoded1[0]).intern());
                controlFlowCounter = (controlFlowIndex + 39) % 128;
            }
            return null;
        }
        // A fresh retry object from createGuest is attached to each request before it is logged
        // and sent.
        request.values(createGuest());
        logRequest(request);
        // The returned value is passed straight back to the caller of every send method.
        return this.client.getServerDomain(request);
    }

    /**
     * Keeps the caller's map itself, not a copy, so later setHeaderValue or addPrefixedHeader
     * calls put into and remove from that same map.
     */
    public final void setHeaders(Map<String, String> headers) {
        int i = controlFlowCounter = (controlFlowIndex + 11) % 128;
        this.headers = headers;
        int i2 = i + 53;
        controlFlowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * An empty or null value removes the key, and any other value puts it, so a duplicate key is
     * overwritten. If no map exists and the value is empty, nothing is created.
     */
    private void storeHeader(String str, String str2) {
        boolean isEmpty = TextUtils.isEmpty(str2);
        // The map is created only when there is a value to store, so clearing a header never
        // allocates.
        if (this.headers == null) {
            if (isEmpty) {
                controlFlowIndex = (controlFlowCounter + 23) % 128;
                return;
            }
            this.headers = new HashMap<>();
            controlFlowCounter = (controlFlowIndex + 89) % 128;
        }
        // Removal covers both null and "" because TextUtils.isEmpty treats both as empty.
        if (isEmpty) {
            controlFlowIndex = (controlFlowCounter + 59) % 128;
            this.headers.remove(str);
            return;
        }
        this.headers.put(str, str2);
    }

    /**
     * Stores the given value under a decoded key. The key's decoded length depends on counter
     * parity, either 60 - getMode(1) or 11 - getMode(0), and passing an empty value removes that
     * header.
     */
    public final void setHeaderValue(String str) {
        int i = controlFlowCounter + 69;
        controlFlowIndex = i % 128;
        Object key;
        if (i % 2 != 0) {
            int mode = View.MeasureSpec.getMode(1);
            Object[] decoded = new Object[1];
            decodeTea("", 60 - mode, decoded);
            key = decoded[0];
        } else {
            int mode = View.MeasureSpec.getMode(0);
            Object[] decoded = new Object[1];
            decodeTea("", 11 - mode, decoded);
            key = decoded[0];
        }
        storeHeader(((String) key).intern(), str);
        controlFlowIndex = (controlFlowCounter + 71) % 128;
    }

    /**
     * Stores a header whose value is a decoded prefix followed by the argument. An empty or null
     * argument gives a null value, which storeHeader turns into a removal of the key.
     */
    public final void addPrefixedHeader(String str) {
        int myPid = android.os.Process.myPid();
        char c = (char) (16883 - TextUtils.indexOf("", '0', 0));
        int indexOf = TextUtils.indexOf("", '0', 0);
        Object[] decoded = new Object[1];
        decodeXor((myPid >> 22) + 13, c, 65 - indexOf, decoded);
        String key = ((String) decoded[0]).intern();
        String value;
        // Without this branch, an empty argument would store only the prefix instead of removing
        // the header.
        if (TextUtils.isEmpty(str)) {
            value = null;
        } else {
            StringBuilder builder = new StringBuilder();
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            char c1 = (char) Drawable.resolveOpacity(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] decoded1 = new Object[1];
            decodeXor(7 - resolveSizeAndState, c1,
                    79 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), decoded1);
            value = builder.append(((String) decoded1[0]).intern()).append(str).toString();
            controlFlowIndex = (controlFlowCounter + 87) % 128;
        }
        // Key and value are both settled before this single call, so both the set case and the
        // clear case go through storeHeader's rules.
        storeHeader(key, value);
        int i = controlFlowIndex + 71;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Exposes the stored map to mergeHeaders, which copies it and never changes it.
     */
    private Map<String, String> getHeaders() {
        int i = controlFlowCounter + 87;
        controlFlowIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return this.headers;
    }

    /**
     * Posts a JSON array with no per-call headers; check records the parity before the inner call
     * and is tested after it.
     */
    public final getDeviceId<JSONObject> sendArray(String str, JSONArray jsonArray, ResponseCallback<JSONObject> callback) {
        int i = controlFlowIndex + 125;
        controlFlowCounter = i % 128;
        // An even i gives 57, which is not 68 and leads to the throw after the request has already
        // been sent.
        int check = i % 2 == 0 ? 57 : 68;
        getDeviceId<JSONObject> sendArray = sendArray(str, jsonArray, null, callback);
        if (check != 68) {
            throw new NullPointerException();
        }
        return sendArray;
    }

    /**
     * Passes the per-call map on to executeArray; the public overload always hands it null.
     */
    private getDeviceId<JSONObject> sendArray(String str, JSONArray jsonArray, Map<String, String> map, ResponseCallback<JSONObject> callback) {
        controlFlowCounter = (controlFlowIndex + 3) % 128;
        getDeviceId<JSONObject> executeArray = executeArray(str, jsonArray, map, callback);
        int i = controlFlowIndex + 61;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return executeArray;
    }

    /**
     * Sends a JSON object with method code 1 and no per-call headers.
     */
    public final getDeviceId<JSONObject> sendObject(String str, JSONObject jsonObject, ResponseCallback<JSONObject> callback) {
        int i = controlFlowCounter + 119;
        controlFlowIndex = i % 128;
        int check = i % 2 != 0 ? 58 : 62;
        getDeviceId<JSONObject> sendObject = sendObject(str, jsonObject, null, callback);
        if (check != 62) {
            throw new NullPointerException();
        }
        int i2 = controlFlowCounter + 39;
        controlFlowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return sendObject;
    }

    /**
     * Fixes the method code at 1 for ObjectRequest.
     */
    private getDeviceId<JSONObject> sendObject(String str, JSONObject jsonObject, Map<String, String> map, ResponseCallback<JSONObject> callback) {
        controlFlowCounter = (controlFlowIndex + 77) % 128;
        getDeviceId<JSONObject> executeObject = executeObject(1, str, jsonObject, map, callback);
        controlFlowCounter = (controlFlowIndex + 9) % 128;
        return executeObject;
    }

    /**
     * Same as sendObject, except that the body goes out with method code 2.
     */
    public final getDeviceId<JSONObject> sendObjectAlt(String str, JSONObject jsonObject, ResponseCallback<JSONObject> callback) {
        int i = controlFlowIndex + 65;
        controlFlowCounter = i % 128;
        int check = i % 2 == 0 ? 22 : 78;
        getDeviceId<JSONObject> sendObjectAlt = sendObjectAlt(str, jsonObject, null, callback);
        if (check == 22) {
            throw new NullPointerException();
        }
        return sendObjectAlt;
    }

    /**
     * Fixes the method code at 2.
     */
    private getDeviceId<JSONObject> sendObjectAlt(String str, JSONObject jsonObject, Map<String, String> map, ResponseCallback<JSONObject> callback) {
        controlFlowCounter = (controlFlowIndex + 107) % 128;
        getDeviceId<JSONObject> executeObject = executeObject(2, str, jsonObject, map, callback);
        int i = controlFlowCounter + 103;
        controlFlowIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return executeObject;
    }

    /**
     * Sends no body; the method code comes from the inner overload.
     */
    public final getDeviceId<JSONObject> sendPlain(String str, ResponseCallback<JSONObject> callback) {
        int i = controlFlowCounter + 1;
        controlFlowIndex = i % 128;
        int check = i % 2 != 0 ? 70 : 35;
        getDeviceId<JSONObject> sendPlain = sendPlain(str, (Map<String, String>) null, callback);
        if (check == 70) {
            throw new NullPointerException();
        }
        controlFlowCounter = (controlFlowIndex + 125) % 128;
        return sendPlain;
    }

    /**
     * Method code 2 or 3 is chosen by the parity of controlFlowIndex + 75; for example, an index
     * of 30 gives 105, which is odd and so selects code 3.
     */
    private getDeviceId<JSONObject> sendPlain(String str, Map<String, String> map, ResponseCallback<JSONObject> callback) {
        int i = controlFlowIndex + 75;
        controlFlowCounter = i % 128;
        return i % 2 == 0 ? executeObject(2, str, null, map, callback) : executeObject(3, str, null, map, callback);
    }

    /**
     * Sends no body with method code 0 and no per-call headers.
     */
    public final getDeviceId<JSONObject> sendGet(String str, ResponseCallback<JSONObject> callback) {
        int i = controlFlowIndex + 101;
        controlFlowCounter = i % 128;
        int check = i % 2 == 0 ? 62 : 29;
        getDeviceId<JSONObject> sendGet = sendGet(str, null, callback);
        if (check == 62) {
            throw new ArithmeticException();
        }
        controlFlowCounter = (controlFlowIndex + 47) % 128;
        return sendGet;
    }

    private getDeviceId<JSONObject> sendGet(String str, Map<String, String> map, ResponseCallback<JSONObject> callback) {
        controlFlowCounter = (controlFlowIndex + 17) % 128;
        // Code 0 is the only method code used with no body that does not depend on parity.
        getDeviceId<JSONObject> executeObject = executeObject(0, str, null, map, callback);
        int i = controlFlowCounter + 37;
        controlFlowIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return executeObject;
    }

    /**
     * One ResponseListener serves as both the success listener and the error listener, so the
     * callback receives both outcomes.
     */
    private getDeviceId<JSONObject> executeArray(String str, JSONArray jsonArray, Map<String, String> map, ResponseCallback<JSONObject> callback) {
        ResponseListener listener = new ResponseListener<>(callback);
        Map<String, String> merged = mergeHeaders(map);
        // The array request always uses method code 1.
        getDeviceId arrayRequest = execute(new ArrayRequest(1, str, jsonArray, listener, listener, merged));
        controlFlowIndex = (controlFlowCounter + 75) % 128;
        return arrayRequest;
    }

    /**
     * Shared by sendObject, sendObjectAlt, sendPlain and sendGet; the int becomes ObjectRequest's
     * method code, and a null jsonObject means no body.
     */
    private getDeviceId<JSONObject> executeObject(int i, String str, JSONObject jsonObject, Map<String, String> map, ResponseCallback<JSONObject> callback) {
        ResponseListener listener = new ResponseListener<>(callback);
        Map<String, String> merged = mergeHeaders(map);
        getDeviceId objectRequest = execute(new ObjectRequest(i, str, jsonObject, listener, listener, merged));
        int i2 = controlFlowIndex + 113;
        controlFlowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw new NullPointerException();
        }
        return objectRequest;
    }

    /**
     * Builds a new HashMap every time, so the stored headers are never changed by a request and
     * the request holds its own copy. Stored headers go in first and per-call headers second, so a
     * duplicate key takes the per-call value: stored {A=1} plus call {A=2} gives {A=2}.
     */
    private Map<String, String> mergeHeaders(Map<String, String> map) {
        Map<String, String> headers = getHeaders();
        Map<String, String> hashMap = new HashMap<>();
        if (headers != null) {
            controlFlowIndex = (controlFlowCounter + 113) % 128;
            hashMap.putAll(headers);
            controlFlowIndex = (controlFlowCounter + 61) % 128;
        }
        if (map != null) {
            // Both null maps give an empty map, never null.
            hashMap.putAll(map);
            controlFlowCounter = (controlFlowIndex + 91) % 128;
        }
        return hashMap;
    }

    /**
     * Builds a new object with the fixed arguments 10000, 5 and 1.1F on each call, so every
     * request gets its own instance with the same settings.
     */
    private static setGuest createGuest() {
        com.b.d.values retryPolicy = new com.b.d.values(10000, 5, 1.1F);
        int i = controlFlowCounter + 43;
        controlFlowIndex = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return retryPolicy;
    }

    /**
     * Logs only for a non-null request with INIT logging enabled (second argument true). It writes
     * up to three lines: the tag with request.ICConfig(), the text from ICLogger.valueOf of
     * getClientKey(), and the header entries.
     */
    private static void logRequest(getDeviceId<?> request) {
        String separator = "";
        controlFlowIndex = (controlFlowCounter + 71) % 128;
        // The null check comes before any decoding, so a null request costs nothing beyond the
        // counter update.
        if (request != null && Logger.isEnabled(ErrorLevel.INIT, true)) {
            ErrorLevel level = ErrorLevel.INIT;
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            char c = (char) (Color.alpha(0) + 54370);
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            Object[] decoded = new Object[1];
            decodeXor(absoluteGravity + 14, c, edgeSlop >> 16, decoded);
            String tag = ((String) decoded[0]).intern();
            StringBuilder builder = new StringBuilder();
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] decoded1 = new Object[1];
            decodeTea("", defaultSize + 6, decoded1);
            Logger.log(level, tag, builder.append(((String) decoded1[0]).intern()).append(request.ICConfig()).toString());
            // A com.b.d.getServerDomain thrown by getClientKey or ICLogger.valueOf is printed and
            // ends the logging early, so the header line is skipped.
            try {
                String body = ICLogger.valueOf(request.getClientKey());
                ErrorLevel bodyLevel = ErrorLevel.INIT;
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
                char c1 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54370);
                int deadChar = KeyEvent.getDeadChar(0, 0);
                Object[] decoded2 = new Object[1];
                decodeXor(lastIndexOf + 15, c1, deadChar, decoded2);
                String bodyTag = ((String) decoded2[0]).intern();
                StringBuilder bodyBuilder = new StringBuilder();
                int lastIndexOf1 = TextUtils.lastIndexOf("", '0');
                char c2 = (char) (Color.argb(0, 0, 0, 0) + 33338);
                int size = View.MeasureSpec.getSize(0);
                Object[] decoded3 = new Object[1];
                decodeXor(lastIndexOf1 + 7, c2, size + 86, decoded3);
                Logger.log(bodyLevel, bodyTag, bodyBuilder.append(((String) decoded3[0]).intern()).append(body).toString());
                // No header line is logged when the request's header map is null or empty.
                Map<String, String> environment = request.getEnvironment();
                if (environment == null || environment.isEmpty()) {
                    return;
                }
                int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                Object[] decoded4 = new Object[1];
                decodeTea("", 12 - (jumpTapTimeout >> 16), decoded4);
                StringBuilder sb = new StringBuilder(((String) decoded4[0]).intern());
                // The first entry is preceded by the empty separator, and the loop then sets a
                // decoded separator so entries after it are joined; for example, two headers give
                // key, joiner, value, separator, key, joiner, value.
                for (String str : environment.keySet()) {
                    controlFlowCounter = (controlFlowIndex + 9) % 128;
                    sb.append(separator);
                    sb.append(str);
                    int deadChar1 = KeyEvent.getDeadChar(0, 0);
                    char c3 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31534);
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    Object[] decoded5 = new Object[1];
                    decodeXor(deadChar1 + 3, c3, 92 - packedPositionType, decoded5);
                    sb.append(((String) decoded5[0]).intern());
                    sb.append(environment.get(str));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char c4 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                    Object[] decoded6 = new Object[1];
                    decodeXor((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1,
                            c4, 95 - (maximumDrawingCacheSize >> 24), decoded6);
                    // Assigned after appending the current entry, so the separator never comes
                    // before the first key.
                    separator = ((String) decoded6[0]).intern();
                }
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                Object[] decoded7 = new Object[1];
                decodeTea("", 2 - resolveSizeAndState, decoded7);
                StringBuilder headerText = sb.append(((String) decoded7[0]).intern());
                ErrorLevel headerLevel = ErrorLevel.INIT;
                int scrollBarSize = ViewConfiguration.getScrollBarSize();
                float length = PointF.length(0.0F, 0.0F);
                char c5 = (char) (54370 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                Object[] decoded8 = new Object[1];
                decodeXor(14 - (scrollBarSize >> 8), c5, maximumFlingVelocity >> 16, decoded8);
                Logger.log(headerLevel, ((String) decoded8[0]).intern(), headerText.toString());
            } catch (com.b.d.getServerDomain e) {
                e.printStackTrace();
            }
        }
    }

    // Builds a string from cipherData[offset..offset+length), XOR-ed with an index-scaled key and the given char
    private static void decodeXor(int length, char key, int offset, Object[] result) {
        // The decoded string is created inside the lock but returned through result[0], which is
        // the single out slot every caller reads.
        String decoded;
        // The loop index is a shared static, so the lock keeps concurrent decodes from moving each
        // other's index.
        synchronized (XorDecodeState.lock) {
            char[] chars = new char[length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                // Requires offset + length to be within cipherData; at index 0 the product term is
                // zero, so the first char is cipherData[offset] ^ key.
                chars[XorDecodeState.index] = (char) (int) (cipherData[XorDecodeState.index + offset]
                        ^ XorDecodeState.index * xorKey ^ key);
                XorDecodeState.index++;
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }

    // Decrypts the string in pairs of chars with 16 TEA rounds and keeps the first length chars
    private static void decodeTea(String encoded, int length, Object[] result) {
        // The input is read two chars at a time, so its length must be even.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // Like decodeXor, this uses a shared static index that is guarded by its own lock.
        synchronized (TeaDecodeState.lock) {
            char[] plain = new char[chars.length];
            TeaDecodeState.index = 0;
            char[] block = new char[2];
            // Each pass decrypts one pair in place in block and then writes both chars to the same
            // positions in plain.
            while (TeaDecodeState.index < chars.length) {
                block[0] = chars[TeaDecodeState.index];
                block[1] = chars[TeaDecodeState.index + 1];
                // The round constant starts from a fixed sum and drops by a fixed step each round.
                // Each round first updates the second char from the first and then updates the
                // first char from the new second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char nextSecond = (char) (second
                            - (first + sum ^ (first << 4) + teaKey2 ^ (first >>> 5) + teaKey3));
                    block[1] = nextSecond;
                    int mixed = nextSecond + sum ^ (nextSecond << 4) + teaKey0;
                    block[0] = (char) (first - ((nextSecond >>> 5) + teaKey1 ^ mixed));
                    sum -= 40503;
                }
                plain[TeaDecodeState.index] = block[0];
                plain[TeaDecodeState.index + 1] = block[1];
                TeaDecodeState.index += 2;
            }
            // Keeps only the first length chars, so length must not be more than the decrypted
            // size.
            decoded = new String(plain, 0, length);
        }
        result[0] = decoded;
    }

    /**
     * Runs from the static initializer before any decode call, so the keys and cipherData are set
     * before any method can log.
     */
    static void initCipherKeys() {
        xorKey = 4557665204878204999L;
        cipherData = new char[]{};
        teaKey0 = '\uc78a';
        teaKey3 = '\u5cc2';
        teaKey1 = '\u2b3a';
        teaKey2 = '\u4f74';
    }
}
