package o;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** The in-use add-on screen's presenter: it holds the screen and lets go of it when the screen ends. */
public class PrepayAddonInUsePresenter implements LifecycleEventObserver {
    public ViewStateRenderer view;
    public Context context;

    public void attachView(ViewStateRenderer view) {
        this.view = view;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            view = null;
            context = null;
        }
    }
}
