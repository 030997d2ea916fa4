/*
 * Fragment for the second-level settings screen: it lists account, device, privacy and contacts
 * rows and routes taps to other screens, web pages or confirmation dialogs. onCreate pairs three
 * inner callback objects with injected sources. The asInterface callback decides from a result
 * which rows are visible, cancel fills the content lock row, and Cancellable handles the outcome
 * of a content lock change. The contacts switch is driven by the onTransact listener; its listener
 * is detached around every programmatic setChecked. The field peekAvailableContext is shared:
 * SettingsL2Fragment$2 writes the picked level, and Cancellable reads it to choose an analytics
 * event.
 */
package uk.co.ee.myee.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

import java.util.List;

import o.BackStackState;
import o.CompositeOnPageChangeCallback;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.AnalyticsStateModel;
import o.DefaultSpecialEffectsController$SpecialEffectsInfo;
import o.ChargeHelpIntents;
import o.ChargesErrorScreenParams;
import o.ContractUpgradeSectionExpandTracker;
import o.MapMakerInternalMap$1;
import o.MapMakerInternalMap$2;
import o.PlanLoadRetryClickListener;
import o.MapMakerInternalMap$AbstractSerializationProxy;
import o.MapMakerInternalMap$EntryFactory$1;
import o.BrowserNavigator;
import o.BrowserPage;
import o.DrawerScreenTracker;
import o.Synchronized$SynchronizedSetMultimap;
import o.Synchronized$SynchronizedSortedSet;
import o.TransformedImmutableList;
import o.ScreenViewSetup;
import o.AcceptDeclineNoticeDialog;
import o.PinPromptAfterUpdate;
import o.HomeTabsStateCombiner;
import o.ContractSectionExpandTracker;
import o.TwoButtonConfirmationDialog;
import o.copyExpirableEntry;
import o.cycle;
import o.ensureAnimationInfo;
import o.ensureCollapseButtonView;
import javax.inject.Inject;
import o.ChargesHelpItem;
import o.NumberUserLookup;
import o.getDrawableFromResourceValue;
import o.PlanContractPresenter;
import o.FamilyGiftingRetryListener;
import o.getPreviousExpirable;
import o.DevicePresenterFragment;
import o.indexOfKeyframe;
import o.instantiate;
import o.isAttachedToTransitionOverlay;
import o.isInBoundsOfChild;
import o.DrawerMenuItems;
import o.PinSetupScreen;
import o.ContractUpgradeDetailsButtonListener;
import o.ContractUpgradeButtonListener;
import o.PageAnalytics;
import o.PageToolbarPresenter;
import o.onRemoveStarting;
import o.ExtraChargeGroupFormatter;
import o.SnackbarRootScreen;
import o.HelpIndexPicker;
import o.readEntries;
import o.readShort;
import o.RoamingClickListener;
import o.SmartBenefitsClickListener;
import o.ToolbarContent;
import o.AppErrorChecks;
import o.AppTextFormatter;
import o.startTransitions;
import o.trackAddedFragmentsInPop;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ContentLockSettingsView;
import uk.co.ee.myee.common.widget.SettingsItemView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.settings.loggingin.LoggingInSettingActivity;

public class SettingsL2Fragment extends DevicePresenterFragment {

    /**
     * Registered as a lifecycle observer in onCreate; Cancellable() is called on it after each
     * logged content lock outcome in the Cancellable callback.
     */
    @ensureAnimationInfo(asInterface = Synchronized$SynchronizedSortedSet.class)
    public Synchronized$SynchronizedSortedSet getOnBackPressedDispatcher;
    /**
     * Holds the contacts flag. ComponentActivity$3() is read to seed the switch, and
     * getOnBackPressedDispatcher(boolean) writes the flag as the user turns the switch on or
     * answers a contacts dialog.
     */
    @Inject
    public CompositeOnPageChangeCallback getViewModelStore;
    @BindView TextView versionTextView;
    @BindView SettingsItemView yourAddressItem;
    @BindView SettingsItemView managingDeviceItem;
    @BindView SettingsItemView manageFamilyItem;
    @BindView SettingsItemView changeOfOwnershipItem;
    @BindView SettingsItemView loggingInItem;
    /**
     * Its listener is always removed before a programmatic setChecked and put back afterwards, so
     * only user taps reach onCheckedChanged.
     */
    @BindView SettingsUnderlinedSwitchView phoneContactsItem;
    @BindView SettingsItemView idVerificationItem;
    @BindView ContentLockSettingsView contentLockItem;
    @BindView SettingsItemView notificationsItem;
    @BindView SettingsItemView privacyAndMarketingItem;
    @BindView View privacyPolicyView;
    @BindView View networkPermissionsItem;
    @BindView readShort stateLayout;
    @BindView View bottomBorder;
    @BindView View termsAndConditionsView;
    @Inject
    public BrowserNavigator asInterface_4;
    @Inject
    public TransformedImmutableList onActivityResult;
    @Inject
    public PageToolbarPresenter addOnContextAvailableListener;
    @Inject
    public PageViewLogger onTransact;
    @Inject
    public ExtraChargeGroupFormatter loggingInPresenter;
    @Inject
    public PlanContractPresenter ensureViewModelStore;
    /**
     * Receives the choices made in the content lock dialogs through SettingsL2Fragment$1 and
     * SettingsL2Fragment$2.
     */
    @Inject
    public startTransitions presenter;
    @Inject
    public readEntries getSavedStateRegistry;
    /**
     * Page analytics used for the screen-load event in onCreateView and for the calls after the
     * manage-device and privacy-and-marketing taps.
     */
    @Inject
    public MapMakerInternalMap$AbstractSerializationProxy onBackPressed;
    @Inject
    public NumberUserLookup addContentView;
    @Inject
    public AppTextFormatter getDefaultImpl;
    @Inject
    public isAttachedToTransitionOverlay getLastCustomNonConfigurationInstance;
    @Inject
    public getPreviousExpirable initViewTreeOwners;
    @Inject
    public HomeTabsStateCombiner getLifecycle;
    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> cancel;
    /**
     * Maps a content lock level to the four values that SettingsL2Fragment$2 passes when building
     * its confirmation dialog.
     */
    @Inject
    public ensureCollapseButtonView<Integer, trackAddedFragmentsInPop> onSaveInstanceState;
    /**
     * Source paired with the Cancellable callback in onCreate; SettingsL2Fragment$1 also hands it
     * the URL and level of a confirmed change.
     */
    @Inject
    public instantiate onRetainCustomNonConfigurationInstance;
    /**
     * Its cancel field is the Context that most click handlers below use to start activities.
     */
    @Inject
    public HomeTabsStateCombiner navigator;
    @Inject
    public DrawerScreenTracker getActivityResultRegistry;

    @Inject
    public isInBoundsOfChild getDefaultViewModelProviderFactory;

    /**
     * Set by the content lock error path and dismissed in onPause if it is still shown.
     */
    private Snackbar errorSnackbar;
    private Unbinder unbinder;
    /**
     * The host activity when it implements cycle, held only between onStart and onStop.
     */
    private cycle manageFamilyListener;
    /**
     * The host activity, cast in onAttach; it is told via _access$001() whenever the contacts
     * state may have changed.
     */
    private MapMakerInternalMap$1 contactPermissionListener;

    // Content lock level last picked in the confirmation flow, -1 when none.
    int peekAvailableContext = -1;

    /**
     * Plain factory with no arguments, so the fragment takes everything from its injected fields.
     */
    public static SettingsL2Fragment Cancellable() {
        return new SettingsL2Fragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Each inner callback is passed to the inherited cancel together with an injected source:
        // asInterface with getSavedStateRegistry, cancel with initViewTreeOwners, and Cancellable
        // with onRetainCustomNonConfigurationInstance. Both asInterface.cancel and
        // Cancellable.getDefaultImpl later call initViewTreeOwners.onTransact().
        cancel(new asInterface(), getSavedStateRegistry);
        cancel(new cancel(), initViewTreeOwners);
        cancel(new Cancellable(), onRetainCustomNonConfigurationInstance);
        // This observer follows the fragment lifecycle, unlike asInterface_4, which onViewCreated
        // ties to the view lifecycle.
        getLifecycle().addObserver(getOnBackPressedDispatcher);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        PageAnalytics analytics = this.onBackPressed;
        // Analytics pattern used throughout: take a fresh builder, set the channel and clickstream
        // strings, then record the state string with the built model. It runs on every view
        // creation.
        PageAnalyticsData.getDefaultImpl event = analytics.initViewTreeOwners.get();
        event.onTransact = analytics.getDefaultImpl(R.string.anl_settings_loadHomeView_channel);
        event.cancel = analytics.getDefaultImpl(R.string.anl_settings_loadHomeView_clickstream);
        analytics.Cancellable(R.string.anl_settings_loadHomeView_state,
                (AnalyticsStateModel) event.cancel());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings_l2, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bound views are usable only from here until the unbinder is released in onDestroyView.
        unbinder = ButterKnife.getDefaultImpl(this, view);
        getViewLifecycleOwner().getLifecycle().addObserver(asInterface_4);

        final String version = ScreenViewSetup.getDefaultImpl();
        // The version row is filled from the app-version template only when this check returns
        // false; otherwise it is removed from the layout with GONE.
        if (!indexOfKeyframe.getDefaultImpl(version)) {
            versionTextView.setText(getDefaultImpl.onTransact(
                    getString(R.string.settings_settingsIndex_appVersion), version));
        } else {
            versionTextView.setVisibility(View.GONE);
        }

        getSavedStateRegistry.cancel();
        addOnContextAvailableListener.asInterface(new ToolbarContent(new ToolbarContent.Cancellable(), (byte) 0));
    }

    @Override public void onResume() {
        super.onResume();
        getActivityResultRegistry.onTransact(new DrawerMenuItems[]{DrawerMenuItems.PAYM_SETTINGS,
                DrawerMenuItems.PAYG_SETTINGS, DrawerMenuItems.PPP_SETTINGS});

        // Detached first so that restoring the checked state does not open a confirmation dialog.
        phoneContactsItem.setOnCheckedChangeListener(null);
        // From API 23 READ_CONTACTS is granted at runtime, so the switch is on only when both the
        // permission and the stored flag hold. For example, a revoked permission with the flag
        // true shows the switch off. Earlier versions use the flag alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPhoneContactsPermission = ContextCompat.checkSelfPermission(addContentView.onTransact,
                    Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            phoneContactsItem.setChecked(hasPhoneContactsPermission && getViewModelStore.ComponentActivity$3());
        } else {
            phoneContactsItem.setChecked(getViewModelStore.ComponentActivity$3());
        }
        // The host is notified on each resume, since the permission can change while the user is
        // in the system settings page opened by SettingsL2Fragment$onTransact$2.
        contactPermissionListener._access$001();
        phoneContactsItem.setOnCheckedChangeListener(new onTransact());
    }

    @Override public void onStart() {
        super.onStart();
        // Optional interface: when the activity does not implement cycle, the field stays null and
        // manageFamilyOnClick does nothing.
        if (getActivity() instanceof cycle) {
            manageFamilyListener = (cycle) getActivity();
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Required interface: attaching to a host that does not implement it fails at once
            // with a message naming the interface.
            contactPermissionListener = (MapMakerInternalMap$1) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnContactPermissionChangedListener");
        }
    }

    @Override public void onStop() {
        super.onStop();
        manageFamilyListener = null;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.Cancellable();
    }

    @Override public void onPause() {
        super.onPause();
        if (errorSnackbar != null && errorSnackbar.isShown()) {
            errorSnackbar.dismiss();
        }
    }

    @OnClick void manageFamilyOnClick() {
        if (manageFamilyListener != null) {
            manageFamilyListener.getDefaultImpl(true);
        }
    }

    @OnClick void manageDeviceOnClick() {
        final Context context = navigator.cancel;
        context.startActivity(onRemoveStarting.onTransact(context));
        // Analytics call made after the activity start, on the same object that logs the
        // screen-load event.
        onBackPressed.ComponentActivity();
    }

    @OnClick void loggingItemClick() {
        final Context context = navigator.cancel;
        context.startActivity(LoggingInSettingActivity.asInterface(context));
    }

    @OnClick void networkPermissionsClick() {
        final Context context = navigator.cancel;
        context.startActivity(HelpIndexPicker.Cancellable(context));
    }

    @OnClick void cooItemClick() {
        ChargesHelpItem.onTransact builder = new ChargesHelpItem.onTransact();
        String title = getString(R.string.help_howDoIChangeMyDetails_title);
        // Title and info fall back to empty strings when null, and the help links are looked up
        // with the title resource as the key.
        builder.onTransact = title == null ? "" : title;
        String info = getString(R.string.help_howDoIChangeMyDetails_info);
        builder.asInterface = info != null ? info : "";
        List<PinPromptAfterUpdate> links = getDefaultViewModelProviderFactory.getDefaultImpl(R.string.help_howDoIChangeMyDetails_title);
        builder.cancel.addAll(links);
        ChargesHelpItem left = new ChargesHelpItem(builder.onTransact, builder.asInterface,
                builder.getDefaultImpl, builder.cancel, builder.Cancellable, (byte) 0);

        final Intent intent = ChargeHelpIntents.asInterface(navigator.cancel, left);
        // SINGLE_TOP reuses the help screen if it is already on top, rather than stacking a second
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        final Context context = navigator.cancel;
        context.startActivity(intent);
    }

    @OnClick void coaItemClick() {
        // Opens the address page through the browser navigator that observes this view's
        // lifecycle; the second argument is passed as null.
        asInterface_4.getDefaultImpl(new BrowserPage(getString(R.string.global_urls_myAddressPaym)), null);
    }

    @OnClick void idVerificationItemClick() {
        final Context context = navigator.cancel;
        context.startActivity(MapMakerInternalMap$EntryFactory$1.asInterface(context, true));
    }

    @OnClick void privacyPolicyClick() {
        showWebBreakOutDialog(getString(R.string.global_urls_privacyPolicy),
                R.string.settings_webBreakOutPrivacy_title,
                R.string.settings_webBreakOutPrivacy_ctaAccept,
                R.string.settings_webBreakOutPrivacy_ctaDecline);
    }

    @OnClick void termsAndConditionsClick() {
        showWebBreakOutDialog(getString(R.string.global_urls_termsConditions),
                R.string.settings_webBreakOutTerms_title,
                R.string.settings_webBreakOutTerms_ctaAccept,
                R.string.settings_webBreakOutTerms_ctaDecline);
    }

    @OnClick void privacyAndMarketingItemClick() {
        final Context context = navigator.cancel;
        context.startActivity(TwoButtonConfirmationDialog.getDefaultImpl(context));
        onBackPressed.getActivityResultRegistry();
    }

    @OnClick void financialConductAuthorityClick() {
        final Context context = navigator.cancel;
        context.startActivity(copyExpirableEntry.getDefaultImpl(context));
    }

    /**
     * Shows a confirmation before leaving the app for url: the cancel path dismisses the dialog,
     * and the getDefaultImpl path opens url through the browser navigator. It is shown on the
     * activity's fragment manager, not on this fragment's child manager like the contacts and
     * content lock dialogs.
     */
    private void showWebBreakOutDialog(final String url, int titleRes, int okRes,
            int cancelRes) {
        final AcceptDeclineNoticeDialog dialog = AcceptDeclineNoticeDialog.cancel(titleRes, okRes, cancelRes);
        dialog.initViewTreeOwners = new DefaultSpecialEffectsController$SpecialEffectsInfo.onTransact() {
            @Override
            public final void cancel() {
                dialog.dismiss();
            }

            @Override
            public final void getDefaultImpl() {
                asInterface_4.getDefaultImpl(
                        new BrowserPage(url), null);
            }
        };
        dialog.show(getActivity().getSupportFragmentManager(), "notification_dialog");
    }

    @OnClick void logOutItemClick() {
        // Unlike the web dialogs, this one has an info line as well as title and button texts;
        // SettingsL2Fragment$5 handles both outcomes.
        final AcceptDeclineNoticeDialog of = AcceptDeclineNoticeDialog.Cancellable(R.string.settings_logOut_title,
                R.string.settings_logOut_info,
                R.string.settings_logOut_ctaAccept,
                R.string.settings_logOut_ctaDecline);
        of.initViewTreeOwners = new SettingsL2Fragment$5(this, of);
        of.show(getActivity().getSupportFragmentManager(), "notification_dialog");
    }

    /**
     * Fills the content lock row. f_ resets subscriptionState and hides the description, e_ calls
     * the row's asInterface, asInterface shows a retry snackbar on error, and onTransact fills the
     * row from a result.
     */
    public final class cancel implements SmartBenefitsClickListener {

        private cancel() {
        }

        @Override public final void f_() {
            contentLockItem.subscriptionState.cancel();
            contentLockItem.descriptionLabel.setVisibility(View.GONE);
        }

        @Override public final void e_() {
            contentLockItem.asInterface();
        }

        @Override public final void asInterface(Throwable e) {
            // The host activity must be a SnackbarRootScreen or this cast throws; the snackbar is
            // kept in errorSnackbar so that onPause can dismiss it.
            errorSnackbar = contentLockItem.subscriptionState.onTransact(
                    ((SnackbarRootScreen) getActivity()).getDefaultImpl(), new ContractUpgradeDetailsButtonListener(this));
        }

        @Override public final void onTransact(MapMakerInternalMap$2 useCase) {
            PinSetupScreen.getDefaultImpl option = useCase.getDefaultImpl;
            contentLockItem.setDescriptionLabel(useCase.onTransact);
            contentLockItem.setHelpIconVisibility(useCase.asInterface);
            // A null option hides the arrow and skips the click listener and ripple set below.
            contentLockItem.setArrowImageVisibility(option != null);
            contentLockItem.setHelpIconClickListener(
                    new PlanLoadRetryClickListener(SettingsL2Fragment.this, useCase));
            if (option != null) {
                contentLockItem.setOnClickListener(new ContractUpgradeButtonListener(SettingsL2Fragment.this, option));

                final TypedValue selectableItemTypedValue = new TypedValue();
                // resolveAttribute with resolveRefs set to true yields the drawable id of the
                // theme's selectableItemBackground, which gives the row the standard touch
                // feedback.
                getActivity().getTheme().resolveAttribute(
                        R.attr.selectableItemBackground, selectableItemTypedValue, true);
                contentLockItem.setBackgroundResource(selectableItemTypedValue.resourceId);
            }
        }
    }

    /**
     * Applies a screen-level result to stateLayout and to the rows; its cancel method decides
     * which rows are visible.
     */
    public final class asInterface implements RoamingClickListener {

        private asInterface() {
        }

        @Override public final void f_() {
            stateLayout.cancel();
        }

        @Override public final void e_() {
            // stateLayout may have no content view, hence the null check before hiding it.
            View contentView = stateLayout.Cancellable;
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            stateLayout.asInterface(0);
        }

        @Override public final void asInterface(Throwable e) {
            stateLayout.onTransact(getView(), new ContractSectionExpandTracker(this));
        }

        @Override public final void cancel(FamilyGiftingRetryListener evictable) {
            // The call on initViewTreeOwners runs only when the same flag that governs
            // contentLockItem is set.
            if (evictable.cancel) initViewTreeOwners.onTransact();
            addOnContextAvailableListener.asInterface(evictable.getLastCustomNonConfigurationInstance);

            ScreenViewSetup.asInterface(evictable.cancel, contentLockItem);
            ScreenViewSetup.asInterface(evictable.onTransact, manageFamilyItem);
            ScreenViewSetup.asInterface(evictable.addOnContextAvailableListener, managingDeviceItem);
            ScreenViewSetup.asInterface(evictable.getDefaultImpl, changeOfOwnershipItem);
            ScreenViewSetup.asInterface(evictable.Cancellable, yourAddressItem);
            ScreenViewSetup.asInterface(evictable.asInterface, idVerificationItem);
            ScreenViewSetup.asInterface(evictable.ComponentActivity, privacyAndMarketingItem);

            // These four views take the negated flag, so they show exactly when
            // privacyAndMarketingItem does not: a true flag shows that row and hides the four.
            ScreenViewSetup.asInterface(!evictable.ComponentActivity,
                    notificationsItem, phoneContactsItem, privacyPolicyView, bottomBorder);

            ScreenViewSetup.asInterface(evictable.addContentView, networkPermissionsItem);

            loggingInItem.setCaptionText(evictable.access$001);
            loggingInItem.setCaptionVisibility(evictable.initViewTreeOwners);

            // A new click listener is created for each result, holding that result for the
            // notifications row.
            notificationsItem.setOnClickListener(new ContractUpgradeSectionExpandTracker(this, evictable));
        }
    }

    /**
     * Handles the outcome of a content lock change. f_ and e_ act on the row as in the cancel
     * callback. Errors open the error screen, and getDefaultImpl calls the content lock source and
     * logs the level that was picked.
     */
    final class Cancellable implements BackStackState {
        private SettingsL2Fragment fragment;

        private Cancellable() {
            fragment = SettingsL2Fragment.this;
        }

        @Override public final void f_() {
            fragment.contentLockItem.subscriptionState.cancel();
            fragment.contentLockItem.descriptionLabel.setVisibility(View.GONE);
        }

        @Override public final void e_() {
            fragment.contentLockItem.asInterface();
        }

        @Override public final void asInterface(Throwable e) {
            if (((AppErrorChecks.asInterface) null).isValidError(e)) {
                HomeTabsStateCombiner duration = fragment.navigator;
                // Both branches build error params and set the same true flag before starting
                // ErrorActivity; this branch builds them from the error itself, cast to BaseError,
                // while the other uses the default builder.
                ChargesErrorScreenParams.getDefaultImpl builder = new ChargesErrorScreenParams.getDefaultImpl(
                        fragment.getResources()).getDefaultImpl((BaseError) e);
                ChargesErrorScreenParams.asInterface(builder.getDefaultImpl, true);
                ChargesErrorScreenParams list = builder.getDefaultImpl;

                final Context context = duration.cancel;
                context.startActivity(ErrorActivity.asInterface(context, list));
            } else {
                HomeTabsStateCombiner duration = fragment.navigator;
                ChargesErrorScreenParams.getDefaultImpl builder = new ChargesErrorScreenParams.getDefaultImpl(
                        fragment.getResources()).getDefaultImpl();
                ChargesErrorScreenParams.asInterface(builder.getDefaultImpl, true);
                ChargesErrorScreenParams list = builder.getDefaultImpl;

                final Context context = duration.cancel;
                context.startActivity(ErrorActivity.asInterface(context, list));
            }
        }

        @Override public final void getDefaultImpl() {
            // Called first, then the level stored by SettingsL2Fragment$2 is logged. For example,
            // 0 logs the strict event, 1 moderate and 2 off, and any other value except -1 logs
            // NO_EVENT.
            fragment.initViewTreeOwners.onTransact();

            // A value of -1 means no level was picked, so nothing is logged and
            // getOnBackPressedDispatcher is not told.
            if (fragment.peekAvailableContext != -1) {
                switch (fragment.peekAvailableContext) {
                    case 0:
                        fragment.onActivityResult.Cancellable(Synchronized$SynchronizedSetMultimap.EVENT_SETTINGS_CONTENT_LOCK_STRICT);
                        SettingsL2Fragment.this.getOnBackPressedDispatcher.Cancellable();
                        break;
                    case 1:
                        fragment.onActivityResult.Cancellable(Synchronized$SynchronizedSetMultimap.EVENT_SETTINGS_CONTENT_LOCK_MODERATE);
                        SettingsL2Fragment.this.getOnBackPressedDispatcher.Cancellable();
                        break;
                    case 2:
                        fragment.onActivityResult.Cancellable(Synchronized$SynchronizedSetMultimap.EVENT_SETTINGS_CONTENT_LOCK_OFF);
                        SettingsL2Fragment.this.getOnBackPressedDispatcher.Cancellable();
                        break;
                    default:
                        fragment.onActivityResult.Cancellable(Synchronized$SynchronizedSetMultimap.NO_EVENT);
                        SettingsL2Fragment.this.getOnBackPressedDispatcher.Cancellable();
                        break;
                }
            }
        }
    }

    /**
     * Listener for the contacts switch, and also the callback of the turn-off dialog, so cancel
     * and getDefaultImpl below belong to that dialog.
     */
    final class onTransact implements CompoundButton.OnCheckedChangeListener, DefaultSpecialEffectsController$SpecialEffectsInfo.onTransact {
        final SettingsL2Fragment fragment = SettingsL2Fragment.this;

        private onTransact() {
        }

        @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // Turning on stores true at once, before any permission check; the turn-on
                // dialog's cancel path in SettingsL2Fragment$onTransact$2 stores false again.
                getViewModelStore.getOnBackPressedDispatcher(true);
                boolean hasPhoneContactsPermission = ContextCompat.checkSelfPermission(
                        addContentView.onTransact, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED;
                if (hasPhoneContactsPermission) {
                    contactPermissionListener._access$001();
                } else {
                    final AcceptDeclineNoticeDialog of = AcceptDeclineNoticeDialog.Cancellable(R.string.settings_phoneContactsTurnOn_title,
                            R.string.settings_phoneContactsTurnOn_info,
                            R.string.settings_phoneContactsTurnOn_ctaAccept,
                            R.string.settings_phoneContactsTurnOn_ctaDecline);
                    of.initViewTreeOwners = new SettingsL2Fragment$onTransact$2(this);
                    // Not cancelable, so a back press or outside tap does not dismiss it; it ends
                    // through its callbacks, which keep the switch and the flag in step.
                    of.setCancelable(false);
                    of.show(getChildFragmentManager(), "confirmation_setting_dialog_tag");
                }
            } else {
                // Turning off stores nothing yet; the flag is written only once this dialog
                // answers through cancel or getDefaultImpl below.
                final AcceptDeclineNoticeDialog of = AcceptDeclineNoticeDialog.Cancellable(R.string.settings_phoneContactsTurnOff_title,
                        R.string.settings_phoneContactsTurnOff_info,
                        R.string.settings_phoneContactsTurnOff_ctaAccept,
                        R.string.settings_phoneContactsTurnOff_ctaDecline);
                of.initViewTreeOwners = this;
                of.setCancelable(false);
                of.show(getChildFragmentManager(), "confirmation_setting_dialog_tag");
            }
        }

        @Override public final void cancel() {
            // Declining the turn-off restores the checked state without firing onCheckedChanged,
            // then stores true.
            phoneContactsItem.setOnCheckedChangeListener(null);
            phoneContactsItem.setChecked(true);
            getViewModelStore.getOnBackPressedDispatcher(true);
            phoneContactsItem.setOnCheckedChangeListener(this);
        }

        @Override public final void getDefaultImpl() {
            // Confirmed turn-off: store false, then tell the host.
            getViewModelStore.getOnBackPressedDispatcher(false);
            contactPermissionListener._access$001();
        }
    }
}
