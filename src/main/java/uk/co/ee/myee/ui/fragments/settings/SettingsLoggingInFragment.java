/*
 * Shows the logging-in settings: a PIN switch, a change-PIN row and a fingerprint switch that
 * appears only where fingerprintCheck reports it available. The base class binds and titles the
 * toolbar. Each onResume calls updatePinState, which sets the switches from preference keys "3"
 * and "17" with their listeners detached, so only user taps reach PinListener and
 * FingerprintListener. PIN actions are handed to the activity when it implements PinFlowListener.
 * Turning either switch off asks for confirmation first, and turning fingerprint on starts the
 * fingerprint flow only when key "17" is still off.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsTracker;
import common.BindView;
import common.ConfirmDialog;
import common.ExternalLinks;
import common.FingerprintCheck;
import common.FragmentComponent;
import common.Inject;
import common.Journey;
import common.OnClick;
import common.PinStore;
import common.Preferences;
import common.ViewBinder;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.PinFlowListener;
import uk.co.ee.myee.ui.fingerprint.FingerprintEnabledActivity;
import uk.co.ee.myee.ui.widget.SettingsItemView;
import uk.co.ee.myee.ui.widget.SettingsUnderlinedSwitchView;

/**
 * Provides the logging in settings that is launched after the logging in row has been tapped on settings
 */
public class SettingsLoggingInFragment extends SettingsActionBarFragment {	
	
	static {
		LoggerFactory.getLogger("SettingsLoggingInFragment");
	}

	/**
	 * Read under key "3" for the PIN switch and "17" for the fingerprint switch, both defaulting
	 * to false.
	 */
	@Inject Preferences settings;
	@Inject PinStore pinStore;
	@Inject AnalyticsTracker analyticsTracker;
	@Inject FingerprintCheck fingerprintCheck;
	
	@BindView SettingsUnderlinedSwitchView usePinItem;
	@BindView SettingsItemView changePinItem;
	@BindView SettingsUnderlinedSwitchView useFingerprintItem;
	
	/**
	 * Creates a new instance of the fragment.
	 */
	public static SettingsLoggingInFragment newInstance() {
		SettingsLoggingInFragment fragment = new SettingsLoggingInFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		final AnalyticsEvent e =  new AnalyticsEvent.Builder()
        .brand(AnalyticsBrand.EE)
        .label(getString(R.string.analytics_settings))
        .journey(Journey.L2)
        .build();
		// The event is tracked each time the view is created, using the settings label string as
		// the event name.
		analyticsTracker.trackEvent(getString(R.string.analytics_settings), e.getPayload());
		return inflater.inflate(R.layout.fragment_settings_logging_in_items, container, false);
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewBinder.bind(this, view);
	}
	
	@Override
	public void onResume() {
    	
		super.onResume();
		// Runs on every resume, after the view is bound, so the switches show the current stored
		// values whenever the screen returns.
		updatePinState();
    }
	
	@Override
	protected final int getTitleResId() {
		return R.string.settings_loggingInPinSetUp_navBarTitle;
	}
    
    final void updatePinState() 
    {
    	// The listener is detached while the stored value is applied, so restoring the state does
    	// not fire PinListener and start a PIN flow or open a dialog.
    	usePinItem.setOnCheckedChangeListener(null);
    	usePinItem.setChecked(settings.getBoolean("3", false));
    	usePinItem.setOnCheckedChangeListener(new PinListener());
    	// Change PIN can be tapped only while key "3" is on.
    	changePinItem.setEnabled(settings.getBoolean("3", false));

        if (fingerprintCheck.isAvailable()) {
            useFingerprintItem.setVisibility(View.VISIBLE);
            // The fingerprint switch follows the PIN switch's enabled state; with the PIN off it
            // stays visible but disabled.
            useFingerprintItem.setEnabled(usePinItem.isSwitchChecked());
            useFingerprintItem.setOnCheckedChangeListener(null);
            useFingerprintItem.setChecked(settings.getBoolean("17", false));
            useFingerprintItem.setOnCheckedChangeListener(new FingerprintListener());
        } else {
            // When fingerprint is unavailable, the row is hidden and its checked state and
            // listener are left untouched.
            useFingerprintItem.setVisibility(View.GONE);
        }
    }
    
    /**
     * The fingerprint switch's enabled state follows the new PIN value at once, before any dialog
     * is answered.
     */
    final class PinListener implements CompoundButton.OnCheckedChangeListener 
    {
        @Override
        public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) 
        {
            useFingerprintItem.setEnabled(flag);
            if (flag) 
            {
                // Turning the PIN on hands off to the activity's PIN flow and writes nothing here.
                // If the activity is not a PinFlowListener, only the enabled change above takes
                // effect.
                if (getActivity() instanceof PinFlowListener) 
                {
                    ((PinFlowListener)getActivity()).onPinEnabled();
                    return;
                }
            } 
            else 
            {
                // Turning the PIN off needs confirmation. Confirming tells the activity to disable
                // the PIN, while declining re-checks the switch with this listener detached so the
                // revert does not reopen the dialog.
                ConfirmDialog dialog = ConfirmDialog.createWithInfo(
                        R.string.settings_loggingInPinDisabledConfirm_title, R.string.settings_loggingInPinDisabledConfirm_info, 
                        R.string.settings_loggingInPinDisabledConfirm_ctaAccept, R.string.settings_loggingInPinDisabledConfirm_ctaDecline);
                dialog.setCancelable(false);
                dialog.setListener(new ConfirmDialog.Listener() {

                    @Override
                    public void onConfirm() {
                        if (getActivity() instanceof PinFlowListener) 
                        {
                            ((PinFlowListener)getActivity()).onPinDisabled();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        usePinItem.setOnCheckedChangeListener(null);
                        usePinItem.setChecked(true);
                        usePinItem.setOnCheckedChangeListener(PinListener.this);
                        
                    }
                });
                dialog.show(getChildFragmentManager(), ConfirmDialog.class.getName());
            }
        }
    }

    @OnClick
    void changePinClick(View view) {
    	// Does nothing unless the hosting activity implements PinFlowListener.
    	if (getActivity() instanceof PinFlowListener) {
            ((PinFlowListener)getActivity()).onChangePinRequested();
        }
    }

    final class FingerprintListener implements CompoundButton.OnCheckedChangeListener
    {
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean toggled)
        {
            if (toggled)
            {
                // If key "17" is still off, this is a first switch-on: the key is written before
                // the flow starts. If it is already on, the method simply returns.
                boolean firstTimeToggled = !settings.getBoolean("17", false);
                if (firstTimeToggled)
                {
                    settings.setBoolean("17", true);
                    // Start the fingerprint flow when the option is first switched on
                    ExternalLinks.startFingerprint(getActivity(), FingerprintEnabledActivity.FingerprintMode.SETTINGS);
                }
                return;
            }
            // Turning fingerprint off asks for confirmation, and only confirming clears key "17".
            ConfirmDialog confirm = ConfirmDialog.createWithInfo(
                    R.string.settings_loggingInTurnOffFingerprintID_title,
                    R.string.settings_loggingInTurnOffFingerprintID_info,
                    R.string.settings_loggingInTurnOffFingerprintID_ctaAccept,
                    R.string.settings_loggingInTurnOffFingerprintID_ctaDecline);
            confirm.setCancelable(false);
            confirm.setListener(new ConfirmDialog.Listener()
            {
                public void onConfirm() 
                {
                    settings.setBoolean("17", false);
                }

                public void onDismiss()
                {
                    // The listener stays attached here, so onCheckedChanged runs again with
                    // toggled true. Key "17" is still on at that point, so that call returns
                    // without starting the flow.
                    useFingerprintItem.setChecked(true);
                }
            });
            confirm.show(getChildFragmentManager(), ConfirmDialog.class.getName());
        }
    }
    
    @Override
    protected final void inject( FragmentComponent fragmentcomponent )
    {
        fragmentcomponent.inject(this);
    }
}
