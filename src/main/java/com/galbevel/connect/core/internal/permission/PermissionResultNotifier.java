/*
 * Keeps a list of PermissionCallback listeners with no duplicates and hands the same
 * PermissionResult to each one when notified.
 */
package com.galbevel.connect.core.internal.permission;

import com.galbevel.connect.core.internal.util.WeakReferenceList;

public final class PermissionResultNotifier {
    private WeakReferenceList<PermissionCallback> listeners = new WeakReferenceList<>();

    public final void addListener(PermissionCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyListeners(PermissionResult iResults) {
        if (listeners.size() > 0) {
            // Null entries in the list are skipped rather than called.
            for (PermissionCallback listener : listeners) {
                if (listener != null) {
                    listener.onComplete(iResults);
                }
            }
        }
    }
}
