// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.strings.cipher;

public final class crypto {
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static int position;
    public static int previous;

    /** Hands back the chars it is given, undecoded. */
    public static char[] transform(long key, char[] chars, int variant) {
        return chars;
    }
}
