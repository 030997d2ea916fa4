package o;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.ee.myee.sc.http.OkHttpApplication;

/**
 * Base of the screens (this build's name): fills the annotated fields from the application, and
 * reports the page view (x_()) each time the screen resumes; getOnBackPressedDispatcher keeps the
 * page's analytics data.
 */
public abstract class PageViewReportingActivity extends AppCompatActivity {
    public PageAnalyticsData getOnBackPressedDispatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((OkHttpApplication) getApplication()).inject(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        x_();
    }

    /** Reports the page view. */
    public abstract void x_();
}
