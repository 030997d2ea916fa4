package uk.co.ee.myee.packsandaddons;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife lets one click through until the main looper runs; a test that ended before that
 * leaves clicks shut for the next. The tests that click open them first.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void open() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
