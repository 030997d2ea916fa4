/*
 * Stand-in for the APM agent's auto-instrumentation hooks (the agent is not served by any registry):
 * the URLConnection wrappers hand on to the connection itself.
 */
package com.dynatrace.android.callback;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public final class Callback {
    private Callback() {}

    public static void openConnection(URLConnection connection) throws IOException {
        connection.connect();
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
