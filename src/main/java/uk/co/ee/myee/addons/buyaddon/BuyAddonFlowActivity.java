/*
 * Runs the whole add-on purchase flow in one activity by swapping fragments in
 * R.id.frameContainer: a loading screen, the list of add-on groups, the items in one group, an
 * add-on's details, and a success screen. onCreate copies the plan fields from the launch model
 * and wires AddonsPresenter to this activity. onResume asks the presenter to load add-ons until
 * onAddonsLoaded has run once; that call opens a requested add-on, a requested group or the groups
 * page. Fragments and the presenter call back through the implemented listener and view
 * interfaces. The toolbar is rebuilt from one shared builder after setup and after each back
 * press.
 */
package uk.co.ee.myee.addons.buyaddon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;

import shared.AccessoriesModel;
import shared.Addon;
import shared.AddonDetailsListener;
import shared.AddonDetailsModel;
import shared.AddonGroup;
import shared.AddonGroupsView;
import shared.AddonIdFilter;
import shared.AddonIdMatcher;
import shared.AddonPurchaseListener;
import shared.AddonPurchaseResult;
import shared.AddonsAnalytics;
import shared.AddonsLoadingFragment;
import shared.AddonsPresenter;
import shared.AnalyticsEvent;
import shared.AnalyticsHelper;
import shared.AnalyticsTracker;
import shared.AvailableAddons;
import shared.AvatarProvider;
import shared.BuyAddonModel;
import shared.BuyAddonParams;
import shared.BuyAddonView;
import shared.ConnectivityProvider;
import shared.DataAddonsFragment;
import shared.ErrorAction;
import shared.ErrorChecks;
import shared.ErrorModel;
import shared.FirebaseAnalyticsActivity;
import shared.FragmentHelper;
import shared.HelpAction;
import shared.HelpContent;
import shared.ListQuery;
import shared.MappedLists;
import shared.Mapping;
import shared.Navigator;
import shared.OpenHelpAction;
import shared.PermissionHelper;
import shared.PermissionOptions;
import shared.PrepayAddonDetailsModel;
import shared.ProgressView;
import shared.PurchaseSuccessModel;
import shared.PurchaseTracker;
import shared.Session;
import shared.StringHelper;
import shared.TitleFactory;
import shared.ToolbarModel;
import shared.ToolbarPage;
import shared.ValueProvider;

import javax.inject.Inject;
import o.ProgressDialogFragment;
import o.BuyAddonLaunchParams;
import o.LinePaymentType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.AddonBoughtSuccessFragment;
import uk.co.ee.myee.addons.AddonGroupItemsFragment;
import uk.co.ee.myee.addons.AddonGroupsFragment;
import uk.co.ee.myee.addons.AddonsUnavailableFragment;
import uk.co.ee.myee.addons.buyaddon.postpay.accessories.AddToPlanAccessoriesActivity;
import uk.co.ee.myee.addons.buyaddon.prepay.PrepayBuyAddonDetailsFragment;
import uk.co.ee.myee.addons.postpay.AddonDetailsFragment;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;
import uk.co.ee.myee.sc.ui.fragments.addons.AddonBoughtSuccessDetailedFragment;

/**
 * Every screen change replaces the single frame container, so the fragment back stack alone
 * decides where back goes.
 */
public class BuyAddonFlowActivity extends FirebaseAnalyticsActivity implements BuyAddonView, AddonGroupsView, AddonDetailsListener, AddonPurchaseListener, ProgressView {
    private static final Logger LOGGER = LoggerFactory.getLogger("BuyAddonFlowActivity");
    /**
     * Holds the page, title and icon set during onCreate; each later
     * updateToolbar(toolbarBuilder.build()) returns the toolbar to this base state.
     */
    private ToolbarModel.Builder toolbarBuilder = new ToolbarModel.Builder();
    @Inject
    public PurchaseTracker purchaseTracker;
    @Inject
    public Session session;
    @Inject
    public AvatarProvider imageProvider;
    @Inject
    public AddonsPresenter addonsLoader;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public AddonsAnalytics errorAnalytics;
    @Inject
    public ConnectivityProvider networkMonitor;
    @Inject
    public PermissionHelper permissionHelper;
    @Inject
    public TitleFactory titleFactory;
    @Inject
    public ValueProvider<AnalyticsEvent.Builder> analyticsEventProvider;
    /**
     * planId, planType, legalOwner, addonId and groupName come only from the launch model and keep
     * their default values when the intent has no model extra.
     */
    private String planId;
    private LinePaymentType planType;
    private boolean legalOwner;
    private String addonId;
    private String groupName;
    private MenuItem helpItem;
    /**
     * True once onAddonsLoaded has run; it stops onResume from fetching again and is kept across
     * recreation through the saved instance state.
     */
    private boolean addonsReceived;
    /**
     * Kept so onPause can dismiss the retry bar shown by showUnavailableAddonsError.
     */
    private Snackbar snackbar;
    @Inject
    public Navigator navigator;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootView;
    @BindView(R.id.configurableToolbar)
    ConfigurableToolbarView toolbar;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context; onCreate reads
     * the model back under the same "EXTRA_BUNDLE_MODEL" key.
     */
    public static Intent createIntent(Context context, BuyAddonModel model) {
        Intent intent = new Intent(context, BuyAddonFlowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_BUNDLE_MODEL", model);

        return intent;
    }

    /** The form the add-on lists and overlays open the flow with. */
    public static Intent getDefaultImpl(Context context, BuyAddonLaunchParams model) {
        return createIntent(context, model);
    }

    /** The form the home screen opens the flow with. */
    public static Intent createIntent(Context context, BuyAddonParams params) {
        // The postpay flag picks the plan type, POSTPAY when true and PREPAY otherwise, and the
        // msisdn is passed as the model's first argument.
        return createIntent(context, new BuyAddonModel(params.msisdn, false, null, null,
                params.postpay ? LinePaymentType.POSTPAY : LinePaymentType.PREPAY));
    }

    @Override
    public final Addon findAddon(String id) {
        // Lookups go to the presenter, which holds the loaded add-on data.
        return addonsLoader.find(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, or rootView and toolbar would have no
        // views to bind to.
        setContentView(R.layout.activity_buy_addon_flow);
        ButterKnife.bind(this);

        BuyAddonModel intentModel = getIntent().getParcelableExtra("EXTRA_BUNDLE_MODEL");
        if (intentModel != null) {
            planId = intentModel.planId;
            legalOwner = intentModel.legalOwner;
            groupName = intentModel.groupName;
            addonId = intentModel.addonId;
            planType = intentModel.planType;
        }

        // On recreation the fragment manager restores its own fragments, so the loading fragment
        // is added only on a first start.
        if (savedInstanceState != null) {
            addonsReceived = savedInstanceState.getBoolean("IS_AVAILABLE_ADDONS_RECEIVED");

        } else {
            Fragment fragment = AddonsLoadingFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameContainer, fragment)
                    .commit();
        }
        // The presenter needs both the view and the activity before loadAddons subscribes in
        // onResume, because the observer there is built from presenter.view and
        // presenter.activity.
        addonsLoader.attachView(this);
        addonsLoader.attachActivity(this);
        lifecycleComponents.add(addonsLoader);

        //toolbar set up
        setSupportActionBar(toolbar);
        ViewUtils.setUpActionBar(getSupportActionBar());
        // Postpay splits on legalOwner, so postpay with legalOwner false gives
        // POSTPAY_L2_END_USER__PLAN_AND_ADDONS; any plan that is not postpay gets the prepay page.
        toolbarBuilder.page = planType.isPostpay()
                ? legalOwner ? ToolbarPage.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS : ToolbarPage.POSTPAY_L2_END_USER__PLAN_AND_ADDONS
                : ToolbarPage.PREPAY_L2__PACKS_AND_ADDONS;

        toolbarBuilder.title = titleFactory.create(
                getString(planType.isPrepay() ? R.string.paygAddons_cumulative_navBarTitleGetAddons : R.string.paymAddons_cumulative_navBarTitle));
        // Sets the avatar only when planId is non-empty; otherwise the toolbar keeps no icon until
        // the build below.
        updateToolbarIcon();

        // Permission request code 1 matches the check in onRequestPermissionsResult; both the
        // callback and that method refresh the icon once the user answers.
        if (!session.isPermissionGranted()) {
            permissionHelper.requestPermission(this, 1, this::updateToolbarIcon,
                    PermissionOptions.DEFAULT);
        }
        // Applies the page and title even when updateToolbarIcon skipped its own update because
        // planId was empty.
        updateToolbar(toolbarBuilder.build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume until add-ons arrive, so returning from the no-network screen or
        // from the background tries again.
        if (!addonsReceived) {
            loadAddons();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_AVAILABLE_ADDONS_RECEIVED", addonsReceived);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The snackbar is not restored, and the next onResume reloads by itself while
        // addonsReceived is still false.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public final void updateToolbar(ToolbarModel model) {
        // A null model leaves the toolbar unchanged; title and subtitle are hidden first so
        // configure starts from a blank state.
        if (model != null) {
            toolbar.titleTextView.setVisibility(View.GONE);
            toolbar.subtitleTextView.setVisibility(View.GONE);

            toolbar.configure(model);
            // helpItem is null until onCreateOptionsMenu has run, so the toolbar updates made in
            // onCreate skip the help toggle.
            if (helpItem != null) {
                // The help action is shown only when the help content for the current page has a
                // link.
                helpItem.setVisible(HelpContent.forPage(model.page).getLink() != null);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        // Stored so updateToolbar can show or hide help as the page changes.
        helpItem = menu.findItem(R.id.item_help);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The toolbar's up arrow follows the same rules as the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.item_help:
                // Help is looked up for the page the toolbar shows now, not the base page in
                // toolbarBuilder; the tap is consumed even when no help is available.
                HelpContent helpContent = HelpContent.forPage(toolbar.currentPage);
                HelpAction helpAction = new OpenHelpAction(navigator);
                if (helpContent.isAvailable()) {
                    helpAction.accept(helpContent.getTarget());
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the one used in onCreate, refreshes the avatar icon.
        if (requestCode == 1) {
            updateToolbarIcon();
        }
    }

    @Override
    public void onBackPressed() {
        // Finish when the groups page is the only entry left on the back stack
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The fragments are viewed as their classes so contains can test for AddonGroupsFragment;
        // the RandomAccess variant is picked when the list supports fast index access.
        Mapping<Fragment, Class> toClass = Object::getClass;
        // The groups page is added with one back stack entry, so popping it would leave an empty
        // container. Example: on the groups page with 1 entry, back finishes; after opening a
        // group (2 entries), back pops to the groups page.
        if ((fragments instanceof RandomAccess ? new MappedLists.RandomAccessList<>(fragments, toClass)
                : new MappedLists.SequentialList<>(fragments, toClass))
                .contains(AddonGroupsFragment.class)
                && getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();

        } else {
            super.onBackPressed();
        }
        // Each back press resets the toolbar to the page and title set up in onCreate.
        updateToolbar(toolbarBuilder.build());
    }

    @Override
    public final void onAddonGroupSelected(AddonGroup group) {
        //Create fragment
        Fragment fragment;
        // Titles are compared with localized strings; only a postpay plan whose group is the data
        // group or the data PDF group gets DataAddonsFragment. A prepay data group gets the
        // generic items screen.
        if ((group.title.equals(getString(R.string.paymAddons_cumulative_ctaAddonsCategoryData))
                || group.title.equals(getString(R.string.springboard_paymL2_dataPdfAddonGroup)))
                && planType.isPostpay()) {
            fragment = DataAddonsFragment.newInstance();

        } else {
            fragment = AddonGroupItemsFragment.newInstance(group, planId, planType);
        }

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // When only the loading fragment is shown, the group replaces it without a back stack entry
        boolean shownAfterLoading = false;
        // When a requested group is opened straight from onAddonsLoaded, the loading fragment is
        // the only one present.
        if ((fragments.size() == 1) && fragments.get(0).getClass().equals(AddonsLoadingFragment.class) ) {
           shownAfterLoading = true;
        }

        // Replacing the loading screen without a back stack entry means back leaves the flow
        // instead of showing the loading screen again.
        if (shownAfterLoading) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameContainer, fragment)
                    .commit();

        } else {
            // A group tapped from the groups page is stacked so back returns there;
            // DataAddonsFragment also gets this tag.
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.frameContainer, fragment, "addon_group_items_fragment")
                    .commit();
        }

    }

    @Override
    public final void onAddonSelected(Addon addonModel, String groupTitle) {
        // Only an exact POSTPAY match gets the postpay details screen; any other value gets the
        // prepay screen with the plan id.
        if (planType == LinePaymentType.POSTPAY) {
            AddonDetailsFragment fragment = AddonDetailsFragment.newInstance(
                    new AddonDetailsModel(addonModel, planType, groupTitle, legalOwner));
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.frameContainer, fragment, "addon_details_fragment")
                    .commit();

        } else {
            PrepayBuyAddonDetailsFragment fragment = PrepayBuyAddonDetailsFragment
                    .newInstance(new PrepayAddonDetailsModel(addonModel, planId, groupTitle));
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.frameContainer, fragment, "buy_prepay_addon_fragment")
                    .commit();
        }
    }

    @Override
    public final void onAddonBought(String orderId, String productName, String addonPrice, boolean autoRenewEnabled) {
        // Clearing the whole back stack first stops back from returning to the details or group
        // screens once the purchase is done.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        PurchaseSuccessModel.Builder builder = new PurchaseSuccessModel.Builder();
        builder.planId = planId;
        builder.productName = productName;
        builder.orderId = orderId;
        builder.price = addonPrice;
        builder.planType = planType;

        AddonBoughtSuccessFragment fragment = AddonBoughtSuccessFragment.newInstance(builder.build());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, fragment)
                .commit();

        // Only postpay purchases are tracked, with the price normalized by formatPrice.
        if (planType.isPostpay()) {
            purchaseTracker.trackPurchase(orderId, productName, formatPrice(addonPrice), autoRenewEnabled);
        }
    }

    @Override
    public final void onAddonBoughtWithDetails(AddonPurchaseResult model) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        AddonBoughtSuccessDetailedFragment fragment = AddonBoughtSuccessDetailedFragment.newInstance(model);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, fragment)
                .commit();

        if (planType.isPostpay()) {
            // orderId is optional in the result and is tracked as an empty string when it is
            // absent.
            String orderId = model.orderId.or("");
            String productName = model.productName;
            String price = model.price;
            boolean autorenew = model.autoRenew;
            purchaseTracker.trackPurchase(orderId, productName, formatPrice(price), autorenew);
        }
    }

    @Override
    public final void showError(Throwable throwable) {
        ErrorModel errorModel;
        // An error that passes ErrorChecks gets a try-again screen that runs ErrorAction.RECYCLE
        // and closes itself on the action; any other error gets the default model, which closes
        // its screen when dismissed.
        if (ErrorChecks.isValidError(throwable)) {
            BaseError error = (BaseError) throwable;
            ErrorModel.Builder builder = new ErrorModel.Builder(getResources());
            ErrorModel.setTitle(builder.model, getString(R.string.errors_genericErrorTryAgainV2_title));
            ErrorModel.setTitleWithName(builder.model, getString(R.string.errors_genericErrorTryAgainV2_title_incl_name));
            ErrorModel.setMessage(builder.model, getString(R.string.errors_genericErrorTryAgainV2_info));
            ErrorModel.Builder errorBuilder = builder.withError(error);
            ErrorModel.setButtonText(errorBuilder.model, getString(R.string.errors_genericErrorTryAgainV2_ctaAccept));
            ErrorModel.setAction(errorBuilder.model, ErrorAction.RECYCLE);
            ErrorModel.setDismissOnAction(errorBuilder.model, true);
            errorModel = errorBuilder.model;
        } else {
            ErrorModel.Builder builder = new ErrorModel.Builder(getResources()).withDefaults();
            ErrorModel.setFinishOnClose(builder.model, true);
            errorModel = builder.model;
        }
        // The error screen is started from the navigator's activity, not directly from this
        // instance.
        Context context = navigator.activity;
        context.startActivity(ErrorActivity.createIntent(context, errorModel));
    }

    @Override
    public final void openAccessories() {
        Navigator nav = navigator;
        // Only the plan id is passed to the accessories screen.
        AccessoriesModel.Builder builder = new AccessoriesModel.Builder();
        builder.planId = planId;
        AccessoriesModel model = builder.build();
        Context context = nav.activity;
        context.startActivity(AddToPlanAccessoriesActivity.createIntent(context, model));
    }

    @Override
    public final void onAddonsLoaded(AvailableAddons model) {
        // Set first, so a later resume does not fetch again while the target screen below is being
        // shown.
        addonsReceived = true;

        List<AddonGroup> categories = model.groups;
        AddonGroup groupToShow = null;

        // A requested group is matched case-insensitively against group titles, and the first
        // match wins. Example: "data" matches a group titled "Data".
        String mAddonGroup = groupName;
        if (!StringHelper.isNullOrEmpty(mAddonGroup)) {
            for (AddonGroup group : categories) {
                if (mAddonGroup.equalsIgnoreCase(group.title)) {
                    groupToShow = group;
                    break;
                }
            }
        }
        // A specific addon was requested
        if (!StringHelper.isNullOrEmpty(addonId)) {
            AddonGroup deeplinkGroup = null;

            // get group
            for (AddonGroup entry : model.groups) {
                // The search runs over a copy of each group's add-ons and picks the first group
                // that contains a matching id.
                List<Addon> items = new ArrayList<>(entry.addons);

                if (new ListQuery(items, items).anyMatch(new AddonIdFilter(addonId))) {
                    deeplinkGroup = entry;
                    break;
                }
            }

            Addon deepLinkAddon = null;
            if (deeplinkGroup != null) {
                // get actual addon
                String addon = addonId;
                List<Addon> variants = new ArrayList<>(deeplinkGroup.addons);

                // orNull yields null when no add-on in the found group matches the id.
                deepLinkAddon = (Addon) new ListQuery(variants, variants)
                        .firstMatch(new AddonIdMatcher(addon))
                        .orNull();
            }

            // The details screen replaces the loading screen without a back stack entry, so back
            // from it leaves the flow.
            if (deeplinkGroup != null) {
                // Go to where we buy.
                AddonDetailsFragment fragment = AddonDetailsFragment.newInstance(
                        new AddonDetailsModel(deepLinkAddon, planType, deeplinkGroup.title, legalOwner));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameContainer, fragment)
                        .commit();

            } else {
                // Go to 'what you can buy' page.
                AddonGroupsFragment fragment = AddonGroupsFragment.newInstance(planId, legalOwner, planType);
                getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.frameContainer, fragment, "AddonGroupsFragment")
                        .commit();
            }

        } else if (!TextUtils.isEmpty(mAddonGroup) && groupToShow != null) {
            // A specific addon group was requested
            onAddonGroupSelected(groupToShow);
        } else {
            // Go to 'what you can buy' page.
            AddonGroupsFragment fragment = AddonGroupsFragment.newInstance(planId, legalOwner, planType);
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.frameContainer, fragment, "AddonGroupsFragment")
                    .commit();
        }
    }

    @Override
    public final void showProgressDialog() {
        // Checking the tag first stops repeated calls from stacking several progress dialogs.
        if (!FragmentHelper.hasFragment(getSupportFragmentManager(), "ProgressDialogFragment")) {
            ProgressDialogFragment.show(ProgressDialogFragment.newInstance(), getSupportFragmentManager());
        }
    }

    @Override
    public final void hideProgressDialog() {
        Fragment progressDialogFragment = getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");

        // The instanceof test also skips a missing fragment; dismissAllowingStateLoss lets the
        // dialog close even after the activity state has been saved.
        if (progressDialogFragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) progressDialogFragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Without a plan id there is no avatar to look up, so the toolbar is left as it is;
     * R.drawable.avatar_m is the fallback image given to the provider.
     */
    private void updateToolbarIcon() {
        if (!StringHelper.isNullOrEmpty(planId)) {
            this.toolbarBuilder.icon = imageProvider.getAvatar(planId, R.drawable.avatar_m).drawable;
            updateToolbar(toolbarBuilder.build());
        }
    }

    /**
     * Locale.UK fixes the decimal point and two places. Example: "5" becomes "5.00" and "4.999"
     * becomes "5.00"; text that does not parse as a float is returned unchanged.
     */
    private static String formatPrice(String price) {
        try {
            float priceFlt = Float.parseFloat(price);
            return String.format(Locale.UK, "%.2f", priceFlt);

        } catch (NumberFormatException ignored) {
        }

        return price;
    }

    private void loadAddons() {
        // Only a connected active network starts the request; the observer delivers results to the
        // presenter's view and activity.
        NetworkInfo activeNetworkInfo = networkMonitor.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            AddonsPresenter presenter = addonsLoader;
            presenter.addonsRequest.subscribe(new AddonsPresenter.AddonsObserver(presenter,
                    presenter.view, presenter.activity));

        } else {
            Navigator nav = navigator;

            // The isShowing check stops each resume without a network from stacking another
            // coverage screen.
            if (!NoNetworkCoverageActivity.isShowing()) {
                Activity activity = nav.activity;
                activity.startActivityForResult(NoNetworkCoverageActivity.createIntent(activity), 0);
            }
        }
    }

    @Override
    public final void showUnavailableAddonsError() {
        AddonsUnavailableFragment fragment = AddonsUnavailableFragment.newInstance(planType);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, fragment)
                .commit();

        // Each retry tap runs the same connectivity check and request as onResume.
        snackbar = ViewUtils.createRetrySnackbar(rootView,
                view -> loadAddons());
        snackbar.show();

        // Error analytics are sent only for prepay plans that have a plan id.
        if (planType.isPrepay() && !StringHelper.isNullOrEmpty(planId)) {
            AnalyticsHelper analytics = errorAnalytics;
            AnalyticsEvent.Builder event = analytics.eventBuilderProvider.get();
            event.channel = analytics.resolveString(R.string.anl_paygAddons_errorBuyAddons_channel);
            event.subChannel = analytics.resolveString(R.string.anl_paygAddons_errorBuyAddons_sub_channel);
            event.clickstream = analytics.resolveString(R.string.anl_paygAddons_errorBuyAddons_clickstream);
            analytics.trackState(R.string.anl_paygAddons_errorBuyAddons_state, event.build());
        }
    }

    @Override
    public final void showNoCategoriesError() {
        AddonsUnavailableFragment fragment = AddonsUnavailableFragment.newInstance(planType);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainer, fragment)
                .commit();

        // Same screen as the unavailable case, but without a retry bar and with its own analytics
        // state.
        if (planType.isPrepay() && !StringHelper.isNullOrEmpty(planId)) {
            AnalyticsHelper analytics = errorAnalytics;
            AnalyticsEvent.Builder event = analytics.eventBuilderProvider.get();
            event.channel = analytics.resolveString(R.string.anl_paygAddons_errorNoCategories_channel);
            event.subChannel = analytics.resolveString(R.string.anl_paygAddons_errorNoCategories_sub_channel);
            event.clickstream = analytics.resolveString(R.string.anl_paygAddons_errorNoCategories_clickstream);
            analytics.trackState(R.string.anl_paygAddons_errorNoCategories_state, event.build());
        }
    }

    @Override
    public final void trackPageView() {
        // Page views are recorded only for postpay plans; the built event is also kept in the
        // inherited analyticsData field.
        if (planType.isPostpay()) {
            AnalyticsEvent.Builder event = analyticsEventProvider.get();
            event.channel = getString(R.string.analytics_paymAddons);
            analyticsData = event.build();
            analyticsTracker.trackState(getString(R.string.analytics_paymAddons), analyticsData);
        }
    }

    @Override
    public final void ignoreError(Throwable throwable) {

    }

    /**
     * The loading state is shown by the AddonsLoadingFragment placed in onCreate, so this hook and
     * showLoading do nothing here.
     */
    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showLoading() {

    }

}
