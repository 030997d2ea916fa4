/*
 * Server appends one of these paths, plus an optional query, to its address; for example,
 * PolicyEndpoint yields the address followed by "/v1/policy".
 */
package com.galbevel.connect.core.internal.server;

/** The server's REST endpoints, as paths under its address. */
public enum Endpoint {
    InitEndpoint("/v1/devices/register"),
    DeinitEndpoint("/v1/devices/unregister"),
    ProfileEndpoint("/v1/devices/profile"),
    PolicyEndpoint("/v1/policy"),
    PushTokenEndpoint("/v1/devices/push-token"),
    ThreadsEndpoint("/v1/threads"),
    MessagesEndpoint("/v1/messages"),
    MessageStatusEndpoint("/v1/messages/status"),
    EventsEndpoint("/v1/events");

    private final String path;

    Endpoint(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
