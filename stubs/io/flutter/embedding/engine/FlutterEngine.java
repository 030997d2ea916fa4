/*
 * Stand-in for the Flutter engine (not served by any registry): the called members only, delivering
 * method calls and events between a caller (FlutterEngine, which plays the engine's part) and a plugin.
 */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.lifecycle.LifecycleOwner;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Plays the Dart side: attaches plugins, sends them method calls and listens to their event channels. */
public final class FlutterEngine implements BinaryMessenger {

    /** One answer to a method call: success, error or not implemented. */
    public static final class Reply implements MethodChannel.Result {
        private final CountDownLatch done = new CountDownLatch(1);
        public volatile String kind;
        public volatile Object value;
        public volatile String errorCode;
        public volatile String errorMessage;

        @Override public void success(Object result) { finish("success", result, null, null); }

        @Override public void error(String code, String message, Object details) { finish("error", details, code, message); }

        @Override public void notImplemented() { finish("notImplemented", null, null, null); }

        private void finish(String k, Object v, String code, String message) {
            if (done.getCount() == 0) throw new IllegalStateException("Reply already submitted");
            kind = k; value = v; errorCode = code; errorMessage = message;
            done.countDown();
        }

        /** Waits for the answer; false when none came in time. */
        public boolean await(long millis) throws InterruptedException {
            return done.await(millis, TimeUnit.MILLISECONDS);
        }

        @Override public String toString() {
            return "error".equals(kind) ? "error(" + errorCode + ", " + errorMessage + ", " + value + ")" : kind + "(" + value + ")";
        }
    }

    /** Collects what a plugin sends on an event channel. */
    public static final class Events implements EventChannel.EventSink {
        public final List<Object> received = new ArrayList<>();
        public boolean ended;

        @Override public synchronized void success(Object event) { received.add(event); }

        @Override public synchronized void error(String code, String message, Object details) { received.add("error(" + code + ", " + message + ")"); }

        @Override public synchronized void endOfStream() { ended = true; }
    }

    private final Map<String, Object> handlers = new ConcurrentHashMap<>();
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final List<PluginRegistry.NewIntentListener> intentListeners = new ArrayList<>();
    private final List<PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
    private final Context context;
    private Activity activity;

    /**
     * Flutter's FlutterEngine(Context) loads and attaches the native engine, while this one only
     * keeps the application context and runs no Dart code.
     */
    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override public void setHandler(String channel, Object handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    @Override public Object getHandler(String channel) {
        return handlers.get(channel);
    }

    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, this));
        if (activity != null && plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(binding());
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        for (FlutterPlugin p : plugins) if (p instanceof ActivityAware) ((ActivityAware) p).onAttachedToActivity(binding());
    }

    public void detachFromActivity() {
        for (FlutterPlugin p : plugins) if (p instanceof ActivityAware) ((ActivityAware) p).onDetachedFromActivity();
        activity = null;
    }

    public void destroy() {
        if (activity != null) detachFromActivity();
        for (FlutterPlugin p : plugins) p.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(context, this));
        plugins.clear();
    }

    /** Sends one method call on a channel, as Dart's invokeMethod does. */
    public Reply invoke(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        Object handler = handlers.get(channel);
        // Unlike Flutter, where a MethodChannel encodes the call with its codec and the handler
        // runs later on the platform thread, here the handler gets the arguments as they are,
        // unencoded, at once on the caller's thread, so the reply may already be complete when
        // invoke returns.
        if (handler instanceof MethodChannel.MethodCallHandler) {
            ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), reply);
        } else {
            reply.notImplemented();
        }
        return reply;
    }

    /** Starts listening on an event channel, as Dart's receiveBroadcastStream does. */
    public Events listen(String channel, Object arguments) {
        Events events = new Events();
        Object handler = handlers.get(channel);
        // Events likewise reach the Events sink directly on the caller's thread, with no codec
        // encoding and no hop to Dart.
        if (!(handler instanceof EventChannel.StreamHandler)) throw new IllegalStateException("No stream handler on " + channel);
        ((EventChannel.StreamHandler) handler).onListen(arguments, events);
        return events;
    }

    public void cancel(String channel, Object arguments) {
        Object handler = handlers.get(channel);
        if (handler instanceof EventChannel.StreamHandler) ((EventChannel.StreamHandler) handler).onCancel(arguments);
    }

    /** Receives the platform side's own invokeMethod calls on a channel. */
    public void onPlatformCalls(String channel, MethodChannel.DartListener listener) {
        setHandler("dart:" + channel, listener);
    }

    public boolean newIntent(Intent intent) {
        boolean handled = false;
        for (PluginRegistry.NewIntentListener l : new ArrayList<>(intentListeners)) handled |= l.onNewIntent(intent);
        return handled;
    }

    public boolean activityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (PluginRegistry.ActivityResultListener l : new ArrayList<>(resultListeners)) handled |= l.onActivityResult(requestCode, resultCode, data);
        return handled;
    }

    private ActivityPluginBinding binding() {
        final Activity a = activity;
        return new ActivityPluginBinding() {
            @Override public Activity getActivity() { return a; }

            @Override public Object getLifecycle() { return a instanceof LifecycleOwner ? ((LifecycleOwner) a).getLifecycle() : null; }

            @Override public void addOnNewIntentListener(PluginRegistry.NewIntentListener l) { intentListeners.add(l); }

            @Override public void removeOnNewIntentListener(PluginRegistry.NewIntentListener l) { intentListeners.remove(l); }

            @Override public void addActivityResultListener(PluginRegistry.ActivityResultListener l) { resultListeners.add(l); }

            @Override public void removeActivityResultListener(PluginRegistry.ActivityResultListener l) { resultListeners.remove(l); }
        };
    }
}
