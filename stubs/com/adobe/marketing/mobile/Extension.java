/*
 * Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the members the
 * app calls only, written from those callers.
 */
package com.adobe.marketing.mobile;

/** What MobileCore.registerExtensions takes: the class of an SDK extension. */
public interface Extension {
}
