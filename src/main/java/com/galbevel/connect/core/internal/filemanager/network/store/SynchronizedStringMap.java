/*
 * Wraps a string-to-string HashMap for synchronized access, with lookup, insert-only-when-absent
 * and removal that reports whether a value was there.
 */
package com.galbevel.connect.core.internal.filemanager.network.store;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

public final class SynchronizedStringMap {

    private final Map<String, String> entries = DesugarCollections.synchronizedMap(new HashMap<>());

    public final String get(String str) {
        return this.entries.get(str);
    }

    public final boolean putIfAbsent(String str, String str2) {
        // A key stored with a null value counts as absent here and can be overwritten.
        if (this.entries.get(str) != null) {
            return false;
        }
        this.entries.put(str, str2);
        return true;
    }

    public final boolean remove(String str) {
        return this.entries.remove(str) != null;
    }
}
