package o;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Base of the app's screens (readable-name build): fills the annotated fields from the application
 * before onCreate, and reports the page view each time the screen resumes.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Components that follow the screen's lifecycle. */
    protected final java.util.List<LifecycleBinder> lifecycleComponents = new java.util.ArrayList<>();
    /** Parts that follow the screen's lifecycle: each added one is registered with it. */
    protected final java.util.List<androidx.lifecycle.LifecycleObserver> lifecycleObservers = new java.util.ArrayList<androidx.lifecycle.LifecycleObserver>() {
        @Override
        public boolean add(androidx.lifecycle.LifecycleObserver observer) {
            getLifecycle().addObserver(observer);
            return super.add(observer);
        }
    };
    /** The page's analytics data, as last tracked. */
    protected UsageDetails trackingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUpComponent();
        ((OkHttpApplication) getApplication()).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackPageView();
        trackScreen();
        onSaveInstanceState();
    }

    /** Reports the page state to analytics. */
    public void onSaveInstanceState() {
    }

    /** Sets up what the screen's objects are made from, before they are filled in. */
    public void setUpComponent() {
    }

    /** Reports the page view to analytics. */
    public void trackPageView() {
    }

    /** Reports the screen to analytics. */
    public void trackScreen() {
    }
}
