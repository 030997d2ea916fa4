/*
 * Stand-in for the Android desugaring runtime's j$.util.DesugarArrays (D8 writes calls to it when it
 * desugars java.util.Arrays.stream; the runtime class is made at dex time and served nowhere):
 * hands on to java.util.Arrays.
 */
package j$.util;

import java.util.Arrays;
import java.util.stream.Stream;

public final class DesugarArrays {
    private DesugarArrays() {}

    public static <T> Stream<T> stream(T[] array) {
        return Arrays.stream(array);
    }
}
