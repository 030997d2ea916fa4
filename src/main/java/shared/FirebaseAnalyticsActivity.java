package shared;

import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that send analytics: the screen's last analytics event, and the parts that
 * follow the screen's lifecycle (each added one is registered with it).
 */
public abstract class FirebaseAnalyticsActivity extends BaseActivity {
    protected AnalyticsEvent analyticsData;
    protected final List<LifecycleEventObserver> lifecycleComponents = new ArrayList<LifecycleEventObserver>() {
        @Override
        public boolean add(LifecycleEventObserver component) {
            getLifecycle().addObserver(component);
            return super.add(component);
        }
    };
}
