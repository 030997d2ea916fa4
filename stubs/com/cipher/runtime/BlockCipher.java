// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.cipher.runtime;

public final class BlockCipher {
    public static final Object LOCK = new Object();
    public static int index;
    public static int left;
    public static int right;

    /** Leaves the key as it is. */
    public static void reverseKey(int[] key) {
    }

    /** Hands back the half it is given. */
    public static int feistel(int half) {
        return half;
    }
}
