/*
 * Stand-in for the 3-D Secure 2 mobile SDK (not served by any registry): the members the app calls
 * only, written from those callers.
 */
package com.albedor.threeds.sdk;

import com.albedor.threeds.sdk.api.ThreeDS2Service;

public final class ThreeDS2ServiceInstance {
    private static final ThreeDS2Service INSTANCE = new ThreeDS2Service();

    private ThreeDS2ServiceInstance() {
    }

    public static ThreeDS2Service get() {
        return INSTANCE;
    }
}
