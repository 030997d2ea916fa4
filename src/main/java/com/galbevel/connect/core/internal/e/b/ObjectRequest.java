/*
 * Wraps a request with a JSON-object body so that getEnvironment returns the header map given at
 * construction. RequestManager.executeObject builds it with method codes 0 to 3.
 */
package com.galbevel.connect.core.internal.e.b;

import com.b.d.ICDeviceProfile;
import com.b.d.e.allowUnencryptedDatabaseFallback;

import java.util.Map;

import org.json.JSONObject;

final class ObjectRequest extends allowUnencryptedDatabaseFallback {
    private Map headers;

    ObjectRequest(int method, String url, JSONObject body, ICDeviceProfile.valueOf listener, ICDeviceProfile.values errorListener, Map map) {
        super(method, url, body, listener, errorListener);
        this.headers = map;
    }

    @Override
    public final Map<String, String> getEnvironment() {
        return this.headers;
    }
}
