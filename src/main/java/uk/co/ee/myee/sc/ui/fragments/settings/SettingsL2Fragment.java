/*
 * Builds the settings screen: it binds views, fills rows from a settings state rebuilt on each
 * resume, and wires up the content lock row, the phone contacts switch and several click-through
 * items. Content lock data arrives through ContentLockListener, registered in onCreate with
 * analyticsTracker. ErrorListener, registered with contentLockMonitor, reports errors and logs a
 * chosen lock mode once the option listener has set pendingLockMode. Dialog callbacks live in
 * separate listener classes that reach back into this fragment's fields. The host activity must
 * implement ContactsSettingHost, and FamilyManagementHost is used only while the fragment is
 * started.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import o.BlankStringCheck;
import o.ContactsPermissionSource;
import o.FeatureSwitches;
import o.Fragment$4;
import o.AnalyticsContextEvent;
import o.AppDialogFragment;
import o.ContentLockDialogTexts;
import o.ContentLockLoader;
import o.ContentLockStateView;
import o.ContentLockTracker;
import o.ContentLockUpdatedView;
import o.ErrorScreenParams;
import o.FamilyManagementHost;
import o.RemoteConfigFeature;
import o.SettingsAnalytics;
import o.Multimaps$TransformedEntriesMultimap$3;
import o.HtmlTextFormatter;
import o.SettingsPageTracker;
import o.ManageDevicePage;
import javax.inject.Inject;
import javax.inject.Provider;
import o.AddonSuccessPageTracker;
import o.AnalyticsContextData;
import o.AnalyticsSettingsPage;
import o.AnalyticsStateTracker;
import o.ContentLockPresenter;
import o.ContentLockSelection;
import o.ErrorCodeChecks;
import o.FingerprintAvailability;
import o.KeyboardAndSnackbarHelper;
import o.LinkAndHelpNavigator;
import o.LoginStatePreferences;
import o.PageViewTracker;
import o.ScreenToolbarState;
import o.TrackedAppEvent;
import o.TwoButtonConfirmationDialog;
import o.UserLogout;
import o.ContentLockOptionsClickListener;
import o.ScreenToolbarHost;
import o.ContentLockRetryListener;
import o.ContentLockHelpClickListener;
import o.ContactsSettingHost;
import o.AppEventReporter;
import o.ContentLockState;
import o.InjectedPresenterFragment;
import o.safeContainsKey;
import o.setTag;
import o.FragmentHostScreen;
import o.HandoverPage;
import o.SettingsRows;
import o.SettingsRowsPicker;
import o.BrowserHandover;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ContentLockSettingsView;
import uk.co.ee.myee.common.widget.SettingsItemView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.netlogger.NetworkPermissionsActivity;
import uk.co.ee.myee.sc.ui.LoggingInSettingActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.settings.NotificationsActivity;

public class SettingsL2Fragment extends InjectedPresenterFragment {

    @BindView(R.id.contentLockItem)
    ContentLockSettingsView contentLockItem;

    @BindView(R.id.loggingInItem)
    SettingsItemView loggingInItem;

    @BindView(R.id.networkPermissions)
    View networkPermissionsItem;

    @BindView(R.id.manageFamilyItem)
    SettingsItemView manageFamilyItem;

    @BindView(R.id.managingDeviceItem)
    SettingsItemView managingDeviceItem;

    @BindView(R.id.phoneContactsItem)
    SettingsUnderlinedSwitchView phoneContactsItem;

    @BindView(R.id.versionTextView)
    TextView versionTextView;

    @BindView(R.id.termsAndConditionsView)
    View termsAndConditionsView;

    @BindView(R.id.privacyPolicyView)
    View privacyPolicyView;

    @Fragment$4(getDefaultImpl = AddonSuccessPageTracker.class)
    public AddonSuccessPageTracker contentLockController;

    @Inject
    public ContentLockPresenter contentLockMonitor;

    @Inject
    public ContactsPermissionSource contactsPermissionSource;

    @Inject
    public FingerprintAvailability featureRegistry;

    @Inject
    public FeatureSwitches featureFlags;

    @Inject
    public SettingsPageTracker pageViewTracker;

    @Inject
    public ContentLockTracker analytics;

    @Inject
    public ContentLockLoader analyticsTracker;

    @Inject
    public SettingsAnalytics tracking;

    @Inject
    public Provider<AnalyticsContextData.onTransact> analyticsEventProvider;

    @Inject
    public PageViewTracker fragmentDispatcher;

    @Inject
    public ScreenToolbarHost navigator;

    @Inject
    public UserLogout sessionManager;

    /**
     * appContext and hostContext are both LinkAndHelpNavigator, and their onTransact_3 field
     * supplies the Context used to start activities; the log-out listener uses appContext, while
     * the click handlers and error screens use hostContext.
     */
    @Inject
    public LinkAndHelpNavigator appContext;

    @Inject
    public LinkAndHelpNavigator hostContext;

    @Inject
    public HtmlTextFormatter stringFormatter;

    @Inject
    public LoginStatePreferences phoneContactsController;

    @Inject
    public SettingsRowsPicker entitlementResolver;

    @Inject
    public AppEventReporter eventLogger;

    @Inject
    public ContentLockDialogTexts dialogFactory;

    /**
     * Set in onStart only when the activity implements FamilyManagementHost and cleared in onStop,
     * so manageFamilyOnClick does nothing outside that window.
     */
    private FamilyManagementHost settingsHost;

    /**
     * Rebuilt from settingsModel on every onResume; trackSettings and the row setup both read it,
     * so neither may run before the first resume.
     */
    private SettingsRows settingsState;

    /**
     * Read from the fragment arguments in onCreate; the separate listener classes reach it through
     * getSettingsModel.
     */
    private safeContainsKey settingsModel;

    private Unbinder unbinder;

    /**
     * The last retry snackbar shown for a content lock load error, kept so that onPause can
     * dismiss it.
     */
    private Snackbar snackbar;

    @Inject
    public BrowserHandover webRouter;

    /**
     * -1 means no content lock change is pending; ContentLockOptionListener sets it to the chosen
     * mode, and ErrorListener.onTransact logs an event for any other value.
     */
    int pendingLockMode = -1;

    /**
     * Interface to notify about the change in phone contact permission.
     */
    private ContactsSettingHost permissionListener;

    // Handles the phone contacts switch and the confirmation dialogs it opens.
    final class PhoneContactsListener implements CompoundButton.OnCheckedChangeListener, AppDialogFragment.asInterface {
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean state) {
            // state is the switch's new value: true starts the turn-on path and false opens the
            // turn-off confirmation.
            if (state) {
                // check whether the permission is already granted
                boolean hasPermission = ContextCompat.checkSelfPermission(SettingsL2Fragment.this.contactsPermissionSource.cancel, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

                if (hasPermission) {
                    // no need for the dialog
                    phoneContactsItem.setOnCheckedChangeListener(null);
                    // The listener is detached around setChecked so that the call does not
                    // re-enter this method; the stored setting then becomes true with no dialog.
                    phoneContactsItem.setChecked(true);
                    phoneContactsItem.setOnCheckedChangeListener(this);
                    phoneContactsController.ComponentActivity$1(true);
                    return;
                }

                TwoButtonConfirmationDialog confirmationDialog = TwoButtonConfirmationDialog.asInterface(
                        R.string.settings_phoneContactsTurnOn_title,
                        R.string.settings_phoneContactsTurnOn_info,
                        R.string.settings_phoneContactsTurnOn_ctaAccept,
                        R.string.settings_phoneContactsTurnOn_ctaDecline);
                // The turn-on dialog uses PhoneContactsDialogListener, which either opens the
                // app's system settings page or unchecks the switch again.
                confirmationDialog.getDefaultImpl = new SettingsL2Fragment$PhoneContactsDialogListener(SettingsL2Fragment.this, PhoneContactsListener.this);
                // setCancelable(false) keeps back presses and touches outside the dialog from
                // closing it.
                confirmationDialog.setCancelable(false);
                confirmationDialog.show(SettingsL2Fragment.this.getChildFragmentManager(), "confirmation_setting_dialog_tag");

                // Remember that the setting is on
                phoneContactsController.ComponentActivity$1(true);
                // The setting is stored as on and the host is notified before the dialog is
                // answered; PhoneContactsDialogListener.C_ may later store it as off again.
                permissionListener.ComponentActivity();

            } else {

                TwoButtonConfirmationDialog confirmationDialog = TwoButtonConfirmationDialog.asInterface(
                        R.string.settings_phoneContactsTurnOff_title,
                        R.string.settings_phoneContactsTurnOff_info,
                        R.string.settings_phoneContactsTurnOff_ctaAccept,
                        R.string.settings_phoneContactsTurnOff_ctaDecline);
                // This listener handles the turn-off dialog itself: C_ puts the switch back on and
                // keeps the setting true, while cancel stores false and notifies the host.
                confirmationDialog.getDefaultImpl = this;
                confirmationDialog.setCancelable(false);
                confirmationDialog.show(SettingsL2Fragment.this.getChildFragmentManager(), "confirmation_setting_dialog_tag");
            }
        }

        // Listener used by confirmation dialog
        @Override
        public final void C_() {
            // Revert the toggle back to previous values
            phoneContactsItem.setOnCheckedChangeListener(null);
            // Rechecks the switch while the listener is detached, so onCheckedChanged does not
            // start the turn-on path again.
            phoneContactsItem.setChecked(true);
            phoneContactsController.ComponentActivity$1(true);
            SettingsL2Fragment.this.phoneContactsItem.setOnCheckedChangeListener(this);
        }

        @Override
        public final void cancel() {
            // The switch is left unchecked here, because the user had already moved it to off
            // before this dialog opened.
            phoneContactsController.ComponentActivity$1(false);
            permissionListener.ComponentActivity();
        }
    }

    /**
     * Registered with contentLockMonitor in onCreate; besides reporting errors, it toggles the
     * content lock row through _access$001 and k_, and in onTransact it refreshes tracking and
     * logs pendingLockMode.
     */
    final class ErrorListener implements ContentLockUpdatedView {

        private SettingsL2Fragment fragment;

        ErrorListener() {
            this.fragment = SettingsL2Fragment.this;
        }

        @Override
        public final void _access$001() {
            fragment.contentLockItem.Cancellable();
        }

        @Override
        public final void k_() {
            fragment.contentLockItem.asInterface();
        }

        @Override
        public final void a_(Throwable error) {
            // Errors that pass ErrorCodeChecks.isValidError are shown with their own details, and
            // anything else gets the generic error screen; both branches pass true to
            // ErrorScreenParams.Cancellable before starting ErrorActivity from hostContext's
            // context.
            if (ErrorCodeChecks.isValidError(error)) {
                // show the details of a known error
                LinkAndHelpNavigator host = fragment.hostContext;
                // The cast depends on isValidError accepting only BaseError instances; any other
                // type reaching here would throw ClassCastException.
                ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(fragment.getResources()).Cancellable((BaseError) error);
                ErrorScreenParams.Cancellable(errorBuilder.asInterface, true);
                ErrorScreenParams errorModel = errorBuilder.asInterface;
                Context context = host.onTransact_3;
                context.startActivity(ErrorActivity.Cancellable(context, errorModel));
            } else {
                // otherwise get a generic error
                LinkAndHelpNavigator host = fragment.hostContext;
                ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(fragment.getResources()).asInterface();
                ErrorScreenParams.Cancellable(errorBuilder.asInterface, true);
                ErrorScreenParams errorModel = errorBuilder.asInterface;
                Context context = host.onTransact_3;
                context.startActivity(ErrorActivity.Cancellable(context, errorModel));
            }

        }

        @Override
        public final void onTransact() {
            // Re-runs trackSettings, which reads settingsState and so needs onResume to have run
            // first.
            fragment.trackSettings();

            // Set when a content lock change was chosen
            if (fragment.pendingLockMode != -1) {
                // Log the event
                switch (fragment.pendingLockMode) {
                    // Strict
                    case 0:
                        // Modes 0, 1 and 2 log the strict, moderate and off events, and any other
                        // value, for example 3, logs NO_EVENT; every branch then calls
                        // contentLockController.onTransact.
                        fragment.eventLogger.asInterface(TrackedAppEvent.EVENT_SETTINGS_CONTENT_LOCK_STRICT);
                        fragment.contentLockController.onTransact();
                        break;
                    // Moderate
                    case 1:
                        fragment.eventLogger.asInterface(TrackedAppEvent.EVENT_SETTINGS_CONTENT_LOCK_MODERATE);
                        fragment.contentLockController.onTransact();
                        break;
                    // Off
                    case 2:
                        fragment.eventLogger.asInterface(TrackedAppEvent.EVENT_SETTINGS_CONTENT_LOCK_OFF);
                        fragment.contentLockController.onTransact();
                        break;
                    default:
                        fragment.eventLogger.asInterface(TrackedAppEvent.NO_EVENT);
                        fragment.contentLockController.onTransact();
                }

            }
        }
    }

    /**
     * Registered with analyticsTracker in onCreate; it shows loading states on the content lock
     * row and a retry snackbar on failure, and on success it fills in the row's label and help
     * icon and, when allowed, the option picker.
     */
    public final class ContentLockListener implements ContentLockStateView {

        private ContentLockListener() {
        }

        @Override
        public final void _access$001() {
            contentLockItem.Cancellable();
        }

        @Override
        public final void k_() {
            contentLockItem.asInterface();
        }

        @Override
        public final void a_(Throwable error) {
            // The host activity must be a FragmentHostScreen or the cast throws; the snackbar is
            // stored so onPause can dismiss it, and its retry action is a ContentLockRetryListener
            // wrapping this listener.
            snackbar = contentLockItem.subscriptionState.onTransact(((FragmentHostScreen) getActivity()).onTransact(), getString(R.string.settings_contentLock_loadError), getString(R.string.settings_contentLock_ctaRetry), new ContentLockRetryListener(this));
        }

        @Override
        public final void cancel(ContentLockState contentLockInfo) {
            // instance wraps contentLockInfo.Cancellable, and its onTransact() result decides both
            // the arrow visibility and whether the row becomes clickable.
            setTag<ContentLockSelection.Cancellable> instance = setTag.getDefaultImpl(contentLockInfo.Cancellable);

            contentLockItem.setDescriptionLabel(contentLockInfo.onTransact);

            contentLockItem.setHelpIconVisibility(contentLockInfo.getDefaultImpl);

            contentLockItem.setArrowImageVisibility(instance.onTransact());

            contentLockItem.setHelpIconClickListener(new ContentLockHelpClickListener(SettingsL2Fragment.this, contentLockInfo));

            if (instance.onTransact()) {
                final ContentLockSelection.Cancellable contentLockValue = instance.Cancellable();
                contentLockItem.setOnClickListener(new ContentLockOptionsClickListener(SettingsL2Fragment.this, contentLockValue));

                // Resolves the theme's selectableItemBackground with resolveRefs set to true, so
                // typedValue.resourceId holds a drawable that gives the row touch feedback.
                TypedValue typedValue = new TypedValue();
                getActivity().getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
                contentLockItem.setBackgroundResource(typedValue.resourceId);
            }
        }
    }

    /**
     * Static accessor used by the separate listener classes, since settingsModel is private.
     */
    public static safeContainsKey getSettingsModel(final SettingsL2Fragment fragment) {
        return fragment.settingsModel;
    }

    /**
     * Stores the model under "bundle_model", the key onCreate reads back, so the fragment must be
     * created here or be given the same argument.
     */
    public static SettingsL2Fragment newInstance(final safeContainsKey settingsModel) {
        final SettingsL2Fragment fragment = new SettingsL2Fragment();

        final Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_model", settingsModel);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Each listener is paired through the inherited asInterface with the object passed beside
        // it: the data listener with analyticsTracker and the error listener with
        // contentLockMonitor.
        asInterface(new ContentLockListener(), analyticsTracker);
        asInterface(new ErrorListener(), contentLockMonitor);
        // getArguments() is null when the fragment was built without arguments, and this line
        // would then throw; the model must be Serializable to travel in the bundle.
        settingsModel = (safeContainsKey) getArguments().getSerializable("bundle_model");
        // The controller follows the fragment lifecycle, unlike webRouter, which follows the view
        // lifecycle.
        getLifecycle().addObserver(contentLockController);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Track the settings page state
        AnalyticsStateTracker tracker = tracking;
        // Records the settings home load state each time the view is created: a fresh event from
        // the provider gets its channel and clickstream strings before it is sent with the state
        // id.
        AnalyticsContextData.onTransact event = tracker.getDefaultViewModelProviderFactory.get();
        event.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_settings_loadHomeView_channel);
        event.cancel = tracker.getDefaultImpl(R.string.anl_settings_loadHomeView_clickstream);
        tracker.onTransact(R.string.anl_settings_loadHomeView_state, event.asInterface());
        return inflater.inflate(R.layout.fragment_settings_l2, container, false);
    }

    @Override
    public void onViewCreated(final View inflatedView, final Bundle savedInstanceState) {
        // The returned Unbinder is released in onDestroyView, so the bound views must not be used
        // after the view is destroyed.
        unbinder = ButterKnife.bind(this, inflatedView);

        // the web break-out router follows the view lifecycle
        getViewLifecycleOwner().getLifecycle().addObserver(webRouter);

        // Show the network permissions item if the feature is enabled
        if (featureFlags.Cancellable(RemoteConfigFeature.NETWORK_LOGGER)) {
            // The network permissions row is made visible only here, so with NETWORK_LOGGER off it
            // keeps whatever visibility the layout gives it.
            networkPermissionsItem.setVisibility(View.VISIBLE);
        }

        final String appVersion = KeyboardAndSnackbarHelper.onTransact();
        // When BlankStringCheck.Cancellable reports true for the version string, the text view is
        // hidden; otherwise the version is formatted into the app version template.
        if (!BlankStringCheck.Cancellable(appVersion)) {
            versionTextView.setText(
                    stringFormatter.Cancellable(this.getString(R.string.settings_settingsIndex_appVersion), appVersion));
        } else {
            // No version to show
            versionTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // settingsState is rebuilt from settingsModel before anything else in this method reads
        // it.
        settingsState = entitlementResolver.onTransact(this.settingsModel);

        trackSettings();

        Multimaps$TransformedEntriesMultimap$3 toolbarType = Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2__SETTINGS;
        // Postpay is the default, and PPP is tested before prepay, so a state that reports both
        // gets the PPP toolbar.
        if (this.settingsState.getDefaultViewModelProviderFactory.isPPP()) {
            toolbarType = Multimaps$TransformedEntriesMultimap$3.PPP_L2__SETTINGS;
        } else if (this.settingsState.getDefaultViewModelProviderFactory.isPrepay()) {
            toolbarType = Multimaps$TransformedEntriesMultimap$3.PREPAY_L2__SETTINGS;
        }

        ScreenToolbarState.asInterface toolbarBuilder = new ScreenToolbarState.asInterface();
        toolbarBuilder.getLastCustomNonConfigurationInstance = this.stringFormatter.Cancellable(this.getString(R.string.settings_settingsIndex_navBarTitle));
        toolbarBuilder.Cancellable_3 = toolbarType;
        navigator.asInterface(new ScreenToolbarState(toolbarBuilder, (byte) 0));

        // Each of three settingsState flags is applied to its row through
        // KeyboardAndSnackbarHelper.onTransact: content lock, manage family and managing device.
        KeyboardAndSnackbarHelper.onTransact(settingsState.asInterface, contentLockItem);
        KeyboardAndSnackbarHelper.onTransact(settingsState.cancel, manageFamilyItem);
        KeyboardAndSnackbarHelper.onTransact(settingsState.getDefaultImpl, managingDeviceItem);

        loggingInItem.setCaptionText(settingsState.Cancellable.toString());
        loggingInItem.setCaptionVisibility(settingsState.onTransact);

        // Detach the listener while the switch is set from the stored setting and the permission state.
        phoneContactsItem.setOnCheckedChangeListener(null);

        // From Android M onwards contacts access is a runtime permission, so the switch shows on
        // only when the permission is granted and the stored setting is true, and the host is
        // notified in that case; below M the stored setting alone decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean hasPermission = ContextCompat.checkSelfPermission(contactsPermissionSource.cancel, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

            if (hasPermission && phoneContactsController.remove()) {
                phoneContactsItem.setChecked(true);
                permissionListener.ComponentActivity();
            } else {
                phoneContactsItem.setChecked(false);
            }
        } else {
            phoneContactsItem.setChecked(phoneContactsController.remove());
        }
        // Hook up the real listener to the setting change.
        phoneContactsItem.setOnCheckedChangeListener(new PhoneContactsListener());

        // Page tracking for the account type
        switch (settingsModel.getLifecycle) {
            // Each account type records its own settings page, and any other value records
            // nothing.
            case POSTPAY:
                this.pageViewTracker.asInterface(AnalyticsSettingsPage.PAYM_SETTINGS);
                break;
            case PPP:
                this.pageViewTracker.asInterface(AnalyticsSettingsPage.PPP_SETTINGS);
                break;
            case PREPAY:
                this.pageViewTracker.asInterface(AnalyticsSettingsPage.PAYG_SETTINGS);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // settingsHost stays null when the activity does not implement FamilyManagementHost, and
        // manageFamilyOnClick then does nothing.
        if (getActivity() instanceof FamilyManagementHost) {
            settingsHost = (FamilyManagementHost) getActivity();
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     * @param context Context.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        try {
            // The host activity must implement ContactsSettingHost. A failed cast is rethrown with
            // a message naming the context.
            permissionListener = (ContactsSettingHost) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnContactPermissionChangedListener");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        settingsHost = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the snackbar only if it is still showing; it stays null until a content lock
        // load error occurs.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @OnClick
    void manageFamilyOnClick() {
        if (settingsHost != null) {
            // Passes false to the host, and does nothing when no FamilyManagementHost is held.
            settingsHost.cancel(false);
        }
    }

    @OnClick
    void manageDeviceOnClick() {
        hostContext.onTransact_3.startActivity(ManageDevicePage.asInterface(this.hostContext.onTransact_3));
        this.tracking.getLastCustomNonConfigurationInstance();
    }

    @OnClick
    void loggingItemClick() {
        this.hostContext.onTransact_3.startActivity(LoggingInSettingActivity.createIntent(this.hostContext.onTransact_3));
    }

    @OnClick
    void networkPermissionsClick() {
        // Both screens receive a value from settingsModel: network permissions gets
        // settingsModel.cancel, and notifications gets the account type that onResume uses for
        // page tracking.
        hostContext.onTransact_3.startActivity(NetworkPermissionsActivity.newIntent(hostContext.onTransact_3, settingsModel.cancel));
    }

    @OnClick
    void notificationsClick() {
        hostContext.onTransact_3.startActivity(NotificationsActivity.newIntent(hostContext.onTransact_3, settingsModel.getLifecycle));
    }

    @OnClick
    void privacyPolicyClick() {
        // The URL comes from string resources, and the three text ids set the dialog's title,
        // accept and decline texts.
        this.showWebBreakOut(this.getString(R.string.global_urls_privacyPolicy), R.string.settings_webBreakOutPrivacy_title, R.string.settings_webBreakOutPrivacy_ctaAccept, R.string.settings_webBreakOutPrivacy_ctaDecline);
    }

    @OnClick
    void termsAndConditionsClick() {
        this.showWebBreakOut(this.getString(R.string.global_urls_termsConditions), R.string.settings_webBreakOutTerms_title, R.string.settings_webBreakOutTerms_ctaAccept, R.string.settings_webBreakOutTerms_ctaDecline);
    }

    private void trackSettings() {
        // Runs only when settingsState.asInterface is true, passing three values from
        // settingsModel to analyticsTracker.cancel; onResume also applies the same flag to the
        // content lock row.
        if (settingsState.asInterface) {
            this.analyticsTracker.cancel(this.settingsModel.getDefaultImpl.Cancellable(), this.settingsModel.onTransact.Cancellable(), this.settingsModel.ComponentActivity.Cancellable());
        }
    }

    private void showWebBreakOut(final String url, final int textIdTitle, final int textIdAccept, final int textIdDecline) {
        // Unlike the phone contacts dialogs, this one keeps the default cancelable behaviour and
        // is shown in the activity's fragment manager rather than the child one.
        final TwoButtonConfirmationDialog dialog = TwoButtonConfirmationDialog.Cancellable(textIdTitle, textIdAccept, textIdDecline);
        final SettingsL2Fragment fragment = this;
        // C_ dismisses the dialog, while cancel hands the URL to webRouter without dismissing it.
        dialog.getDefaultImpl = new AppDialogFragment.asInterface() {
            @Override
            public final void C_() {
                dialog.dismiss();
            }

            @Override
            public final void cancel() {
                fragment.webRouter.asInterface(new HandoverPage(url), null);
            }
        };
        dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
    }

    @OnClick
    void logOutItemClick() {
        TwoButtonConfirmationDialog dialog = TwoButtonConfirmationDialog.asInterface(
                R.string.settings_logOut_title,
                R.string.settings_logOut_info,
                R.string.settings_logOut_ctaAccept,
                R.string.settings_logOut_ctaDecline
        );
        // LogOutListener gets the dialog so that both of its callbacks can dismiss it before
        // acting.
        dialog.getDefaultImpl = new SettingsL2Fragment$LogOutListener(this, dialog);
        dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
    }
}
