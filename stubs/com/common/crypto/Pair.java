// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.common.crypto;

public final class Pair {
    public static int a;
    public static int b;
    public static int col1;
    public static int col2;
    public static int index;
    public static final Object lock = new Object();
    public static int row1;
    public static int row2;
}
