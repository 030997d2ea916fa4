/*
 * Holds three shared static ints, zero until assigned, plus a lock object.
 */
package com.dalvenor.cipher;

public final class EnvState {
    public static final Object lock = new Object();

    public static int first;

    public static int second;

    public static int third;

}
