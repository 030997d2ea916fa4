// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.strings.codec;

public final class XorCodecState {
    public static int index;
    public static final Object LOCK = new Object();
    public static int step;
}
