/*
 * Collects the callbacks for one permission request and hands each of them the same result.
 */
package com.galbevel.connect.core.internal.permission;

import java.util.ArrayList;
import java.util.List;

/** The callbacks waiting on one permission request. */
final class CallbackGroup {
    private final List<PermissionCallback> callbacks = new ArrayList<>();

    void addCallback(PermissionCallback callback) {
        // A callback added twice, as judged by equals, is still called once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    void dispatch(PermissionResult result) {
        // Iterating a copy lets a callback add others while the result is being sent.
        for (PermissionCallback callback : new ArrayList<>(callbacks)) {
            callback.onComplete(result);
        }
    }
}
