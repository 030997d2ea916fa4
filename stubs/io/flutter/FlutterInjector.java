/*
 * Stand-in for the Flutter engine (not served by any registry): the called members only, delivering
 * method calls and events between a caller (FlutterEngine, which plays the engine's part) and a plugin.
 */
package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterInjector {
    private static final FlutterInjector INSTANCE = new FlutterInjector();
    private final FlutterLoader loader = new FlutterLoader();

    public static FlutterInjector instance() {
        return INSTANCE;
    }

    public FlutterLoader flutterLoader() {
        return loader;
    }
}
