// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.runtime.text;

public final class StringDecoder {
    public static int index;
    public static final Object lock = new Object();
    public static int position;

    /** Hands back the chars it is given, undecoded. */
    public static char[] decode(long key, char[] chars, int seed) {
        return chars;
    }
}
