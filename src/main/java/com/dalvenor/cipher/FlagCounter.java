/*
 * Holds a shared static int and char, both zero-initialized, plus a lock object.
 */
package com.dalvenor.cipher;

public final class FlagCounter {
    public static final Object lock = new Object();

    public static int total;

    public static char flag;

}
