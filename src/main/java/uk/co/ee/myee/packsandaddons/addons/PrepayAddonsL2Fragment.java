/*
 * Shows a prepay line's add-ons in use, an empty message or an error, or, in mobile-broadband
 * (mbb) mode, a separate layout whose button hands over to the web. Arguments from newInstance
 * fill the URL holders and flags in onCreate, which then passes this view and addonsLoader to the
 * inherited asInterface. When not in mbb mode, onResume and setUserVisibleHint call loadAddons,
 * and the loader answers through the PrepayAddonsView callbacks: Cancellable with a list,
 * asInterface for none, _access$001 and k_ to toggle the state layout, and a_ on failure. Each
 * result screen records an analytics state, and the buy buttons start either the buy flow or the
 * full-screen overlay.
 */
package uk.co.ee.myee.packsandaddons.addons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;
import java.util.Set;

import o.PrepayAddonPurchaseAnalytics;
import o.PrepayAddonsView;
import o.ErrorScreenParams;
import o.BuyableAddon;
import o.ErrorScreenIcon;
import o.HtmlTextFormatter;
import o.PurchaseOverlayLimits;
import o.RemoteConfigLists;
import javax.inject.Inject;
import o.AddonsInUseAdapter;
import o.ErrorCodeChecks;
import o.AnalyticsStateTracker;
import o.LinkAndHelpNavigator;
import o.AnalyticsContextData;
import o.PageViewTracker;
import o.drainKeyReferenceQueue;
import o.AddonsLoadResult;
import o.LinePaymentType;
import o.ActionNameSet;
import o.ActionNameSet$2;
import o.PrepayAddonInUseModel;
import o.getHash;
import o.BroadbandAddonsPageFailedListener;
import o.BuyAddonLaunchParams;
import o.ActionNameMatcher;
import o.makeFragmentName;
import javax.inject.Provider;
import o.InjectedPresenterFragment;
import o.setTag;
import o.HandoverPage;
import o.BrowserHandover;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.addons.prepay.PrepayAddonInUseDetailActivity;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.simplepayments.AddonsFullScreenOverlayActivity;

public class PrepayAddonsL2Fragment extends InjectedPresenterFragment implements PrepayAddonsView {

    /**
     * The state layout's Cancellable_3 child and its cancel(int) visibility switch are driven only
     * by _access$001, k_ and a_; in mbb mode the whole layout is hidden.
     */
    @BindView(R.id.addonsStateLayout) makeFragmentName addonsStateLayout;
    @BindView(R.id.noActiveAddonsLayout) LinearLayout noActiveAddonsLayout;
    @BindView(R.id.noActiveAddonsSubtitle) TextView noActiveAddonsSubtitle;
    @BindView(R.id.noActiveAddonsTitle) TextView noActiveAddonsTitle;
    @BindView(R.id.activeAddonsRecyclerView) RecyclerView activeAddonsRecyclerView;
    @BindView(R.id.activeAddonsLayout) RelativeLayout activeAddonsLayout;
    @BindView(R.id.mbbLayout) RelativeLayout mbbLayout;

    @Inject public PrepayAddonPurchaseAnalytics analyticsTracker;
    @Inject public drainKeyReferenceQueue addonsLoader;
    @Inject public BrowserHandover router;
    @Inject public LinkAndHelpNavigator contextHolder;
    @Inject public PageViewTracker stateHandler;
    @Inject public Provider<AnalyticsContextData.onTransact> transactProvider;
    @Inject public HtmlTextFormatter textFormatter;
    @Inject public RemoteConfigLists sessionHolder;
    @Inject public PurchaseOverlayLimits addonLimit;

    private Unbinder unbinder;
    /**
     * Each holder starts as setTag.cancel() and is replaced in onCreate; in this class every
     * Cancellable() read of a holder comes after an onTransact() check on it.
     */
    private setTag<String> addonsUrl = setTag.cancel();
    private setTag<String> availableAddonsUrl = setTag.cancel();
    private setTag<String> prepayCreditUrl = setTag.cancel();
    /**
     * Holds a one-off target from the launch arguments; it is cleared after the roaming buy flow
     * starts, so later reloads do not start it again.
     */
    private setTag<getHash> addonsTarget = setTag.cancel();
    private String msisdn;
    /**
     * Copied from the load result in Cancellable; false until that callback has run, and it
     * decides whether openAddonFlow checks the purchase limit.
     */
    private boolean hasActiveAddons;
    /**
     * Mirrors the last setUserVisibleHint value so that a_ only records error analytics for a
     * visible page.
     */
    private boolean userVisible;
    /**
     * When true, no add-on load ever starts and the mbb layout replaces the state layout.
     */
    private boolean mbb;

    public static PrepayAddonsL2Fragment newInstance(final String addonsUrl,
                                                     final String availableAddonsUrl,
                                                     final String prepayCreditUrl,
                                                     final String msisdn,
                                                     final boolean mbb,
                                                     final getHash addonsTarget) {
        // The keys written here must match the ones onCreate reads, or the fields keep their empty
        // defaults.
        final PrepayAddonsL2Fragment fragment = new PrepayAddonsL2Fragment();
        final Bundle bundle = new Bundle();
        bundle.putString("msisdn", msisdn);
        bundle.putString("addons_url", addonsUrl);
        bundle.putString("available_addons_url", availableAddonsUrl);
        bundle.putString("prepay_credit_url", prepayCreditUrl);
        bundle.putBoolean("mbb", mbb);
        // putSerializable means getHash values must be Serializable to survive in the arguments
        // bundle.
        bundle.putSerializable("EXTRA_ADDONS_TARGET", addonsTarget);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every URL holder stays empty and mbb stays false, so loadAddons only
        // logs its invalid-URL error.
        if (getArguments() != null) {
            msisdn = getArguments().getString("msisdn");
            addonsUrl = setTag.getDefaultImpl(getArguments().getString("addons_url"));
            availableAddonsUrl = setTag.getDefaultImpl(getArguments().getString("available_addons_url"));
            prepayCreditUrl = setTag.getDefaultImpl(getArguments().getString("prepay_credit_url"));
            mbb = getArguments().getBoolean("mbb", false);
            addonsTarget = setTag.getDefaultImpl((getHash) getArguments().getSerializable("EXTRA_ADDONS_TARGET"));
        }
        // Runs after the fields are filled, so the loader is attached before any load that
        // onResume or setUserVisibleHint can start.
        asInterface(this, addonsLoader);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_prepay_addons_l2, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views; after that, those
        // fields must not be used until the next onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is tied to the view lifecycle, not the fragment's, so router follows each
        // view's creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(router);
        if (mbb) {
            mbbLayout.setVisibility(View.VISIBLE);
            addonsStateLayout.setVisibility(View.GONE);

            final String anlState = getString(R.string.anl_packAddons_paygAddons_state);
            final String anlChannel = getString(R.string.anl_packAddons_paygAddons_channel);
            final String anlSubchannel = getString(R.string.anl_packAddons_paygAddons_sub_channel);
            final String anlClickstream = getString(R.string.anl_packAddons_paygAddons_clickstream);
            // The builder maps channel to getDefaultImpl, sub-channel to
            // getLastCustomNonConfigurationInstance and clickstream to cancel, then asInterface
            // builds the params; the same pattern is used for every analytics state below.
            final AnalyticsContextData.onTransact builder = transactProvider.get();
            builder.getDefaultImpl = anlChannel;
            builder.getLastCustomNonConfigurationInstance = anlSubchannel;
            builder.cancel = anlClickstream;
            final AnalyticsContextData stateParams = builder.asInterface();
            stateHandler.asInterface(anlState, stateParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed: a hidden page must not load, and mbb mode never loads;
        // setUserVisibleHint covers the page becoming visible after it is resumed.
        if (getUserVisibleHint() && !mbb) {
            loadAddons();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the isAdded check, so a_ sees the current visibility even when this call
        // starts no load.
        userVisible = isVisibleToUser;
        // isAdded stops a load before attachment, when the injected loader and views are not
        // ready; onResume does the load in that case.
        if (isAdded() && isVisibleToUser && !mbb) {
            loadAddons();
        }
    }

    @OnClick
    void onGetAddonsButtonClicked() {
        openAddonFlow();
    }

    @OnClick
    void onGetAddonsFabClicked() {
        openAddonFlow();
    }

    @OnClick
    void onMbbContinueButtonClicked() {
        final Set<String> ssoActions = sessionHolder.asInterface.getDefaultImpl("ssoNewStackActions");
        // A remote-config set that is not already an ActionNameSet is wrapped in ActionNameSet$2
        // so that Cancellable can test it against the "buyAddOn" matcher; a match picks the
        // new-stack web URL.
        final boolean ssoNewStack = (ssoActions instanceof ActionNameSet ? (ActionNameSet) ssoActions
                : new ActionNameSet$2(ssoActions, ssoActions)).Cancellable(new ActionNameMatcher("buyAddOn"));
        final String baseUrl = ssoNewStack ? getString(R.string.global_urls_breakToMyEEWebNewStack) : getString(R.string.global_urls_breakToMyEEWeb);
        // router gets the page and a BroadbandAddonsPageFailedListener bound to this fragment to
        // report a failed handover.
        router.asInterface(new HandoverPage(baseUrl, "buyAddOn"), new BroadbandAddonsPageFailedListener(this));
    }

    @Override
    public final void Cancellable(final AddonsLoadResult loadState, final List<BuyableAddon> addonsList) {
        // The list screen always replaces the empty screen here, even when loadState.onTransact is
        // false; only hasActiveAddons takes the flag.
        hasActiveAddons = loadState.onTransact;
        final PrepayAddonsL2Fragment fragment = this;

        activeAddonsLayout.setVisibility(View.VISIBLE);
        noActiveAddonsLayout.setVisibility(View.GONE);

        final AddonsInUseAdapter adapter;
        adapter = new AddonsInUseAdapter(loadState.cancel, addonsList);
        // The lambda reads the fields through fragment, so a tap uses the URL values current at
        // tap time, not at bind time.
        adapter.Cancellable = addonModel -> {
            // With either the add-ons URL or the prepay credit URL empty, a tap on an add-on opens
            // nothing.
            if (fragment.addonsUrl.onTransact() && fragment.prepayCreditUrl.onTransact()) {
                final PrepayAddonInUseModel.getDefaultImpl modelBuilder = new PrepayAddonInUseModel.getDefaultImpl();
                modelBuilder.onTransact = addonModel;
                modelBuilder.Cancellable = fragment.msisdn;
                modelBuilder.cancel = fragment.addonsUrl.Cancellable();
                modelBuilder.asInterface = fragment.prepayCreditUrl.Cancellable();
                final PrepayAddonInUseModel paramsModel = new PrepayAddonInUseModel(modelBuilder);
                final Context currentContext = fragment.contextHolder.onTransact_3;
                final Intent intent = PrepayAddonInUseDetailActivity.Cancellable(currentContext, paramsModel);
                currentContext.startActivity(intent);
            }
        };
        // The adapter, layout manager and fixed-size flag are set again on every successful load,
        // replacing the previous adapter.
        activeAddonsRecyclerView.setHasFixedSize(true);
        activeAddonsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        activeAddonsRecyclerView.setAdapter(adapter);

        // Records the current-add-ons state after the list is shown.
        final AnalyticsStateTracker tracker = analyticsTracker;
        final AnalyticsContextData.onTransact builder = tracker.getDefaultViewModelProviderFactory.get();
        builder.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_paygAddons_currentAddons_channel);
        builder.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_paygAddons_currentAddons_sub_channel);
        builder.cancel = tracker.getDefaultImpl(R.string.anl_paygAddons_currentAddons_clickstream);
        final AnalyticsContextData stateParams = builder.asInterface();

        tracker.onTransact(R.string.anl_paygAddons_currentAddons_state, stateParams);

        // Only the roaming springboard target opens the buy flow automatically, with category
        // "Roaming" and the prepay payment type.
        if (addonsTarget.onTransact() && getHash.SPRINGBOARD_PREPAY_BUY_ADDONS_ROAMING.equals(addonsTarget.Cancellable())) {
            final BuyAddonLaunchParams.Cancellable buyExtrasParamsBuilder = new BuyAddonLaunchParams.Cancellable();
            buyExtrasParamsBuilder.getLastCustomNonConfigurationInstance = msisdn;
            buyExtrasParamsBuilder.access$001 = false;
            buyExtrasParamsBuilder.asInterface = false;
            buyExtrasParamsBuilder.getLifecycle = LinePaymentType.PREPAY;
            buyExtrasParamsBuilder.getDefaultImpl = "Roaming";
            final BuyAddonLaunchParams buyExtrasParamsModel = new BuyAddonLaunchParams(buyExtrasParamsBuilder, (byte) 0);
            final LinkAndHelpNavigator holder = contextHolder;
            final Context currentContext = holder.onTransact_3;
            final Intent buyAddonsIntent = BuyAddonFlowActivity.getDefaultImpl(currentContext, buyExtrasParamsModel);
            currentContext.startActivity(buyAddonsIntent);
            // Clearing the target makes this launch happen once per fragment, even though
            // Cancellable runs on every reload.
            addonsTarget = setTag.cancel();
        }

    }

    @Override
    public final void asInterface() {
        final AnalyticsStateTracker tracker;

        // Both texts go through textFormatter before display; the empty layout is shown and the
        // list layout hidden, and hasActiveAddons is left unchanged.
        noActiveAddonsTitle.setText(textFormatter.Cancellable(getString(R.string.paygAddons_zeroAddons_addonsTitleZero)));
        noActiveAddonsSubtitle.setText(textFormatter.Cancellable(getString(R.string.paygAddons_zeroAddons_infoZero)));
        noActiveAddonsLayout.setVisibility(View.VISIBLE);
        activeAddonsLayout.setVisibility(View.GONE);

        tracker = analyticsTracker;
        final AnalyticsContextData.onTransact builder = tracker.getDefaultViewModelProviderFactory.get();

        builder.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_paygAddons_noAddons_channel);
        builder.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_paygAddons_noAddons_sub_channel);
        builder.cancel = tracker.getDefaultImpl(R.string.anl_paygAddons_noAddons_clickstream);
        final AnalyticsContextData stateParams = builder.asInterface();

        tracker.onTransact(R.string.anl_paygAddons_noAddons_state, stateParams);
    }

    @Override
    public final void _access$001() {
        final makeFragmentName stateLayout = addonsStateLayout;
        // Only acts when Cancellable_3 is not already visible, so repeat calls do not call
        // cancel(GONE) again.
        if (stateLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            stateLayout.cancel(View.GONE);
            stateLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void k_() {
        final makeFragmentName stateLayout = addonsStateLayout;
        // The reverse of _access$001, done without a visibility check.
        stateLayout.Cancellable_3.setVisibility(View.GONE);
        stateLayout.cancel(View.VISIBLE);
    }

    @Override
    public final void a_(final Throwable throwable) {
        final makeFragmentName stateLayout = addonsStateLayout;
        stateLayout.Cancellable_3.setVisibility(View.GONE);
        stateLayout.cancel(View.VISIBLE);
        // Both content layouts are hidden, so the state layout is all that stays visible after a
        // failure.
        noActiveAddonsLayout.setVisibility(View.GONE);
        activeAddonsLayout.setVisibility(View.GONE);
        // The error screen opens only when ErrorCodeChecks.isValidError accepts the throwable;
        // otherwise only the layouts change.
        if (ErrorCodeChecks.isValidError(throwable)) {
            final ErrorScreenParams.asInterface errorBuilder = new ErrorScreenParams.asInterface(getResources());
            ErrorScreenParams.cancel(errorBuilder.asInterface, getString(R.string.errors_genericErrorTryAgainV2_title));
            ErrorScreenParams.getDefaultImpl(errorBuilder.asInterface, getString(R.string.errors_genericErrorTryAgainV2_title_incl_name));
            ErrorScreenParams.onTransact(errorBuilder.asInterface, getString(R.string.errors_genericErrorTryAgainV2_info));
            // The cast needs the throwable to be a BaseError; any other type throws
            // ClassCastException here.
            final ErrorScreenParams.asInterface errorWithCause = errorBuilder.Cancellable((BaseError) throwable);
            ErrorScreenParams.Cancellable(errorWithCause.asInterface, getString(R.string.errors_genericErrorTryAgainV2_ctaAccept));
            ErrorScreenParams.onTransact(errorWithCause.asInterface, ErrorScreenIcon.RECYCLE);
            ErrorScreenParams.Cancellable(errorWithCause.asInterface, true);
            final ErrorScreenParams errorConfig = errorWithCause.asInterface;
            final Context currentContext = contextHolder.onTransact_3;
            final Intent errorIntent = ErrorActivity.Cancellable(currentContext, errorConfig);
            currentContext.startActivity(errorIntent);
        }

        // A failed load on a page that is not visible records no analytics state.
        if (userVisible) {
            final AnalyticsStateTracker tracker = analyticsTracker;
            final AnalyticsContextData.onTransact builder = tracker.getDefaultViewModelProviderFactory.get();
            builder.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_paygAddons_errorNoStatus_channel);
            builder.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_paygAddons_errorNoStatus_sub_channel);
            builder.cancel = tracker.getDefaultImpl(R.string.anl_paygAddons_errorNoStatus_clickstream);
            final AnalyticsContextData stateParams = builder.asInterface();
            tracker.onTransact(R.string.anl_paygAddons_errorNoStatus_state, stateParams);
        }
    }

    private void loadAddons() {
        final drainKeyReferenceQueue loader = addonsLoader;
        final setTag<String>        url = addonsUrl;

        // An empty URL starts no request, and the current layouts stay as they are.
        if (url.onTransact()) {
            // Before each subscription the loader's cancel member is reset, and the new URL is set
            // on getDefaultImpl, which is then subscribed with a new inner cancel observer.
            loader.cancel._access$001();
            loader.getDefaultImpl.Cancellable = url.Cancellable();
            loader.getDefaultImpl.subscribe(loader.new cancel(loader));
        } else {
            drainKeyReferenceQueue.onTransact.error("Unable to retrieve add-ons: invalid URL.");
        }
    }

    private void openAddonFlow() {
        // Both URLs must be present, or neither button does anything.
        if (!addonsUrl.onTransact() || !availableAddonsUrl.onTransact()) {
            return;
        }

        boolean multiPurchaseLimit = false;

        // Example: with asInterface.onSaveInstanceState() true, onTransact 3 and
        // addCancellableCallback() 2, 3 > 2 gives true and the overlay opens; with a count of 2
        // the buy flow opens; with onSaveInstanceState() false the overlay always opens.
        if (hasActiveAddons) {
            final PurchaseOverlayLimits addonLimit = this.addonLimit;
            // The overlay is skipped only when the check is enabled and the count is within the allowed value
            multiPurchaseLimit = !(addonLimit.asInterface.onSaveInstanceState()
                && !(addonLimit.onTransact > addonLimit.asInterface.addCancellableCallback()));
        }

        // Both branches use the same launch params and differ only in the activity started.
        if (multiPurchaseLimit) {
            final BuyAddonLaunchParams buyExtrasParamsModel = buildFlowAttribute();
            final LinkAndHelpNavigator holder = contextHolder;
            final Context currentContext = holder.onTransact_3;
            final Intent addonFlowIntent = AddonsFullScreenOverlayActivity.onTransact(currentContext, buyExtrasParamsModel);
            currentContext.startActivity(addonFlowIntent);
        } else {
            final BuyAddonLaunchParams buyExtrasParamsModel = buildFlowAttribute();
            final LinkAndHelpNavigator holder = contextHolder;
            final Context currentContext = holder.onTransact_3;
            final Intent addonFlowIntent = BuyAddonFlowActivity.getDefaultImpl(currentContext, buyExtrasParamsModel);
            currentContext.startActivity(addonFlowIntent);
        }
    }

    private BuyAddonLaunchParams buildFlowAttribute() {
        // Unlike the roaming launch in Cancellable, no category or access$001 value is set here,
        // so the flow starts with its own defaults for those fields.
        final BuyAddonLaunchParams.Cancellable buyExtrasParamsBuilder = new BuyAddonLaunchParams.Cancellable();
        buyExtrasParamsBuilder.asInterface = false;
        buyExtrasParamsBuilder.getLastCustomNonConfigurationInstance = msisdn;
        buyExtrasParamsBuilder.getLifecycle = LinePaymentType.PREPAY;
        return new BuyAddonLaunchParams(buyExtrasParamsBuilder, (byte) 0);
    }
}
