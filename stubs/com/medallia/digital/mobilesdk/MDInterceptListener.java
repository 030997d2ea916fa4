/*
 * Stand-in for the Medallia digital feedback SDK (not served by any registry): the members the app
 * calls only, written from those callers.
 */
package com.medallia.digital.mobilesdk;

public interface MDInterceptListener {
    void onInterceptDisplayed(MDInterceptListenerData data);

    void onInterceptAccepted(MDInterceptListenerData data);

    void onInterceptDeclined(MDInterceptListenerData data);

    void onInterceptDeferred(MDInterceptListenerData data);
}
