/*
 * Stand-in for the Flutter engine (not served by any registry): the called members only, delivering
 * method calls and events between a caller (FlutterEngine, which plays the engine's part) and a plugin.
 */
package io.flutter.embedding.engine.plugins.lifecycle;

import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public final class FlutterLifecycleAdapter {
    private FlutterLifecycleAdapter() {
    }

    public static Lifecycle getActivityLifecycle(ActivityPluginBinding binding) {
        return (Lifecycle) binding.getLifecycle();
    }
}
