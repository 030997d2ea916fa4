package uk.co.ee.myee.addons;

import uk.co.ee.myee.packsandaddons.Clicks;

/**
 * ButterKnife lets one click through until the main looper runs; a test that ended before that
 * leaves clicks shut for the next. The tests that click open them first (as Clicks.open does).
 */
public final class DebouncedClicks {
    private DebouncedClicks() {
    }

    public static void allow() throws ReflectiveOperationException {
        Clicks.open();
    }
}
