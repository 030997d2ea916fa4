/*
 * Stand-in for the Android desugaring runtime's j$.util.DesugarTimeZone (D8 writes calls to it when it
 * desugars java.util.TimeZone.getTimeZone; the runtime class is made at dex time and served nowhere):
 * hands on to java.util.TimeZone.
 */
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
    private DesugarTimeZone() {}

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
