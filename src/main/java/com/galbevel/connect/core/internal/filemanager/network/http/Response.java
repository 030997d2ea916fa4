/*
 * Carries an HTTP response's status code, header list, content length and body stream as set by a
 * constructor. The two-argument form records a content length of -1 and a null body.
 */
package com.galbevel.connect.core.internal.filemanager.network.http;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Response {
    private int contentLength;
    private int statusCode;
    private List<Header> headers;
    private InputStream body;

    public Response() {
    }

    public Response(int i, List<Header> list) {
        this(i, list, -1, null);
    }

    public Response(int i, List<Header> headers2, int i2, InputStream body2) {
        this.statusCode = i;
        this.headers = headers2;
        this.contentLength = i2;
        this.body = body2;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final List<Header> getHeaders() {
        // The returned view is read-only and reflects the stored list. After the no-argument
        // constructor, headers is null and this call throws NullPointerException.
        return Collections.unmodifiableList(this.headers);
    }

    public final int getContentLength() {
        return this.contentLength;
    }

    public final InputStream getBody() {
        return this.body;
    }
}
