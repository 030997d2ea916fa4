/*
 * Holds one shared static int, zero until assigned, plus a lock object.
 */
package com.dalvenor.cipher;

public final class LockHolder {
    public static final Object lock = new Object();

    public static int total;

}
