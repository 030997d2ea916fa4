/*
 * Wraps a request with a JSON-array body so that getEnvironment returns the header map given at
 * construction. RequestManager.executeArray builds it with method 1 and the merged header map.
 */
package com.galbevel.connect.core.internal.e.b;

import com.b.d.ICDeviceProfile;
import com.galbevel.connect.core.internal.network.request.custom.json.body.JsonArrayBodyRequest;

import java.util.Map;

import org.json.JSONArray;

final class ArrayRequest extends JsonArrayBodyRequest {
    private Map headers;

    ArrayRequest(int method, String url, JSONArray body, ICDeviceProfile.valueOf listener, ICDeviceProfile.values errorListener, Map map) {
        super(method, url, body, listener, errorListener);
        this.headers = map;
    }

    @Override
    public final Map<String, String> getEnvironment() {
        return this.headers;
    }
}
