/*
 * Runs the top-level settings screen. The factory stores the account type and customer segment in
 * the arguments, and onCreate reads them back. The view is inflated with an analytics event, then
 * bound. updateViews sets the content-lock row, the logging-in caption and the phone-contacts
 * switch from stored preferences and the contacts permission. Row taps open confirm dialogs that
 * lead to web pages, the logging-in screen or logout. PhoneContactsListener turns user changes of
 * the switch into dialogs that write preferences, request permissions or open app settings.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import common.AccountType;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsScreen;
import common.AnalyticsTracker;
import common.AppToolbar;
import common.BindView;
import common.BroadcastManager;
import common.ConfirmDialog;
import common.ContactsPermission;
import common.CustomerType;
import common.ExternalLinks;
import common.FingerprintCheck;
import common.FragmentComponent;
import common.Inject;
import common.Journey;
import common.OnClick;
import common.PackUtils;
import common.Preferences;
import common.ToolbarHost;
import common.UiTracker;
import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.SettingsItemView;
import uk.co.ee.myee.ui.widget.SettingsUnderlinedSwitchView;

/**
 * Fragment shown to show the settings screen
 */
public class SettingsL2Fragment extends BaseFragment {


	/**
	 * Booleans are read here by string key. Key "3" decides whether the logging-in caption shows,
	 * "17" chooses the fingerprint caption, and "8" holds the phone-contacts choice, which
	 * defaults to true.
	 */
	@Inject Preferences settings;
	@Inject ContactsPermission contactsPermission;
	@Inject FingerprintCheck fingerprintCheck;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject UiTracker uiTracker;
    @Inject ExternalLinks externalLinks;
	
    @BindView AppToolbar toolbar;
    @BindView SettingsUnderlinedSwitchView phoneContactsItem;
    @BindView View privacyPolicyView;
    @BindView View termsAndConditionsView;
    @BindView View contentLockItem;
    @BindView TextView versionTextView;
    @BindView SettingsItemView loggingItem;
    
	/**
	 * Both fields are refilled from the arguments in every onCreate, so they survive recreation
	 * only because newInstance stored them there.
	 */
	private CustomerType segment;
	/**
	 * Must not be null: updateViews calls equals on it, and the help item calls isPrepay on it.
	 */
	AccountType tariffType;
	
    /**
     * Creates the fragment with the tariff type and the segment stored in its arguments
     */
    public static SettingsL2Fragment newInstance(AccountType tariffType, CustomerType segment) 
    {
    	SettingsL2Fragment fragment = new SettingsL2Fragment();
        Bundle args = new Bundle();
        
        // onCreate reads both enums back as Serializable under these same keys, so the keys in the
        // two places must match.
        args.putSerializable("tariff_type", tariffType);
        args.putSerializable("segment", segment);
        
        fragment.setArguments(args);
        return fragment;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Requires the arguments set by newInstance; a fragment created any other way gets null
		// from getArguments and fails here.
		tariffType = (AccountType) getArguments().getSerializable("tariff_type");
		segment = (CustomerType) getArguments().getSerializable("segment");
	}

	/**
	 * Inflate the fragment view and report the analytics event
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		final AnalyticsEvent e =  new AnalyticsEvent.Builder()
        .brand(AnalyticsBrand.EE)
        .label(getString(R.string.analytics_settings))
        .journey(Journey.L2)
        .build();
		// The event is tracked every time the view is created, not once per fragment instance.
		analyticsTracker.trackEvent(getString(R.string.analytics_settings_settingsIndex), e.getPayload());
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_settings, container, false);
	}    

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
    	// The views must be bound before the toolbar handover and before updateViews, because both
    	// read the bound fields.
    	ViewBinder.bind(this, view);
    	ToolbarHost toolbarhost = (ToolbarHost)getActivity();
        toolbarhost.setToolbar(toolbar);
        toolbarhost.getActionBar().setHomeAsUpEnabled();
        toolbarhost.getActionBar();
        toolbarhost.getActionBar().setTitleHidden();
        ((SpringboardL2Activity)getActivity()).setupDrawer(toolbar);
        updateViews();
        
        // A null or empty version name hides the row instead of showing a blank label. Otherwise
        // the name is formatted into the app_version string, so a name of "5.1" fills that
        // string's placeholder.
        String versionString = PackUtils.getVersionName();
        if (versionString == null || versionString.length() == 0) {
        	versionTextView.setVisibility(View.GONE);
        } else {
        	versionTextView.setText(Strings.format(getString(R.string.app_version), versionString));
        }
	}

    @Override
    public void onResume() 
    {
        super.onResume();

        // On API 23 and later, each pass through updateViews with both the permission and key "8"
        // on also sends the refresh_ctn broadcast. This therefore happens on every resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //v23+ single toggle state needs to be set dynamically according to permission
            updateViews();
        }
    }
	
    /**
     * Handles the help menu item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    { 
        boolean flag = true;        
        switch (menuitem.getItemId()) 
        {
        default:
            flag = super.onOptionsItemSelected(menuitem);
            break;
            // The help item tracks the prepay or postpay settings screen, chosen by isPrepay, with
            // the segment attached. It returns true directly, while every other id goes to the
            // superclass.
            case R.id.menu_help:
            	if(tariffType.isPrepay()){
                	externalLinks.trackScreen(AnalyticsScreen.PREPAY_L2__SETTINGS, segment);
                } else {
                	externalLinks.trackScreen(AnalyticsScreen.POSTPAY_L2__SETTINGS, segment);
                }
                return true;
        };
        return flag;
    }

    /**
     * Updates the content lock row, the logging in caption and the phone contacts toggle.
     */
    private void updateViews() {
    	
    	// Only the exact PREPAY constant hides the content-lock row; any other account type shows
    	// it.
    	if (tariffType.equals(AccountType.PREPAY)) {
    		contentLockItem.setVisibility(View.GONE);
    	} else {
    		contentLockItem.setVisibility(View.VISIBLE);
    	}
    	
    	// With key "3" off, the caption is hidden. With it on, the fingerprint caption shows only
    	// when key "17" is also on and fingerprintCheck reports it available; otherwise the PIN
    	// caption shows. For example, "3" on and "17" on but isAvailable false gives the PIN
    	// caption.
    	if (settings.getBoolean("3", false)) {
    		if (settings.getBoolean("17", false) && fingerprintCheck.isAvailable()) {
    			loggingItem.setCaptionText(getString(R.string.settings_settingsIndex_activeStatusFingerprint));
    		} else {
    			loggingItem.setCaptionText(getString(R.string.settings_settingsIndex_activeStatusPin));
    		}
    		loggingItem.setCaptionVisibility(true);
    	} else {
    		loggingItem.setCaptionVisibility(false);
    	}
    	
    	// Removing the listener before setChecked stops the state set from code from reaching
    	// PhoneContactsListener and opening a dialog. The listener is attached again at the end of
    	// this method.
    	phoneContactsItem.setOnCheckedChangeListener(null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The switch is on only when the permission is granted and key "8" is on, with "8"
            // defaulting to true. A granted permission with "8" off shows the switch off. When the
            // switch is on, a refresh_ctn broadcast is sent.
            if (contactsPermission.isGranted() && settings.getBoolean("8", true))
            {
                phoneContactsItem.setChecked(true);
                BroadcastManager.getInstance(getActivity()).sendBroadcast(
                        new Intent("refresh_ctn"));
            }
            else phoneContactsItem.setChecked(false);
        } else {
            // Before API 23, only the stored preference counts, and a key that was never written
            // leaves the switch on.
            phoneContactsItem.setChecked(settings.getBoolean("8", true));
        }

        // A new listener is attached on each call, and the earlier one was removed above, so only
        // one listener is active at a time.
        phoneContactsItem.setOnCheckedChangeListener(new PhoneContactsListener());
	}

	@Override
	public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding clears the view fields, so updateViews must not run again until onViewCreated
        // binds a new view.
        ViewBinder.unbind(this);
    }
	
	@OnClick
	void loggingItemClick() {
		externalLinks.openLoggingIn();
	}
	
	@OnClick
	void contentLockItemClick() {
		// Only the content-lock page is opened with external set to true. The privacy and terms
		// pages open through openLink with a colour scheme.
		showWebDialog(getString(R.string.global_urls_contentLock), R.string.settings_webBreakOutContentLock_title, R.string.settings_webBreakOutContentLock_ctaAccept, R.string.settings_webBreakOutContentLock_ctaDecline, true);
	}
	
	@OnClick
	void logOutItemClick() {
		// Logout happens only when the user confirms; dismissing the dialog does nothing.
		ConfirmDialog dialog = ConfirmDialog.createWithInfo(R.string.settings_logOut_title, R.string.settings_logOut_info, R.string.settings_logOut_ctaAccept, R.string.settings_logOut_ctaDecline);
		dialog.setListener(new ConfirmDialog.Listener() {
			
			@Override
			public void onConfirm() {
				externalLinks.navigateToLogout();
			}
			
			@Override
			public void onDismiss() {
				
			}
		});
		dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
	}
	
	@OnClick
	void privacyPolicyClick() {
		showWebDialog(getString(R.string.global_urls_privacyPolicy), R.string.settings_webBreakOutPrivacy_title, R.string.settings_webBreakOutPrivacy_ctaAccept, R.string.settings_webBreakOutPrivacy_ctaDecline, false);
	}
	
	@OnClick
	void termsAndConditionsClick() {
		showWebDialog(getString(R.string.global_urls_termsConditions), R.string.settings_webBreakOutTerms_title, R.string.settings_webBreakOutTerms_ctaAccept, R.string.settings_webBreakOutTerms_ctaDecline, false);
	}
	
	/**
	 * Builds a confirm dialog with a title and two buttons. On confirm it parses url and opens it
	 * either outside the app or in-app, depending on external; dismiss does nothing. The dialog is
	 * shown on the activity's support fragment manager under the tag notification_dialog.
	 */
	private void showWebDialog(final String url, int titleResource, int positiveResource, int negativeResource, final boolean external) {
		ConfirmDialog dialog = ConfirmDialog.createWithoutInfo(titleResource, positiveResource, negativeResource);
		dialog.setListener(new ConfirmDialog.Listener() {
			
			@Override
			public void onConfirm() {
				if (external) 
				{
					externalLinks.openLinkExternally(Uri.parse(url));
				} 
				else 
				{
					externalLinks.openLink(Uri.parse(url), uk.co.ee.myee.ui.CustomTabs.ColorScheme.EE);
				}
			}
			
			@Override
			public void onDismiss() {
				
			}
		});
		dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
	}
	
	/**
	 * Handles user changes of the phone-contacts switch. Every dialog it shows is not cancelable,
	 * so the user must press a button. Declining sets the switch back to its previous state while
	 * this listener is detached, so the revert does not call back into this method.
	 */
	final class PhoneContactsListener implements CompoundButton.OnCheckedChangeListener 
    {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
        {
            if (isChecked) 
            {
                // Switched on with the permission already granted: confirming asks the host for
                // the phone-state permission up to API 22, or the contacts permission from API 23.
                // The host must be a SettingsActivity for these casts.
                if (contactsPermission.isGranted()) 
                {
                    ConfirmDialog dialog = ConfirmDialog.createWithoutInfo(R.string.settings_phoneContactsSystemNotification_title,
                            R.string.settings_phoneContactsSystemNotification_ctaAccept,
                            R.string.settings_phoneContactsSystemNotification_ctaDecline);
                    dialog.setListener(new ConfirmDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                ((SettingsActivity) getActivity()).requestReadPhoneState();
                            } else {
                                ((SettingsActivity) getActivity()).requestReadContactsPermission();
                            }
                        }

                        @Override
                        public void onDismiss() {
                            phoneContactsItem.setOnCheckedChangeListener(null);
                            phoneContactsItem.setChecked(false);
                            phoneContactsItem.setOnCheckedChangeListener(PhoneContactsListener.this);
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "confirmation_setting_dialog_tag");
                }
                else
                {
                    // Switched on without the permission: the dialog offers the app settings
                    // screen. Unlike the other branches, key "11" is cleared, key "8" is set on
                    // and refresh_ctn is broadcast as soon as the dialog is shown, not when the
                    // user confirms.
                    ConfirmDialog dialog = ConfirmDialog.createWithInfo(R.string.settings_phoneContactsTurnOn_title,
                            R.string.settings_phoneContactsTurnOn_info, R.string.settings_phoneContactsTurnOn_ctaAccept, R.string.settings_phoneContactsTurnOff_ctaDecline);
                    dialog.setListener(new ConfirmDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            ExternalLinks.startAppSettingsIntent(getActivity());
                        }

                        @Override
                        public void onDismiss() {
                            phoneContactsItem.setOnCheckedChangeListener(null);
                            phoneContactsItem.setChecked(false);
                            phoneContactsItem.setOnCheckedChangeListener(PhoneContactsListener.this);
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "confirmation_setting_dialog_tag");
                    settings.setBoolean("11", false);
                    settings.setBoolean("8", true);
                    BroadcastManager.getInstance(getActivity()).sendBroadcast(
                            new Intent("refresh_ctn"));
                }
            }
            else
            {
                // Switched off: only confirming clears keys "11" and "8" and broadcasts
                // refresh_ctn; declining turns the switch back on.
                ConfirmDialog dialog = ConfirmDialog.createWithInfo(R.string.settings_phoneContactsTurnOff_title,
                        R.string.settings_phoneContactsTurnOff_info,
                        R.string.settings_phoneContactsTurnOff_ctaAccept, R.string.settings_phoneContactsTurnOff_ctaDecline);
                dialog.setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        settings.setBoolean("11", false);
                        settings.setBoolean("8", false);
                        BroadcastManager.getInstance(getActivity()).sendBroadcast(
                                new Intent("refresh_ctn"));
                    }

                    @Override
                    public void onDismiss() {
                        phoneContactsItem.setOnCheckedChangeListener(null);
                        phoneContactsItem.setChecked(true);
                        phoneContactsItem.setOnCheckedChangeListener(PhoneContactsListener.this);
                    }
                });
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "confirmation_setting_dialog_tag");
            }
        }
    }

	@Override
	protected final void inject(FragmentComponent component) {
		component.inject(this);
	}
}
