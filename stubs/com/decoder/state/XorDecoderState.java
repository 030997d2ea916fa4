// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.decoder.state;

public final class XorDecoderState {
    public static int index;
    public static int key;
    public static final Object lock = new Object();
    public static int offset;
    /** Hands back the chars it is given, undecoded. */
    public static char[] prepareBuffer(long key, char[] chars, int seed) {
        return chars;
    }
}
