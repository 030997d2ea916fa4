package com.bralatro.mcc.api.tools;

import java.io.IOException;

/** A server answered with a status code the caller does not accept. */
public class HttpResponseException extends IOException {
    public HttpResponseException(int statusCode, String message) {
        super(statusCode + " " + message);
    }
}
