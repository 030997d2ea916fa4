/*
 * Wraps a getDefaultDeviceId error as a checked exception, keeping only its localized message.
 */
package com.galbevel.connect.core.internal.network.request;

import com.b.d.getDefaultDeviceId;

public class ResponseException extends Exception {

    ResponseException(getDefaultDeviceId error) {
        super(error.getLocalizedMessage());
    }
}
