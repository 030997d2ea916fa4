/*
 * Presents a two-button Wi-Fi error screen and acts as the listener for a confirmation dialog. The
 * No button opens a ConfirmDialogFragment, and the dialog's accept or cancel outcome is forwarded
 * to the navigator as the answer to the Wi-Fi prompt. The Yes button retries discovery, choosing
 * between two navigator calls according to the injected flag. onCreate also reports an analytics
 * screen view.
 */
package uk.co.ee.myee.ui.error;

import android.os.Bundle;
import android.widget.Button;

import common.AnalyticsEvent;
import common.ConfirmDialog;
import common.ConfirmDialogFragment;
import common.BindView;
import common.FeatureFlags;
import common.Inject;
import common.Journey;
import common.LifecycleLogger;
import common.OnClick;
import common.ActivityComponent;
import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;

public class CtnDiscoveryWifiOffActivity extends BaseActivity
    implements ConfirmDialog.Listener {

    @BindView(R.id.errors_wifi_ctaNo) Button ctaNoButton;
    @BindView(R.id.errors_wifi_ctaYes) Button ctaYesButton;

    /**
     * Only isEnabled is used; it decides which retry call ctaYesButtonClick makes.
     */
    @Inject FeatureFlags presenter;

    /**
     * Created on the first No click and reused afterwards, with this activity registered as its
     * listener a single time.
     */
    private ConfirmDialogFragment confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctn_discovery_wifi_off);
        ViewBinder.bind(this);

        // Analytics screen
        analyticsEvent = new AnalyticsEvent.Builder()
            .setSection(getString(R.string.analytics_errors))
            .setJourney(Journey.NOAUTH)
            .build();
        analyticsTracker.trackScreen(getString(R.string.analytics_errors_turnOffWifi), analyticsEvent.getContextData());
    }

    @OnClick(R.id.errors_wifi_ctaNo)
    void ctaNoButtonClick() {
        // Building the fragment only once keeps one listener registration across repeated clicks.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialogFragment();
            confirmDialog.setListener(this);
        }

        // The class name serves as the fragment tag.
        confirmDialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    @OnClick(R.id.errors_wifi_ctaYes)
    void ctaYesButtonClick() {
        // The flag picks the retry path. When it is off, the navigator call also receives this
        // activity along with true; when it is on, only false is passed.
        if (! presenter.isEnabled()) {
            navigator.retryDiscoveryFrom(this, true);
        } else {
            navigator.retryDiscovery(false);
        }
    }

    /**
     * Called by the dialog through ConfirmDialog.Listener. Both outcomes are left to the
     * navigator, and this activity does not finish itself.
     */
    @Override
    public final void onDialogAccepted() {
        navigator.onWifiPromptAccepted();
    }

    @Override
    public final void onDialogCancelled() {
        navigator.onWifiPromptDeclined();
    }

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

    @Override
    protected final void inject(final ActivityComponent actComponent) {
        actComponent.inject(this);
    }
}
