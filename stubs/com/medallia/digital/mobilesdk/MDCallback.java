/*
 * Stand-in for the Medallia digital feedback SDK (not served by any registry): the members the app
 * calls only, written from those callers.
 */
package com.medallia.digital.mobilesdk;

public interface MDCallback {
    void onSuccess(String message);

    void onError(MDExternalError error);
}
