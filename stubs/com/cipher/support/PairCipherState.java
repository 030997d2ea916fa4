// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden. com.decoder.state's PairCipherState and
// PairDecoderState are this same state under the names their callers import.
package com.cipher.support;

public class PairCipherState {
    public static char first;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    public static final Object lock = new Object();
    public static char second;
    public static int secondColumn;
    public static int secondRow;
}
