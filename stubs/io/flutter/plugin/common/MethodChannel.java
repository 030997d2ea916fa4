/*
 * Stand-in for the Flutter engine (not served by any registry): the called members only, delivering
 * method calls and events between a caller (FlutterEngine, which plays the engine's part) and a plugin.
 */
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** What the Dart side listens to: calls the platform side makes with invokeMethod. */
    public interface DartListener {
        void onInvoke(String channel, MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        Object listener = messenger.getHandler("dart:" + name);
        if (listener instanceof DartListener) {
            ((DartListener) listener).onInvoke(name, new MethodCall(method, arguments), callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }
}
