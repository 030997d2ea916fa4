/*
 * Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the members the
 * app calls only, written from those callers.
 */
package com.adobe.marketing.mobile;

public final class Target implements Extension {
    public static final Class<? extends Extension> EXTENSION = Target.class;

    /** Drops the visitor's Target session; a new one starts on the next Target request. */
    public static void resetExperience() {
        MobileCore.state().edit().remove("targetSession").apply();
    }
}
