/*
 * Shows an error screen whose texts and analytics depend on the network named in the network-type
 * extra. onCreate binds the views and fills the header, info, button and link texts for one of two
 * recognized values. It then stores the matching brand in network and reports a screen view whose
 * name follows that brand. The button opens another app, with the choice driven by the stored
 * network type. The link asks the navigator for the enter-number screen.
 */
package uk.co.ee.myee.ui.error;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.BindView;
import common.Journey;
import common.LifecycleLogger;
import common.OnClick;
import common.ViewBinder;
import common.ActivityComponent;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.widget.CtaTextView;

public class CtnDiscoveryOrangeTmobileActivity extends BaseActivity {

    @BindView(R.id.errors_orange_tmobile_header)
    TextView headerTextView;
    @BindView(R.id.errors_orange_tmobile_info_1)
    TextView info1TextView;
    @BindView(R.id.errors_orange_tmobile_ee_cta)
    CtaTextView ctaTextView;
    @BindView(R.id.errors_orange_tmobile_cta)
    Button ctaButton;

    /**
     * Raw network-type extra from the launching intent; it is kept so that ctaButtonClick can
     * branch on it after onCreate.
     */
    private String networkType;
    /**
     * Analytics brand derived from networkType. It stays null when the extra is missing or matches
     * neither value, and in that case none of the four views gets text from onCreate.
     */
    private AnalyticsBrand network;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctn_discovery_orange_tmobile);
        // Binding must come before the setText calls below, because they write into the bound
        // fields.
        ViewBinder.bind(this);
        //set up content based on network type
        networkType = getIntent().getStringExtra("network-type");

        String currentNetwork = this.networkType;

        // Calling equals on the literal means a missing extra (null) does not throw; it falls
        // through both branches.
        if ("orange".equals(currentNetwork)) {
            network = AnalyticsBrand.ORANGE;
            headerTextView.setText(textFormatter.format(getString(R.string.errors_orangeApp_title)));
            info1TextView.setText(textFormatter.format(getString(R.string.errors_orangeApp_info1)));
            ctaButton.setText(textFormatter.format(getString(R.string.errors_orangeApp_cta1)));
            ctaTextView.setText(textFormatter.formatLink(getString(R.string.errors_orangeApp_cta2)));
        } else if ("t-mobile".equals(currentNetwork)) {
            network = AnalyticsBrand.TMOBILE;
            headerTextView.setText(textFormatter.format(getString(R.string.errors_tMobileApp_title)));
            info1TextView.setText(textFormatter.format(getString(R.string.errors_tMobileApp_info1)));
            ctaButton.setText(textFormatter.format(getString(R.string.errors_tMobileApp_cta1)));
            ctaTextView.setText(textFormatter.formatLink(getString(R.string.errors_tMobileApp_cta2)));
        }

        // Analytics screen
        String screenName = getString(R.string.analytics_errors);
        // The screen name starts as the generic errors name and is replaced only when a brand was
        // set above. An unknown network type is therefore reported under the generic name with a
        // null brand.
        if (network != null) {
            if (network.equals(AnalyticsBrand.ORANGE)) {
                screenName = getString(R.string.analytics_errors_orangeApp);
            } else if (network.equals(AnalyticsBrand.TMOBILE)) {
                screenName = getString(R.string.analytics_errors_tMobileApp);
            }
        }

        analyticsEvent = new AnalyticsEvent.Builder()
                .setBrand(network)
                .setJourney(Journey.NOAUTH)
                .setSection(getString(R.string.analytics_errors))
                .build();
        analyticsTracker.trackScreen(screenName, analyticsEvent.getContextData());
    }

    @OnClick(R.id.errors_orange_tmobile_cta)
    void ctaButtonClick() {

        String currentNetworkType = this.networkType;

        // Any value other than the two handled ones ends in an IllegalArgumentException. A string
        // switch also requires networkType to be non-null.
        switch (currentNetworkType) {
            case "orange":
                navigator.openApp("uk.co.ee.mytmo");
                break;
            case "t-mobile":
                navigator.openApp("uk.co.ee.mytmo");
                break;
            default:
                throw new IllegalArgumentException("Selected type has not been defined.");

        }
    }

    /**
     * Wired to the link text view; it goes to the enter-number screen whatever the network type
     * is.
     */
    @OnClick(R.id.errors_orange_tmobile_ee_cta)
    void enterNumberClicked() {
        navigator.showEnterNumber();
    }

    /**
     * Each lifecycle override logs the event before delegating to the superclass.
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
     * Hands this activity to the component so that its dependencies are injected.
     */
    @Override
    protected final void inject(final ActivityComponent actComponent) {
        actComponent.inject(this);
    }
}
