// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.runtime.strings;

public final class crypto {
    public static void expandKey(int[] keys) {
    }
    public static int index;
    public static int left;
    public static final Object lock = new Object();
    /** Hands back the value it is given. */
    public static int mix(int value) {
        return value;
    }
    public static int right;
}
