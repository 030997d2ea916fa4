/*
 * Registers the messenger's React Native bridge module. Each call to createNativeModules builds a
 * new SPRWebSocketModule bound to the given context.
 */
package com.brarenor.messengerclient;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;

/** The messenger's own connection module: its web socket, whose clients the pinning applies to. */
public class SPRReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new SPRWebSocketModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The package contributes no native views, only the module.
        return Collections.emptyList();
    }
}
