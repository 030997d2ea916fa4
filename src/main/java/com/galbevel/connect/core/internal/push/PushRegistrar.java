package com.galbevel.connect.core.internal.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.strings.decoder.CryptoDecoder;
import com.strings.decoder.CryptoIndex;
import com.strings.decoder.CryptoKeys;
import com.strings.decoder.CryptoTable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galbevel.connect.core.callbacks.ICUpdateProfileDataCallback;
import com.galbevel.connect.core.enums.ICErrorCode;
import com.galbevel.connect.core.exception.ICException;
import com.galbevel.connect.core.internal.callback.ValueCallback;
import com.galbevel.connect.core.internal.context.ContextHolder;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.logging.level.Level;
import com.galbevel.connect.core.internal.profile.update.ProfileUpdater;
import com.galbevel.connect.core.internal.session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the Firebase push token, stores it and sends it to the server with the user's profile.
 */
public final class PushRegistrar {
    // Counters that only steer the branches below.
    private static int branchSeed;
    // Width of the grid used by decodeGrid.
    private static char gridSize;
    // Key mixed into every character by decodeXor.
    private static long xorKey;
    // Character grid used by decodeGrid.
    private static char[] decodeTable;
    private static int branchState;

    static {
        branchState = 1;
        initKeys();
        Color.rgb(0, 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        branchState = (branchSeed + 85) % 128;
    }

    static void storeTokenFromCallback(Context context, String str, ResultCallback resultCallback) {
        branchState = (branchSeed + 69) % 128;
        storeToken(str, resultCallback);
        branchState = (branchSeed + 97) % 128;
    }

    static void setRegisteredFromCallback(Context context) {
        branchState = (branchSeed + 67) % 128;
        setRegisteredFlag(context, true);
        branchState = (branchSeed + 41) % 128;
    }

    public static void registerToken(String str) {
        synchronized (PushRegistrar.class) {
            branchState = (branchSeed + 23) % 128;
            register(str, null, true);
            int i = branchSeed + 95;
            branchState = i % 128;
            if (i % 2 == 0) {
                throw new ArithmeticException();
            }
        }
    }

    public static void register(String str, ResultCallback resultCallback) {
        synchronized (PushRegistrar.class) {
            branchState = (branchSeed + 55) % 128;
            register(str, resultCallback, true);
            branchSeed = (branchState + 77) % 128;
        }
    }

    public static void register(String str, ResultCallback resultCallback, boolean z) {
        synchronized (PushRegistrar.class) {
            branchSeed = (branchState + 39) % 128;
            registerInternal(ContextHolder.getContext(), str, z, resultCallback);
            branchSeed = (branchState + 45) % 128;
        }
    }

    private static void registerInternal(final Context context, String str, boolean z, final ResultCallback resultCallback) {
        synchronized (PushRegistrar.class) {
            int i = branchState + 69;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                setRegisteredFlag(ContextHolder.getContext(), false);
                if (!TokenStore.shouldRegister(ContextHolder.getContext(), z, resultCallback)) {
                    return;
                }
            } else {
                setRegisteredFlag(ContextHolder.getContext(), false);
                if (!TokenStore.shouldRegister(ContextHolder.getContext(), z, resultCallback)) {
                    return;
                }
            }
            fetchToken(str, new ValueCallback() {
                private static int counter;
                private static long decodeKey = -1580311140008040698L;
                private static int branchState = 1;

                @Override
                public final void onValue(String str2, ICException iCException) {
                    branchState = (counter + 85) % 128;
                    try {
                        if (iCException != null) {
                            throw iCException;
                        }
                        if (TextUtils.isEmpty(str2)) {
                            int offsetAfter = TextUtils.getOffsetAfter("", 0);
                            Object[] messageOut = new Object[1];
                            decode("",
                                    offsetAfter, messageOut);
                            String message = ((String) messageOut[0]).intern();
                            throw new Exception(message);
                        }
                        boolean tokenChanged = TokenStore.hasTokenChanged(context, str2);
                        if (Logger.isEnabled(Level.DEBUG)) {
                            Level level = Level.DEBUG;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Object[] tagOut = new Object[1];
                            decode("",
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            StringBuilder builder = new StringBuilder();
                            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                            Object[] prefixOut = new Object[1];
                            decode("",
                                    maximumDrawingCacheSize >> 24, prefixOut);
                            StringBuilder message = builder.append(((String) prefixOut[0]).intern()).append(str2);
                            int blue = Color.blue(0);
                            Object[] suffixOut = new Object[1];
                            decode("",
                                    blue, suffixOut);
                            Logger.log(level, tag,
                                    message.append(((String) suffixOut[0]).intern()).append(tokenChanged).toString());
                        }
                        if (!tokenChanged) {
                            return;
                        }
                        PushRegistrar.storeTokenFromCallback(context, str2, resultCallback);
                        new Handler(Looper.getMainLooper()).post(new UserIdTask(str2));
                    } catch (Exception e) {
                        if (Logger.isEnabled(Level.ERROR)) {
                            Level level = Level.ERROR;
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            Object[] tagOut = new Object[1];
                            decode("",
                                    resolveOpacity, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            float minVolume = AudioTrack.getMinVolume();
                            Object[] messageOut = new Object[1];
                            decode("",
                                    minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, messageOut);
                            Logger.logException(level, tag,
                                    ((String) messageOut[0]).intern(), e);
                        }
                        ResultCallback resultCallback2 = resultCallback;
                        if (resultCallback2 != null) {
                            new ICException(ICErrorCode.PushRegistrationFailed, e);
                            resultCallback2.onResult();
                        }
                        branchState = (counter + 35) % 128;
                        return;
                    }
                    counter = (branchState + 27) % 128;
                }

                // Decodes a string whose characters are XOR-ed with a key expanded from decodeKey.
                private static void decode(String encoded, int length, Object[] out) {
                    char[] source = encoded != null ? encoded.toCharArray() : null;
                    String decoded;
                    synchronized (CryptoIndex.lock) {
                        char[] chars = CryptoIndex.expandKey(decodeKey, source, length);
                        CryptoIndex.index = 4;
                        while (CryptoIndex.index < chars.length) {
                            CryptoIndex.offset = CryptoIndex.index - 4;
                            chars[CryptoIndex.index] = (char) (int) (chars[CryptoIndex.index]
                                    ^ chars[CryptoIndex.index % 4]
                                    ^ CryptoIndex.offset * decodeKey);
                            CryptoIndex.index++;
                        }
                        decoded = new String(chars, 4, chars.length - 4);
                    }
                    out[0] = decoded;
                }
            });
            branchState = (branchSeed + 7) % 128;
        }
    }

    private static void fetchToken(String str, final ValueCallback valueCallback) {
        synchronized (PushRegistrar.class) {
            branchState = (branchSeed + 43) % 128;
            if (TextUtils.isEmpty(str)) {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                    private static char key2 = '\u1b56';
                    private static int branchState = 1;
                    private static int branchSeed;
                    private static char key3 = '\u7407';
                    private static char key1 = '\ua7f3';
                    private static char key0 = '\u1ba1';

                    @Override
                    public final void onComplete(Task<String> task) {
                        branchState = (branchSeed + 67) % 128;
                        String result;
                        ICException exception;
                        try {
                            if (!task.isSuccessful()) {
                                if (Logger.isEnabled(Level.DEBUG)) {
                                    Level level = Level.DEBUG;
                                    int myPid = android.os.Process.myPid();
                                    Object[] tagOut = new Object[1];
                                    decode("",
                                            21 - (myPid >> 22), tagOut);
                                    String tag = ((String) tagOut[0]).intern();
                                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                                    Object[] messageOut = new Object[1];
                                    decode("",
                                            bitsPerPixel + 34, messageOut);
                                    Logger.logException(level,
                                            tag, ((String) messageOut[0]).intern(), task.getException());
                                }
                                throw new Exception(task.getException());
                            }
                            result = task.getResult();
                            exception = null;
                        } catch (Exception e) {
                            exception = new ICException(ICErrorCode.PushRegistrationFailed, e);
                            result = "";
                        }
                        ValueCallback valueCallback2 = valueCallback;
                        if (valueCallback2 != null) {
                            branchState = (branchSeed + 17) % 128;
                            valueCallback2.onValue(result, exception);
                        }
                    }

                    // Decodes a string enciphered pairwise with a 16-round TEA variant.
                    private static void decode(String encoded, int length, Object[] out) {
                        char[] source = encoded != null ? encoded.toCharArray() : null;
                        String decoded;
                        synchronized (CryptoDecoder.lock) {
                            char[] result = new char[source.length];
                            CryptoDecoder.index = 0;
                            char[] block = new char[2];
                            while (CryptoDecoder.index < source.length) {
                                block[0] = source[CryptoDecoder.index];
                                block[1] = source[CryptoDecoder.index + 1];
                                int sum = 58224;
                                for (int round = 0; round < 16; round++) {
                                    char second = block[1];
                                    char first = block[0];
                                    char newSecond = (char) (second
                                            - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                                    block[1] = newSecond;
                                    int mixed = newSecond + sum ^ (newSecond << 4) + key0;
                                    block[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                                    sum -= 40503;
                                }
                                result[CryptoDecoder.index] = block[0];
                                result[CryptoDecoder.index + 1] = block[1];
                                CryptoDecoder.index += 2;
                            }
                            decoded = new String(result, 0, length);
                        }
                        out[0] = decoded;
                    }
                });
                int i = branchSeed + 81;
                branchState = i % 128;
                if (i % 2 == 0) {
                    throw new NullPointerException();
                }
                return;
            }
            branchState = (branchSeed + 41) % 128;
            valueCallback.onValue(str, null);
        }
    }

    private static void storeToken(String str, ResultCallback resultCallback) {
        synchronized (PushRegistrar.class) {
            branchState = (branchSeed + 83) % 128;
            if (Logger.isEnabled(Level.DEBUG)) {
                Level level = Level.DEBUG;
                byte shift = (byte) (78 - View.combineMeasuredStates(0, 0));
                int alpha = Color.alpha(0);
                Object[] tagOut = new Object[1];
                decodeGrid(shift, 21 - alpha,
                        "",
                        tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] prefixOut = new Object[1];
                decodeXor("",
                        60860 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), prefixOut);
                Logger.log(level, tag,
                        builder.append(((String) prefixOut[0]).intern()).append(str).toString());
                branchState = (branchSeed + 93) % 128;
            }
            sendUserId(str, resultCallback);
            TokenStore.saveToken(str);
            TokenStore.onTokenSaved();
        }
    }

    private static void setRegisteredFlag(Context context, boolean z) {
        synchronized (PushRegistrar.class) {
            int i = branchSeed + 43;
            branchState = i % 128;
            SharedPreferences.Editor edit;
            String key;
            if (i % 2 == 0) {
                edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                Object[] keyOut = new Object[1];
                decodeXor("",
                        4483 >> (keyRepeatTimeout << 107), keyOut);
                key = ((String) keyOut[0]).intern();
            } else {
                edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                Object[] keyOut = new Object[1];
                decodeXor("",
                        6421 - (keyRepeatTimeout >> 16), keyOut);
                key = ((String) keyOut[0]).intern();
            }
            edit.putBoolean(key, z).apply();
            branchState = (branchSeed + 13) % 128;
        }
    }

    private static void sendUserId(final String str, final ResultCallback resultCallback) {
        synchronized (PushRegistrar.class) {
            ProfileUpdater.updateProfile(buildPayload(str),
                    new ICUpdateProfileDataCallback() {
                @Override
                public final void onUpdateComplete(Bundle bundle, ICException iCException) {
                    if (iCException == null) {
                        TokenStore.markTokenSent(str);
                        PushRegistrar.setRegisteredFromCallback(ContextHolder.getContext());
                    }
                    ResultCallback resultCallback2 = resultCallback;
                    if (resultCallback2 != null) {
                        resultCallback2.onResult();
                    }
                }
            });
            int i = branchSeed + 19;
            branchState = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
        }
    }

    private static JSONObject buildPayload(String str) {
        JSONObject payload;
        synchronized (PushRegistrar.class) {
            JSONObject container = new JSONObject();
            payload = new JSONObject();
            JSONObject tokenData = new JSONObject();
            String appUserId = UserSession.getAppUserId();
            try {
                if (!TextUtils.isEmpty(str)) {
                    branchSeed = (branchState + 47) % 128;
                    byte tokenShift = (byte) (22 - TextUtils.getOffsetBefore("", 0));
                    int myPid = android.os.Process.myPid();
                    Object[] tokenKeyOut = new Object[1];
                    decodeGrid(tokenShift, 6 - (myPid >> 22), "", tokenKeyOut);
                    tokenData.put(((String) tokenKeyOut[0]).intern(), str);
                    byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] typeKeyOut = new Object[1];
                    decodeXor("", metaStateMask + 11822, typeKeyOut);
                    String typeKey = ((String) typeKeyOut[0]).intern();
                    float length = PointF.length(0.0F, 0.0F);
                    Object[] typeValueOut = new Object[1];
                    decodeXor("",
                            37567 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), typeValueOut);
                    tokenData.put(typeKey, ((String) typeValueOut[0]).intern());
                    branchSeed = (branchState + 43) % 128;
                }
                byte containerShift = (byte) (123 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int green = Color.green(0);
                Object[] containerKeyOut = new Object[1];
                decodeGrid(containerShift, green + 6, "", containerKeyOut);
                container.put(((String) containerKeyOut[0]).intern(), tokenData);
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                Object[] payloadKeyOut = new Object[1];
                decodeXor("", offsetBefore + 25889, payloadKeyOut);
                payload.put(((String) payloadKeyOut[0]).intern(), container);
                byte userShift = (byte) (19 - (byte) KeyEvent.getModifierMetaStateMask());
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] userKeyOut = new Object[1];
                decodeGrid(userShift, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7,
                        "", userKeyOut);
                payload.put(((String) userKeyOut[0]).intern(), appUserId);
                byte fieldShift = (byte) (TextUtils.indexOf("", "") + 77);
                int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                Object[] fieldKeyOut = new Object[1];
                decodeGrid(fieldShift, (keyRepeatDelay >> 16) + 5, "", fieldKeyOut);
                String fieldKey = ((String) fieldKeyOut[0]).intern();
                int keyCode = KeyEvent.keyCodeFromString("");
                Object[] fieldValueOut = new Object[1];
                decodeXor("",
                        keyCode + 56993, fieldValueOut);
                payload.put(fieldKey, ((String) fieldValueOut[0]).intern());
                int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                Object[] extraKeyOut = new Object[1];
                decodeXor("", 12653 - (scrollBarFadeDuration >> 16),
                        extraKeyOut);
                String extraKey = ((String) extraKeyOut[0]).intern();
                int rgb = Color.rgb(0, 0, 0);
                Object[] extraValueOut = new Object[1];
                decodeXor("",
                        -16772355 - rgb, extraValueOut);
                payload.put(extraKey, ((String) extraValueOut[0]).intern());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return payload;
    }

    // Decodes a string enciphered pairwise on the character grid in decodeTable.
    private static void decodeGrid(byte shift, int length, String encoded, Object[] out) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CryptoTable.lock) {
            char[] table = PushRegistrar.decodeTable;
            char size = PushRegistrar.gridSize;
            char[] result = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (source[pairLength] - shift);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                CryptoTable.index = 0;
                while (CryptoTable.index < pairLength) {
                    CryptoTable.first = source[CryptoTable.index];
                    CryptoTable.second = source[CryptoTable.index + 1];
                    if (CryptoTable.first == CryptoTable.second) {
                        result[CryptoTable.index] = (char) (CryptoTable.first - shift);
                        result[CryptoTable.index + 1] = (char) (CryptoTable.second - shift);
                    } else {
                        CryptoTable.firstRow = CryptoTable.first / size;
                        CryptoTable.firstCol = CryptoTable.first % size;
                        CryptoTable.secondRow = CryptoTable.second / size;
                        CryptoTable.secondCol = CryptoTable.second % size;
                        if (CryptoTable.firstCol == CryptoTable.secondCol) {
                            CryptoTable.firstRow = (CryptoTable.firstRow + size - 1) % size;
                            CryptoTable.secondRow = (CryptoTable.secondRow + size - 1) % size;
                            result[CryptoTable.index] = table[CryptoTable.firstRow * size + CryptoTable.firstCol];
                            result[CryptoTable.index + 1] = table[CryptoTable.secondRow * size + CryptoTable.secondCol];
                        } else if (CryptoTable.firstRow == CryptoTable.secondRow) {
                            CryptoTable.firstCol = (CryptoTable.firstCol + size - 1) % size;
                            CryptoTable.secondCol = (CryptoTable.secondCol + size - 1) % size;
                            result[CryptoTable.index] = table[CryptoTable.firstRow * size + CryptoTable.firstCol];
                            result[CryptoTable.index + 1] = table[CryptoTable.secondRow * size + CryptoTable.secondCol];
                        } else {
                            result[CryptoTable.index] = table[CryptoTable.firstRow * size + CryptoTable.secondCol];
                            result[CryptoTable.index + 1] = table[CryptoTable.secondRow * size + CryptoTable.firstCol];
                        }
                    }
                    CryptoTable.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    // Decodes a string whose characters are XOR-ed with their position times step and with xorKey.
    private static void decodeXor(String encoded, int step, Object[] out) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (CryptoKeys.lock) {
            CryptoKeys.step = step;
            char[] result = new char[source.length];
            CryptoKeys.index = 0;
            while (CryptoKeys.index < source.length) {
                result[CryptoKeys.index] = (char) (int) (source[CryptoKeys.index] ^ CryptoKeys.index * CryptoKeys.step
                        ^ xorKey);
                CryptoKeys.index++;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    static void initKeys() {
        gridSize = '\u0005';
        decodeTable = new char[]{};
        xorKey = 4980908049878142117L;
    }
}
