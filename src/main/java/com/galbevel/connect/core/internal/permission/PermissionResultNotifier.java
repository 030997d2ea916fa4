package com.galbevel.connect.core.internal.permission;

import com.galbevel.connect.core.internal.Listeners;

public final class PermissionResultNotifier {
    private Listeners<PermissionListener> listeners = new Listeners<>();

    public final void addListener(PermissionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyListeners(PermissionResult iResults) {
        if (listeners.size() > 0) {
            for (PermissionListener listener : listeners) {
                if (listener != null) {
                    listener.onComplete(iResults);
                }
            }
        }
    }
}
