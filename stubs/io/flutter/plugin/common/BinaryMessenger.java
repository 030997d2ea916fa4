/*
 * Stand-in for the Flutter engine (not served by any registry): the called members only, delivering
 * method calls and events between a caller (FlutterEngine, which plays the engine's part) and a plugin.
 */
package io.flutter.plugin.common;

/** Where channels register their handlers by channel name. */
public interface BinaryMessenger {
    void setHandler(String channel, Object handler);

    Object getHandler(String channel);
}
