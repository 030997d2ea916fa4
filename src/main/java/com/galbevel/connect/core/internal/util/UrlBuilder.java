package com.galbevel.connect.core.internal.util;

import com.galbevel.connect.core.internal.server.Server;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** The URL of the path on the SDK's server. */
    public static String build(String path) {
        return Server.getAddress() + path;
    }
}
