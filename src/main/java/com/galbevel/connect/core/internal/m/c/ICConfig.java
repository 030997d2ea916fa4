/*
 * Picks which SharedPreferences store a caller gets for a named preferences file: a
 * SecurePreferences wrapper keyed by the server domain when one has been set, or the plain store
 * otherwise. Callers build an instance with a context and file name, may call setServerDomain,
 * which returns the same instance for chaining, and then call getPreferences. The static block and
 * both public methods read and rewrite the static counters, so every instance shares that state.
 * Log text is built at run time by decode, which runs under a shared static lock.
 */
package com.galbevel.connect.core.internal.m.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.StreamState;
import com.galbevel.connect.core.internal.Logger;
import com.galbevel.connect.core.internal.g.ErrorLevel;
import com.galbevel.connect.core.internal.util.Strings;

public final class ICConfig {

    // Branch counters; an odd value makes the checks below throw.
    private static int branchSeed = 1;
    /**
     * Holds the last counter result modulo 128, for example (1 + 81) % 128 = 82 in setServerDomain
     * while branchSeed is 1.
     */
    private static int branchState;

    private Context context;

    /**
     * Name of the preferences file, opened with mode 0, which is Context.MODE_PRIVATE.
     */
    private String prefsName;

    /**
     * Stays null until setServerDomain runs; getPreferences passes it to Strings.check to choose
     * the encrypted store.
     */
    private String serverDomain;

    static {
        // The key fields have no initializers of their own, so the values set here are the ones
        // every later decode call uses.
        initKeys();
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", "");
        // With branchSeed at 1, i is 2, so branchState becomes 2 and class loading does not throw.
        int i = branchSeed + 1;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Only stores the context and file name; no store is opened until getPreferences.
     */
    public ICConfig(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    public final ICConfig setServerDomain(String serverDomain) {
        int seed = branchSeed;
        branchState = (seed + 81) % 128;
        this.serverDomain = serverDomain;
        // With branchSeed at 1, i is 32, which is even, so the domain is kept and the instance is
        // returned.
        int i = seed + 31;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return this;
    }

    /**
     * Returns encrypted preferences when a server domain is set, otherwise the plain ones.
     */
    public final SharedPreferences getPreferences() {
        branchState = (branchSeed + 7) % 128;
        SharedPreferences preferences = this.context.getSharedPreferences(this.prefsName, 0);
        SecurePreferences encrypted;
        if (Strings.check(this.serverDomain)) {
            try {
                // A failure while building the wrapper becomes an unchecked IllegalStateException
                // that carries the cause, so the caller does not fall back to the plain store.
                encrypted = new SecurePreferences(this.context, preferences, this.serverDomain);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            // With no domain, a warning is reported if that level is enabled and the plain store
            // is returned; decode builds the tag and message from masks and offsets taken from
            // ViewConfiguration and ExpandableListView values.
            if (Logger.isEnabled(ErrorLevel.WARNING, true)) {
                branchState = (branchSeed + 69) % 128;
                ErrorLevel level = ErrorLevel.WARNING;
                char tagMask = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 47379);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Object[] tagOut = new Object[1];
                // The packed position is reduced to its sign, -1, 0 or 1, before it is used as the
                // offset.
                decode("", tagMask, packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1, "", "", tagOut);
                String techName = ((String) tagOut[0]).intern();
                char keyMask = (char) (ViewConfiguration.getTouchSlop() >> 8);
                int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                Object[] keyOut = new Object[1];
                decode("", keyMask, pressedStateDuration >> 16, "", "", keyOut);
                String constKey = ((String) keyOut[0]).intern();
                Logger.report(level, techName, constKey);
            }
            encrypted = null;
        }
        return encrypted != null ? encrypted : preferences;
    }

    private static char k1;
    private static int k2;
    private static long k3;

    /**
     * Sets the three constants that are XORed into every decoded char.
     */
    static void initKeys() {
        k2 = 0;
        k3 = 0L;
        k1 = '\u5fbc';
    }

    // Decodes an embedded string and stores it in out[0].
    private static void decode(String key, char mask, int offset, String input, String seed, Object[] out) {
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        String result;
        // StreamState.index and StreamState.current are static fields that serve as the loop
        // counter and scratch value, so two decodes must not interleave.
        synchronized (StreamState.LOCK) {
            char[] state = seedChars.clone();
            char[] carry = keyChars.clone();
            // The mask changes the first state slot and the offset changes the third carry slot,
            // so different arguments give different keystreams from the same seed.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = inputChars.length;
            char[] plain = new char[length];
            StreamState.index = 0;
            while (StreamState.index < length) {
                int carryIndex = (StreamState.index + 2) % 4;
                int stateIndex = (StreamState.index + 3) % 4;
                // Keystream step over four rotating slots: current is (state[index % 4] * 32718 +
                // carry[(index + 2) % 4]) modulo 65535, the quotient of the matching product on
                // slot (index + 3) % 4 becomes that slot's carry, and current replaces that slot's
                // state.
                StreamState.current = (char) ((state[StreamState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = StreamState.current;
                int position = StreamState.index;
                char encoded = inputChars[StreamState.index];
                // Each output char is the encoded char XORed with the fresh state value and the
                // three key constants.
                plain[position] = (char) (state[stateIndex] ^ encoded ^ k3 ^ k2 ^ k1);
                StreamState.index++;
            }
            result = new String(plain);
        }
        out[0] = result;
    }
}
