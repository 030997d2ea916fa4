/*
 * Receives the outcome of HttpRequests.send, which is either the parsed reply or a ResponseError.
 */
package com.galbevel.connect.core.internal.network.http;

public interface ResponseCallback {
    void onResponse(Object response);

    void onResponseError(ResponseError error);
}
