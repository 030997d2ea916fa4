/*
 * Runs the Logging In settings screen, which has a PIN switch, a change-PIN row and a fingerprint
 * switch, all assigned to fields by SettingsLoggingInFragment_ViewBinding. On every resume,
 * updateSwitches copies the stored values from loginSettings into the switches. User toggles then
 * reach PinSwitchListener or FingerprintSwitchListener. Turning a switch on calls the host
 * activity or may start FingerprintEnabledActivity; turning it off opens a confirmation dialog
 * whose callbacks either act or call updateSwitches to restore the stored state. Calls to the host
 * go through LoggingInSettingsHost, and analytics events go to analyticsTracker through
 * trackState.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import o.NoticeDialogListener;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AnalyticsContextData;
import o.FingerprintAvailability;
import o.LinkAndHelpNavigator;
import o.LoggingInSettingsHost;
import o.LoggingInStepFragment;
import o.LoginStatePreferences;
import o.PageViewTracker;
import o.TwoButtonConfirmationDialog;
import o.UserDataPrefs;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.SettingsItemView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;
import uk.co.ee.myee.sc.ui.fingerprint.FingerprintEnabledActivity;

/**
 * Implements settings screen for app "Logging In".
 */

public class SettingsLoggingInFragment extends LoggingInStepFragment {

    @Inject
    public PageViewTracker analyticsTracker;
    @Inject
    public Provider<AnalyticsContextData.onTransact> eventBuilderProvider;
    @Inject
    public UserDataPrefs settingsStore;
    @BindView(R.id.usePinItem)
    SettingsUnderlinedSwitchView usePinItem;
    @BindView(R.id.changePinItem)
    SettingsItemView changePinItem;
    @BindView(R.id.useFingerprintItem)
    SettingsUnderlinedSwitchView useFingerprintItem;
    @Inject
    public LoginStatePreferences loginSettings;

    private Unbinder unbinder;
    @Inject
    public FingerprintAvailability fingerprintChecker;
    @Inject
    public LinkAndHelpNavigator activityProvider;

    static {
        LoggerFactory.getLogger("SettingsLoggingInFragment");
    }

    public static Fragment newInstance() {
        return new SettingsLoggingInFragment();
    }

    // Title shown in the navigation bar
    @Override
    public final int Cancellable() {
        return R.string.settings_loggingInPinSetUp_navBarTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Sends the loadLoggingInView event each time a view is created, not once per fragment
        // instance.
        trackState(false);
        return inflater.inflate(R.layout.fragment_settings_logging_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen here, before onResume, because updateSwitches reads the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs on every resume, so changes made while the screen was paused, such as by an
        // activity started for a result, show when it returns.
        updateSwitches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The PIN and fingerprint listeners are removed before setChecked and reattached afterwards.
     * Without this, syncing the UI would fire a listener and start a setup or open a dialog.
     */
    private void updateSwitches() {
        usePinItem.setOnCheckedChangeListener(null);
        // The PIN switch mirrors loginSettings.run(), and the same value decides whether the
        // change-PIN row is enabled.
        usePinItem.setChecked(loginSettings.run());
        usePinItem.setOnCheckedChangeListener(new PinSwitchListener());
        changePinItem.setEnabled(loginSettings.run());
        // The fingerprint row appears only when fingerprintChecker.Cancellable() is true;
        // otherwise it is hidden and its checked state and listener are left as they were.
        if (fingerprintChecker.Cancellable()) {
            useFingerprintItem.setVisibility(View.VISIBLE);
            // Follows the PIN switch that was just set, so fingerprint can be toggled only while
            // the PIN switch is on.
            useFingerprintItem.setEnabled(usePinItem.isChecked());
            useFingerprintItem.setOnCheckedChangeListener(null);
            useFingerprintItem.setChecked(loginSettings.addCallback());
            useFingerprintItem.setOnCheckedChangeListener(new FingerprintSwitchListener());
        } else {
            useFingerprintItem.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through ChangePinClickListener, which SettingsLoggingInFragment_ViewBinding attaches
     * to the change-PIN row.
     */
    @OnClick
    void changePinClick(View view) {
        // Does nothing if the host activity is not a LoggingInSettingsHost.
        if (getActivity() instanceof LoggingInSettingsHost) {
            ((LoggingInSettingsHost) getActivity()).cancel();
        }
    }

    /**
     * Each call takes a builder from eventBuilderProvider, puts the channel string in
     * getDefaultImpl and the clickstream string in cancel, builds with asInterface and sends the
     * result with the state string. Example: trackState(true) sends the deactivatedFingerprint
     * channel, clickstream and state strings, and trackState(false) sends the loadLoggingInView
     * ones.
     */
    private void trackState(boolean disabled) {
        if (!disabled) {
            AnalyticsContextData.onTransact builder = eventBuilderProvider.get();
            builder.getDefaultImpl = getString(R.string.anl_settings_loadLoggingInView_channel);
            builder.cancel = getString(R.string.anl_settings_loadLoggingInView_clickstream);
            AnalyticsContextData event = builder.asInterface();
            analyticsTracker.asInterface(getString(R.string.anl_settings_loadLoggingInView_state), event);
        } else {
            AnalyticsContextData.onTransact builder = eventBuilderProvider.get();
            builder.getDefaultImpl = getString(R.string.anl_settings_deactivatedFingerprint_channel);
            builder.cancel = getString(R.string.anl_settings_deactivatedFingerprint_clickstream);
            AnalyticsContextData event = builder.asInterface();
            analyticsTracker.asInterface(getString(R.string.anl_settings_deactivatedFingerprint_state), event);

        }
    }

    /**
     * Handles user toggles of the PIN switch; updateSwitches attaches a new instance after each
     * sync.
     */
    final class PinSwitchListener implements CompoundButton.OnCheckedChangeListener {

        private PinSwitchListener() {
        }

        final SettingsLoggingInFragment getFragment() {
            return SettingsLoggingInFragment.this;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The fingerprint row's enabled state follows the new value at once, before any dialog
            // answer, and a later updateSwitches can reset it.
            getFragment().useFingerprintItem.setEnabled(isChecked);
            // Turning the switch on goes straight to the host's ComponentActivity(); no setting is
            // written in this class.
            if (isChecked) {
                if (getFragment().getActivity() instanceof LoggingInSettingsHost) {
                    ((LoggingInSettingsHost)getFragment().getActivity()).ComponentActivity();
                }
            } else {
                TwoButtonConfirmationDialog dialog =
                        TwoButtonConfirmationDialog.asInterface(
                                R.string.settings_loggingInPinDisabledConfirm_title,
                                R.string.settings_loggingInPinDisabledConfirm_info,
                                R.string.settings_loggingInPinDisabledConfirm_ctaAccept,
                                R.string.settings_loggingInPinDisabledConfirm_ctaDecline);
                // Back presses and taps outside the dialog do not dismiss it.
                dialog.setCancelable(false);
                // PinDisabledCallback keeps this listener so it can reach the fragment when the
                // dialog calls back.
                dialog.getDefaultImpl = new PinDisabledCallback(this);
                dialog.show(getFragment().getFragmentManager(),
                        TwoButtonConfirmationDialog.class.getName());
            }
        }

        /**
         * Dialog callbacks for turning the PIN off: C_ restores the switches from loginSettings,
         * and cancel defers run, which calls the host's getDefaultImpl().
         */
        private final class PinDisabledCallback extends NoticeDialogListener implements Runnable {
            private PinSwitchListener listener;
            PinDisabledCallback(PinSwitchListener listener) {
                this.listener = listener;
            }

            @Override
            public void cancel() {
                // new Handler() uses the current thread's looper, so run executes in a later
                // message after cancel has returned, not inside the dialog callback.
                new Handler().post(this);
            }

            @Override
            public void C_() {
                // Re-reads the stored settings, re-checking the PIN switch and re-enabling the
                // fingerprint row if the stored value is still true.
                listener.getFragment().updateSwitches();
            }

            @Override
            public void run() {
                if (listener.getFragment().getActivity() instanceof LoggingInSettingsHost) {
                    ((LoggingInSettingsHost) listener.getFragment().getActivity()).getDefaultImpl();
                }
            }
        }
    }

    /**
     * Handles user toggles of the fingerprint switch; like the PIN listener, updateSwitches
     * replaces it on each sync.
     */
    final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {

        private FingerprintSwitchListener() {
        }

        final SettingsLoggingInFragment getFragment() {
            return SettingsLoggingInFragment.this;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                // Acts only when loginSettings.addCallback() is false: the flag is written true
                // first, then FingerprintEnabledActivity starts in SETTINGS state. If the flag is
                // already true, nothing happens.
                if (!loginSettings.addCallback()) {
                    loginSettings.getLastCustomNonConfigurationInstance(true);
                    Activity activity = activityProvider.onTransact_3;
                    // The result, with request code 1, goes to onActivityResult of the activity in
                    // activityProvider.onTransact_3, not to this fragment.
                    activity.startActivityForResult(FingerprintEnabledActivity.newIntent(activity,
                            FingerprintEnabledActivity.FingerprintState.SETTINGS), 1);
                }
            } else {
                TwoButtonConfirmationDialog dialog = TwoButtonConfirmationDialog.asInterface(
                        R.string.settings_loggingInTurnOffFingerprintID_title,
                        R.string.settings_loggingInTurnOffFingerprintID_info,
                        R.string.settings_loggingInTurnOffFingerprintID_ctaAccept,
                        R.string.settings_loggingInTurnOffFingerprintID_ctaDecline);
                // As with the PIN dialog, back presses and outside taps do not dismiss it.
                dialog.setCancelable(false);
                dialog.getDefaultImpl = new NoticeDialogListener() {
                    @Override
                    public void cancel() {
                        // Writes false through the same setter that turning the switch on calls
                        // with true, then sends the deactivatedFingerprint event.
                        loginSettings.getLastCustomNonConfigurationInstance(false);
                        trackState(true);
                    }

                    @Override
                    public void C_() {
                        // Puts the switches back to the stored values, re-checking the fingerprint
                        // switch if the setting is still true.
                        updateSwitches();
                    }
                };
                dialog.show(getFragment().getFragmentManager(), TwoButtonConfirmationDialog.class.getName());
            }
        }
    }
}
