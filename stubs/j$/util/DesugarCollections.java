/*
 * Stand-in for the Android desugaring runtime's j$.util.DesugarCollections (D8 writes calls to it when it
 * desugars java.util.Collections.synchronizedMap; the runtime class is made at dex time and served nowhere):
 * hands on to java.util.Collections.
 */
package j$.util;

import java.util.Collections;
import java.util.Map;

public final class DesugarCollections {
    private DesugarCollections() {}

    public static <K, V> Map<K, V> synchronizedMap(Map<K, V> map) {
        return Collections.synchronizedMap(map);
    }
}
