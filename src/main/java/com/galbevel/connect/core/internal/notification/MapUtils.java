/*
 * Treats a null map as empty, so callers need no separate null check.
 */
package com.galbevel.connect.core.internal.notification;

import java.util.Map;

/** Presence check for maps. */
final class MapUtils {
    private MapUtils() {
    }

    static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
