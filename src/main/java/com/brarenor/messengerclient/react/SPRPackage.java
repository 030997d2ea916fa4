/*
 * Registers the messenger's native modules with React Native. createNativeModules builds a new
 * instance of each of eight modules on every call, all given the same application context, and
 * createViewManagers supplies no view managers.
 */
package com.brarenor.messengerclient.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.brarenor.messengerclient.react.module.AppState;
import com.brarenor.messengerclient.react.module.RootPresenter;
import com.brarenor.messengerclient.react.module.SPRMessengerActionsHandler;
import com.brarenor.messengerclient.react.module.SPRMessengerAnalytics;
import com.brarenor.messengerclient.react.module.SPRMessengerAppInfo;
import com.brarenor.messengerclient.react.module.SPRMessengerEventsCenter;
import com.brarenor.messengerclient.react.module.SPRMessengerLoggerTransport;
import com.brarenor.messengerclient.react.module.sslPinning.SSLPinningModule;

import java.util.Arrays;
import java.util.List;

public class SPRPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list; each call creates fresh module instances rather
        // than reusing earlier ones.
        return Arrays.<NativeModule>asList(
                new RootPresenter(reactContext),
                new AppState(reactContext),
                new SPRMessengerActionsHandler(reactContext),
                new SSLPinningModule(reactContext),
                new SPRMessengerAnalytics(reactContext),
                new SPRMessengerAppInfo(reactContext),
                new SPRMessengerEventsCenter(reactContext),
                new SPRMessengerLoggerTransport(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Empty list, so this package registers no native UI components.
        return Arrays.asList();
    }

}
