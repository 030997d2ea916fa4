/*
 * Holds two shared static ints, zero until assigned, plus a lock object.
 */
package com.dalvenor.cipher;

public final class ValueHolder {
    public static final Object lock = new Object();

    public static int second;

    public static int first;

}
