/*
 * Stand-in for the Adobe Experience Platform mobile SDK (not served by any registry): the members the
 * app calls only, written from those callers.
 */
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN, OPT_OUT, UNKNOWN
}
