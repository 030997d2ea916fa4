/*
 * Runs a settings screen with a PIN switch, a "change PIN" row and a fingerprint switch. Each time
 * the screen resumes, updateSwitches reads two stored flags from addOnContextAvailableListener and
 * sets the views to match. Flipping a switch goes through PinSwitchListener or
 * FingerprintSwitchListener. Turning a switch on acts at once. Turning one off asks for
 * confirmation in a dialog: declining re-runs updateSwitches, and accepting changes the host or
 * the stored flag. Analytics events go through trackFingerprintState, which builds a fresh
 * PageAnalyticsData from the onTransact provider on every call.
 */
package uk.co.ee.myee.settings.loggingin;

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

import o.CompositeOnPageChangeCallback;
import o.AddonSuccessHideDuration;
import o.AddonSuccessShowPartnerAppText;
import o.PageAnalyticsData;
import o.PageViewLogger;
import javax.inject.Inject;
import o.AcceptDeclineNoticeDialog;
import o.HomeTabsStateCombiner;
import o.getDrawableFromResourceValue;
import o.PlanContractPresenter;
import o.getPendingJobIds;
import o.DialogAcceptListener;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.SettingsItemView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;
import uk.co.ee.myee.sc.ui.fingerprint.FingerprintEnabledActivity;

public class SettingsLoggingInFragment extends AddonSuccessShowPartnerAppText {

    @Inject
    public HomeTabsStateCombiner asInterface;

    @BindView
    SettingsUnderlinedSwitchView usePinItem;

    @BindView
    SettingsItemView changePinItem;

    @BindView
    SettingsUnderlinedSwitchView useFingerprintItem;

    @Inject
    public PlanContractPresenter ComponentActivity;

    @Inject
    public getPendingJobIds access$001;

    @Inject
    public PageViewLogger Cancellable;

    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> onTransact;

    @Inject
    public CompositeOnPageChangeCallback addOnContextAvailableListener;

    /**
     * Created in onViewCreated and released in onDestroyView, so the bound view fields exist only
     * while the view does.
     */
    private Unbinder unbinder;

    static {
        LoggerFactory.getLogger("SettingsLoggingInFragment");
    }

    /**
     * Static factory that takes no arguments, so the new fragment carries no argument bundle.
     */
    public static Fragment cancel() {
        return new SettingsLoggingInFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false logs the "logging in view loaded" event. This runs on every view creation,
        // including recreation after a back-stack return.
        trackFingerprintState(false);
        return inflater.inflate(R.layout.fragment_settings_logging_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The generated SettingsLoggingInFragment_ViewBinding fills usePinItem, changePinItem and
        // useFingerprintItem, and wires changePinItem's click to changePinClick.
        unbinder = ButterKnife.getDefaultImpl(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes the switches show the stored flags after returning from
        // PIN setup or the fingerprint activity.
        updateSwitches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.Cancellable();
    }


    /**
     * Each listener is removed before setChecked and attached again afterwards. Without this,
     * setting the state from code would fire PinSwitchListener or FingerprintSwitchListener and
     * could open a confirmation dialog or launch an activity. Both dialogs' decline paths call
     * this method to put a switch back to its stored state.
     */
    private void updateSwitches() {
        usePinItem.setOnCheckedChangeListener(null);
        usePinItem.setChecked(addOnContextAvailableListener.onRetainCustomNonConfigurationInstance());
        usePinItem.setOnCheckedChangeListener(new PinSwitchListener());
        // The change-PIN row reads the same flag as the PIN switch, so it is usable only while a
        // PIN is on.
        changePinItem.setEnabled(addOnContextAvailableListener.onRetainCustomNonConfigurationInstance());

        // When this check is false, the fingerprint row is hidden and its checked state and
        // listener are not refreshed.
        if (ComponentActivity.asInterface()) {
            useFingerprintItem.setVisibility(View.VISIBLE);
            // The fingerprint switch can be used only while the PIN switch is checked.
            useFingerprintItem.setEnabled(usePinItem.isChecked());
            useFingerprintItem.setOnCheckedChangeListener(null);
            useFingerprintItem.setChecked(addOnContextAvailableListener.ComponentActivity$2$1());
            useFingerprintItem.setOnCheckedChangeListener(new FingerprintSwitchListener());
        } else {
            useFingerprintItem.setVisibility(View.GONE);
        }
    }

    @OnClick
    void changePinClick(View v) {
        startPinSetup();
    }

    /**
     * Does nothing if the host is not an AddonSuccessHideDuration, which includes when the
     * fragment is detached and getActivity() returns null.
     */
    private void startPinSetup() {
        if (getActivity() instanceof AddonSuccessHideDuration) {
            AddonSuccessHideDuration host = (AddonSuccessHideDuration) getActivity();
            host.asInterface();
        }
    }

    /**
     * Title resource for the host's navigation bar while this screen shows.
     */
    @Override
    public final int getDefaultImpl() {
        return R.string.settings_loggingInPinSetUp_navBarTitle;
    }

    /**
     * Example: trackFingerprintState(true) fills the builder with the deactivatedFingerprint
     * channel and clickstream strings, then passes the deactivatedFingerprint state string and the
     * built event to Cancellable.cancel. The false branch does the same with the loadLoggingInView
     * strings.
     */
    private void trackFingerprintState(boolean isDeactivation) {
        PageAnalyticsData.getDefaultImpl builder;
        PageAnalyticsData analyticsEvent;
        if (!isDeactivation) {
            builder = onTransact.get();
            builder.onTransact = getString(R.string.anl_settings_loadLoggingInView_channel);
            builder.cancel = getString(R.string.anl_settings_loadLoggingInView_clickstream);
            analyticsEvent = builder.cancel();

            Cancellable.cancel(getString(R.string.anl_settings_loadLoggingInView_state),
                    analyticsEvent);
        } else {
            builder = onTransact.get();
            builder.onTransact = getString(R.string.anl_settings_deactivatedFingerprint_channel);
            builder.cancel = getString(R.string.anl_settings_deactivatedFingerprint_clickstream);
            analyticsEvent = builder.cancel();

            Cancellable.cancel(getString(R.string.anl_settings_deactivatedFingerprint_state),
                    analyticsEvent);
        }
    }

    final class PinSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
            // The fingerprint switch follows the new PIN state at once, before any dialog is
            // answered.
            useFingerprintItem.setEnabled(checked);
            if (checked) {
                if (getActivity() instanceof AddonSuccessHideDuration) {
                    ((AddonSuccessHideDuration) getActivity())._access$001();
                }
            } else {
                // Turning the PIN off only opens this dialog; this listener does not change the
                // stored PIN flag.
                final AcceptDeclineNoticeDialog dialog = AcceptDeclineNoticeDialog.Cancellable(R.string.settings_loggingInPinDisabledConfirm_title,
                        R.string.settings_loggingInPinDisabledConfirm_info,
                        R.string.settings_loggingInPinDisabledConfirm_ctaAccept,
                        R.string.settings_loggingInPinDisabledConfirm_ctaDecline);
                // Back or outside taps cannot dismiss the dialog, so one of the two callbacks
                // always runs.
                dialog.setCancelable(false);
                dialog.initViewTreeOwners = new DialogAcceptListener() {
                    @Override
                    public void getDefaultImpl() {

                        // Notify the host on a later pass of the main loop
                        new Handler().post(new Runnable() {

                            @Override
                            public void run() {
                                // The host is checked again inside the posted runnable because the
                                // fragment may be detached by the time it runs. A null activity
                                // fails the instanceof check, so nothing is called.
                                if (SettingsLoggingInFragment.this.getActivity() instanceof AddonSuccessHideDuration) {
                                    ((AddonSuccessHideDuration) SettingsLoggingInFragment.this.getActivity())
                                            .getDefaultImpl();
                                }
                            }
                        });
                    }

                    @Override
                    public void cancel() {
                        SettingsLoggingInFragment.this.updateSwitches();
                    }
                };
                dialog.show(getFragmentManager(), AcceptDeclineNoticeDialog.class.getName());
            }
        }
    }

    final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public
        final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
            if (checked) {
                // If the flag is already true, this does nothing, so the activity is not launched
                // twice.
                if (!addOnContextAvailableListener.ComponentActivity$2$1()) {
                    // The flag is stored as true before the activity starts, whatever the outcome
                    // there.
                    addOnContextAvailableListener._access$001_3(true);
                    Activity activity = asInterface.cancel;
                    // The activity comes from the injected HomeTabsStateCombiner, not
                    // getActivity(), so request code 1 returns to that activity's onActivityResult
                    // and not to this fragment.
                    activity.startActivityForResult(FingerprintEnabledActivity.getDefaultImpl(activity,
                            FingerprintEnabledActivity.cancel.SETTINGS), 1);
                }
            } else {
                final AcceptDeclineNoticeDialog dialog = AcceptDeclineNoticeDialog.Cancellable(R.string.settings_loggingInTurnOffFingerprintID_title,
                        R.string.settings_loggingInTurnOffFingerprintID_info,
                        R.string.settings_loggingInTurnOffFingerprintID_ctaAccept,
                        R.string.settings_loggingInTurnOffFingerprintID_ctaDecline);
                dialog.setCancelable(false);
                dialog.initViewTreeOwners = new DialogAcceptListener() {
                    @Override
                    public void getDefaultImpl() {
                        // Accepting clears the flag, then logs the deactivation event; the switch
                        // already shows off.
                        SettingsLoggingInFragment.this.addOnContextAvailableListener._access$001_3(false);
                        SettingsLoggingInFragment.this.trackFingerprintState(true);
                    }

                    @Override
                    public void cancel() {
                        // The flag is unchanged on this path, so re-reading it turns the
                        // fingerprint switch back on.
                        SettingsLoggingInFragment.this.updateSwitches();
                    }
                };
                dialog.show(getFragmentManager(), AcceptDeclineNoticeDialog.class.getName());
            }
        }
    }

}
