// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.cipher.runtime;

public final class BitCipherState {
    public static int index;
    public static final Object lock = new Object();
}
