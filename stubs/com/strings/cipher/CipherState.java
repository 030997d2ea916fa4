// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.strings.cipher;

public final class CipherState {
    public static final Object lock = new Object();
    public static int position;
}
