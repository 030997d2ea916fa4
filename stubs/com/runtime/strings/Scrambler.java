// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.runtime.strings;

public final class Scrambler {
    public static int index;
    public static char lastValue;
    public static final Object lock = new Object();
}
