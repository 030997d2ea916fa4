package com.galbevel.connect.core;

import java.nio.ByteBuffer;

public class IMIconnect {
    private static long stringSeed;
    private static char[] stringChars;

    // Fills the static char table from an encoded string constant.
    static void loadValues() {
        try {
            IMIconnect.stringSeed = -6103821877859116013L;
            char[] cs = new char[1245];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1245);
            IMIconnect.stringChars = cs;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
