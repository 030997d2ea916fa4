package com.evdedex.infra.network.http.request;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.network.http.body.HttpRequestBody;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request of the SDK: method, URL, headers, optional body, the public-key pins its server
 * must match ("sha256/<base64>"), and the callback that gets the response body or the error.
 */
public abstract class HttpRequest {
    private String url;
    private final String method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private HttpRequestBody body;
    private List<String> certificatePinningKeys;
    private ICallback<String, Exception> callback;

    protected HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getMethod() { return method; }

    public Map<String, String> getHeaders() { return headers; }

    public void addHeader(String name, String value) { headers.put(name, value); }

    public HttpRequestBody getBody() { return body; }

    public void setBody(HttpRequestBody body) { this.body = body; }

    public List<String> getCertificatePinningKeys() { return certificatePinningKeys; }

    public void setCertificatePinningKeys(List<String> keys) { this.certificatePinningKeys = keys; }

    public ICallback<String, Exception> getCallback() { return callback; }

    public void setCallback(ICallback<String, Exception> callback) { this.callback = callback; }
}
