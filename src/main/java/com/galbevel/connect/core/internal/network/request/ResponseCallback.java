/*
 * Receives either a parsed response of type T or a ResponseException from a request.
 */
package com.galbevel.connect.core.internal.network.request;

public interface ResponseCallback<T> {

    void onResponse(T response);

    void onResponseError(ResponseException error);
}
