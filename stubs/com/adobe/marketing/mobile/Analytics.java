/*
 * Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the members the
 * app calls only, written from those callers.
 */
package com.adobe.marketing.mobile;

public final class Analytics implements Extension {
    public static final Class<? extends Extension> EXTENSION = Analytics.class;
}
