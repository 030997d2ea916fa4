package com.galbevel.connect.core.internal.util;

import java.util.concurrent.atomic.AtomicInteger;

/** Request codes that keep each notification action's pending intent apart. */
public final class IntentFactory {
    private static final AtomicInteger requestCode = new AtomicInteger((int) (System.currentTimeMillis() & 0xFFFFFF));

    private IntentFactory() {
    }

    public static int createRequestCode() {
        return requestCode.incrementAndGet();
    }
}
