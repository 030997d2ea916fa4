// Stand-in for the string obfuscator's decoder state (outside code, not served): only the members the
// decoders call. It decodes nothing; the hidden strings stay hidden.
package com.protection.cipher;

public final class crypto {
    public static int col;
    public static int firstChar;
    public static int index;
    public static final Object lock = new Object();
    public static int row;
    public static int secondChar;
    public static int row2;
    public static int col2;
}
