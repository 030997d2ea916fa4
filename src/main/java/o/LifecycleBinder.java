package o;

import androidx.lifecycle.LifecycleOwner;

/** A component that answers a screen (attach) and follows its lifecycle (observe). */
public interface LifecycleBinder {
    void attach(LoadCallback callback);

    void observe(LifecycleOwner owner);
}
