package com.galbevel.connect.core.internal.registration;

/** Told when a registration has ended, whatever its outcome. */
public interface Listener {
    void onReady();
}
