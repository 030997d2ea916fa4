package com.galbevel.connect.core.internal.network.http;

import com.galbevel.connect.core.exception.ICRestException;
import com.galbevel.connect.core.internal.server.Server;

import org.json.JSONObject;

/** GETs a JSON object from a URL through the SDK's server client (client key, security token) and hands on the reply. */
public final class HttpRequests {
    private HttpRequests() {
    }

    public static void send(String url, ResponseCallback callback) {
        JSONObject response;
        try {
            response = Server.get(url);
        } catch (Exception e) {
            int code = e instanceof ICRestException ? ((ICRestException) e).getResponseCode() : 0;
            callback.onResponseError(new ResponseError(code, String.valueOf(e.getMessage()), e));
            return;
        }
        callback.onResponse(response);
    }
}
