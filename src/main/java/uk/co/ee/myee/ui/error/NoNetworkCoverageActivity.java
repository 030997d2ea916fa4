/*
 * Shows a no-network screen that returns a result to its caller. The main button finishes with
 * RESULT_OK and back finishes with RESULT_CANCELED, each with an empty Intent. onCreate switches
 * the screen to an alternate look unless the isAuthFlow extra is true, then reports an analytics
 * screen view using the session's journey.
 */
package uk.co.ee.myee.ui.error;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.AnalyticsEvent;
import common.ActivityComponent;
import common.BindView;
import common.LifecycleLogger;
import common.OnClick;
import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;

public class NoNetworkCoverageActivity extends BaseActivity {

    @BindView(R.id.no_network_root_layout) LinearLayout rootLayout;
    @BindView(R.id.no_network_image) ImageView imageView;
    @BindView(R.id.no_network_title) TextView titleTextView;
    @BindView(R.id.no_network_info_text) TextView infoTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network_coverage);
        ViewBinder.bind(this);

        final Bundle bundle = getIntent().getExtras();
        // A null extras bundle keeps the default look, just as isAuthFlow=true does. A bundle
        // without the key reads as false and gets the alternate look.
        if (bundle != null) {
            final boolean isAuthFlow = bundle.getBoolean("isAuthFlow", false);
            if (! isAuthFlow) {
                // Override the default UI outside the auth flow.
                rootLayout.setBackgroundResource(R.drawable.bkg_particles);
                imageView.setImageResource(R.drawable.no_signal_xl);
                titleTextView.setTextColor(Color.WHITE);
                infoTextView.setTextColor(Color.WHITE);

                // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep
                // their status bar color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(0xFF007B85);
                }
            }
        }

        // Analytics screen
        analyticsEvent = new AnalyticsEvent.Builder()
            .setJourney(sessionManager.getSession().getJourney())
            .setSection(getString(R.string.analytics_errors))
            .build();
        analyticsTracker.trackScreen(getString(R.string.analytics_errors_noNetwork), analyticsEvent.getContextData());
    }

    @OnClick(R.id.main_button)
    void mainButtonClick() {
        // The empty Intent means the caller receives RESULT_OK without any data.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Marks the exit as cancelled, so the caller can tell back apart from the main button.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Logs before the superclass handles the pause.
     */
    @Override
    public void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
    }

    @Override
    public void onStart() {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
    }

    @Override
    public void onStop() {
        LifecycleLogger.logStop(this);
        super.onStop();
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRestart() {
        LifecycleLogger.logRestart(this);
        super.onRestart();
    }

    /**
     * Lets the component inject this activity's dependencies.
     */
    @Override
    protected final void inject(final ActivityComponent actComponent) {
        actComponent.inject(this);
    }
}
