/*
 * Builds an ICConfig from one of two sources: a properties file in the app's assets (loadConfig)
 * or the application's manifest meta-data bundle (loadMetadata). On the asset path, loadConfig
 * decodes the file name and calls loadFromAssets. That calls AssetConfig.load, which parses the
 * properties into a key list and a trimmed value map. fromAssetConfig then matches each key
 * against decoded names and copies the values into client id, secret key, environment, server
 * domain and the unencrypted-database fallback flag. Key names, log tags and messages are built at
 * run time by decode, decodeTable and AssetConfig.decodeString, each writing into a one-element
 * out array under a shared lock. Many methods also advance the static counter and counterNext
 * fields, and several branches depend on the parity of the resulting step, so a call's outcome can
 * depend on earlier calls.
 */
package com.galbevel.connect.core.internal.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galbevel.connect.core.ICConfig;
import com.galbevel.connect.core.enums.ICEnvironment;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.strings.cipher.Scratch;
import com.strings.cipher.Work;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Supports loading connect configuration from the assets and metadata.
 */
public final class ConfigLoader {

    /**
     * Decodes the asset file name and hands it to loadFromAssets, which returns null when the
     * asset cannot be read or parsed. Each branch builds decode's length, rotation and multiplier
     * arguments from platform values (maximum volume, a color channel, the key repeat delay)
     * folded into signs or shifts, not from literal constants.
     */
    public static ICConfig loadConfig(Context context) {
        int step = counterNext + 115;
        counter = step % 128;
        Object assetName;
        // The branch follows the parity of counterNext + 115, which is also stored in counter;
        // with counterNext 0 the step is 115, odd, so the second branch runs.
        if (step % 2 == 0) {
            float maxVolume = AudioTrack.getMaxVolume();
            int quotient = 0 / Color.red(1);
            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
            Object[] out = new Object[1];
            decode(false, 91 - (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1), quotient,
                    "",
                    16596 % (keyRepeatDelay << 124), out);
            assetName = out[0];
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            int red = Color.red(0);
            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
            Object[] out = new Object[1];
            decode(false, 28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 1 - red,
                    "",
                    (keyRepeatDelay >> 16) + 243, out);
            assetName = out[0];
        }
        // intern() yields the canonical instance of the decoded name before it is searched for
        // among the asset root entries.
        return loadFromAssets(context, ((String) assetName).intern());
    }

    /**
     * Wraps AssetConfig.load and fromAssetConfig so that any exception (missing file, I/O error,
     * parse failure) is logged with its cause instead of reaching the caller.
     */
    private static ICConfig loadFromAssets(Context context, String assetName) {
        ICConfig config;
        try {
            config = fromAssetConfig(AssetConfig.load(context, assetName));
        } catch (Exception e) {
            // The tag and message are decoded only when the error level is loggable, so the quiet
            // path does no decoding at all.
            if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
                ErrorLevel level = ErrorLevel.ERROR;
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                int red = Color.red(0);
                Object[] tagOut = new Object[1];
                decode(false, packedPositionGroup + 12, 4 - packedPositionType,
                        "", red + 242, tagOut);
                String tag = ((String) tagOut[0]).intern();
                int indexOf = TextUtils.indexOf("", '0', 0);
                Object[] messageOut = new Object[1];
                decodeTable(null, null, indexOf + 128,
                        "",
                        messageOut);
                Logger.log(level, tag, ((String) messageOut[0]).intern(), e);
            }
            // After logging, the parity of counterNext + 105 decides the outcome: odd returns null
            // and even throws ArithmeticException. With counterNext 0 the step is 105, so null is
            // returned.
            int step = counterNext + 105;
            counter = step % 128;
            if (step % 2 == 0) {
                throw new ArithmeticException();
            }
            return null;
        }
        // counter is refreshed on the success path too, so later parity checks see a value that
        // depends on this call.
        counter = (counterNext + 9) % 128;
        return config;
    }

    /**
     * Turns the parsed asset entries into an ICConfig. Defaults are empty strings for client id,
     * secret key and server domain, ICEnvironment.UK, and false for the fallback flag, so a file
     * lacking a key still yields a config.
     */
    private static ICConfig fromAssetConfig(AssetConfig config) {
        String clientId = "";
        String secretKey = "";
        String serverDomain = "";
        ICEnvironment environment = ICEnvironment.UK;
        boolean allowUnencryptedDbFallback = false;
        // Each key is matched and copied inside its own try. An exception on one entry, for
        // example from ICEnvironment.fromStringId, is logged and the loop moves on to the next
        // key.
        for (int i = 0; i < config.size(); i++) {
            try {
                String key = config.get(i);
                // A null key is skipped before hashCode is called on it.
                if (key == null) {
                    continue;
                }
                // 0: client id, 1: secret key, 2: environment, 3: server domain, 4: database fallback
                int field = -1;
                // Two-stage match: the switch narrows by hashCode, then equals against the decoded
                // name confirms it. A different key that shares the hash code leaves field at -1
                // and is ignored. Hash constants and decoded names must change together, or that
                // key is silently dropped.
                switch (key.hashCode()) {
                    case -1904108908: {
                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float secondScrollFriction = ViewConfiguration.getScrollFriction();
                        Object[] out = new Object[1];
                        decode(true, indexOf + 9,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2,
                                "",
                                (secondScrollFriction > 0.0F ? 1 : secondScrollFriction == 0.0F ? 0 : -1)
                                        + 246, out);
                        if (key.equals(((String) out[0]).intern())) {
                            field = 1;
                        }
                        break;
                    }
                    case -85904877: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int indexOf = TextUtils.indexOf("", "", 0, 0);
                        int threadPriority = android.os.Process.getThreadPriority(0);
                        Object[] out = new Object[1];
                        decode(false,
                                (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 10, 11 - indexOf,
                                "",
                                252 - (threadPriority + 20 >> 6), out);
                        if (key.equals(((String) out[0]).intern())) {
                            // A match on this key also advances counterNext from counter.
                            counterNext = (counter + 39) % 128;
                            field = 2;
                        }
                        break;
                    }
                    case 93028124: {
                        int alpha = Color.alpha(0);
                        Object[] out = new Object[1];
                        decodeTable(null, null, 127 - alpha, "",
                                out);
                        if (key.equals(((String) out[0]).intern())) {
                            field = 0;
                        }
                        break;
                    }
                    case 1476211175: {
                        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                        Object[] out = new Object[1];
                        decodeTable(null, null, (jumpTapTimeout >> 16) + 127,
                                "",
                                out);
                        // For this key the field follows the parity of counterNext + 99: odd
                        // stores the value as the server domain (3), even parses it as the
                        // environment (2). With counterNext 0 the step is 99, so the server domain
                        // is set.
                        if (key.equals(((String) out[0]).intern())) {
                            int step = counterNext + 99;
                            counter = step % 128;
                            field = step % 2 != 0 ? 3 : 2;
                        }
                        break;
                    }
                    case 1896072671: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Object[] out = new Object[1];
                        decodeTable(null, null,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126,
                                "",
                                out);
                        if (key.equals(((String) out[0]).intern())) {
                            field = 4;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Values come from getValue on the same key, so they are the trimmed, non-empty
                // strings kept by fromProperties.
                switch (field) {
                    case 0:
                        clientId = config.getValue(key);
                        break;
                    case 1:
                        secretKey = config.getValue(key);
                        break;
                    case 2:
                        // If fromStringId throws, the per-key catch below handles it and
                        // environment keeps its previous value, because the assignment never
                        // happens.
                        environment = ICEnvironment.fromStringId(config.getValue(key));
                        break;
                    case 3:
                        serverDomain = config.getValue(key);
                        break;
                    // Keys reaching getBoolean always have a non-empty value, so the flag is
                    // Boolean.parseBoolean of it: true only for "true" in any letter case.
                    case 4:
                        allowUnencryptedDbFallback = config.getBoolean(key);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // The tag and format string are decoded only when error logging is enabled; the
                // offending key from config.get(i) is passed as the format argument.
                if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
                    ErrorLevel level = ErrorLevel.ERROR;
                    float length = PointF.length(0.0F, 0.0F);
                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    int secondMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] tagOut = new Object[1];
                    decode(false, 12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 4 - makeMeasureSpec,
                            "", 242 - secondMeasureSpec, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    int red = Color.red(0);
                    int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                    int blue = Color.blue(0);
                    Object[] formatOut = new Object[1];
                    decode(false, red + 67, (maximumFlingVelocity >> 16) + 3,
                            "",
                            blue + 234, formatOut);
                    Logger.log(level, tag,
                            String.format(((String) formatOut[0]).intern(), config.get(i)), e);
                    counter = (counterNext + 87) % 128;
                }
            }
        }
        // The three constructor values are fixed first; the optional server domain and fallback
        // flag are applied through setters afterwards.
        ICConfig iCcConfig = new ICConfig(clientId, secretKey, environment);
        // For a null or empty server domain setServerDomain is not called at all.
        if (!TextUtils.isEmpty(serverDomain)) {
            counterNext = (counter + 103) % 128;
            iCcConfig.setServerDomain(serverDomain);
            counterNext = (counter + 11) % 128;
        }
        iCcConfig.setAllowUnencryptedDatabaseFallback(allowUnencryptedDbFallback);
        return iCcConfig;
    }

    /**
     * str2 and str1 select the branch in decodeTable. str2 is tested first, so when both are true
     * the byte branch runs.
     */
    private static boolean str2;
    /**
     * counterNext and counter are shared step counters without synchronization, kept between 0 and
     * 127 by the modulo 128 updates; their parity decides several branches in this class.
     */
    private static int counterNext;
    /**
     * str is the lookup table indexed by decodeTable, and str3 is subtracted from every entry it
     * looks up.
     */
    private static char[] str;
    /**
     * keyShift is subtracted from every character decode produces, after the multiplier has been
     * added.
     */
    private static int keyShift;
    private static int str3;
    private static boolean str1;
    private static int counter;

    static {
        // Runs once, on first use of the class: counter starts at 1 and initKeys fills the decode
        // inputs before any method can run. The platform calls that follow discard their results.
        counter = 1;
        initKeys();
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getLongPressTimeout();
        android.os.Process.getThreadPriority(0);
        Color.argb(0, 0, 0, 0);
        SystemClock.elapsedRealtime();
        View.getDefaultSize(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        View.combineMeasuredStates(0, 0);
        android.os.Process.myTid();
        ViewConfiguration.getTouchSlop();
        KeyEvent.normalizeMetaState(0);
        android.os.Process.myPid();
        SystemClock.currentThreadTimeMillis();
        // counterNext is still 0 here, so the step is 125, odd, and initialization completes. An
        // even step would throw NullPointerException, which Java reports as
        // ExceptionInInitializerError and which leaves the class unusable.
        int step = counterNext + 125;
        counter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Public entry for the manifest path. readMetadata runs whatever the parity of counterNext +
     * 17; only afterwards does an even step (marker 74) turn the call into an ArithmeticException,
     * discarding the config. With counterNext 0 the step is 17, odd, so the config is returned.
     */
    public static ICConfig loadMetadata(Context context) {
        int step = counterNext + 17;
        counter = step % 128;
        int marker = step % 2 == 0 ? 74 : 1;
        ICConfig config = readMetadata(context);
        if (marker == 74) {
            throw new ArithmeticException();
        }
        return config;
    }

    /**
     * Reads the application's manifest meta-data with PackageManager.GET_META_DATA and builds an
     * ICConfig from it. Client id, secret key and server domain each try a primary decoded key,
     * then a second decoded key, then null, through nested getString calls. The inner lookup is
     * evaluated even when the primary key is present.
     */
    private static ICConfig readMetadata(Context context) {

        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = app.metaData;

            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] clientIdKeyOut = new Object[1];
            decode(true, (scrollDefaultDelay >> 16) + 5, normalizeMetaState + 4,
                    "", 248 - (doubleTapTimeout >> 16), clientIdKeyOut);
            String clientIdKey = ((String) clientIdKeyOut[0]).intern();
            int mode = View.MeasureSpec.getMode(0);
            Object[] clientIdFallbackOut = new Object[1];
            decodeTable(null, null, 127 - mode, "", clientIdFallbackOut);
            // Bundle.getString(key, default) returns the default only when the key is absent or
            // maps to null, so the primary name wins when both are set.
            String clientId = data.getString(clientIdKey, data.getString(((String) clientIdFallbackOut[0]).intern(), null));

            int red = Color.red(0);
            Object[] secretKeyKeyOut = new Object[1];
            decodeTable(null, null, red + 127, "",
                    secretKeyKeyOut);
            String secretKeyKey = ((String) secretKeyKeyOut[0]).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
            Object[] secretKeyFallbackOut = new Object[1];
            decode(true, 10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    "", (windowTouchSlop >> 8) + 247, secretKeyFallbackOut);
            String secretKey = data.getString(secretKeyKey, data.getString(((String) secretKeyFallbackOut[0]).intern(), null));

            int resolveSize = View.resolveSize(0, 0);
            int secondWindowTouchSlop = ViewConfiguration.getWindowTouchSlop();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] environmentKeyOut = new Object[1];
            decode(false, resolveSize + 11, (secondWindowTouchSlop >> 8) + 11,
                    "",
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 252, environmentKeyOut);
            // The environment defaults to the string id of ICEnvironment.UK, so a missing entry
            // comes back as UK after the round trip through fromStringId.
            ICEnvironment environment = ICEnvironment.fromStringId(data.getString(((String) environmentKeyOut[0])
                    .intern(), ICEnvironment.UK.toStringId()));

            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] serverDomainKeyOut = new Object[1];
            decodeTable(null, null, combineMeasuredStates + 127,
                    "", serverDomainKeyOut);
            String serverDomainKey = ((String) serverDomainKeyOut[0]).intern();
            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
            Object[] serverDomainFallbackOut = new Object[1];
            decodeTable(null, null, 127 - (keyRepeatDelay >> 16),
                    "", serverDomainFallbackOut);
            String serverDomain = data.getString(serverDomainKey, data.getString(((String) serverDomainFallbackOut[0]).intern(), null));

            int secondNormalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] fallbackKeyOut = new Object[1];
            decodeTable(null, null, secondNormalizeMetaState + 127,
                    "",
                    fallbackKeyOut);
            // getBoolean gives false for a missing entry; unlike the string values, this flag has
            // a single key and no fallback name.
            boolean allowUnencryptedDatabaseFallback = data.getBoolean(((String) fallbackKeyOut[0]).intern(), false);
            ICConfig iCcConfig = new ICConfig(clientId, secretKey, environment);
            if (!TextUtils.isEmpty(serverDomain)) {
                // An even step from counterNext + 89 throws NullPointerException after the domain
                // is set. It is raised inside the try, so the NullPointerException handler below
                // logs it and the method returns null.
                int step = counterNext + 89;
                counter = step % 128;
                iCcConfig.setServerDomain(serverDomain);
                if (step % 2 == 0) {
                    throw new NullPointerException();
                }
            }
            iCcConfig.setAllowUnencryptedDatabaseFallback(allowUnencryptedDatabaseFallback);
            counterNext = (counter + 39) % 128;
            return iCcConfig;
        } catch (PackageManager.NameNotFoundException ex) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                ErrorLevel level = ErrorLevel.ERROR;
                int trimmedLength = TextUtils.getTrimmedLength("");
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                int indexOf = TextUtils.indexOf("", '0', 0);
                Object[] tagOut = new Object[1];
                decode(false, 12 - trimmedLength, packedPositionGroup + 4,
                        "", indexOf + 243, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                Object[] messageOut = new Object[1];
                decodeTable(null, null, offsetBefore + 127,
                        "",
                        messageOut);
                Logger.logMessage(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(ex.getMessage()).toString());
            }
            return null;
        } catch (NullPointerException ex) {
            if (Logger.isEnabled(ErrorLevel.ERROR)) {
                ErrorLevel level = ErrorLevel.ERROR;
                float length = PointF.length(0.0F, 0.0F);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] tagOut = new Object[1];
                decode(false, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4,
                        "", 241 - lastIndexOf, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                float secondScrollFriction = ViewConfiguration.getScrollFriction();
                Object[] messageOut = new Object[1];
                decode(false, 40 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        6 - (longPressTimeout >> 16),
                        "",
                        234 - (secondScrollFriction > 0.0F ? 1 : secondScrollFriction == 0.0F ? 0 : -1), messageOut);
                Logger.logMessage(level, tag,
                        builder.append(((String) messageOut[0]).intern()).append(ex.getMessage()).toString());
            }
        }
        return null;
    }

    // Shifts, rotates and optionally reverses the encoded characters; the result is stored in out[0].
    private static void decode(boolean alphabet, int len, int sleep, String seed, int multiplier, Object[] out) {
        // Preconditions: seed must hold at least len characters and sleep must not exceed len, or
        // the loop or arraycopy throws an index exception. A null seed fails at the first read
        // when len is positive.
        char[] toDecode = seed != null ? seed.toCharArray() : null;
        String result;
        // Scratch.index, Scratch.item and Scratch.count are shared static fields, so the whole
        // transformation holds Scratch.lock; without it, two threads decoding at once would
        // overwrite each other's loop index.
        synchronized (Scratch.lock) {
            char[] element = new char[len];
            for (Scratch.index = 0; Scratch.index < len; Scratch.index++) {
                Scratch.item = toDecode[Scratch.index];
                // Each character becomes seed char + multiplier - keyShift, cut to 16 bits by the
                // char arithmetic; e.g. a seed char of 300 with multiplier 246 and keyShift 143
                // gives 403.
                element[Scratch.index] = (char) (Scratch.item + multiplier);
                element[Scratch.index] -= keyShift;
            }
            // A positive sleep rotates the array left by that many places, moving the first count
            // characters to the end. With len 5 and count 2, "abcde" becomes "cdeab". Zero or a
            // negative value leaves the order unchanged.
            if ((sleep > 0)) {
                Scratch.count = sleep;
                char[] copy = new char[len];
                System.arraycopy(element, 0, copy, 0, len);
                System.arraycopy(copy, 0, element, len - Scratch.count, Scratch.count);
                System.arraycopy(copy, Scratch.count, element, 0, len - Scratch.count);
            }
            // Reversal happens after the rotation, so with alphabet true "cdeab" ends as "baedc".
            if ((alphabet)) {
                char[] reversed = new char[len];
                for (Scratch.index = 0; Scratch.index < len;
                     Scratch.index++) {
                    reversed[Scratch.index] = element[len - Scratch.index - 1];
                }
                element = reversed;
            }
            result = new String(element);
        }
        out[0] = result;
    }

    // Maps the encoded values in reverse order through the key table; the result is stored in out[0].
    private static void decodeTable(int[] byteKey, String charKey, int byteOffset, String alphabet, Object[] out) {
        try {
            // Only the source chosen by the flags is read; the other sources may be null because
            // their branches never run.
            byte[] byteText = (alphabet != null ? alphabet.getBytes("") : null);
            char[] charText = (charKey != null ? charKey.toCharArray() : null);
            String result;
            // Work.length and Work.index are shared statics, so the lookup holds Work.lock, the
            // same lock that AssetConfig.decodeString uses.
            synchronized (Work.lock) {
                char[] keys = ConfigLoader.str;
                int offset = ConfigLoader.str3;
                if (ConfigLoader.str2) {
                    char[] data = new char[Work.length = byteText.length];
                    for (Work.index = 0; Work.index < Work.length; Work.index++) {
                        // Input is read from last to first, so output position i takes input at
                        // length - 1 - i. Each code is shifted by byteOffset (added here,
                        // subtracted in the other two branches), looked up in keys and reduced by
                        // offset; e.g. byte 5 with byteOffset 127 reads keys[132]. Negative bytes
                        // lower the index, so the table must cover every shifted code.
                        data[Work.index] = (char) (keys[byteText[(Work.length - 1 - Work.index)] + byteOffset] - offset);
                    }
                    result = new String(data);
                } else if (ConfigLoader.str1) {
                    char[] data = new char[Work.length = charText.length];
                    for (Work.index = 0; Work.index < Work.length; Work.index++) {
                        data[Work.index] = (char) (keys[charText[(Work.length - 1 - Work.index)] - byteOffset] - offset);
                    }
                    result = new String(data);
                } else {
                    char[] data = new char[Work.length = byteKey.length];
                    Work.index = 0;
                    while (Work.index < Work.length) {
                        data[Work.index] = (char) (keys[byteKey[Work.length - 1 - Work.index] - byteOffset] - offset);
                        Work.index++;
                    }
                    result = new String(data);
                }
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Any failure, including the checked UnsupportedEncodingException from getBytes,
            // leaves through sneakyThrow. Callers therefore need no throws clause and receive the
            // original exception object.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the values that decode and decodeTable read, so it must run before either is used; the
     * static initializer calls it first. Both branch flags end up true, so decodeTable takes its
     * byte branch.
     */
    static void initKeys() {
        keyShift = 143;
        str = new char[]{};
        str2 = true;
        str1 = true;
        str3 = 202;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable propagates
        // unchanged. The RuntimeException return type only lets call sites write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * One parsed properties asset: keyList gives index-based access to the names and valueMap
     * holds the trimmed value for each. Both collections are filled once in fromProperties, and
     * the shown methods never modify them afterwards.
     */
    public static final class AssetConfig {
        /**
         * counter and counterNext here are this class's own step counters, separate from the outer
         * fields with the same names.
         */
        private static int counter;
        private static int counterNext = 1;
        /**
         * table, useBytes, useChars and keyOffset play the same roles in decodeString as str,
         * str2, str1 and str3 play in the outer decodeTable.
         */
        private static char[] table = {};
        private static boolean useBytes = true;
        private static boolean useChars = true;
        private static int keyOffset = 210;
        private final List<String> keyList;
        private final Map<String, String> valueMap;

        private AssetConfig(List<String> keyList, Map<String, String> valueMap) {
            this.keyList = keyList;
            this.valueMap = valueMap;
        }

        /**
         * Lists the asset root before opening, so a missing file becomes a FileNotFoundException
         * naming the asset instead of an open failure. Only top-level entries are listed, so a
         * name with a directory part is never found.
         */
        public static AssetConfig load(Context context, String assetName) throws IOException {
            counter = (counterNext + 103) % 128;
            AssetManager assets = context.getResources().getAssets();
            String[] names = assets.list("");
            if (names != null && Arrays.asList(names).contains(assetName)) {
                Properties properties = new Properties();
                InputStream stream = null;
                AssetConfig config;
                try {
                    stream = assets.open(assetName);
                    properties.load(stream);
                    config = fromProperties(context, properties);
                } catch (Throwable e) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException closeError) {
                            // A failure while closing after an error is only logged, so it never
                            // replaces the exception being rethrown.
                            if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
                                ErrorLevel level = ErrorLevel.ERROR;
                                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                Object[] tagOut = new Object[1];
                                decodeString(null, null, 127 - offsetBefore,
                                        "", tagOut);
                                String tag = ((String) tagOut[0]).intern();
                                int indexOf = TextUtils.indexOf("", "", 0, 0);
                                Object[] messageOut = new Object[1];
                                decodeString(null, null, indexOf + 127,
                                        "",
                                        messageOut);
                                Logger.log(level, tag, ((String) messageOut[0]).intern(), closeError);
                            }
                        }
                    }
                    throw e;
                }
                // On success the stream is closed here; a close failure is logged and the parsed
                // config is still returned.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        if (Logger.isLoggable(ErrorLevel.ERROR, true)) {
                            ErrorLevel level = ErrorLevel.ERROR;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Object[] tagOut = new Object[1];
                            decodeString(null, null,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                            + 127, "",
                                    tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Object[] messageOut = new Object[1];
                            decodeString(null, null,
                                    127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    "",
                                    messageOut);
                            Logger.log(level, tag, ((String) messageOut[0]).intern(), e);
                            counter = (counterNext + 35) % 128;
                        }
                    }
                }
                // The parity of counter + 113, stored into counterNext, decides the result: odd
                // returns the config and even throws ArithmeticException.
                int step = counter + 113;
                counterNext = step % 128;
                if (step % 2 == 0) {
                    throw new ArithmeticException();
                }
                return config;
            }
            // Reached only when the asset root does not list assetName, including when list
            // returns null.
            StringBuilder builder = new StringBuilder();
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
            Object[] out = new Object[1];
            decodeString(null, null, bitsPerPixel + 128,
                    "",
                    out);
            StringBuilder message = builder.append(((String) out[0]).intern()).append(assetName);
            throw new FileNotFoundException(message.toString());
        }

        /**
         * Keeps only entries whose value is non-empty after trimming; a key with a blank value is
         * dropped and later reads treat it as absent. Each name appears once, since it comes from
         * a set. keyList follows the set's iteration order, which is unspecified, so callers must
         * not rely on position.
         */
        private static AssetConfig fromProperties(Context context, Properties properties) {
            List<String> keyList = new ArrayList<>();
            Map<String, String> valueMap = new HashMap<>();
            Iterator<String> iterator = properties.stringPropertyNames().iterator();
            while (iterator.hasNext()) {
                counterNext = (counter + 43) % 128;
                String name = iterator.next();
                String property = properties.getProperty(name);
                if (property != null) {
                    property = property.trim();
                }
                if (!TextUtils.isEmpty(property)) {
                    keyList.add(name);
                    valueMap.put(name, property);
                }
            }
            AssetConfig config = new AssetConfig(keyList, valueMap);
            counterNext = (counter + 99) % 128;
            return config;
        }

        public final int size() {
            counter = (counterNext + 21) % 128;
            int size = keyList.size();
            counter = (counterNext + 69) % 128;
            return size;
        }

        /**
         * An index outside 0 to size() - 1 throws IndexOutOfBoundsException; fromAssetConfig only
         * passes indexes in that range.
         */
        public final String get(int index) {
            counter = (counterNext + 13) % 128;
            String key = keyList.get(index);
            counter = (counterNext + 57) % 128;
            return key;
        }

        /**
         * Returns null for a key that was never stored, including keys dropped by fromProperties
         * for a blank value.
         */
        public final String getValue(String key) {
            counter = (counterNext + 23) % 128;
            String value = valueMap.get(key);
            counterNext = (counter + 63) % 128;
            return value;
        }

        /**
         * A non-empty value goes through Boolean.parseBoolean, so only "true" in any letter case
         * gives true. For a missing or empty value the result follows the parity of counter + 35:
         * odd gives false and even gives true; e.g. counter 0 gives 35, so false.
         */
        public final boolean getBoolean(String key) {
            counterNext = (counter + 25) % 128;
            String value = getValue(key);
            boolean empty = TextUtils.isEmpty(value);
            boolean fallback = true;
            if (!empty) {
                return Boolean.parseBoolean(value);
            }
            int step = counter + 35;
            counterNext = step % 128;
            return step % 2 != 0 ? false : fallback;
        }

        // Maps the encoded values in reverse order through the key table; the result is stored in out[0].
        private static void decodeString(int[] byteKey, String charKey, int byteOffset, String alphabet, Object[] out)
                throws UnsupportedEncodingException {
            // Unlike the outer decodeTable, this method declares the UnsupportedEncodingException
            // from getBytes. load's throws IOException clause covers it, since it is a subclass of
            // IOException.
            byte[] byteText = (alphabet != null ? alphabet.getBytes("") : null);
            char[] charText = (charKey != null ? charKey.toCharArray() : null);
            String result;
            // Shares Work.lock with the outer decodeTable because both use the static Work.length
            // and Work.index.
            synchronized (Work.lock) {
                char[] keys = table;
                int offset = keyOffset;
                if (useBytes) {
                    char[] data = new char[Work.length = byteText.length];
                    Work.index = 0;
                    while (Work.index < Work.length) {
                        // Same lookup as the outer byte branch but reduced by keyOffset rather
                        // than str3; e.g. byte 3 with byteOffset 127 reads table[130].
                        data[Work.index] = (char) (keys[byteText[Work.length - 1
                                - Work.index] + byteOffset] - offset);
                        Work.index++;
                    }
                    result = new String(data);
                } else if (useChars) {
                    char[] data = new char[Work.length = charText.length];
                    Work.index = 0;
                    while (Work.index < Work.length) {
                        data[Work.index] = (char) (keys[charText[Work.length - 1
                                - Work.index] - byteOffset] - offset);
                        Work.index++;
                    }
                    result = new String(data);
                } else {
                    char[] data = new char[Work.length = byteKey.length];
                    Work.index = 0;
                    while (Work.index < Work.length) {
                        data[Work.index] = (char) (keys[byteKey[Work.length - 1
                                - Work.index] - byteOffset] - offset);
                        Work.index++;
                    }
                    result = new String(data);
                }
            }
            out[0] = result;
        }
    }

}
