package com.brarenor.messengerclient;

import android.app.Application;
import com.brarenor.messengerclient.config.SPRMessenger;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.soloader.SoLoader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Does the part of React Native's engine (which can't run here: its native libraries need a
 * device) for the messenger: native maps are plain Java maps, and the "JS side" records the
 * events the native side emits to it. Once the messenger took off, {@link #bridgeUp} hands the
 * messenger's bridge-ready listener a context, as the engine does when its bridge comes up.
 */
public final class ReactHostStandIn {
    /** Every event emitted to the JS side: {name, data}. */
    public final List<Object[]> jsEvents = new ArrayList<>();
    public ReactApplicationContext context;

    /** Native maps and arrays as Java ones (Robolectric shadow of Arguments). */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation public static WritableMap createMap() { return new JavaOnlyMap(); }

        @Implementation public static WritableArray createArray() { return new JavaOnlyArray(); }
    }

    /** Performance markers go to the (absent) native side: dropped. */
    @Implements(com.facebook.react.bridge.ReactMarker.class)
    public static class ShadowReactMarker {
        @Implementation protected static void nativeLogMarker(String markerName, long markerTime) {}
    }

    /** Before take-off: native libraries load as no-ops, in an app with a native library folder. */
    public static void prepare(Application application) {
        application.getApplicationInfo().nativeLibraryDir = application.getCacheDir().getAbsolutePath();
        SoLoader.setInTestMode();
    }

    /** A React context whose JS side records the events it gets. */
    public ReactApplicationContext newContext(Application application) {
        ReactApplicationContext ctx = new ReactApplicationContext(application);
        Object emitter = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{DeviceEventManagerModule.RCTDeviceEventEmitter.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("emit")) synchronized (jsEvents) { jsEvents.add(new Object[]{args[0], args.length > 1 ? args[1] : null}); }
                    return null;
                });
        ctx.initializeWithInstance((CatalystInstance) proxy(CatalystInstance.class, emitter));
        return ctx;
    }

    private Object proxy(Class<?> type, Object jsModule) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            switch (method.getName()) {
                case "getJSModule": return jsModule;
                case "runOnQueue": ((Runnable) args[0]).run(); return true;
                case "isOnThread": return true;
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == args[0];
                case "toString": return type.getSimpleName();
                default:
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class || r == long.class) return 0;
                    if (r.isInterface()) return proxy(r, jsModule);
                    return null;
            }
        });
    }

    /** The bridge is up: the messenger's listeners get the context, as the engine gives it. */
    @SuppressWarnings("unchecked")
    public ReactApplicationContext bridgeUp(Application application) throws Exception {
        context = newContext(application);
        ReactInstanceManager manager = SPRMessenger.shared().getReactNativeHost().getReactInstanceManager();
        Field f = ReactInstanceManager.class.getDeclaredField("mReactInstanceEventListeners");
        f.setAccessible(true);
        for (ReactInstanceEventListener l : new ArrayList<>((Collection<ReactInstanceEventListener>) f.get(manager))) {
            l.onReactContextInitialized(context);
        }
        return context;
    }

    public List<String> eventNames() {
        List<String> names = new ArrayList<>();
        synchronized (jsEvents) { for (Object[] e : jsEvents) names.add((String) e[0]); }
        return names;
    }
}
