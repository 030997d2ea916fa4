// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.strings.cipher;

public final class crypto {
    public static final Object LOCK = new Object();
    public static int position;
    public static int previous;

    /** Hands back the chars it is given, undecoded. */
    public static char[] transform(long key, char[] chars, int variant) {
        return chars;
    }
}
