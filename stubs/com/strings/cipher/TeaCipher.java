// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.strings.cipher;

public final class TeaCipher {
    public static int index;
    public static int left;
    public static final Object LOCK = new Object();
    public static int right;

    public static void scheduleKeys(int[] keys) {
    }

    /** Hands back the value it is given. */
    public static int roundFunction(int value) {
        return value;
    }
}
