/*
 * Keeps a set of per-domain policy holders and a few preference entries in step with a JSON
 * payload from a server. update clears everything through reset, writes several top-level payload
 * fields into PreferenceStore, and then hands each holder either the whole payload or one of its
 * nested objects. shouldUpdate decides beforehand by comparing a timestamp in the payload with the
 * one the timestamp holder keeps. Preference keys and JSON field names are not written literally;
 * decodeShifted or decodeChained rebuild them at run time from static cipher fields that
 * initCipherKeys fills during class loading. Most methods read and rewrite the two static
 * counters, flowCounter and flowState, and their parity decides whether a call returns or throws,
 * so the order of calls across the class changes which branch a later call takes.
 */
package com.galbevel.connect.core.internal.policy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.galbevel.connect.core.internal.policy.store.ValueParser;
import com.galbevel.connect.core.internal.policy.store.api.alpha.AlphaApiPolicy;
import com.galbevel.connect.core.internal.policy.store.api.delta.DeltaApiPolicy;
import com.galbevel.connect.core.internal.policy.store.api.gamma.GammaApiPolicy;
import com.galbevel.connect.core.internal.policy.store.extra.ExtraPolicy;
import com.galbevel.connect.core.internal.policy.store.response.ResponsePolicy;
import com.galbevel.connect.core.internal.policy.store.section.SectionPolicy;
import com.galbevel.connect.core.internal.policy.store.timestamp.TimestampPolicy;
import com.galbevel.connect.core.internal.util.DateParser;
import com.galbevel.connect.core.internal.util.PreferenceStore;
import com.galbevel.connect.core.internal.util.StringChecks;
import com.stringcrypt.state.ChainCipherState;
import com.stringcrypt.state.ShiftCipherState;

import java.util.Date;

import org.json.JSONObject;

/**
 * Each instance has its own holders and cachedValue. The counters and cipher fields are static, so
 * they are shared with every other instance and with the static methods.
 */
public class ServerDomainPolicy {

    /**
     * Each holder field is assigned once in initPolicies and read through its getter. reset and
     * update reach the holders only through those getters, so every access also advances the
     * counters.
     */
    private ResponsePolicy responsePolicy;

    private SectionPolicy sectionPolicy;

    private AlphaApiPolicy alphaApiPolicy;

    private DeltaApiPolicy deltaApiPolicy;

    private GammaApiPolicy gammaApiPolicy;

    private TimestampPolicy timestampPolicy;

    private ExtraPolicy extraPolicy;

    /**
     * Value cached from the preferences, empty until loaded
     */
    private String cachedValue;

    /**
     * Application context
     */
    private Context context;

    /**
     * Creates the policy and its domain holders.
     *
     * @param context The context on which this object will be operating on
     */
    public ServerDomainPolicy(Context context) {
        this.context = context;
        // initPolicies has to run here, because the getters return the fields exactly as they are
        // and would otherwise return null.
        initPolicies();
    }

    private void initPolicies() {
        responsePolicy = new ResponsePolicy();
        sectionPolicy = new SectionPolicy();
        alphaApiPolicy = new AlphaApiPolicy();
        deltaApiPolicy = new DeltaApiPolicy();
        gammaApiPolicy = new GammaApiPolicy();
        timestampPolicy = new TimestampPolicy();
        extraPolicy = new ExtraPolicy();
        // initPolicies also moves flowState. On a first construction, when no other method has run
        // since class load, flowCounter is still 1, so flowState becomes 44.
        flowState = (flowCounter + 43) % 128;
    }

    /*
     * --------------------------------------------------------------------------------------------
     * Public methods
     * --------------------------------------------------------------------------------------------
     */

    /**
     * Clears the stored value and resets every domain holder.
     */
    public final void reset() {
        // flowCounter is advanced from flowState before anything else, and the parity test at the
        // end of reset depends on this value.
        flowCounter = (flowState + 23) % 128;
        // Emptying cachedValue makes the next getCachedValue call read from PreferenceStore again
        // instead of returning the old value.
        cachedValue = "";
        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int size = View.MeasureSpec.getSize(0);
        Object[] decoded = new Object[1];
        // The preference key is rebuilt into decoded[0]. Its length and rotation arguments are
        // fixed numbers adjusted by framework call results, and the elapsed-time term contributes
        // only its sign.
        decodeShifted(true, combineMeasuredStates + 18,
                18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                "", size + 142, decoded);
        // The decoded key is interned and its entry is removed from PreferenceStore before the
        // holders are reset.
        PreferenceStore.remove(((String) decoded[0]).intern());
        // The seven holders are reset in a fixed order, each reached through its getter. If a
        // getter throws, reset stops partway and the holders after it keep their state.
        getResponsePolicy().reset();
        getSectionPolicy().reset();
        getAlphaApiPolicy().reset();
        getDeltaApiPolicy().reset();
        getGammaApiPolicy().reset();
        getTimestampPolicy().reset();
        getExtraPolicy().reset();
        // reset throws when flowCounter plus 3 is odd and returns normally otherwise. flowState is
        // updated in both cases.
        int step = flowCounter + 3;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns the cached value, loading it from the preferences when it is empty.
     *
     * @return String or ""
     */

    public final String getCachedValue() {
        // The load happens only when StringChecks does not report cachedValue as non-empty. The
        // field starts as null, and reset puts it back into this state by setting an empty string.
        if (!StringChecks.isNotEmpty(cachedValue)) {
            flowState = (flowCounter + 29) % 128;
            int argb = Color.argb(0, 0, 0, 0);
            int indexOf = TextUtils.indexOf("", '0', 0);
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] decoded = new Object[1];
            decodeShifted(true, argb + 12, indexOf + 8, "",
                    141 - (maximumDrawingCacheSize >> 24), decoded);
            // The loaded string is kept in cachedValue, so later calls return it without touching
            // PreferenceStore until reset empties it.
            cachedValue = PreferenceStore.getString(((String) decoded[0]).intern());
        }
        String value = cachedValue;
        // flowState is advanced on every call, whether or not a load happened.
        flowState = (flowCounter + 29) % 128;
        return value;
    }

    /**
     * Reads a boolean preference under a key rebuilt with reverse set to false. It touches no
     * instance state, so it can be called without constructing the class.
     */
    public static boolean getStoredFlag() {
        flowState = (flowCounter + 123) % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float length = PointF.length(0.0F, 0.0F);
        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
        Object[] decoded = new Object[1];
        decodeShifted(false, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19,
                4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                "",
                (keyRepeatDelay >> 16) + 139, decoded);
        boolean flag = PreferenceStore.getBoolean(((String) decoded[0]).intern());
        flowCounter = (flowState + 53) % 128;
        return flag;
    }

    public static boolean isStoredLevelTwo() {
        flowState = (flowCounter + 45) % 128;
        int trimmedLength = TextUtils.getTrimmedLength("");
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        int green = Color.green(0);
        Object[] decoded = new Object[1];
        decodeShifted(true, 18 - trimmedLength, absoluteGravity + 17,
                "", green + 142, decoded);
        // The stored int is read with default 0, so a missing entry reads as 0 and gives false.
        // Only a stored value of exactly 2 takes the true branch.
        if (PreferenceStore.getInt(((String) decoded[0]).intern(), 0) == 2) {
            int state = flowState;
            flowCounter = (state + 125) % 128;
            int step = state + 25;
            flowCounter = step % 128;
            // On the matching branch the method throws when flowState plus 25 is even, so
            // returning true also depends on the counters. The false branch has no such check.
            if (step % 2 == 0) {
                throw new NullPointerException();
            }
            return true;
        }
        return false;
    }

    /// MARK: Internal accessors

    public final ResponsePolicy getResponsePolicy() {
        // Returns the holder unchanged. The only side effect is on the counters: flowState becomes
        // (flowCounter + 19) mod 128, and flowCounter becomes 75 beyond that, mod 128.
        int state = flowState = (flowCounter + 19) % 128;
        ResponsePolicy policy = responsePolicy;
        flowCounter = (state + 75) % 128;
        return policy;
    }


    /**
     * Throws ArithmeticException when flowCounter plus 81 is odd, which happens whenever
     * flowCounter is even. For example, flowCounter 4 gives 85 and the call throws, while 5 gives
     * 86 and the holder is returned.
     */
    public final SectionPolicy getSectionPolicy() {
        int counter = flowCounter;
        int step = counter + 81;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        SectionPolicy policy = sectionPolicy;
        counter += 9;
        flowState = counter % 128;
        return policy;
    }


    /**
     * There are two parity checks, on flowState + 123 and then flowState + 11, and each throws on
     * an even sum. Both pass only when flowState is even; for example, 2 gives 125 and 13, and the
     * holder is returned.
     */
    public final AlphaApiPolicy getAlphaApiPolicy() {
        int state = flowState;
        int step = state + 123;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        AlphaApiPolicy policy = alphaApiPolicy;
        state += 11;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            throw new ArithmeticException();
        }
        return policy;
    }


    /**
     * Returns only when flowCounter plus 33 is even, that is when flowCounter is odd. For example,
     * flowCounter 1 gives 34, flowState becomes 34, and the holder is returned.
     */
    private DeltaApiPolicy getDeltaApiPolicy() {
        int step = flowCounter + 33;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return deltaApiPolicy;
    }


    /**
     * Returns only when flowCounter is odd. For example, flowCounter 3 gives 64, so flowState
     * becomes 64 and flowCounter becomes 101.
     */
    public final GammaApiPolicy getGammaApiPolicy() {
        int step = flowCounter + 61;
        int state = step % 128;
        flowState = state;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        GammaApiPolicy policy = gammaApiPolicy;
        state += 37;
        flowCounter = state % 128;
        return policy;
    }


    /**
     * Unlike most getters here, this one has no parity check and always returns the holder.
     */
    public final TimestampPolicy getTimestampPolicy() {
        int state = flowState = (flowCounter + 73) % 128;
        TimestampPolicy policy = timestampPolicy;
        flowCounter = (state + 17) % 128;
        return policy;
    }


    public final ExtraPolicy getExtraPolicy() {
        int counter = flowCounter;
        flowState = (counter + 117) % 128;
        ExtraPolicy policy = extraPolicy;
        int step = counter + 111;
        flowState = step % 128;
        // The final flowState comes from flowCounter + 111, and the call throws when that sum is
        // odd. The holder is therefore returned only when flowCounter is odd.
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        return policy;
    }

    /// MARK: Policy

    /**
     * Policy update logic.
     */
    public final boolean update(JSONObject data) {
        // On entry the method throws NullPointerException when flowState plus 43 is even, that is
        // when flowState is odd, before data is examined at all.
        int step = flowState + 43;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        // A null payload, or a payload without the nested object, skips every write and falls
        // through to the false path at the end.
        if (data != null) {
            char mirror = AndroidCharacter.getMirror('0');
            int threadPriority = android.os.Process.getThreadPriority(0);
            int argb = Color.argb(0, 0, 0, 0);
            Object[] objKeyOut = new Object[1];
            decodeShifted(true, 54 - mirror, 2 - (threadPriority + 20 >> 6), "",
                    145 - argb, objKeyOut);
            // optJSONObject gives null when the key is absent or its value is not an object, and
            // the following check relies on that.
            JSONObject obj = data.optJSONObject(((String) objKeyOut[0]).intern());
            if (obj != null) {
                flowCounter = (flowState + 121) % 128;
                // reset runs before any write so that state from an earlier payload is cleared
                // first. It removes one preference entry and resets all seven holders.
                reset();
                byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                byte metaMaskAgain = (byte) KeyEvent.getModifierMetaStateMask();
                Object[] stringKeyOut = new Object[1];
                decodeShifted(true, metaMask + 13, 7 - absoluteGravity,
                        "", metaMaskAgain + 142, stringKeyOut);
                String stringKey = ((String) stringKeyOut[0]).intern();
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0');
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] stringFieldOut = new Object[1];
                decodeShifted(true, bitsPerPixel + 10, 5 - lastIndexOf, "",
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 137, stringFieldOut);
                // optString gives an empty string for a missing field, so an absent field is
                // stored as empty rather than skipped.
                PreferenceStore.putString(stringKey, data.optString(((String) stringFieldOut[0]).intern()));
                int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                short mirrorDelta = (short) (48 - AndroidCharacter.getMirror('0'));
                byte flingShift = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                int defaultSize = View.getDefaultSize(0, 0);
                Object[] longKeyOut = new Object[1];
                // This key comes from decodeChained, which builds the text from table entries
                // rather than from a source string.
                decodeChained(463379963 - (minimumFlingVelocity >> 16), mirrorDelta, flingShift,
                        651816976 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), -105 - defaultSize, longKeyOut);
                String longKey = ((String) longKeyOut[0]).intern();
                int axisFromString = MotionEvent.axisFromString("");
                int bitsPerPixelAgain = ImageFormat.getBitsPerPixel(0);
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                Object[] longFieldOut = new Object[1];
                decodeShifted(true, 9 - axisFromString, bitsPerPixelAgain + 7,
                        "", (maximumFlingVelocity >> 16) + 135, longFieldOut);
                // optLong gives 0 for a missing or non-numeric field, and that 0 is what gets
                // stored.
                PreferenceStore.putLong(longKey, data.optLong(((String) longFieldOut[0]).intern()));
                int resolveSize = View.resolveSize(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                int gidForName = android.os.Process.getGidForName("");
                Object[] intKeyOut = new Object[1];
                decodeShifted(true, 18 - resolveSize, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16,
                        "",
                        141 - gidForName, intKeyOut);
                String intKey = ((String) intKeyOut[0]).intern();
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                int maxKeyCode = KeyEvent.getMaxKeyCode();
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                Object[] intFieldOut = new Object[1];
                decodeShifted(true, (pressedStateDuration >> 16) + 20, (maxKeyCode >> 16) + 18,
                        "",
                        144 - packedPositionGroup, intFieldOut);
                // optInt likewise stores 0 when the field is missing or not numeric.
                PreferenceStore.putInt(intKey, data.optInt(((String) intFieldOut[0]).intern()));
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                int maximumFlingVelocityAgain = ViewConfiguration.getMaximumFlingVelocity();
                Object[] valueKeyOut = new Object[1];
                decodeShifted(false, 19 - indexOf, (keyRepeatTimeout >> 16) + 4,
                        "",
                        139 - (maximumFlingVelocityAgain >> 16), valueKeyOut);
                String valueKey = ((String) valueKeyOut[0]).intern();
                int keyRepeatTimeoutAgain = ViewConfiguration.getKeyRepeatTimeout();
                float complexToFloat = TypedValue.complexToFloat(0);
                int absoluteGravityAgain = Gravity.getAbsoluteGravity(0, 0);
                Object[] valueFieldOut = new Object[1];
                decodeShifted(false, (keyRepeatTimeoutAgain >> 16) + 19,
                        4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        "",
                        139 - absoluteGravityAgain, valueFieldOut);
                // The raw string is passed through ValueParser.parse before storing, so the
                // preference holds the parsed result and not the text.
                PreferenceStore.putValue(valueKey,
                        ValueParser.parse(data.optString(((String) valueFieldOut[0]).intern())));

                // From here each holder gets its own input. The response, timestamp and extra
                // holders receive the whole payload, the section holder a nested object of data,
                // and the alpha, delta and gamma holders nested objects of obj.
                getResponsePolicy().update(data);
                SectionPolicy section = getSectionPolicy();
                int resolveSizeAgain = View.resolveSize(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                short lengthSign = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte timeoutSign = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                Object[] sectionKeyOut = new Object[1];
                decodeChained(463379958 - resolveSizeAgain, lengthSign, timeoutSign,
                        651816994 + (keyRepeatDelay >> 16), -105 - offsetAfter, sectionKeyOut);
                // The section object is looked up in data and may be null when missing; it is
                // passed to SectionPolicy.update without a check.
                section.update(data.optJSONObject(((String) sectionKeyOut[0]).intern()));
                AlphaApiPolicy alpha = getAlphaApiPolicy();
                int size = View.MeasureSpec.getSize(0);
                short childShift = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
                byte indexShift = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
                int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
                int lastIndexOfAgain = TextUtils.lastIndexOf("", '0', 0);
                Object[] alphaKeyOut = new Object[1];
                decodeChained(size + 463379962, childShift, indexShift,
                        651817001 + packedPositionChild, lastIndexOfAgain - 104, alphaKeyOut);
                // This lookup and the next two read from obj, the object found at the start, not
                // from data.
                alpha.update(obj.optJSONObject(((String) alphaKeyOut[0]).intern()));
                DeltaApiPolicy delta = getDeltaApiPolicy();
                long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                int lastIndexOfRange = TextUtils.lastIndexOf("", '0', 0, 0);
                int packedPositionChildAgain = ExpandableListView.getPackedPositionChild(0L);
                Object[] deltaKeyOut = new Object[1];
                decodeShifted(true, 11 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1),
                        9 - lastIndexOfRange, "",
                        packedPositionChildAgain + 146, deltaKeyOut);
                delta.update(obj.optJSONObject(((String) deltaKeyOut[0]).intern()));
                GammaApiPolicy gamma = getGammaApiPolicy();
                int sizeAgain = View.MeasureSpec.getSize(0);
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                int tapTimeout = ViewConfiguration.getTapTimeout();
                Object[] gammaKeyOut = new Object[1];
                decodeShifted(true, 9 - sizeAgain, 1 - (scrollDefaultDelay >> 16),
                        "", 147 - (tapTimeout >> 16), gammaKeyOut);
                gamma.update(obj.optJSONObject(((String) gammaKeyOut[0]).intern()));
                getTimestampPolicy().update(data);
                getExtraPolicy().update(data);
                // true means every preference write and holder update above has run.
                return true;
            }
        }
        // The false path has its own parity check and throws when flowState plus 49 is even.
        int tail = flowState + 49;
        flowCounter = tail % 128;
        if (tail % 2 == 0) {
            throw new NullPointerException();
        }
        return false;
    }

    /**
     *  Should update local domain policy from remote response?
     */
    public final boolean shouldUpdate(JSONObject data) {
        // Returns false for a null payload, and also when the payload's timestamp field is empty
        // or DateParser yields null for it.
        if (data != null) {
            flowCounter = (flowState + 109) % 128;
            char mirror = AndroidCharacter.getMirror('0');
            short opacity = (short) Drawable.resolveOpacity(0, 0);
            byte axisShift = (byte) (MotionEvent.axisFromString("") + 1);
            int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            Object[] decoded = new Object[1];
            decodeChained(mirror + 463379929, opacity, axisShift,
                    651817008 - (scrollBarFadeDuration >> 16), resolveOpacity - 105, decoded);
            String timestamp = data.optString(((String) decoded[0]).intern());

            if (StringChecks.isNotEmpty(timestamp)) {
                Date serverTime = DateParser.parse(timestamp);

                if (serverTime != null) {
                    // The local timestamp comes from the timestamp holder, which update feeds with
                    // the whole payload.
                    String localTimestamp = getTimestampPolicy().getTimestamp();

                    if (StringChecks.isNotEmpty(localTimestamp)) {
                        Date localTime = DateParser.parse(localTimestamp);

                        if (localTime != null) {
                            int step = flowCounter + 35;
                            flowState = step % 128;
                            int odd = step % 2 != 0 ? 1 : 0;
                            // before is strict, so only a server time later than the local one
                            // requests an update. For example, local 10:00 and server 10:05 gives
                            // true, while both at 10:00 gives false.
                            boolean before = localTime.before(serverTime);
                            // The comparison is computed first, but the call throws instead of
                            // returning it when flowCounter plus 35 is odd.
                            if (odd == 1) {
                                throw new NullPointerException();
                            }
                            return before;
                        }
                    }
                    // When the server time is valid but the local timestamp is empty or does not
                    // parse, an update is requested.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the stored value from the preferences
     */
    public static void clearStoredValue() {
        // Static like getStoredFlag. It rebuilds a key with decodeChained, removes that entry, and
        // then throws when flowCounter plus 21 is odd.
        flowState = (flowCounter + 33) % 128;
        int green = Color.green(0);
        short sizeAndState = (short) View.resolveSizeAndState(0, 0, 0);
        byte indexShift = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int argb = Color.argb(0, 0, 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] decoded = new Object[1];
        decodeChained(463379977 - green, sizeAndState, indexShift, 651817008 + argb,
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 106, decoded);
        PreferenceStore.remove(((String) decoded[0]).intern());
        int step = flowCounter + 21;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Counters updated throughout the class to vary the control flow
    private static int flowCounter = 1;
    /**
     * flowState starts at 0 and flowCounter at 1. Both are written by instance and static methods
     * alike without any lock.
     */
    private static int flowState;

    static {
        // initCipherKeys must run first because decoding reads the cipher fields. Those fields are
        // declared later but have no initializers, so the values set here are not overwritten when
        // their declarations are reached.
        initCipherKeys();
        // Calls whose results are not used
        TextUtils.indexOf("", '0');
        SystemClock.elapsedRealtime();
        TypedValue.complexToFloat(0);
        Color.red(0);
        ViewConfiguration.getTapTimeout();
        android.os.Process.getGidForName("");
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        KeyEvent.keyCodeFromString("");
        AudioTrack.getMinVolume();
        TextUtils.lastIndexOf("", '0', 0);
        TypedValue.complexToFloat(0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getEdgeSlop();
        TextUtils.lastIndexOf("", '0');
        AndroidCharacter.getMirror('0');
        TextUtils.indexOf("", "", 0);
        SystemClock.elapsedRealtime();
        AndroidCharacter.getMirror('0');
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.indexOf("", '0', 0, 0);
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getKeyRepeatDelay();
        // flowCounter has already been set to 1 by its declaration above, so the sum is 102. That
        // is even, so class loading completes and flowState becomes 102.
        int step = flowCounter + 101;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it
    private static void decodeShifted(boolean reverse, int length, int rotation, String source, int offset, Object[] out) {
        // The first length characters of source are each raised by offset and lowered by
        // shiftOffset. source needs at least length characters, because the loop indexes chars
        // directly.
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // The index, current character and rotation are kept in the shared ShiftCipherState class,
        // not in locals. The lock keeps two concurrent decodes from overwriting each other's
        // index.
        synchronized (ShiftCipherState.lock) {
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = chars[ShiftCipherState.index];
                // The arithmetic wraps modulo 65536 through the char cast. For example, offset 140
                // with shiftOffset 36 raises each character by 104.
                decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                decoded[ShiftCipherState.index] -= shiftOffset;
                ShiftCipherState.index++;
            }
            // A positive rotation moves the first rotation characters to the end; for length 5 and
            // rotation 2, abcde becomes cdeab. Zero or a negative value leaves the order
            // unchanged.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation,
                        ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0,
                        length - ShiftCipherState.rotation);
            }
            // Reversal runs after rotation, so abcde with rotation 2 and reverse true ends as
            // baedc.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        // The result is returned through out[0] instead of a return value, and callers cast it
        // back to String.
        out[0] = result;
    }

    // Decodes a string whose characters are each derived from the previous one and a table entry
    private static void decodeChained(int first, short addend, byte mask, int position, int lengthSeed, Object[] out) {
        String result;
        // Shared cursor and character state live in ChainCipherState and are guarded by its lock,
        // the same way decodeShifted uses ShiftCipherState.
        synchronized (ChainCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            // The output length is lengthSeed plus lengthKey. With lengthKey 104, a seed of -105
            // gives -1, the only value that switches to reading the length from the table.
            int count = lengthSeed + key;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // In the table path the length is the entry at positionOffset + position plus the key,
            // narrowed to byte or short. cipherBytes is used whenever it is non-null, and
            // cipherShorts only otherwise.
            if (fromTable != 0) {
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    count = (byte) (bytes[positionOffset + position] + key);
                } else {
                    count = (short) (cipherShorts[positionOffset + position] + key);
                }
            }
            // A length of zero or less produces an empty string, with no table reads.
            if (count > 0) {
                // The read cursor starts count - 2 entries past the base index, plus one more in
                // the table path, and moves downward, so entries are consumed in reverse order.
                ChainCipherState.position = position + count - 2 + positionOffset + fromTable;
                // The first character comes from first plus chainBase alone; no table entry is
                // read for it.
                ChainCipherState.current = (char) (first + chainBase);
                builder.append(ChainCipherState.current);
                ChainCipherState.previous = ChainCipherState.current;
                ChainCipherState.index = 1;
                while (ChainCipherState.index < count) {
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        byte value = bytes[ChainCipherState.position--];
                        // Each later character is the previous one plus the table entry, after the
                        // entry is offset by addend and XORed with mask. Every character therefore
                        // depends on all the characters before it.
                        ChainCipherState.current = (char) (ChainCipherState.previous + ((byte) (value + addend) ^ mask));
                    } else {
                        short value = cipherShorts[ChainCipherState.position--];
                        ChainCipherState.current = (char) (ChainCipherState.previous + ((short) (value + addend) ^ mask));
                    }
                    builder.append(ChainCipherState.current);
                    ChainCipherState.previous = ChainCipherState.current;
                    ChainCipherState.index++;
                }
            }
            result = builder.toString();
        }
        out[0] = result;
    }

    /**
     * Sets every cipher field except cipherShorts, which stays null. Once this has run,
     * decodeChained therefore always reads from cipherBytes.
     */
    static void initCipherKeys() {
        shiftOffset = 36;
        chainBase = -463379860;
        cipherBytes = new byte[]{};
        positionOffset = -651816977;
        lengthKey = 104;
    }

    /**
     * These fields get their values only from initCipherKeys, which the static initializer calls
     * before any decode can run.
     */
    private static int shiftOffset;
    private static byte[] cipherBytes;
    private static short[] cipherShorts;
    private static int chainBase;
    private static int lengthKey;
    private static int positionOffset;
}
