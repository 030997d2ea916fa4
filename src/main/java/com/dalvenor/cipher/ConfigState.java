/*
 * Holds five shared static ints and two chars, all zero until assigned, plus a lock object.
 */
package com.dalvenor.cipher;

public final class ConfigState {
    public static final Object lock = new Object();

    public static int value;

    public static int separator;

    public static char field;

    public static int active;

    public static int identifier;

    public static char symbol;

    public static int flag;

}
