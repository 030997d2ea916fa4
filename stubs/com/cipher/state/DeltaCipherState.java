// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.cipher.state;

public final class DeltaCipherState {
    public static int count;
    public static char current;
    public static final Object lock = new Object();
    public static int position;
    public static char previous;
}
