/*
 * Shows the confirmation screen after fingerprint sign-in is turned on, in one of three modes. The
 * mode is read from the launching intent's "state" extra and defaults to SETTINGS. onCreate picks
 * the mode, records preference "18" as true for any mode other than SETTINGS, and fills the header
 * image, title, info and button texts through updateUi, formatting each string with contentLoader.
 * The OK path, which a back press also takes, records "17" as true outside SETTINGS and finishes
 * with RESULT_OK. The use-PIN path records "17" as false and finishes with RESULT_CANCELED.
 */
package uk.co.ee.myee.ui.fingerprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import common.ActivityComponent;
import common.LifecycleLogger;
import common.Preferences;
import o.u14a5;
import o.u390;
import o.u632;
import o.ue05;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.widget.PinTextView;

public class FingerprintEnabledActivity extends BaseActivity {

    /**
     * Stays SETTINGS unless the intent carries a FingerprintMode under "state"; read by onCreate
     * and onOkClicked.
     */
    private FingerprintMode mode = FingerprintMode.SETTINGS;

    @u390
    ImageView headerImageView;
    @u390
    TextView titleTextView;
    @u390
    TextView infoTextView;
    @u390
    PinTextView usePinTextView;
    @u390
    Button okButton;

    @ue05
    Preferences preferences;

    /**
     * Creates the activity.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        LifecycleLogger.logCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(2130968616);
        u632.ˋ(this);

        if (getIntent().getExtras() != null) {
            // Overwrites the default with whatever is stored under "state"; the default is kept
            // when that entry is missing.
            final FingerprintMode state =
                    (FingerprintMode) getIntent().getExtras().getSerializable("state");
            if (state != null) {
                mode = state;
            }
        }

        // Example: a LOGIN or UPGRADE launch records "18" as true, while a SETTINGS launch records
        // nothing here.
        if (mode != null && !mode.equals(FingerprintMode.SETTINGS) ) {
            preferences.track("18", true);
        }

        // SETTINGS uses the five-argument updateUi, which hides the use-PIN text. LOGIN and
        // UPGRADE use the six-argument form, which also sets that text's label and shows it.
        switch (mode) {
            case SETTINGS: {
                updateUi(R.drawable.tick_xl,
                        R.string.settings_loggingInFingerprintSuccess_title,
                        R.string.settings_loggingInFingerprintSuccess_info,
                        R.string.settings_loggingInFingerprintSuccess_ctaSuccess,
                        View.GONE);
                break;
            }
            case LOGIN: {
                updateUi(R.drawable.fingerprint_id_xl,
                        R.string.login_androidFingerprintOn_title,
                        R.string.login_androidFingerprintOn_info,
                        R.string.login_androidFingerprintOn_ctaConfirm,
                        R.string.login_androidFingerprintOn_ctaUsePin,
                        View.VISIBLE);
                break;
            }
            case UPGRADE: {
                updateUi(R.drawable.fingerprint_id_xl,
                        R.string.login_androidFingerprintUpgrade_title,
                        R.string.login_androidFingerprintUpgrade_info,
                        R.string.login_androidFingerprintUpgrade_ctaConfirm,
                        R.string.login_androidFingerprintUpgrade_ctaUsePin,
                        View.VISIBLE);
                break;
            }
            default: break;
        }
    }

    /**
     * Overrides back button to send okButton
     */
    @Override
    public void onBackPressed() {
        // Back therefore finishes with RESULT_OK and the same tracking as the OK button, not with
        // a cancel result.
        onOkClicked();
    }

    /**
     * Injects this activity.
     */
    @Override
    protected final void inject(final ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Continues with the enrolling process.
     */
    @u14a5
    void onOkClicked() {
        // For LOGIN or UPGRADE this records "17" as true; in SETTINGS mode nothing is tracked.
        if (mode != null && !mode.equals(FingerprintMode.SETTINGS) ) {
            preferences.track("17", true);
        }
        // The caller receives RESULT_OK with an empty intent; no extras are attached.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Exits the enrolling process.
     */
    @u14a5
    void onUsePinClicked() {
        // Unlike onOkClicked, this records "17" as false with no mode check, so it applies in
        // every mode.
        preferences.track("17", false);
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Updates the UI to match the current mode.
     */
    private void updateUi(int image, int title, int info,
                          int ok, int pin, int visibility) {
        // Each string resource is passed through contentLoader.format before it is set, and the
        // visibility argument is applied only to the use-PIN text.
        headerImageView.setImageResource(image);
        titleTextView.setText(contentLoader.format(getString(title)));
        infoTextView.setText(contentLoader.format(getString(info)));
        usePinTextView.setText(contentLoader.format(getString(pin)));
        okButton.setText(contentLoader.format(getString(ok)));
        usePinTextView.setVisibility(visibility);

    }

    /**
     * Variant without a PIN label: the use-PIN text keeps whatever text it already has and only
     * its visibility changes, which SETTINGS passes as GONE.
     */
    private void updateUi(int image, int title, int info,
                          int ok, int visibility) {

        headerImageView.setImageResource(image);
        titleTextView.setText(contentLoader.format(getString(title)));
        infoTextView.setText(contentLoader.format(getString(info)));
        okButton.setText(contentLoader.format(getString(ok)));
        usePinTextView.setVisibility(visibility);
    }

    /**
     * Passed in the intent's "state" extra as a Serializable; each value selects its own image and
     * text set in onCreate.
     */
    public enum FingerprintMode {
        SETTINGS,
        LOGIN,
        UPGRADE
    }

    @Override
    public void onPause() {
        LifecycleLogger.logPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleLogger.logPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.logPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleLogger.logRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        LifecycleLogger.logResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LifecycleLogger.logStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.logStop(this);
        super.onStop();
    }
}
