/*
 * Shows one addon's details in either a buy mode or an owned mode, chosen in onCreate by which
 * Bundle argument is present. onViewCreated sends an analytics page state, turns the addon into an
 * AddonDetailsModel with one of two injected mappers and writes it into the bound views through
 * bindModel, then subscribes to reminder and insurance LiveData. Button clicks open
 * NotificationDialogFragment confirmations whose callbacks call the presenters or view models, and
 * results come back through the inner view callback classes. The model, breakToWebUrl, snackbar
 * and argument fields are shared by all these paths, and breakToWebUrl is carried across
 * recreation in the saved state.
 */
package uk.co.ee.myee.addons.postpay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import common.ActionButton;
import common.AddReminderDialogCallback;
import common.Addon;
import common.AddonAnalytics;
import common.AddonDetailsModel;
import common.AddonType;
import common.AnalyticsEvent;
import common.AnalyticsPayload;
import common.BaseFragment;
import common.BrandProvider;
import common.BrandThemeProvider;
import common.BreakToWebHandler;
import common.BreakToWebModel;
import common.BreakToWebUrlConsumer;
import common.BuyAddonArguments;
import common.BuyAddonPresenter;
import common.CallbackDialogFragment;
import common.ClaimCancelAction;
import common.ClaimErrorObserver;
import common.ClaimInUseAction;
import common.ClaimIntentFactory;
import common.ClaimNotEligibleAction;
import common.ClaimRetryAction;
import common.ClaimState;
import common.ClaimSuccessObserver;
import common.ConfirmationDialogConsumer;
import common.CoverageOption;
import common.DataUsagePresenter;
import common.DataUsageView;
import common.DescriptionPointsConsumer;
import common.DialogModel;
import common.DialogState;
import common.DialogUtils;
import common.ErrorAction;
import common.ErrorChecker;
import common.ErrorModel;
import common.HeaderImageConsumer;
import common.HeaderImagePresenter;
import common.HeaderImageUrlConsumer;
import common.HeaderImageView;
import common.InjectViewModel;
import common.Injected;
import common.InsuranceAnalytics;
import common.InsuranceCallType;
import common.InsuranceViewModel;
import common.KeyValuePair;
import common.LinkTextView;
import common.MapHelper;
import common.Navigator;
import common.NetworkStateProvider;
import common.NotAllowedDialogKeyListener;
import common.NotAllowedUrlConsumer;
import common.NotificationDialogFragment;
import common.ObjectProvider;
import common.OpenUrlAction;
import common.OptionalValue;
import common.PaletteColorConsumer;
import common.PeriodConsumer;
import common.PriceConsumer;
import common.ProductNameConsumer;
import common.ProgressDialogFragment;
import common.PurchaseError;
import common.PurchaseErrorMapper;
import common.PurchaseErrorModel;
import common.PurchaseListener;
import common.PurchaseView;
import common.QuadFunction;
import common.QuintFunction;
import common.ReminderDialogModel;
import common.ReminderViewModel;
import common.ReminderViewState;
import common.RemoveAddonArguments;
import common.RemoveAddonPresenter;
import common.RemoveAddonView;
import common.RemoveDialogKeyListener;
import common.RemovedAddonModel;
import common.Resource;
import common.ScrimColorAction;
import common.SnackbarActionRunner;
import common.SnackbarModel;
import common.SpecialOfferConsumer;
import common.StatusBarController;
import common.TextUtil;
import common.TitleConsumer;
import common.ToolbarConfig;
import common.ToolbarController;
import common.ToolbarTitleConsumer;
import common.UiHelper;
import common.ValueConsumer;
import common.VatCaptionConsumer;
import common.VisibilityHelper;
import common.WarningConsumer;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.packsandaddons.addons.RemoveAddonSuccessActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

/**
 * attachView and onThemeChanged used below come from BaseFragment.
 */
public class AddonDetailsFragment extends BaseFragment
{
    /**
     * Bundle key for the RemoveAddonArguments of owned mode, written by newRemoveInstance and read
     * in onCreate.
     */
    private static final String CONTENT_REMOVE_ADDON_SUCCESS_ARGUMENT = "remove_addon_arguments";
    /**
     * Bundle key for BuyAddonArguments, written by newInstance and read in onCreate.
     */
    private static final String CONTENT_BUY_ADDON_ARGUMENT = "buy_addon_arguments";
    /**
     * Saved-state key under which onSaveInstanceState stores breakToWebUrl and onCreate reads it
     * back; when the key is absent the read yields null.
     */
    private static final String CONTENT_BREAK_TO_WEB_DIALOG_ARGUMENT = "break_to_web";
    /**
     * One tag shared by every confirmation, removal and not-allowed dialog this fragment shows, so
     * after recreation onCreate finds whichever of them is on screen under this tag.
     */
    private static final String TAG_BREAK_TO_WEB_DIALOG_FRAGMENT = "notification_dialog";
    /**
     * These tags let the reminder observers check whether their dialog is already showing and find
     * it again to dismiss it.
     */
    private static final String TAG_ADD_REMINDER_DIALOG_FRAGMENT = "addReminderDialogTag";
    private static final String TAG_REMOVE_REMINDER_DIALOG_FRAGMENT = "removeReminderDialogTag";
    /**
     * Tag of the spinner dialog; showProgressDialog checks it so at most one spinner is added, and
     * hideProgressDialog looks the spinner up by it.
     */
    private static final String TAG_PROGRESS_DIALOG_FRAGMENT = "ProgressDialogFragment";
    @Injected
    public Navigator navigator;
    @Injected
    public InsuranceAnalytics insuranceAnalytics;
    /**
     * Shared by bindModel and updateToolbar: each sets one field and applies a fresh ToolbarConfig
     * built from the builder, so a scrim colour set once stays in every later config, such as the
     * one applied on a theme change.
     */
    public final ToolbarConfig.Builder toolbarConfigBuilder = new ToolbarConfig.Builder();
    @InjectViewModel(type = ReminderViewModel.class)
    public ReminderViewModel reminderViewModel;
    @InjectViewModel(type = InsuranceViewModel.class)
    public InsuranceViewModel insuranceViewModel;
    @Injected
    public HeaderImagePresenter headerImagePresenter;
    @Injected
    public BuyAddonPresenter buyAddonPresenter;
    @Injected
    public RemoveAddonPresenter removeAddonPresenter;
    @Injected
    public DataUsagePresenter dataUsagePresenter;
    /**
     * onCreate fills one of these two from the arguments and leaves the other null; the null
     * checks elsewhere use this to tell buy mode from owned mode.
     */
    private BuyAddonArguments buyAddonArguments;
    private RemoveAddonArguments removeAddonArguments;
    @BindView(R.id.addon_details_collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.addon_details_header)
    ImageView headerBackgroundImageView;
    @BindView(R.id.addon_details_app_bar)
    AppBarLayout appBarcontainer;
    @BindView(R.id.addon_details_logo)
    public ImageView addonLogo;
    @BindView(R.id.addon_details_title)
    public TextView addonTitle;
    @BindView(R.id.addon_details_description)
    public LinkTextView addonDescription;
    @BindView(R.id.addon_details_cost_description)
    TextView addonCostDescription;
    @BindView(R.id.addon_details_price)
    public TextView addonPrice;
    @BindView(R.id.addon_details_period)
    public TextView addonPeriod;
    @BindView(R.id.addon_details_amount_of_data)
    TextView amountOfData;
    @BindView(R.id.addon_details_free_data)
    ConstraintLayout freeDataUsage;
    @BindView(R.id.addon_details_vat_caption)
    public TextView vatCaption;
    @BindView(R.id.addon_details_trial_label)
    TextView trialExpiresWarningLabel;
    @BindView(R.id.addon_details_expiry_date)
    TextView expiresWarningDate;
    @BindView(R.id.addon_details_trial_icon)
    ImageView trialExpiresWarningIcon;
    @BindView(R.id.addon_details_get_addon)
    ActionButton getAddonButton;
    @BindView(R.id.addon_details_remove_addon)
    ActionButton removeAddonButton;
    @BindView(R.id.addon_details_already_claimed)
    LinkTextView alreadyMadeClaimLink;
    @BindView(R.id.addon_details_policy_document)
    LinkTextView policyDocumentLink;
    @BindView(R.id.addon_details_reminder)
    ConstraintLayout reminderContainer;
    @BindView(R.id.addon_details_reminder_label)
    TextView reminderLabel;
    @BindView(R.id.addon_details_reminder_removed)
    TextView reminderRemovalNotification;
    @BindView(R.id.addon_details_special_offer)
    public TextView specialOffer;
    @BindView(R.id.addon_details_warning)
    public TextView warningLabel;
    @BindView(R.id.addon_details_description_points)
    public TextView descriptionPoints;
    @BindView(R.id.addon_details_claim)
    LinkTextView claimAddonButton;
    /**
     * Copied from the bound model; it picks the pass types that load data usage and decides which
     * product id is reported after a removal.
     */
    private AddonType addonType;
    private Unbinder unbinder;
    /**
     * Set only when the host activity implements PurchaseListener; it stays null otherwise, and
     * the purchase callbacks then drop their results.
     */
    PurchaseListener purchaseListener;
    /**
     * Link target for the not-allowed dialog, set from the dialog model in showNotAllowedDialog
     * (null when the model has none) and kept across recreation through the saved state.
     */
    public String breakToWebUrl;
    /**
     * Last model passed to bindModel; click handlers and callbacks read its optional parts such as
     * confirmationDialog, removeUrl, notAllowedDialog and productName.
     */
    public AddonDetailsModel model;
    /**
     * Holds the most recent error snackbar so onPause can dismiss it.
     */
    private Snackbar snackbar;
    @Injected
    public PurchaseErrorMapper purchaseErrorMapper;
    /**
     * Builds the owned-mode model from the addon, category name, isActive flag, product id and
     * account-owner flag, in the order used in onViewCreated.
     */
    @Injected
    public QuintFunction<Addon, String, Boolean, String, Boolean, AddonDetailsModel> ownedAddonModelMapper;
    @Injected
    public NetworkStateProvider networkStateProvider;
    @Injected
    public AddonAnalytics addonAnalytics;
    @Injected
    public ToolbarController toolbarController;
    @Injected
    public OptionalValue<StatusBarController> statusBarController;
    @Injected
    public BrandProvider brandProvider;
    @Injected
    public BrandThemeProvider brandThemeProvider;
    /**
     * Builds the buy-mode model from the addon, category name, current brand and account-owner
     * flag.
     */
    @Injected
    public QuadFunction<Addon, String, String, Boolean, AddonDetailsModel> buyAddonModelMapper;
    @Injected
    public BreakToWebHandler breakToWebHandler;
    @Injected
    public ObjectProvider<AnalyticsEvent.Builder> eventBuilderProvider;

    /**
     * Buy-mode factory: the arguments go into the Bundle so they survive recreation and are read
     * back in onCreate.
     */
    public static AddonDetailsFragment newInstance(BuyAddonArguments arguments)
    {
        AddonDetailsFragment fragment = new AddonDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CONTENT_BUY_ADDON_ARGUMENT, arguments);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Owned-mode factory; the arguments are stored under the remove key.
     */
    static AddonDetailsFragment newRemoveInstance(RemoveAddonArguments arguments)
    {
        AddonDetailsFragment fragment = new AddonDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CONTENT_REMOVE_ADDON_SUCCESS_ARGUMENT, arguments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A dialog restored by the child fragment manager comes back as a new instance without its
        // callback field, so a BreakToWebDialogCallback with showNotAllowed false is attached; its
        // positive button then confirms the purchase.
        if (savedInstanceState != null)
        {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_BREAK_TO_WEB_DIALOG_FRAGMENT);
            // Restored before the dialog can be clicked, so its link button can still open the
            // saved url.
            breakToWebUrl = savedInstanceState.getString(CONTENT_BREAK_TO_WEB_DIALOG_ARGUMENT);
            if (fragment instanceof NotificationDialogFragment)
            {
                ((NotificationDialogFragment) fragment).callback = new BreakToWebDialogCallback(false, (NotificationDialogFragment) fragment);
            }
        }

        boolean isArguments = getArguments() != null;

        // Buy arguments win if both keys are present. With neither key, or no arguments at all,
        // the fragment refuses to start; build it through newInstance or newRemoveInstance.
        if (isArguments && getArguments().containsKey(CONTENT_BUY_ADDON_ARGUMENT))
        {
            buyAddonArguments = getArguments().getParcelable(CONTENT_BUY_ADDON_ARGUMENT);
        }
        else if (isArguments && getArguments().containsKey(CONTENT_REMOVE_ADDON_SUCCESS_ARGUMENT))
        {
            removeAddonArguments = getArguments().getParcelable(CONTENT_REMOVE_ADDON_SUCCESS_ARGUMENT);
        }
        else
        {
            throw new MissingArgumentsException();
        }

        // Each presenter reports back through the matching inner callback class below; attaching
        // happens once per fragment instance rather than once per view.
        attachView(new HeaderImageViewCallback(), headerImagePresenter);
        attachView(new BuyAddonViewCallback(),
                    buyAddonPresenter);
        attachView(new RemoveAddonViewCallback(),
                    removeAddonPresenter);
        attachView(new DataUsageViewCallback(), dataUsagePresenter);
        // Both view models observe the fragment lifecycle, while their LiveData are observed with
        // the view lifecycle in onViewCreated.
        getLifecycle().addObserver(reminderViewModel);
        getLifecycle().addObserver(insuranceViewModel);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Dismisses the last error snackbar so it does not stay after the fragment is paused; a
        // snackbar that is already gone is left alone.
        if (snackbar != null && snackbar.isShown())
        {
            snackbar.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The url is written only when set; with no url the key is absent and onCreate reads null.
        OptionalValue breakToWeb = OptionalValue.ofNullable(breakToWebUrl);
        ValueConsumer consumer = (ValueConsumer<String>) s -> outState.putString(CONTENT_BREAK_TO_WEB_DIALOG_ARGUMENT, s);
        if (breakToWeb.isPresent())
        {
            consumer.accept(breakToWeb.get());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, parent, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_addon_in_use_detail_new_design, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Binding comes first because every step below writes to the bound views; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        if (buyAddonArguments != null)
        {
            // Only a host that implements PurchaseListener gets purchase results; any other host
            // leaves purchaseListener null.
            if (getActivity() instanceof PurchaseListener)
            {
                purchaseListener = (PurchaseListener) getActivity();
            }

            Addon addon = buyAddonArguments.addon;
            // Non-insurance addons send the addon details page state with category, product and
            // upgrade context data.
            if (!addon.isInsurance) {
                String categoryName = buyAddonArguments.categoryName;
                String productType = addon.productType;
                AnalyticsEvent.Builder builder = addonAnalytics.eventBuilderProvider.get();
                builder.channel = addonAnalytics.getString(R.string.anl_planAndAddons_getAddonsDetails_channel);
                builder.subChannel = addonAnalytics.getString(R.string.anl_planAndAddons_getAddonsDetails_sub_channel);
                builder.clickstream = addonAnalytics.getString(R.string.anl_planAndAddons_getAddonsDetails_clickstream);
                // Analytics values are lower case, with spaces as underscores and "&" spelt out
                KeyValuePair categoryPair = new KeyValuePair<>(
                        addonAnalytics.getString(R.string.anl_planAndAddons_getAddonsDetails_category_key),
                        categoryName != null ? categoryName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
                // Example of the normalisation: a category "Data & Roaming" becomes
                // "data_&_roaming" and then "data_and_roaming"; a null name or product type is
                // kept as a null value.
                KeyValuePair[] pairs = {categoryPair,
                        new KeyValuePair<>(addonAnalytics.getString(R.string.anl_planAndAddons_getAddonsDetails_product_key),
                                productType != null ? productType.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null),
                        AddonAnalytics.upgradePair(addon.isUpgrade)};
                // The LinkedHashMap keeps insertion order: category, product, upgrade and, for
                // offers, the offer impressions entry; it is sized for three entries and grows for
                // the fourth.
                Map contextData = new LinkedHashMap<>(MapHelper.mapCapacity(3));
                MapHelper.putAll(contextData, pairs);
                // The offer impressions entry repeats the normalised product type as its value.
                if (addon.hasOffer) {
                    contextData.put(addonAnalytics.getString(R.string.anl_planAndAddons_getAddonsDetails_offer_impressions_key),
                            productType != null ? productType.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
                }
                builder.contextData = contextData;
                addonAnalytics.trackState(R.string.anl_planAndAddons_getAddonsDetails_state,
                        (AnalyticsPayload) builder.build());
            } else if (buyAddonArguments.isAccountOwner) {
                // For insurance bought by the account owner, categoryName must be the exact name
                // of a CoverageOption constant, since valueOf throws for any other string; only
                // the two cover options send a page state.
                CoverageOption option = CoverageOption.valueOf(buyAddonArguments.categoryName);
                switch (option) {
                    case FULL_COVERAGE:
                    {
                        AnalyticsEvent.Builder builder = insuranceAnalytics.eventBuilderProvider.get();
                        builder.channel = insuranceAnalytics.getString(R.string.anl_insurance_fullCoverState_channel);
                        builder.clickstream = insuranceAnalytics.getString(R.string.anl_insurance_fullCoverState_clickstream);
                        insuranceAnalytics.trackState(R.string.anl_insurance_fullCoverState_state,
                                (AnalyticsPayload) builder.build());
                        break;
                    }
                    case DAMAGE_COVERAGE:
                    {
                        AnalyticsEvent.Builder builder = insuranceAnalytics.eventBuilderProvider.get();
                        builder.channel = insuranceAnalytics.getString(R.string.anl_insurance_damageCoverState_channel);
                        builder.clickstream = insuranceAnalytics.getString(R.string.anl_insurance_damageCoverState_clickstream);
                        insuranceAnalytics.trackState(R.string.anl_insurance_damageCoverState_state,
                                (AnalyticsPayload) builder.build());
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Insurance viewed by someone other than the account owner gets the end-user page
                // state.
                AnalyticsEvent.Builder builder = insuranceAnalytics.eventBuilderProvider.get();
                builder.channel = insuranceAnalytics.getString(R.string.anl_insurance_endUser_channel);
                builder.clickstream = insuranceAnalytics.getString(R.string.anl_insurance_endUser_clickstream);
                insuranceAnalytics.trackState(R.string.anl_insurance_endUser_pagename,
                        (AnalyticsPayload) builder.build());
            }
            // This local model is passed to bindModel, which stores it in the model field that the
            // click handlers read later.
            BuyAddonArguments arguments = buyAddonArguments;
            AddonDetailsModel model = buyAddonModelMapper.apply(arguments.addon, arguments.categoryName, brandProvider.getBrand(), arguments.isAccountOwner);

            bindModel(model);

            // The model's button text replaces the layout text only when present.
            if (OptionalValue.ofNullable(model.buttonText).isPresent())
            {
                getAddonButton.setText(OptionalValue.ofNullable(model.buttonText).get());
            }

            // The buy button shows for every non-insurance addon, and for insurance only when the
            // user is the account owner; insurance seen by an end user hides it.
            boolean buyAddon = !buyAddonArguments.addon.isInsurance || buyAddonArguments.isAccountOwner;
            VisibilityHelper.setVisible(getAddonButton, buyAddon);
        }
        else if (removeAddonArguments != null)
        {
            // Owned mode tracks the page, binds the owned model and then reveals the parts that
            // depend on it.
            Addon addonToShow = removeAddonArguments.addon;

            // Insurance uses the landing state for account owners and the end-user state
            // otherwise; other addons send category, product, upgrade and recurring context data.
            if (addonToShow.isInsurance)
            {
                if (removeAddonArguments.isAccountOwner)
                {
                    AnalyticsEvent.Builder builder = insuranceAnalytics.eventBuilderProvider.get();
                    builder.channel = insuranceAnalytics.getString(R.string.anl_insurance_landing_channel);
                    builder.clickstream = insuranceAnalytics.getString(R.string.anl_insurance_landing_clickstream);
                    insuranceAnalytics.trackState(R.string.anl_insurance_landing_pagename,
                            (AnalyticsPayload) builder.build());
                }
                else
                {
                    AnalyticsEvent.Builder builder = insuranceAnalytics.eventBuilderProvider.get();
                    builder.channel = insuranceAnalytics.getString(R.string.anl_insurance_endUser_channel);
                    builder.clickstream = insuranceAnalytics.getString(R.string.anl_insurance_endUser_clickstream);
                    insuranceAnalytics.trackState(R.string.anl_insurance_endUser_pagename,
                            (AnalyticsPayload) builder.build());
                }
            }
            else
            {
                String categoryName = removeAddonArguments.categoryName;
                String productType = addonToShow.productType;
                AnalyticsEvent.Builder builder = addonAnalytics.eventBuilderProvider.get();
                builder.channel = addonAnalytics.getString(R.string.anl_planAndAddons_currentAddonsDetails_channel);
                builder.subChannel = addonAnalytics.getString(R.string.anl_planAndAddons_currentAddonsDetails_sub_channel);
                builder.clickstream = addonAnalytics.getString(R.string.anl_planAndAddons_currentAddonsDetails_clickstream);
                KeyValuePair categoryPair = new KeyValuePair<>(
                        addonAnalytics.getString(R.string.anl_planAndAddons_getAddonsDetails_category_key),
                        categoryName != null ? categoryName.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
                // Unlike buy mode, this context data also carries the recurring flag and has no
                // offer entry.
                Map contextData = MapHelper.mapOf(categoryPair,
                        new KeyValuePair(addonAnalytics.getString(R.string.anl_planAndAddons_getAddonsDetails_product_key),
                                productType != null ? productType.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null),
                        AddonAnalytics.upgradePair(addonToShow.isUpgrade),
                        AddonAnalytics.recurringPair(addonToShow.isRecurring));
                builder.contextData = contextData;
                addonAnalytics.trackState(R.string.anl_planAndAddons_currentAddonsDetails_state,
                        (AnalyticsPayload) builder.build());
            }

            RemoveAddonArguments removedAddon = removeAddonArguments;
            Addon addon = removedAddon.addon;
            // From here on, model refers to the field that bindModel has just set.
            bindModel(ownedAddonModelMapper.apply(
                    addon,
                    removedAddon.categoryName,
                    removedAddon.isActive,
                    removedAddon.productId,
                    removedAddon.isAccountOwner));
            // The remove button is only switched on; for a non-removable addon it keeps the
            // visibility given by the layout.
            if (addon.isRemovable)
            {
                removeAddonButton.setVisibility(View.VISIBLE);
            }

            // A trial expiry date wins over a plain expiry date. Example: with both present, the
            // trial date is shown with the trial label, plus the icon if the addon is a trial;
            // with only expiryDate, the date is shown alone without the label.
            if (OptionalValue.ofNullable(model.trialExpiryDate).isPresent())
            {
                CharSequence warningMessage = (CharSequence) OptionalValue.ofNullable(model.trialExpiryDate).get();

                if (addon.isTrial)
                {
                    trialExpiresWarningIcon.setVisibility(View.VISIBLE);
                }

                trialExpiresWarningLabel.setVisibility(View.VISIBLE);
                expiresWarningDate.setVisibility(View.VISIBLE);
                expiresWarningDate.setText(warningMessage);
            }
            else if (OptionalValue.ofNullable(model.expiryDate).isPresent())
            {
                CharSequence warningMessage = (CharSequence) OptionalValue.ofNullable(model.expiryDate).get();
                expiresWarningDate.setVisibility(View.VISIBLE);
                expiresWarningDate.setText(warningMessage);
            }

            // Reminders are loaded only for an addon with a non-null, non-empty id; the result
            // arrives through reminderState below.
            if ((this.removeAddonArguments.addon.id != null) && (!this.removeAddonArguments.addon.id.isEmpty()))
            {
                reminderViewModel.loadReminder(this.removeAddonArguments.addon.id);
            }

            // addonType was set by bindModel above, so this check must stay after it. Only the
            // three listed pass types load data usage, keyed by the addon id, and the text is
            // shown by DataUsageViewCallback.showDataUsage.
            if (Arrays.asList(AddonType.EE_VIDEO_PASS, AddonType.MUSIC_PASS, AddonType.GAMING_PASS)
                    .contains(addonType))
            {
                DataUsagePresenter presenter = this.dataUsagePresenter;
                // The product id is set on the use case before subscribing, so the request uses
                // this addon's id.
                presenter.dataUsageUseCase.productId = removedAddon.addon.id;
                presenter.dataUsageUseCase.subscribe(presenter.new DataUsageObserver(presenter));
            }

            // The claim, policy document and already-claimed links share one visibility, taken
            // from the model's isClaimable flag.
            UiHelper.setVisible(
                    model.isClaimable,
                    claimAddonButton,
                    policyDocumentLink,
                    alreadyMadeClaimLink);

            // Owned mode always hides the cost description and VAT caption, even when bindModel
            // filled them.
            UiHelper.setVisible(
                    false,
                    addonCostDescription,
                    vatCaption);
        }

        // The break-to-web handler follows the view lifecycle, unlike the view models registered
        // in onCreate.
        getViewLifecycleOwner().getLifecycle().addObserver(this.breakToWebHandler);
        // Any value that is neither Success nor Loading is treated as an error whose data is a
        // SnackbarModel; both Success and the error case remove the spinner.
        reminderViewModel.reminderState.observe(getViewLifecycleOwner(), multimap -> {
            if (multimap instanceof Resource.Success)
            {
                ReminderViewState viewState =
                        (ReminderViewState) ((Resource.Success) multimap).data;
                hideProgressDialog(this);
                // Visibility and label come from the same view state, so the reminder row reflects
                // each new Success.
                VisibilityHelper.setVisible(reminderContainer, viewState.isVisible);

                reminderLabel.setText(viewState.label);
            }
            else if (multimap instanceof Resource.Loading)
            {
                // The tag check keeps repeated Loading values from stacking spinners.
                if (!DialogUtils.isShowing(getChildFragmentManager(), TAG_PROGRESS_DIALOG_FRAGMENT)) {
                    ProgressDialogFragment.showDialog(ProgressDialogFragment.newInstance(), getChildFragmentManager());
                }
            }
            else
            {
                SnackbarModel error = (SnackbarModel)
                        ((Resource.Error) multimap)
                                .data;
                hideProgressDialog(this);
                // The snackbar is given a SnackbarActionRunner built from the error model, and
                // keeping it in the field lets onPause dismiss it.
                Snackbar snackbar = UiHelper.makeErrorSnackbar(
                        appBarcontainer,
                        new SnackbarActionRunner(error));

                this.snackbar = snackbar;
                this.snackbar.show();
            }
        });

        // Visible shows the add-reminder dialog once, guarded by its tag; any other state
        // dismisses it if present, and dismissAllowingStateLoss lets that happen even after the
        // state is saved.
        reminderViewModel.addReminderDialog.observe(getViewLifecycleOwner(), o -> {
            if (o instanceof DialogState.Visible) {
                ReminderDialogModel data =
                        (ReminderDialogModel) ((DialogState.Visible) o).data;

                if (!DialogUtils.isShowing(
                        getChildFragmentManager(),
                        TAG_ADD_REMINDER_DIALOG_FRAGMENT)) {
                    NotificationDialogFragment removeAddReminderDialog = NotificationDialogFragment.newInstance(
                            data.title,
                            data.message,
                            data.confirmText,
                            data.cancelText
                    );

                    removeAddReminderDialog.callback =
                            new AddReminderDialogCallback(this);

                    removeAddReminderDialog
                            .show(getChildFragmentManager(), TAG_ADD_REMINDER_DIALOG_FRAGMENT);
                }
            } else {
                CallbackDialogFragment dialog = (CallbackDialogFragment)
                        getChildFragmentManager()
                                .findFragmentByTag(TAG_ADD_REMINDER_DIALOG_FRAGMENT);

                // A null lookup means no such dialog is showing, so a hidden state then does
                // nothing.
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });

        // Same pattern for removal; the callback keeps the dialog model so its positive button can
        // pass the reminderId.
        reminderViewModel.removeReminderDialog.observe(getViewLifecycleOwner(), o -> {
            if (o instanceof DialogState.Visible) {
                ReminderDialogModel data =
                        (ReminderDialogModel) ((DialogState.Visible) o).data;

                if (!DialogUtils.isShowing(
                        getChildFragmentManager(),
                        TAG_REMOVE_REMINDER_DIALOG_FRAGMENT)) {
                    NotificationDialogFragment removeAddReminderDialog = NotificationDialogFragment.newInstance(
                            data.title,
                            data.message,
                            data.confirmText,
                            data.cancelText
                    );

                    removeAddReminderDialog.callback =
                            new AddonReminderDialogCallback(this, data);

                    removeAddReminderDialog
                            .show(getChildFragmentManager(), TAG_REMOVE_REMINDER_DIALOG_FRAGMENT);
                }
            } else {
                CallbackDialogFragment dialog = (CallbackDialogFragment)
                        getChildFragmentManager()
                                .findFragmentByTag(TAG_REMOVE_REMINDER_DIALOG_FRAGMENT);

                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });

        // The removal notice text and its visibility are updated together from each emitted value.
        reminderViewModel.removalNotification.observe(getViewLifecycleOwner(), provider -> {
            reminderRemovalNotification.setText(provider.text);
            VisibilityHelper.setVisible(reminderRemovalNotification, provider.isVisible);
        });

        ((LiveData) insuranceViewModel.claimState).observe(getViewLifecycleOwner(), (Observer<Resource>) multimap -> {
            // Values are cast to Resource and, on Success, to ClaimState. InUse shows a dialog
            // with confirm and cancel actions; NotEligible passes null for cancel, so its negative
            // button only closes the dialog; any other ClaimState just removes the spinner.
            if (multimap instanceof Resource.Success) {
                hideProgressDialog(this);

                ClaimState viewState =
                        (ClaimState) ((Resource.Success) multimap).data;

                if (viewState instanceof ClaimState.InUse) {
                    ClaimState.InUse stateInUse =
                            ((ClaimState.InUse) viewState);
                    showConfirmationDialog(stateInUse.title, stateInUse.message,
                            stateInUse.confirmText, stateInUse.cancelText,
                            new ClaimInUseAction(this, stateInUse),
                            new ClaimCancelAction(this));
                } else if (viewState instanceof ClaimState.NotEligible) {
                    ClaimState.NotEligible stateInUseNotEligible =
                            ((ClaimState.NotEligible) viewState);
                    showConfirmationDialog(stateInUseNotEligible.title, stateInUseNotEligible.message,
                            stateInUseNotEligible.confirmText, stateInUseNotEligible.cancelText,
                            new ClaimNotEligibleAction(this, stateInUseNotEligible), null);
                }
            } else if (multimap instanceof Resource.Loading) {
                if (!DialogUtils.isShowing(getChildFragmentManager(), TAG_PROGRESS_DIALOG_FRAGMENT)) {
                    ProgressDialogFragment.showDialog(ProgressDialogFragment.newInstance(), getChildFragmentManager());
                }
            } else {
                // A failed claim request shows a snackbar whose action is a ClaimRetryAction; it
                // is kept in the field for onPause.
                hideProgressDialog(this);

                Snackbar snackbar = UiHelper.makeActionSnackbar(
                        appBarcontainer,
                        getString(R.string.paymAddons_paymAddonsPhoneInsurance_claimInsuranceError),
                        getString(R.string.paymAddons_paymAddonsPhoneInsurance_claimInsuranceErrorAction),
                        new ClaimRetryAction(this));

                this.snackbar = snackbar;
                this.snackbar.show();
            }
        });

        // The remaining event streams only forward to insurance analytics.
        insuranceViewModel.claimSuccessEvents.observe(getViewLifecycleOwner(), new ClaimSuccessObserver(insuranceAnalytics));

        insuranceViewModel.claimErrorEvents.observe(getViewLifecycleOwner(), new ClaimErrorObserver(insuranceAnalytics));

        insuranceViewModel.coverageShownEvents.observe(getViewLifecycleOwner(),
                (Observer<CoverageOption>) given0 -> insuranceAnalytics.trackCoverageShown(given0));

        insuranceViewModel.coverageConfirmedEvents.observe(getViewLifecycleOwner(),
                (Observer<CoverageOption>) given0 -> insuranceAnalytics.trackCoverageConfirmed(given0));

        insuranceViewModel.coverageFailedEvents.observe(getViewLifecycleOwner(),
                (Observer<CoverageOption>) given0 -> insuranceAnalytics.trackCoverageFailed(given0));
    }

    /**
     * Reads removeAddonArguments, so it relies on owned mode, where the claim link can be made
     * visible. In-app claims submit a claim call with no coverage option; otherwise the click is
     * tracked and an external claim intent is started from the navigator's activity.
     */
    @OnClick
    void onClaimAddonClick()
    {
        if (removeAddonArguments.canClaimInApp) {
            insuranceViewModel.callType = InsuranceCallType.CLAIM_ON_INSURANCE;
            insuranceViewModel.coverageOption = null;
            insuranceViewModel.submit();
        } else {
            insuranceAnalytics.trackClaimClick();
            Context activity = navigator.activity;
            activity.startActivity(ClaimIntentFactory.create(activity));
        }
    }

    @OnClick
    void onAddonReminderClick()
    {
        // Ignores clicks for addons without a usable id, matching the load condition in
        // onViewCreated.
        if ((removeAddonArguments.addon.id != null) && (!removeAddonArguments.addon.id.isEmpty()))
        {
            reminderViewModel.onReminderClick(removeAddonArguments.addon.id);
        }
    }

    @OnClick
    void onPolicyDocumentLinkClick()
    {
        // Both links track the click and then ask for confirmation before leaving the app; the url
        // resource is opened by OpenUrlAction only when the dialog is accepted.
        insuranceAnalytics.trackPolicyDocumentClick();
        showBreakToWebDialog(R.string.global_urls_insurancePolicyUrl);
    }

    @OnClick
    void onAlreadyMadeClaimLinkClick()
    {
        insuranceAnalytics.trackAlreadyClaimedClick();
        showBreakToWebDialog(R.string.global_urls_insuranceAlreadyClaimedUrl);
    }

    /**
     * urlReference is a string resource id; the cancel action is null, so the negative button only
     * closes the dialog.
     */
    private void showBreakToWebDialog(int urlReference)
    {
        showConfirmationDialog(getString(R.string.paymAddons_paymAddonsPhoneInsurance_claimInsuranceBTWModalTitle),
                getString(R.string.paymAddons_paymAddonsPhoneInsurance_claimInsuranceBTWModalMessage),
                getString(R.string.paymAddons_paymAddonsPhoneInsurance_claimInsuranceBTWModalConfirm),
                getString(R.string.paymAddons_paymAddonsPhoneInsurance_claimInsuranceModalCancel),
                new OpenUrlAction(this, urlReference), null);
    }

    /**
     * onDialogAccepted must not be null because DialogButtonCallback runs it without a check,
     * while onDialogCancelled may be null. Every dialog shown here uses the shared break-to-web
     * tag.
     */
    private void showConfirmationDialog(String title, String message, String confirm, String cancel,
                        Runnable onDialogAccepted, Runnable onDialogCancelled)
    {
        NotificationDialogFragment breakToWebDialog = NotificationDialogFragment.newInstance(
                title,
                message,
                confirm,
                cancel);

        breakToWebDialog.callback = new DialogButtonCallback(onDialogCancelled, breakToWebDialog, onDialogAccepted);
        breakToWebDialog.show(getChildFragmentManager(), TAG_BREAK_TO_WEB_DIALOG_FRAGMENT);
    }

    @OnClick
    void onGetAddonClick()
    {
        // Insurance skips the confirmation dialog: the coverage option comes from categoryName
        // (valueOf throws for other names) and the view model submits a buy call. Other addons
        // show the model's confirmation dialog if it has one, and then track the click.
        if (buyAddonArguments.addon.isInsurance)
        {
            CoverageOption claimOption = CoverageOption.valueOf(buyAddonArguments.categoryName);
            insuranceAnalytics.trackBuyClick(claimOption);

            insuranceViewModel.callType = InsuranceCallType.BUY_INSURANCE;
            insuranceViewModel.coverageOption = claimOption;
            insuranceViewModel.submit();
        }
        else
        {
            OptionalValue confirmationDialog = OptionalValue.ofNullable(model.confirmationDialog);
            ValueConsumer consumer = new ConfirmationDialogConsumer(this);
            if (confirmationDialog.isPresent()) {
                consumer.accept(confirmationDialog.get());
            }
            boolean isFlowForUpgrade = buyAddonArguments.addon.isUpgrade;
            if (buyAddonArguments != null) {
                addonAnalytics.trackGetAddonClick(buyAddonArguments.categoryName,
                        buyAddonArguments.addon.productType, isFlowForUpgrade);
            }
        }
    }

    @OnClick
    void onRemoveAddonClick()
    {
        // Removal needs the model's confirmationDialog; without it the click does nothing. The
        // dialog's buttons go through NetworkActionCallback and its key handling through
        // RemoveDialogCreatedListener, and the remove-click analytics are sent only when the
        // dialog is shown.
        OptionalValue confirmationDialog = OptionalValue.ofNullable(model.confirmationDialog);
        ValueConsumer consumer = (ValueConsumer<DialogModel>) api -> {
            NotificationDialogFragment cancelRemovalDialog = NotificationDialogFragment.newInstance(api
                            .title,
                    api.message,
                    api.confirmText,
                    api.cancelText);

            cancelRemovalDialog.callback = new NetworkActionCallback();
            cancelRemovalDialog.onDialogCreatedListener = new RemoveDialogCreatedListener(cancelRemovalDialog);
            cancelRemovalDialog.show(getChildFragmentManager(), TAG_BREAK_TO_WEB_DIALOG_FRAGMENT);

            if (removeAddonArguments != null) {
                addonAnalytics.trackRemoveClick(removeAddonArguments.addon.productType, removeAddonArguments.addon.isUpgrade, removeAddonArguments.addon.isRecurring);
            }

        };
        if (confirmationDialog.isPresent()) {
            consumer.accept(confirmationDialog.get());
        }
    }

    /**
     * Every optional model part is applied only when present, so an absent part leaves its view as
     * it was. When a scrim colour exists the toolbar is applied twice: first with the brand style,
     * then with style and scrim together, since both sit in the shared builder.
     */
    private void bindModel(AddonDetailsModel model)
    {
        this.model = model;
        addonType = model.addonType;

        OptionalValue title = OptionalValue.ofNullable(model.title);
        ValueConsumer titleConsumer = new TitleConsumer(this);
        if (title.isPresent()) {
            titleConsumer.accept(title.get());
        }

        updateToolbar();

        OptionalValue price = OptionalValue.ofNullable(model.price);
        ValueConsumer priceConsumer = new PriceConsumer(this);
        if (price.isPresent()) {
            priceConsumer.accept(price.get());
        }

        OptionalValue scrimColor = OptionalValue.ofNullable(model.scrimColor);
        if (scrimColor.isPresent()) {
            toolbarConfigBuilder.scrimColor = (Integer) scrimColor.get();
            toolbarController.apply(new ToolbarConfig(toolbarConfigBuilder, (byte) 0));
        }

        // A resource id of zero means none here, as Android never assigns zero to a resource; the
        // logo then keeps its current image or background.
        int drawableResId = model.logoResId;
        int backgroundResId = model.logoBackgroundResId;
        if (drawableResId != 0) addonLogo.setImageResource(drawableResId);
        if (backgroundResId != 0) addonLogo.setBackgroundResource(backgroundResId);

        OptionalValue period = OptionalValue.ofNullable(model.period);
        ValueConsumer periodConsumer = new PeriodConsumer(this);
        if (period.isPresent()) {
            periodConsumer.accept(period.get());
        }

        OptionalValue specialOffer = OptionalValue.ofNullable(model.specialOffer);
        ValueConsumer specialOfferConsumer = new SpecialOfferConsumer(this);
        if (specialOffer.isPresent()) {
            specialOfferConsumer.accept(specialOffer.get());
        }

        OptionalValue warning = OptionalValue.ofNullable(model.warning);
        ValueConsumer warningConsumer = new WarningConsumer(this);
        if (warning.isPresent()) {
            warningConsumer.accept(warning.get());
        }

        OptionalValue descriptionPoints = OptionalValue.ofNullable(model.descriptionPoints);
        ValueConsumer descriptionPointsConsumer = new DescriptionPointsConsumer(this);
        if (descriptionPoints.isPresent()) {
            descriptionPointsConsumer.accept(descriptionPoints.get());
        }

        OptionalValue vatCaption = OptionalValue.ofNullable(model.vatCaption);
        ValueConsumer vatCaptionConsumer = new VatCaptionConsumer(this);
        if (vatCaption.isPresent()) {
            vatCaptionConsumer.accept(vatCaption.get());
        }

        // The two description views are copied into locals that the lambdas below capture.
        OptionalValue shortDescriptionSequence =
                OptionalValue.ofNullable(model.shortDescription);

        OptionalValue detailedDescriptionSequence =
                OptionalValue.ofNullable(model.costDescription);

        OptionalValue headerImageResourceId =
                OptionalValue.ofNullable(model.headerImageResId);

        LinkTextView addonDescription = this.addonDescription;
        ValueConsumer shortDescriptionConsumer = (ValueConsumer<CharSequence>) charSequence -> addonDescription.setText(charSequence);
        if (shortDescriptionSequence.isPresent()) {
            shortDescriptionConsumer.accept(shortDescriptionSequence.get());
        }
        TextView addonCostDescription = this.addonCostDescription;
        ValueConsumer detailedDescriptionConsumer = (ValueConsumer<CharSequence>) charSequence -> addonCostDescription.setText(charSequence);
        if (detailedDescriptionSequence.isPresent()) {
            detailedDescriptionConsumer.accept(detailedDescriptionSequence.get());
        }

        ValueConsumer headerImageConsumer = new HeaderImageConsumer(this);
        if (headerImageResourceId.isPresent()) {
            headerImageConsumer.accept(headerImageResourceId.get());
        }

        OptionalValue headerImageUrl = OptionalValue.ofNullable(model.headerImageUrl);
        ValueConsumer headerImageUrlConsumer = new HeaderImageUrlConsumer(this);
        if (headerImageUrl.isPresent()) {
            headerImageUrlConsumer.accept(headerImageUrl.get());
        }

        OptionalValue productName = OptionalValue.ofNullable(model.productName);
        ValueConsumer productNameConsumer = new ProductNameConsumer(this);
        if (productName.isPresent()) {
            productNameConsumer.accept(productName.get());
        }

        OptionalValue toolbarTitle = OptionalValue.ofNullable(model.toolbarTitle);
        ValueConsumer toolbarTitleConsumer = new ToolbarTitleConsumer(this);
        if (toolbarTitle.isPresent()) {
            toolbarTitleConsumer.accept(toolbarTitle.get());
        }
    }

    /**
     * Reads the toolbar style for the current brand and applies it together with whatever the
     * builder already holds, such as a scrim colour set by bindModel.
     */
    private void updateToolbar()
    {
        toolbarConfigBuilder.toolbarStyle = brandThemeProvider.forBrand(brandProvider.getBrand()).toolbarStyle;
        toolbarController.apply(new ToolbarConfig(toolbarConfigBuilder, (byte) 0));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Bound view fields are released after the view is destroyed; onViewCreated binds them
        // again for a new view.
        unbinder.unbind();
    }

    @Override
    public final void onThemeChanged()
    {
        // A theme change only re-applies the toolbar style; the rest of the bound model is left as
        // is.
        updateToolbar();
    }

    /**
     * Receives the data usage result: the text goes into the amount view and the free data block
     * is revealed. Errors and loading states are ignored, so on failure the block keeps its layout
     * visibility.
     */
    final class DataUsageViewCallback implements DataUsageView
    {
        private AddonDetailsFragment fragment;

        private DataUsageViewCallback()
        {
            fragment = AddonDetailsFragment.this;
        }

        @Override
        public final void showDataUsage(String mbString)
        {
            fragment.amountOfData.setText(mbString);
            fragment.freeDataUsage.setVisibility(View.VISIBLE);
        }

        @Override
        public final void showError(Throwable th)
        {
        }

        @Override
        public final void showLoading()
        {
        }

        @Override
        public final void hideLoading()
        {
        }
    }

    /**
     * Receives removal progress and results: loading drives the shared spinner, errors open
     * ErrorActivity and success opens RemoveAddonSuccessActivity.
     */
    final class RemoveAddonViewCallback implements RemoveAddonView
    {
        private AddonDetailsFragment fragment;

        private RemoveAddonViewCallback()
        {
            fragment = AddonDetailsFragment.this;
        }

        @Override
        public final void showLoading()
        {
            showProgressDialog(fragment);
        }

        @Override
        public final void hideLoading()
        {
            hideProgressDialog(fragment);
        }

        @Override
        public final void showError(Throwable error) {
            // The cast requires that any error accepted by isValidError is a BaseError. Such
            // errors get the try-again texts plus the backend error, a RECYCLE action and
            // close-on-CTA; anything else gets the generic error marked dismissible.
            if (ErrorChecker.isValidError(error)) {
                BaseError backendError = (BaseError) error;
                ErrorModel.Builder builder = new ErrorModel.Builder(fragment.getResources());
                ErrorModel.setTitle(builder.model, fragment.getString(R.string.errors_genericErrorTryAgainV2_title));
                ErrorModel.setTitleWithName(builder.model, fragment.getString(R.string.errors_genericErrorTryAgainV2_title_incl_name));
                ErrorModel.setInfo(builder.model, fragment.getString(R.string.errors_genericErrorTryAgainV2_info));
                ErrorModel.Builder errorBuilder = builder.withError(backendError);
                ErrorModel.setCtaText(errorBuilder.model, fragment.getString(R.string.errors_genericErrorTryAgainV2_ctaAccept));
                ErrorModel.setCtaAction(errorBuilder.model, ErrorAction.RECYCLE);
                ErrorModel.setCloseOnCta(errorBuilder.model, true);
                ErrorModel backendErrorModel = errorBuilder.model;

                Context context = fragment.navigator.activity;
                context.startActivity(ErrorActivity.createIntent(context, backendErrorModel));
            } else {
                ErrorModel.Builder builder = new ErrorModel.Builder(
                        fragment.getResources()
                ).genericError();
                ErrorModel.setDismissible(builder.model, true);
                ErrorModel defaultErrorModel = builder.model;

                Context context = fragment.navigator.activity;
                context.startActivity(ErrorActivity.createIntent(context, defaultErrorModel));
            }
        }

        @Override
        public final void onAddonRemoved(String removedProductTypeId) {
            // The shown name is the model's productName, or the addon's productType when the model
            // has none.
            String productName = OptionalValue.ofNullable(fragment.model.productName).orElse(fragment.removeAddonArguments.addon.productType)
                    .toString();
            boolean isVideoPass = fragment.addonType == AddonType.MTV_PLAY ||
                    fragment.addonType == AddonType.AMAZON ||
                    fragment.addonType == AddonType.BRIT_BOX;

            // Product id choice: the three types tested in isVideoPass fall back to
            // removedProductTypeId; the three listed pass types use the removal arguments'
            // productId; others use productCode unless TextUtil.isEmpty reports it empty, then
            // legacyProductCode. Any null result also falls back. Example: an ordinary addon with
            // an empty productCode and a null legacyProductCode reports removedProductTypeId.
            OptionalValue productIdSource = isVideoPass
                    ? OptionalValue.empty()
                    : OptionalValue.ofNullable(Arrays.asList(AddonType.EE_VIDEO_PASS, AddonType.MUSIC_PASS, AddonType.GAMING_PASS)
                    .contains(fragment.addonType) ?
                    fragment.removeAddonArguments.productId :
                    !TextUtil.isEmpty(fragment.removeAddonArguments.addon.productCode)
                            ? fragment.removeAddonArguments.addon.productCode
                            : fragment.removeAddonArguments.addon.legacyProductCode);
            String productId = (String) productIdSource.orElse(removedProductTypeId);

            RemovedAddonModel productRemovedSuccessModel = new RemovedAddonModel(
                    productName,
                    productId,
                    fragment.addonType,
                    fragment.brandProvider.getBrand(),
                    fragment.removeAddonArguments.addon.isImmediateRemoval,
                    fragment.removeAddonArguments.addon.isUpgrade,
                    fragment.removeAddonArguments.addon.isRecurring
            );

            Context context = fragment.navigator.activity;
            context.startActivity(RemoveAddonSuccessActivity.createIntent(
                    context,
                    productRemovedSuccessModel
            ));
        }
    }

    /**
     * Receives purchase progress and results and passes them to the host's PurchaseListener; with
     * no listener, results are dropped.
     */
    final class BuyAddonViewCallback implements PurchaseView
    {
        private AddonDetailsFragment fragment;

        private BuyAddonViewCallback()
        {
            fragment = AddonDetailsFragment.this;
        }

        @Override
        public final void showLoading()
        {
            showProgressDialog(fragment);
        }

        @Override
        public final void hideLoading()
        {
            hideProgressDialog(fragment);
        }

        @Override
        public final void onPurchaseError(PurchaseError error) {
            // Purchase errors are mapped with the brand and the buy arguments' source screen,
            // category, price, allowance, description and upgrade flag, and passed on only when
            // both a listener and buy arguments exist.
            boolean isCallbackSet = fragment.purchaseListener != null &&
                    fragment.buyAddonArguments != null;

            if (isCallbackSet) {
                PurchaseErrorModel errorModel = PurchaseErrorMapper.map(
                        error,
                        fragment.brandProvider.getBrand(),
                        fragment.buyAddonArguments.sourceScreen,
                        fragment.buyAddonArguments.categoryName,
                        fragment.buyAddonArguments.addon.price,
                        fragment.buyAddonArguments.addon.allowance,
                        fragment.buyAddonArguments.addon.description,
                        fragment.buyAddonArguments.addon.isUpgrade
                );
                fragment.purchaseListener.onAddonPurchaseError(errorModel);
            }
        }

        @Override
        public final void showError(Throwable th)
        {
        }

        @Override
        public final void onPurchaseFailed(Throwable th) {
            // Failures are passed on as the raw throwable, without mapping.
            if (fragment.purchaseListener != null) {
                fragment.purchaseListener.onAddonPurchaseFailed(th);
            }
        }

        @Override
        public final void onPurchaseSuccess() {
            // Success reports category, product type, display name and upgrade flag back to the
            // host.
            boolean isCallbackSet = fragment.purchaseListener != null &&
                    fragment.buyAddonArguments != null;

            if (isCallbackSet) {
                fragment.purchaseListener.onAddonPurchased(
                        fragment.buyAddonArguments.categoryName,
                        fragment.buyAddonArguments.addon.productType,
                        fragment.buyAddonArguments.addon.displayName,
                        fragment.buyAddonArguments.addon.isUpgrade);
            }
        }
    }

    /**
     * Receives the header bitmap and its palette; errors and loading states are ignored.
     */
    public final class HeaderImageViewCallback implements HeaderImageView
    {
        private HeaderImageViewCallback()
        {
        }

        @Override
        public final void showImage(Bitmap image) {
            AddonDetailsFragment.this.headerBackgroundImageView.setImageBitmap(image);
        }

        @Override
        public final void onPaletteReady(Palette palette) {
            // The palette colour is applied only while the fragment still has a context; once it
            // is detached getContext returns null and nothing happens.
            OptionalValue context = getContextOptional(AddonDetailsFragment.this);
            ValueConsumer consumer = new PaletteColorConsumer(this, palette);
            if (context.isPresent()) {
                consumer.accept(context.get());
            }
        }

        @Override
        public final void showError(Throwable th) {
        }

        @Override
        public final void showLoading() {
        }

        @Override
        public final void hideLoading() {
        }
    }

    /**
     * Runs the action held by a snackbar model.
     */
    public static void runSnackbarAction(SnackbarModel snackbarStringModel)
    {
        snackbarStringModel.action.invoke();
    }

    /**
     * Shows the not-allowed dialog built from five texts, including secondaryText. breakToWebUrl
     * is replaced by the model's url, or null when it has none, so a link click does not reuse an
     * earlier url.
     */
    public static void showNotAllowedDialog(AddonDetailsFragment fragment, DialogModel state)
    {
        NotificationDialogFragment notAllowedDialog = NotificationDialogFragment.newInstance(
                state.title,
                state.message,
                state.confirmText,
                state.secondaryText,
                state.cancelText);

        fragment.breakToWebUrl = OptionalValue.ofNullable(state.breakToWebUrl).orNull();


        // The key listener can only be set once the dialog exists, hence the created-listener.
        notAllowedDialog.onDialogCreatedListener = new NotAllowedDialogCreatedListener(notAllowedDialog);
        notAllowedDialog.callback = fragment.new NotAllowedDialogCallback(notAllowedDialog);

        notAllowedDialog.show(
                fragment.getChildFragmentManager(),
                TAG_BREAK_TO_WEB_DIALOG_FRAGMENT
        );
    }

    /**
     * Opens the url through the break-to-web handler; analytics are sent only in buy mode.
     */
    public static void openNotAllowedBreakToWeb(AddonDetailsFragment fragment, String url)
    {
        fragment.breakToWebHandler.open(new BreakToWebModel(url), null);

        if (fragment.buyAddonArguments != null) {
            fragment.addonAnalytics.trackNotAllowedBreakToWeb(
                    fragment.buyAddonArguments.categoryName,
                    fragment.buyAddonArguments.addon.productType,
                    url,
                    fragment.buyAddonArguments.addon.isUpgrade
            );
        }
    }

    /**
     * Adds a spinner unless one with the progress tag is already showing.
     */
    static void showProgressDialog(AddonDetailsFragment fragment)
    {
        if (!DialogUtils.isShowing(fragment.getChildFragmentManager(), TAG_PROGRESS_DIALOG_FRAGMENT)) {
            ProgressDialogFragment.showDialog(ProgressDialogFragment.newInstance(), fragment.getChildFragmentManager());
        }
    }

    static void hideProgressDialog(AddonDetailsFragment fragment)
    {
        // Anything found under the tag that is not a ProgressDialogFragment, including null, is
        // left alone; dismissAllowingStateLoss lets this run even after the state is saved.
        Fragment progressDialog = fragment.getChildFragmentManager().findFragmentByTag(TAG_PROGRESS_DIALOG_FRAGMENT);
        if (progressDialog instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) progressDialog).dismissAllowingStateLoss();
        }
    }

    /**
     * Empty when the fragment is not attached to a context.
     */
    static OptionalValue getContextOptional(AddonDetailsFragment fragment)
    {
        return OptionalValue.ofNullable(fragment.getContext());
    }

    /**
     * Uses one colour for both the status bar scrim and the content scrim of the collapsing
     * toolbar, and passes it to the status bar controller when one is injected.
     */
    public static void applyScrimColor(AddonDetailsFragment fragment, int color) {
        fragment.collapsingToolbar.setStatusBarScrimColor(color);
        fragment.collapsingToolbar.setContentScrimColor(color);
        OptionalValue statusBarController = fragment.statusBarController;
        ValueConsumer consumer = (ValueConsumer<StatusBarController>) transition -> transition.apply(new ScrimColorAction(color));
        if (statusBarController.isPresent()) {
            consumer.accept(statusBarController.get());
        }
    }

    /**
     * Tracks a dismissed dialog in buy mode; owned mode sends nothing.
     */
    public static void onDialogDismissed(AddonDetailsFragment fragment)
    {
        if (fragment.buyAddonArguments != null) {
            Addon addon = fragment.buyAddonArguments.addon;
            fragment.addonAnalytics.trackDialogDismissed(
                    fragment.buyAddonArguments.categoryName,
                    addon.productType,
                    addon.isUpgrade
            );
        }
    }

    /**
     * Buys only when the buy arguments, addon and addon id exist and the host activity is present
     * and not finishing; otherwise the confirmation is ignored. The presenter was attached to
     * BuyAddonViewCallback in onCreate.
     */
    static void confirmPurchase(AddonDetailsFragment fragment)
    {
        boolean invokeRemovePlanCallback = fragment.buyAddonArguments != null && fragment
                .buyAddonArguments
                .addon != null && fragment
                .buyAddonArguments
                .addon
                .id != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing();

        if (invokeRemovePlanCallback) {
            fragment.buyAddonPresenter.buyAddon(fragment.buyAddonArguments.addon.id, fragment.buyAddonArguments.addon.offerCode);

            if (fragment.buyAddonArguments != null) {
                Addon addon = fragment.buyAddonArguments.addon;
                fragment.addonAnalytics.trackBuyConfirmed(
                        fragment.buyAddonArguments.categoryName,
                        addon.productType,
                        addon.isUpgrade
                );
            }
        }
    }

    /**
     * Same as openNotAllowedBreakToWeb, but tracked as a regular break-to-web event.
     */
    public static void openBreakToWeb(AddonDetailsFragment fragment, String url) {
        fragment.breakToWebHandler.open(new BreakToWebModel(url), null);

        if (fragment.buyAddonArguments != null) {
            fragment.addonAnalytics.trackBreakToWeb(
                    fragment.buyAddonArguments.categoryName,
                    fragment.buyAddonArguments.addon.productType,
                    url,
                    fragment.buyAddonArguments.addon.isUpgrade
            );
        }
    }

    /**
     * Sets the not-allowed key listener once the dialog is created; if the fragment has no dialog
     * yet, nothing is set.
     */
    public static final class NotAllowedDialogCreatedListener implements NotificationDialogFragment.OnDialogCreatedListener
    {
        private NotificationDialogFragment dialog;

        public NotAllowedDialogCreatedListener(NotificationDialogFragment dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public final void onDialogCreated()
        {
            if (this.dialog.getDialog() != null)
            {
                this.dialog.getDialog().setOnKeyListener(NotAllowedDialogKeyListener.INSTANCE);
            }
        }
    }

    /**
     * Same as above for the removal dialog, with the removal key listener.
     */
    static final class RemoveDialogCreatedListener implements NotificationDialogFragment.OnDialogCreatedListener
    {
        private NotificationDialogFragment dialog;

        RemoveDialogCreatedListener(NotificationDialogFragment dialog)
        {
            this.dialog = dialog;
        }

        @Override
        public final void onDialogCreated()
        {
            if (this.dialog.getDialog() != null)
            {
                this.dialog.getDialog().setOnKeyListener(RemoveDialogKeyListener.INSTANCE);
            }
        }
    }

    /**
     * Thrown by onCreate when neither argument key is present.
     */
    static final class MissingArgumentsException extends IllegalStateException {
    }

    /**
     * Buttons of the removal confirmation dialog; both read removeAddonArguments, so they serve
     * owned mode only.
     */
    final class NetworkActionCallback implements CallbackDialogFragment.Callback {
        private AddonDetailsFragment fragment;

        private NetworkActionCallback() {
            this.fragment = AddonDetailsFragment.this;
        }

        @Override
        public final void onNegativeClick() {
            AddonDetailsFragment fragment = this.fragment;

            fragment.addonAnalytics
                    .trackRemoveCancelled(
                            fragment.removeAddonArguments.addon.productType,
                            fragment.removeAddonArguments.addon.isUpgrade,
                            fragment.removeAddonArguments.addon.isRecurring
                    );
        }

        @Override
        public final void onPositiveClick() {
            AddonDetailsFragment fragment = this.fragment;

            // Example: with a connected network and a non-empty removeUrl, the spinner shows and
            // the remove use case starts; with a connected network but an empty url, nothing
            // starts; with no network or no removeUrl at all, NoNetworkCoverageActivity opens
            // unless it is already shown. The confirmation is tracked in every case.
            NetworkInfo activeNetwork = fragment.networkStateProvider.connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected() && OptionalValue.ofNullable(fragment.model.removeUrl).isPresent()) {
                RemoveAddonPresenter presenter = fragment.removeAddonPresenter;
                String url = OptionalValue.ofNullable(fragment.model.removeUrl).get();
                if (!TextUtil.isEmpty(url)) {
                    presenter.view.showLoading();
                    // The url is set on the use case before subscribing, so the request uses this
                    // model's removal url.
                    presenter.removeAddonUseCase.url = url;
                    presenter.removeAddonUseCase.subscribe(presenter.new RemoveAddonObserver(presenter));
                }
            } else if (!NoNetworkCoverageActivity.isShown()) {
                Activity activity = fragment
                        .navigator
                        .activity;

                activity
                        .startActivityForResult(
                                NoNetworkCoverageActivity.createIntent(activity),
                                0
                        );
            }

            fragment.addonAnalytics
                    .trackRemoveConfirmed(
                            fragment.removeAddonArguments.addon.productType,
                            fragment.removeAddonArguments.addon.isUpgrade,
                            fragment.removeAddonArguments.addon.isRecurring
                    );
        }
    }

    /**
     * Buttons of a confirmation dialog; showNotAllowed picks what the positive button does: true
     * shows the model's not-allowed dialog if there is one, false confirms the purchase.
     */
    public final class BreakToWebDialogCallback implements CallbackDialogFragment.ThreeButtonCallback {
        public final NotificationDialogFragment dialog;
        private final boolean showNotAllowed;

        public BreakToWebDialogCallback(boolean showNotAllowed, NotificationDialogFragment dialog) {
            this.showNotAllowed = showNotAllowed;
            this.dialog = dialog;
        }

        @Override
        public final void onLinkClick() {
            // The link opens breakToWebUrl through BreakToWebUrlConsumer; with no url, the click
            // is tracked as a dismissal instead.
            OptionalValue breakToWeb = OptionalValue.ofNullable(AddonDetailsFragment.this.breakToWebUrl);
            ValueConsumer consumer = new BreakToWebUrlConsumer(this);
            AddonDetailsFragment fragment = AddonDetailsFragment.this;
            Runnable fallback = () -> onDialogDismissed(fragment);
            if (breakToWeb.isPresent()) {
                consumer.accept(breakToWeb.get());
                return;
            }
            fallback.run();
        }

        @Override
        public final void onNegativeClick() {
            onDialogDismissed(AddonDetailsFragment.this);
        }

        @Override
        public final void onPositiveClick() {
            if (this.showNotAllowed) {
                OptionalValue notAllowedDialog = OptionalValue.ofNullable(AddonDetailsFragment.this.model.notAllowedDialog);
                AddonDetailsFragment fragment = AddonDetailsFragment.this;
                ValueConsumer consumer = (ValueConsumer<DialogModel>) given0 -> showNotAllowedDialog(fragment, given0);
                if (notAllowedDialog.isPresent()) {
                    consumer.accept(notAllowedDialog.get());
                }
            } else {
                confirmPurchase(AddonDetailsFragment.this);
            }
        }
    }

    /**
     * Buttons of the not-allowed dialog: the link opens breakToWebUrl when set, negative tracks a
     * dismissal and positive confirms the purchase.
     */
    public final class NotAllowedDialogCallback implements CallbackDialogFragment.ThreeButtonCallback {
        public final NotificationDialogFragment dialog;

        NotAllowedDialogCallback(NotificationDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onLinkClick() {
            OptionalValue breakToWeb = OptionalValue.ofNullable(AddonDetailsFragment.this.breakToWebUrl);
            ValueConsumer consumer = new NotAllowedUrlConsumer(this);
            if (breakToWeb.isPresent()) {
                consumer.accept(breakToWeb.get());
            }
        }

        @Override
        public final void onNegativeClick() {
            onDialogDismissed(AddonDetailsFragment.this);
        }

        @Override
        public final void onPositiveClick() {
            confirmPurchase(AddonDetailsFragment.this);
        }
    }
}
