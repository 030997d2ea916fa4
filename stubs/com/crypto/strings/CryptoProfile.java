// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.crypto.strings;

public final class CryptoProfile {
    public static final Object LOCK = new Object();
    public static int index;
    public static char scratch;
}
