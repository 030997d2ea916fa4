package com.galbevel.connect.core.internal.impl;

import com.galbevel.connect.core.internal.base.BaseHandler;

import java.nio.ByteBuffer;

// Holds the encoded character table and the helper that turns a slice of it into a string.
public final class DecodingHandler extends BaseHandler<HandlerItem> {

    private static int counter;
    private static char[] decoded;
    private static long key;

    // XOR-decodes length chars starting at offset, using the position-dependent key and the mask.
    private static void decode(int length, char mask, int offset, Object[] result) {
        String s;
        synchronized (com.runtime.decoding.DecodeState.lock) {
            char[] str = new char[length];
            com.runtime.decoding.DecodeState.index = 0;
            while (com.runtime.decoding.DecodeState.index < length) {
                str[com.runtime.decoding.DecodeState.index] =
                        (char) (decoded[com.runtime.decoding.DecodeState.index + offset] ^ com.runtime.decoding.DecodeState.index * key ^ mask);
                com.runtime.decoding.DecodeState.index++;
            }
            s = new String(str);
        }
        result[0] = s;
    }

    static void init() {
        try {
            key = -4355526144179725372L;
            char[] table = new char[1354];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1354);
            decoded = table;
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable x) throws T {
        throw (T) x;
    }
}
