// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.decoder.runtime;

public final class DecoderState {
    public static int position;
    public static final Object lock = new Object();
}
