/*
 * Holds two shared static ints and two chars, all zero-initialized, plus a lock object.
 */
package com.dalvenor.cipher;

public final class MarkerState {
    public static final Object lock = new Object();

    public static int counter;

    public static int index;

    public static char marker;

    public static char separator;

}
