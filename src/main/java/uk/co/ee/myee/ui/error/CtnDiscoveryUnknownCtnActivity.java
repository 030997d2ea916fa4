/*
 * Displays the error screen for an unknown phone number. onCreate sets the layout, wires the
 * button's click handler and reports an analytics screen view in the errors section under the
 * no-auth journey. The button sends the user to the enter-number screen through the navigator.
 */
package uk.co.ee.myee.ui.error;

import android.os.Bundle;

import common.AnalyticsEvent;
import common.ActivityComponent;
import common.Journey;
import common.LifecycleLogger;
import common.OnClick;
import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;

public class CtnDiscoveryUnknownCtnActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctn_discovery_unknown_ctn);
        // Binding is needed here only to wire the @OnClick handler; this activity has no bound
        // fields.
        ViewBinder.bind(this);

        // Analytics screen
        analyticsEvent = new AnalyticsEvent.Builder()
            .setSection(getString(R.string.analytics_errors))
            .setJourney(Journey.NOAUTH)
            .build();
        // No brand is set on this event, and the screen name is a fixed string resource.
        analyticsTracker.trackScreen(getString(R.string.analytics_errors_noNumber), analyticsEvent.getContextData());
    }

    /**
     * Pure navigation; this activity does not call finish here.
     */
    @OnClick(R.id.enter_phone_number_button)
    void enterNumberButtonClick() {
        navigator.showEnterNumber();
    }

    /**
     * Logs first, then lets the superclass pause.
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
     * Supplies this activity to the component so its injected dependencies are provided.
     */
    @Override
    protected final void inject(final ActivityComponent actComponent) {
        actComponent.inject(this);
    }
}
