package o;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Base of the charges screens (this build's name): fills the annotated fields from the application,
 * reports the page view (x_()) of a tracked screen each time it resumes (its analytics data is kept
 * in getOnBackPressedDispatcher), and detaches its presenters (ensureViewModelStore) when destroyed.
 */
public class DialogFragment extends AppCompatActivity {
    public PageAnalyticsData getOnBackPressedDispatcher;
    public final List<ScreenPresenter> ensureViewModelStore = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((OkHttpApplication) getApplication()).inject(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this instanceof PageViewReportingScreen) {
            ((PageViewReportingScreen) this).x_();
        }
    }

    @Override
    protected void onDestroy() {
        for (ScreenPresenter presenter : ensureViewModelStore) {
            presenter.detach();
        }
        ensureViewModelStore.clear();
        super.onDestroy();
    }
}
