/*
 * Bridges OkHttp web sockets to JavaScript. connect builds a client on every call, opens the
 * socket and stores it under the caller's numeric id, and send and close look the socket up by
 * that id. Listener callbacks turn socket activity into device events that carry the id. They also
 * drop the socket from the map once it has closed or failed. A client-builder hook set beforehand
 * shapes every client built after it.
 */
package com.brarenor.messengerclient;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nonnull;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The messenger's web sockets for its JS side: connect, send and close by id; the socket's open,
 * message, close and failure come back as events. Clients are built through the custom builder
 * (certificate pinning) when one is set.
 */
public class SPRWebSocketModule extends ReactContextBaseJavaModule {

    /** Adds to the builder of each socket's client. */
    public interface WssCustomClientBuilder {
        void apply(OkHttpClient.Builder builder);
    }

    /**
     * Static, so every module instance shares one hook. It is read at each connect, so it only
     * affects sockets opened after it is set.
     */
    private static WssCustomClientBuilder customClientBuilder;
    /**
     * React method calls and OkHttp's listener threads both write this map, hence a concurrent
     * map. An entry lives from connect until the socket closes or fails, or close is called.
     */
    private final Map<Integer, WebSocket> sockets = new ConcurrentHashMap<>();

    public SPRWebSocketModule(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public static void setCustomClientBuilder(WssCustomClientBuilder builder) {
        customClientBuilder = builder;
    }

    @ReactMethod
    public void connect(String url, final double socketId) {
        // JavaScript numbers arrive as double and the cast truncates, so 3.9 becomes id 3.
        final int id = (int) socketId;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (customClientBuilder != null) customClientBuilder.apply(builder);
        sockets.put(id, builder.build().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override public void onOpen(WebSocket webSocket, Response response) {
                emit("websocketOpen", id, null, null);
            }

            @Override public void onMessage(WebSocket webSocket, String text) {
                emit("websocketMessage", id, "data", text);
            }

            @Override public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the peer's close with the same code and reason, which completes the
                // handshake so that onClosed follows.
                webSocket.close(code, reason);
            }

            @Override public void onClosed(WebSocket webSocket, int code, String reason) {
                sockets.remove(id);
                emit("websocketClosed", id, "reason", reason);
            }

            @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(id);
                // String.valueOf turns a null message into the text "null", so the event always
                // carries a message string.
                emit("websocketFailed", id, "message", String.valueOf(t.getMessage()));
            }
        }));
    }

    @ReactMethod
    public void send(String message, double socketId) {
        WebSocket socket = sockets.get((int) socketId);
        // An unknown or already closed id is ignored, and no event is sent.
        if (socket != null) socket.send(message);
    }

    @ReactMethod
    public void close(double code, String reason, double socketId) {
        // The socket is removed before closing, so sends made in the meantime are ignored;
        // onClosed still fires and emits websocketClosed.
        WebSocket socket = sockets.remove((int) socketId);
        if (socket != null) socket.close((int) code, reason);
    }

    private void emit(String event, int id, String key, String value) {
        WritableMap params = Arguments.createMap();
        params.putInt("id", id);
        // With a null key only the id is sent. For example, emit("websocketMessage", 3, "data",
        // "hi") gives {id: 3, data: "hi"}.
        if (key != null) params.putString(key, value);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, params);
    }

    @Override
    @Nonnull
    public String getName() {
        return "SPRWebSocketModule";
    }
}
