package o;

import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.List;

/** Base of the screens with view models: the components a screen adds in onCreate follow its lifecycle from then on. */
public abstract class BaseViewModelActivity extends BaseActivity {
    protected final List<LifecycleObserver> lifecycleComponents = new ArrayList<>();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        for (LifecycleObserver component : lifecycleComponents) {
            getLifecycle().addObserver(component);
        }
    }
}
