/*
 * Shows the screen that confirms an add-on purchase. onCreate reads the purchased add-on model
 * from the fragment arguments and registers two lifecycle observers. onViewCreated turns that
 * model into an AddonSuccessDetailTexts, filled field by field through the injected
 * AddonSuccessTextBuilder, then fills or hides each view section, reports analytics and wires the
 * OfferEndReminderViewModel LiveData to the reminder label and the reminder dialog. Prepay versus
 * postpay (item.onBackPressed) and the add-on kind (item.asInterface) pick most string resources.
 * The help and download click handlers read helpUrl and downloadPackageName, which only
 * onViewCreated fills, so those handlers do nothing useful before the view exists.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import o.BlankStringCheck;
import o.Fragment$4;
import o.InjectedFragment;
import o.DialogCommand;
import o.AppDialogFragment;
import o.TwoButtonDialogTexts;
import o.FragmentManager$4;
import o.PrepayAddonPurchaseAnalytics;
import o.AddonsScreenAnalytics;
import o.AddonSuccessShowHelpLink;
import o.AddonSuccessHideRecurringCost;
import o.AddonSuccessReminderDialogButtons;
import o.AddonSuccessShowRecurringCost;
import o.AddonSuccessShowVatCaption;
import o.AddonSuccessShowDuration;
import o.AddonSuccessHidePartnerAppButton;
import o.AddonSuccessHideDuration;
import o.AddonSuccessShowPartnerAppButton;
import o.AddonSuccessShowPartnerAppText;
import o.AddonSuccessHideHelpLink;
import o.AddonSuccessReminderButtonObserver;
import o.AddonSuccessHidePartnerAppText;
import o.AddonSuccessHideVatCaption;
import o.Multimaps$FilteredMultimap$AsMap$KeySet;
import o.AddonSuccessTextBuilder;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.KeyboardAndSnackbarHelper;
import o.LinkAndHelpNavigator;
import o.PageViewTracker;
import o.ScreenToolbarState;
import o.TrackedAppEvent;
import o.ViewShowHide;
import o.getDrawerToggleDelegate;
import o.PostpayAddonDisplayName;
import o.getLifecycleCallbacksDispatcher;
import javax.inject.Provider;
import o.AddonSuccessDetailTexts;
import o.AddonSuccessPageTracker;
import o.AppEventReporter;
import o.OfferEndReminderViewModel;
import o.ScreenToolbarHost;
import o.readColumns;
import o.NoticeDialogFragment;
import o.AddonKind;
import o.setTag;
import o.AddonGroupsMessage;
import o.HandoverPage;
import o.BrowserHandover;

import uk.co.ee.myee.R;
import uk.co.ee.myee.launcher.LauncherActivity;

public class AddonBoughtSuccessDetailedFragment extends InjectedFragment {
    /**
     * Key under which onTransact stores the model and onCreate reads it back; both sides must use
     * this same key.
     */
    private static final String BUNDLE_MODEL_KEY = "BUNDLE_MODEL_KEY";
    /**
     * Tag used to show, look up and dismiss the reminder dialog in the child fragment manager; the
     * duplicate check and the dismiss lookup in onViewCreated both depend on it.
     */
    private static final String ADD_REMINDER_DIALOG_TAG = "addReminderDialogTag";
    /**
     * ButterKnife fills these view fields in onViewCreated and releases them in onDestroyView, so
     * they are usable only between those two calls.
     */
    @BindView(R.id.addon_title)
    TextView addonTitle;
    @BindView(R.id.cost_label)
    TextView costLabel;
    @BindView(R.id.cost_value)
    TextView costItem;
    @BindView(R.id.success_title)
    TextView successTitle;
    @BindView(R.id.success_info)
    TextView successInfo;
    @BindView(R.id.ok_cta)
    public Button okCtaButton;
    @BindView(R.id.addon_duration_label)
    public TextView addonDuration;
    @BindView(R.id.download_cta)
    public Button downloadCta;
    @BindView(R.id.download_info)
    public TextView downloadInfo;
    @BindView(R.id.recurring_cost_label)
    public TextView recurringCost;
    @BindView(R.id.addon_duration_group)
    public Group addonDurationGroup;
    @BindView(R.id.vat_caption)
    public TextView vatCaption;
    @BindView(R.id.help_cta)
    public FragmentManager$4 helpCtaTextView;
    @BindView(R.id.fragment_addon_bought_success_detailed)
    public View screenContainer;
    @BindView(R.id.reminderLabel)
    public TextView addonReminderLabel;
    @BindView(R.id.reminderIcon)
    public View reminderIcon;
    @BindView(R.id.addReminderCta)
    public Button addReminderCtaButton;
    /**
     * Added as an observer of the view lifecycle in onViewCreated, and used by onHelpCtaClick to
     * open the help page.
     */
    @Inject
    public BrowserHandover access$001;
    /**
     * Its onTransact_3 is the Context used to start activities and look up packages; its
     * getDefaultImpl receives the package name when that package is not installed.
     */
    @Inject
    public LinkAndHelpNavigator cancel;
    @Inject
    public ScreenToolbarHost getLastCustomNonConfigurationInstance;
    @Inject
    public AppEventReporter getDefaultViewModelProviderFactory;
    /**
     * presenter.Cancellable supplies getString, and presenter.cancel.Cancellable formats each
     * resource string with optional arguments for every text in AddonSuccessDetailTexts.
     */
    @Inject
    public AddonSuccessTextBuilder onTransact;
    /**
     * Called from onViewCreated only on the prepay path, and only when all four purchase values
     * are present.
     */
    @Inject
    public PrepayAddonPurchaseAnalytics getViewModelStore;
    /**
     * Called from onHelpCtaClick after the help page opens, when the three purchase values are
     * present.
     */
    @Inject
    public AddonsScreenAnalytics getDefaultImpl;
    @Inject
    public PageViewTracker asInterface;
    /**
     * Registered as a fragment lifecycle observer in onCreate; its three LiveData fields drive the
     * reminder button, the reminder dialog and the reminder label.
     */
    @Fragment$4(getDefaultImpl = OfferEndReminderViewModel.class)
    public OfferEndReminderViewModel Cancellable;
    /**
     * Registered as a lifecycle observer in onCreate; onViewCreated calls its onTransact once the
     * screen is filled.
     */
    @Fragment$4(getDefaultImpl = AddonSuccessPageTracker.class)
    public AddonSuccessPageTracker onCreate;
    /**
     * Read once per postpay render to build the page-view context.
     */
    @Inject
    public Provider<AnalyticsContextData.onTransact> getLifecycle;
    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Null until onCreate reads it from the arguments; every later method reads it.
     */
    private Multimaps$FilteredMultimap$AsMap$KeySet purchasedAddon;
    public Snackbar ComponentActivity;
    /**
     * Starts as setTag.cancel(); onViewCreated replaces it from model.ComponentActivity, and
     * onHelpCtaClick acts only when onTransact() holds.
     */
    private setTag<String> helpUrl = setTag.cancel();
    /**
     * Starts as setTag.cancel(); onViewCreated replaces it from model.asInterface, and
     * onDownloadCtaClick acts only when onTransact() holds.
     */
    private setTag<String> downloadPackageName = setTag.cancel();

    /**
     * Created with the instance and reused in onViewCreated as the show action for the
     * success-info section, unlike the other sections, which build their actions on each call.
     */
    private getLifecycleCallbacksDispatcher<CharSequence> successInfoAction =
            new AddonSuccessShowRecurringCost(this);

    /** The form the buy flow calls. */
    public static AddonBoughtSuccessDetailedFragment newInstance(Multimaps$FilteredMultimap$AsMap$KeySet model) {
        // Delegates so both factory forms produce the same argument bundle.
        return onTransact(model);
    }

    /**
     * Stores the model as a Serializable argument so the platform hands it back when the fragment
     * is recreated; creating the fragment any other way leaves getArguments() without the model
     * that onCreate needs.
     */
    public static AddonBoughtSuccessDetailedFragment onTransact(Multimaps$FilteredMultimap$AsMap$KeySet model) {
        AddonBoughtSuccessDetailedFragment fragment = new AddonBoughtSuccessDetailedFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_MODEL_KEY, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the model before anything else reads purchasedAddon; onViewCreated and the
        // click handlers all depend on this.
        purchasedAddon = (Multimaps$FilteredMultimap$AsMap$KeySet)getArguments().getSerializable(BUNDLE_MODEL_KEY);
        // Both observers follow the fragment lifecycle, not the view lifecycle, so they are
        // registered once per onCreate and outlive any recreated views.
        getLifecycle().addObserver(onCreate);
        getLifecycle().addObserver(Cancellable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_addon_bought_success_detailed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any bound view field is touched below.
        unbinder = ButterKnife.bind(this, view);
        // Tied to the view lifecycle, so the handover observer stops when the view is destroyed,
        // even if the fragment stays.
        getViewLifecycleOwner().getLifecycle().addObserver(access$001);

        int titleResId;
        int addonInfoResId;

        AddonSuccessTextBuilder presenter = onTransact;
        Multimaps$FilteredMultimap$AsMap$KeySet item = purchasedAddon;
        // When readColumns.getDefaultImpl holds for the raw price, that raw value is used as is;
        // otherwise it goes through item.access$001.asInterface. This choice also decides whether
        // the VAT caption or the recurring-cost text is built further down.
        String displayedPrice = readColumns.getDefaultImpl(item.getLastCustomNonConfigurationInstance) ? item.getLastCustomNonConfigurationInstance :
                item.access$001.asInterface(item.getLastCustomNonConfigurationInstance);
        AddonSuccessDetailTexts.onTransact builder = new AddonSuccessDetailTexts.onTransact();
        // Combines the product code, the displayed price and a flag from
        // AddonSuccessTextBuilder.asInterface for the kind; the recurring-cost text is built with
        // the same call.
        builder.asInterface = presenter.getDefaultImpl(item.cancel, displayedPrice, AddonSuccessTextBuilder.asInterface(item.asInterface));
        // Prepay picks the payg resources and postpay the paym ones; the same split repeats for
        // the info text, the add-on name, the cost label and the default button text.
        titleResId = item.onBackPressed.isPrepay() ?
        R.string.paygAddons_cumulative_purchaseSuccessTitle : R.string.paymAddons_cumulative_purchaseSuccessTitle;
        builder.onBackPressed = presenter.cancel.Cancellable(presenter.Cancellable.getString(titleResId));
        addonInfoResId = item.onBackPressed.isPrepay() ?
        R.string.paygAddons_cumulative_purchaseSuccessInfo : R.string.paymAddons_cumulative_purchaseSuccessInfo;
        builder.getViewModelStore = presenter.cancel.Cancellable(presenter.Cancellable.getString(addonInfoResId));
        // For postpay, a null result from PostpayAddonDisplayName becomes an empty argument rather than
        // the text "null".
        builder.cancel = item.onBackPressed.isPrepay() ?
                presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paygAddons_cumulative_addonName), item.Cancellable) :
        presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_addonName),
                Objects.toString(PostpayAddonDisplayName.getDefaultImpl(item.cancel, item.Cancellable,
                presenter.onTransact), ""));
        // Prepay always gets the plain cost label. Postpay gets the monthly label when
        // isMonthlyCost holds: product code "PDF_10" with period "monthly" gives the monthly
        // label, and with period "Annual" gives the plain one.
        builder.onTransact = item.onBackPressed.isPrepay() ?
                presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paygAddons_cumulative_labelCost)) :
                presenter.cancel.Cancellable(presenter.Cancellable.getString(isMonthlyCost(item.cancel, item.getDefaultViewModelProviderFactory.asInterface("")) ?
                R.string.paymAddons_cumulative_labelMonthlyCost : R.string.paymAddons_cumulative_labelCost));
        // The four partner kinds each get their own continue-button text; every other kind falls
        // back to the prepay or postpay default.
        switch (item.asInterface) {
            case MTV_PLAY:
                builder.getDefaultImpl = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_mtvPlayContinueCTA));
                break;
            case BT_SPORT:
                builder.getDefaultImpl = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_btSportContinueCTA));
                break;
            case AMAZON:
                builder.getDefaultImpl = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_amazonPrimeVideoContinueCTA));
                break;
            case BRIT_BOX:
                builder.getDefaultImpl = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_britBoxContinueCTA));
                break;
            default:
                builder.getDefaultImpl = item.onBackPressed.isPrepay() ?
                presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paygAddons_cumulative_ctaSuccess)) :
                presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_ctaAccept));
                break;
        }

        // The caption is null when readColumns.getDefaultImpl holds for displayedPrice. Otherwise
        // prepay gets the costs-included caption, and postpay gets the data-costs caption for
        // "PDF_" codes or the minus-VAT caption for the rest.
        builder.onCreate = readColumns.getDefaultImpl(displayedPrice) ? null :
                presenter.cancel.Cancellable(presenter.Cancellable.getString(item.onBackPressed.isPrepay() ?
                R.string.paygAddons_cumulative_vatCostsIncluded :
                item.cancel.startsWith("PDF_") ?
                        R.string.paymAddons_cumulative_vatDataCosts :
                        R.string.paymAddons_cumulative_vatCostsMinus));
        // This needs readColumns.getDefaultImpl to hold for displayedPrice, while the VAT caption
        // above needs it to fail, so at most one of the two texts is ever set.
        if (item.getOnBackPressedDispatcher.onTransact() && readColumns.getDefaultImpl(displayedPrice)) {
            String recurringCost = item.getOnBackPressedDispatcher.Cancellable();
            // True only for the same four partner kinds that get their own button, info and
            // download texts.
            boolean isVatEnabled = item.asInterface.equals(AddonKind.AMAZON)
                    || item.asInterface.equals(AddonKind.BT_SPORT)
                    || item.asInterface.equals(AddonKind.MTV_PLAY)
                    || item.asInterface.equals(AddonKind.BRIT_BOX);
            if (isVatEnabled) {
                // For the four partner add-ons, the minus-VAT caption is appended after the "[NL]"
                // token when item.access$001 is absent, or when BlankStringCheck.Cancellable
                // holds for its value. The joined text then goes through
                // presenter.cancel.Cancellable like every other label.
                if (!item.access$001.onTransact() || BlankStringCheck.Cancellable(item.access$001.Cancellable())) {
                    recurringCost += "[NL]" + presenter.Cancellable.getString(R.string.paymAddons_cumulative_vatCostsMinus);
                }
                recurringCost = presenter.cancel.Cancellable(recurringCost).toString();
            }
            // When the branch above does not run, the recurring text is the raw value from
            // item.getOnBackPressedDispatcher.
            builder.getOnBackPressedDispatcher = presenter.getDefaultImpl(item.cancel, recurringCost,
                    AddonSuccessTextBuilder.asInterface(item.asInterface));

        } else {
            // A null here makes the matching section hide itself further down.
            builder.getOnBackPressedDispatcher = null;
        }
        // The duration line is built only for prepay, and only when both item.onTransact and
        // item.getLifecycle hold; KeyboardAndSnackbarHelper.cancel picks the day qualifier from
        // the count and the two qualifier resources.
        if (item.onBackPressed.isPrepay() && item.onTransact.onTransact()
                && item.getLifecycle.onTransact()) {
            Integer durationDays = item.onTransact.Cancellable();
            String dayQualifier = KeyboardAndSnackbarHelper.cancel(durationDays.intValue(), R.string.global_common_qualifierDay,
                    R.string.global_common_qualifierDays, presenter.Cancellable);
            builder.getLifecycle = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paygAddons_cumulative_addonDuration),
                    durationDays.toString(), dayQualifier);
        } else {
            builder.getLifecycle = null;
        }
        // The help button text and the help URL below are set only for the single kind compared
        // here, so helpUrl stays without a value for every other kind.
        builder.ComponentActivity = item.asInterface.equals(AddonKind.APPLE_MUSIC) ?
                presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_ctaAppleMusicHelp)) : null;
        builder.access$001 = item.asInterface.equals(AddonKind.APPLE_MUSIC) ?
                presenter.Cancellable.getString(R.string.global_urls_appleMusicHelp) : null;
        // Partner success info for the four partner kinds; null for the rest, so that section is
        // hidden.
        switch (item.asInterface) {
            case MTV_PLAY:
                builder.getDefaultViewModelProviderFactory = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_mtvPlaySuccessInfo));
                break;
            case BT_SPORT:
                builder.getDefaultViewModelProviderFactory = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_btSportSuccessInfo));
                break;
            case AMAZON:
                builder.getDefaultViewModelProviderFactory = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_amazonPrimeVideoSuccessInfo));
                break;
            case BRIT_BOX:
                builder.getDefaultViewModelProviderFactory = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_britBoxSuccessInfo));
                break;
            default:
                builder.getDefaultViewModelProviderFactory = null;
        }
        // Partner download button text for the same four kinds; null for the rest, so the download
        // button is hidden.
        switch (item.asInterface) {
            case MTV_PLAY:
                builder.getLastCustomNonConfigurationInstance = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_mtvPlayDownloadCTA));
                break;
            case BT_SPORT:
                builder.getLastCustomNonConfigurationInstance = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_btSportDownloadCTA));
                break;
            case AMAZON:
                builder.getLastCustomNonConfigurationInstance = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_amazonPrimeVideoDownloadCTA));
                break;
            case BRIT_BOX:
                builder.getLastCustomNonConfigurationInstance = presenter.cancel.Cancellable(presenter.Cancellable.getString(R.string.paymAddons_cumulative_britBoxDownloadCTA));
                break;
            default:
                builder.getLastCustomNonConfigurationInstance = null;
        }
        // The switch below has no default, so this null stays for any kind other than the four
        // partner kinds.
        builder.Cancellable = null;
        switch (item.asInterface) {
            case MTV_PLAY:
                builder.Cancellable = presenter.Cancellable.getString(R.string.paymAddons_cumulative_mtvPlayDownloadAppName);
                break;
            case BT_SPORT:
                builder.Cancellable = presenter.Cancellable.getString(R.string.paymAddons_cumulative_btSportDownloadAppName);
                break;
            case AMAZON:
                builder.Cancellable = presenter.Cancellable.getString(R.string.paymAddons_cumulative_amazonPrimeVideoDownloadAppName);
                break;
            case BRIT_BOX:
                builder.Cancellable = presenter.Cancellable.getString(R.string.paymAddons_cumulative_britBoxDownloadAppName);
                break;
        }
        // From here on, all view state is read from the built model, not from the builder.
        AddonSuccessDetailTexts model = new AddonSuccessDetailTexts(builder, (byte) 0);
        // Kept as fields because the help and download click handlers run after this method
        // returns.
        helpUrl = setTag.getDefaultImpl(model.ComponentActivity);
        downloadPackageName = setTag.getDefaultImpl(model.asInterface);
        // The toolbar state has its ComponentActivity flag set and is pushed to the host before
        // the texts are filled.
        ScreenToolbarState.asInterface screenOptions = new ScreenToolbarState.asInterface();
        screenOptions.ComponentActivity = true;
        getLastCustomNonConfigurationInstance.asInterface(new ScreenToolbarState(screenOptions, (byte) 0));
        successTitle.setText(model.onBackPressed);
        successInfo.setText(model.onCreate);
        addonTitle.setText(model.getDefaultImpl);
        okCtaButton.setText(model.cancel);
        costLabel.setText(model.Cancellable);
        costItem.setText(model.onTransact);

        // Each optional section follows one pattern: wrap a model field in setTag; if onTransact()
        // holds, the show action accepts Cancellable(), otherwise the hide runnable runs. There
        // are six such sections: duration, partner text, success info, help link, VAT caption and
        // partner button.
        setTag addonDurationValue = setTag.getDefaultImpl(model.getSavedStateRegistry);
        getLifecycleCallbacksDispatcher addonDurationAction = new AddonSuccessShowDuration(this);
        Runnable addonDurationEmptyAction = new AddonSuccessHideDuration(this);
        if (addonDurationValue.onTransact()) {
            addonDurationAction.accept(addonDurationValue.Cancellable());
        } else {
            addonDurationEmptyAction.run();
        }
        setTag downloadInfoValue = setTag.getDefaultImpl(model.getViewModelStore);
        getLifecycleCallbacksDispatcher downloadInfoAction = new AddonSuccessShowPartnerAppText(this);
        Runnable downloadInfoEmptyAction = new AddonSuccessHidePartnerAppText(this);
        if (downloadInfoValue.onTransact()) {
            downloadInfoAction.accept(downloadInfoValue.Cancellable());
        } else {
            downloadInfoEmptyAction.run();
        }
        setTag<CharSequence> successInfoValue = setTag.getDefaultImpl(model.getDefaultViewModelProviderFactory);
        getLifecycleCallbacksDispatcher<CharSequence> successInfoAction = this.successInfoAction;
        Runnable successInfoEmptyAction = new AddonSuccessHideRecurringCost(this);
        if (successInfoValue.onTransact()) {
            successInfoAction.accept(successInfoValue.Cancellable());
        } else {
            successInfoEmptyAction.run();
        }
        setTag helpCtaTextValue = setTag.getDefaultImpl(model.getLifecycle);
        getLifecycleCallbacksDispatcher helpCtaTextAction = new AddonSuccessShowHelpLink(this);
        Runnable helpCtaTextEmptyAction = new AddonSuccessHideHelpLink(this);
        if (helpCtaTextValue.onTransact()) {
            helpCtaTextAction.accept(helpCtaTextValue.Cancellable());
        } else {
            helpCtaTextEmptyAction.run();
        }
        setTag costItemGetTag = setTag.getDefaultImpl(model.getLastCustomNonConfigurationInstance);
        getLifecycleCallbacksDispatcher costItemGetAction = new AddonSuccessShowVatCaption(this);
        Runnable costItemGetEmptyAction = new AddonSuccessHideVatCaption(this);
        if (costItemGetTag.onTransact()) {
            costItemGetAction.accept(costItemGetTag.Cancellable());
        } else {
            costItemGetEmptyAction.run();
        }
        setTag downloadCtaValue = setTag.getDefaultImpl(model.access$001);
        getLifecycleCallbacksDispatcher downloadCtaAction = new AddonSuccessShowPartnerAppButton(this);
        Runnable downloadCtaEmptyAction = new AddonSuccessHidePartnerAppButton(this);
        if (downloadCtaValue.onTransact()) {
            downloadCtaAction.accept(downloadCtaValue.Cancellable());
        } else {
            downloadCtaEmptyAction.run();
        }

        // Postpay reports a page view whose analytics context carries the same title string as the
        // page name.
        if (purchasedAddon.onBackPressed.isPostpay()) {
            AnalyticsContextData.onTransact analyticsBuilder = getLifecycle.get();
            String analyticsTitle = getString(R.string.analytics_paymAddons);
            analyticsBuilder.getDefaultImpl = analyticsTitle;
            AnalyticsContextData analyticsEvent = analyticsBuilder.asInterface();
            asInterface.asInterface(getString(R.string.analytics_paymAddons), analyticsEvent);
        } else {
            // This branch covers every plan that is not postpay, yet the check below still
            // requires isPrepay along with all four purchase values before reporting.
            setTag<String> desiredBoostAmount = setTag.getDefaultImpl(purchasedAddon.getLastCustomNonConfigurationInstance);
            setTag<String> boostDalSubscriptionId = setTag.getDefaultImpl(purchasedAddon.getSavedStateRegistry);
            setTag<String> boostTransactionId = setTag.getDefaultImpl(purchasedAddon.Cancellable);
            setTag<String> boostRemoteSessionId = purchasedAddon.getDefaultImpl;
            boolean areServicesPresent = purchasedAddon.onBackPressed.isPrepay() && boostDalSubscriptionId.onTransact() &&
                    boostRemoteSessionId.onTransact() && boostTransactionId.onTransact() && desiredBoostAmount.onTransact();
            if (areServicesPresent) {
                getViewModelStore.asInterface(purchasedAddon.getDefaultImpl.asInterface(""),
                        purchasedAddon.Cancellable, purchasedAddon.getLastCustomNonConfigurationInstance);
            }
        }

        // These run on every view creation: the success event, the page tracker, and the reminder
        // view model, which is given the product code.
        getDefaultViewModelProviderFactory.asInterface(TrackedAppEvent.EVENT_ADDON_ADD_SUCCESS);
        onCreate.onTransact();
        Cancellable.cancel(purchasedAddon.cancel);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The button observer receives the built model, so the reminder button reflects the same
        // texts shown above.
        Cancellable.ComponentActivity.observe(lifecycleOwner, new AddonSuccessReminderButtonObserver(this, model));

        // A DialogCommand.asInterface event opens the reminder dialog, but only when
        // getDrawerToggleDelegate.cancel finds no reason against it for the tag. This keeps
        // repeated events from stacking a second dialog under the same tag.
        Cancellable.onTransact_3.observe(lifecycleOwner, viewEvent -> {
            if (viewEvent instanceof DialogCommand.asInterface) {
                TwoButtonDialogTexts args = (TwoButtonDialogTexts) ((DialogCommand.asInterface)viewEvent).cancel;
                if (!getDrawerToggleDelegate.cancel(getChildFragmentManager(), ADD_REMINDER_DIALOG_TAG)) {
                    NoticeDialogFragment dialog = NoticeDialogFragment.onTransact(args.cancel, args.getDefaultImpl, args.onTransact, args.asInterface);
                    dialog.getDefaultImpl = new AddonSuccessReminderDialogButtons(this);
                    dialog.show(getChildFragmentManager(), ADD_REMINDER_DIALOG_TAG);
                }
            } else {
                // Any other event dismisses an existing reminder dialog found under the same tag;
                // dismissAllowingStateLoss avoids failing when the state has already been saved.
                AppDialogFragment dialog = (AppDialogFragment) getChildFragmentManager()
                        .findFragmentByTag(ADD_REMINDER_DIALOG_TAG);
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }

        });

        // Label and icon share one visibility flag, so they always show or hide together; the
        // label text comes from reminderModel.cancel.
        Cancellable.Cancellable.observe(lifecycleOwner, reminderModel -> {
            ViewShowHide.cancel(addonReminderLabel, reminderModel.Cancellable);
            ViewShowHide.cancel(reminderIcon, reminderModel.Cancellable);
            addonReminderLabel.setText(reminderModel.cancel);
        });
    }

    // Monthly cost label for EXC_ products, and for PDF_ products billed monthly
    private static boolean isMonthlyCost(String productCode, String billingPeriod) {
        boolean hasProductCode = !BlankStringCheck.Cancellable(productCode);
        boolean isExcProduct = hasProductCode && productCode.startsWith("EXC_");
        boolean isMonthlyPdfProduct = hasProductCode && productCode.startsWith("PDF_")
                && "Monthly".equalsIgnoreCase(billingPeriod);
        // Both the code and the period must pass BlankStringCheck.Cancellable. For example,
        // "EXC_5" with "Annual" returns true, while "PDF_5" with "Annual" returns false.
        return hasProductCode && !BlankStringCheck.Cancellable(billingPeriod)
                && (isExcProduct || isMonthlyPdfProduct);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the LiveData observers were registered with
        // getViewLifecycleOwner(), so they are removed along with the view.
        unbinder.unbind();
    }

    /**
     * Passes false with the view to KeyboardAndSnackbarHelper.onTransact; it is static, so it can
     * be called without an instance.
     */
    public static void getDefaultImpl(final View spaceView) {
        KeyboardAndSnackbarHelper.onTransact(false, spaceView);
    }

    /**
     * Sets the text first and then passes true with the view to
     * KeyboardAndSnackbarHelper.onTransact.
     */
    public static void Cancellable(final CharSequence text, final TextView textView) {
        textView.setText(text);
        KeyboardAndSnackbarHelper.onTransact(true, textView);
    }

    @OnClick(R.id.ok_cta)
    void onOkCtaClick(View view) {
        // Starts the LauncherActivity intent built with flags true and false from the navigator's
        // Context, not from the fragment's own activity.
        Context context = cancel.onTransact_3;
        context.startActivity(LauncherActivity.cancel(context, true, false));
    }

    /**
     * Runs the action held in cta.asInterface.
     */
    public static void Cancellable(AddonGroupsMessage cta) {
        cta.asInterface.invoke();
    }

    @OnClick(R.id.help_cta)
    void onHelpCtaClick() {
        // The help page opens whenever a URL is present; analytics needs only the three values
        // checked here, not the desired amount and not a prepay plan as in onViewCreated.
        if (helpUrl.onTransact()) {
            access$001.asInterface(new HandoverPage(helpUrl.Cancellable()), null);
            String url = helpUrl.Cancellable();
            setTag<String> boostDalSubscriptionId = setTag.getDefaultImpl(purchasedAddon.getSavedStateRegistry);
            setTag<String> boostRemoteSessionId = purchasedAddon.getDefaultImpl;
            setTag<String> boostTransactionId = setTag.getDefaultImpl(purchasedAddon.Cancellable);
            boolean areServicesPresent = boostDalSubscriptionId.onTransact() &&
                    boostRemoteSessionId.onTransact() && boostTransactionId.onTransact();
            if (areServicesPresent) {
                this.getDefaultImpl.onTransact(purchasedAddon.getDefaultImpl.asInterface(""),
                        purchasedAddon.Cancellable, url);
            }
        }
    }

    @OnClick(R.id.download_cta)
    void onDownloadCtaClick() {
        if (downloadPackageName.onTransact()) {
            LinkAndHelpNavigator navigator = cancel;
            String packageName = downloadPackageName.Cancellable();
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // which sends control to the catch; an installed app with no launch intent does
                // nothing.
                navigator.onTransact_3.getPackageManager().getPackageInfo(packageName, 0);
                Intent launchIntent = navigator.onTransact_3.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    // Needed because startActivity is called on a Context that may not be an
                    // Activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    navigator.onTransact_3.startActivity(launchIntent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // App is not installed
                navigator.getDefaultImpl(packageName);
            }
        }
    }

    @OnClick(R.id.addReminderCta)
    void onAddReminderClick() {
        // Only hands the product code to the view model; any dialog comes back through the
        // onTransact_3 observer set in onViewCreated.
        Cancellable.onTransact(purchasedAddon.cancel);
    }
}
