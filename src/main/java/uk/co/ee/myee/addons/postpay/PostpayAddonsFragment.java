/*
 * Fragment that shows a postpay customer's addons and can jump straight to a buy-addons screen.
 * onCreate reads an optional orders URL and addons target from its arguments. onViewCreated binds
 * the views and sends two analytics records. The getKnownIds presenter loads addons in onResume
 * when the fragment is visible, or when setUserVisibleHint(true) arrives after it is added. Paused
 * or hidden, the fragment calls presenter.initViewTreeOwners(). The presenter reports back through
 * the fillFromConstraints methods: f_() and e_() update addonLayout, asInterface(Throwable) opens
 * ErrorActivity, and getDefaultImpl(list) picks the child fragment and, on its first call, can
 * launch a buy screen.
 */
package uk.co.ee.myee.addons.postpay;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.ConstraintSet$Constraint;
import o.ConstraintSet$Transform;
import o.AnalyticsStateModel;
import o.ChargesErrorScreenParams;
import o.PageAnalyticsData;
import o.PageViewLogger;
import o.Predicates$ObjectPredicate$1;
import o.addTransition;
import o.applyDeltaFrom;
import o.HomeTabsStateCombiner;
import o.fillFromConstraints;
import javax.inject.Inject;
import o.PackToCancel$annotations;
import o.getDrawableFromResourceValue;
import o.getKnownIds;
import o.getStmt;
import o.hasCustomData;
import o.DevicePresenterFragment;
import o.incrementBy;
import o.isProcessingTouch;
import o.PageAnalytics;
import o.readShort;
import o.AppErrorChecks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class PostpayAddonsFragment extends DevicePresenterFragment implements fillFromConstraints {

    private static final Logger LOG = LoggerFactory.getLogger("PostpayAddonsFragment");

    @BindView(R.id.addons_layout)
    readShort addonLayout;

    @Inject
    public getKnownIds initViewTreeOwners;
    @Inject
    public incrementBy getDefaultImpl;
    @Inject
    public HomeTabsStateCombiner onTransact;
    @Inject
    public getCoroutineContext$annotations cancel;

    @Inject
    public getDrawableFromResourceValue<PageAnalyticsData.getDefaultImpl> Cancellable;
    @Inject
    public PageViewLogger asInterface_4;

    /**
     * Null when the fragment has no arguments or was built with a null URL; loadAddons passes it
     * on as it is.
     */
    private String ordersUrl;
    private Unbinder unbinder;
    /**
     * Defaults to addTransition.onTransact() and is replaced in onCreate only when arguments are
     * present; getDefaultImpl reads cancel() only after Cancellable() returns true.
     */
    private addTransition<Predicates$ObjectPredicate$1> addonsTarget = addTransition.onTransact();
    /**
     * Not saved in the bundle, so a new fragment instance starts at false and may launch the buy
     * screen again.
     */
    private boolean hasLaunchedAddons = false;

    /**
     * Either argument may be null; the keys must match those read in onCreate, and target must be
     * Serializable for putSerializable.
     */
    public static PostpayAddonsFragment Cancellable(@Nullable String ordersUrl, @Nullable Predicates$ObjectPredicate$1 target) {
        PostpayAddonsFragment fragment = new PostpayAddonsFragment();
        Bundle args = new Bundle();
        args.putString("url.orders", ordersUrl);
        args.putSerializable("EXTRA_ADDONS_TARGET", target);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments keeps the null ordersUrl and the default
        // addonsTarget.
        if (getArguments() != null) {
            ordersUrl = getArguments().getString("url.orders");
            addonsTarget = addTransition.onTransact((Predicates$ObjectPredicate$1) getArguments().getSerializable("EXTRA_ADDONS_TARGET"));
        }
        cancel(this, initViewTreeOwners);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The result of super.onCreateView is ignored; attachToRoot is false because the fragment
        // manager attaches the returned view.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_postpay_addons, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Unbinder kept here is what onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);

        // A fresh builder comes from the provider for each view, so page data from an earlier view
        // creation is not reused.
        PageAnalyticsData.getDefaultImpl builder = (PageAnalyticsData.getDefaultImpl) Cancellable.get();
        builder.onTransact = getString(R.string.analytics_paymAddons);
        PageAnalyticsData data = builder.cancel();

        asInterface_4.cancel(getString(R.string.analytics_paymAddons), data);

        // The second record sets channel, sub-channel and clickstream from resource ids resolved
        // by helper.getDefaultImpl(int), then stores them under the current-addons state id.
        PageAnalytics helper = getDefaultImpl;
        PageAnalyticsData.getDefaultImpl trackingBuilder = helper.initViewTreeOwners.get();
        trackingBuilder.onTransact = helper.getDefaultImpl(R.string.anl_planAndAddons_currentAddons_channel);
        trackingBuilder.access$001 = helper.getDefaultImpl(R.string.anl_planAndAddons_currentAddons_sub_channel);
        trackingBuilder.cancel = helper.getDefaultImpl(R.string.anl_planAndAddons_currentAddons_clickstream);
        helper.Cancellable(R.string.anl_planAndAddons_currentAddons_state, (AnalyticsStateModel) trackingBuilder.cancel());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume loads only while the user-visible hint is true; a fragment that is resumed but
        // not visible loads later through setUserVisibleHint.
        if (getUserVisibleHint()) {
            loadAddons();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The same presenter call is made when the fragment is hidden, so pausing and hiding are
        // handled alike.
        initViewTreeOwners.initViewTreeOwners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind throws if called twice, so every onDestroyView must follow its own
        // onViewCreated.
        unbinder.unbind();
    }

    /**
     * Called by the presenter; this only forwards to addonLayout.cancel().
     */
    @Override
    public final void f_() {
        addonLayout.cancel();
    }

    @Override
    public final void e_() {
        // layout.Cancellable may be null, so it is hidden only when present, and asInterface(0) is
        // called either way.
        readShort layout = addonLayout;
        View view = layout.Cancellable;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        layout.asInterface(0);
    }

    @Override
    public final void asInterface(Throwable t) {
        ChargesErrorScreenParams listScreen;
        // The cast below relies on isValidError returning true only for BaseError instances.
        if (AppErrorChecks.asInterface.isValidError(t)) {
            BaseError error = (BaseError) t;
            // The valid-error screen uses the generic try-again title, named title, info and
            // accept strings, RECYCLE and a true flag.
            ChargesErrorScreenParams.getDefaultImpl builder = new ChargesErrorScreenParams.getDefaultImpl(getResources());
            ChargesErrorScreenParams.cancel(builder.getDefaultImpl, getString(R.string.errors_genericErrorTryAgainV2_title));
            ChargesErrorScreenParams.onTransact(builder.getDefaultImpl, getString(R.string.errors_genericErrorTryAgainV2_title_incl_name));
            ChargesErrorScreenParams.asInterface(builder.getDefaultImpl, getString(R.string.errors_genericErrorTryAgainV2_info));
            // getDefaultImpl(error) returns the builder that the remaining setters and listScreen
            // then use.
            builder = builder.getDefaultImpl(error);
            ChargesErrorScreenParams.Cancellable(builder.getDefaultImpl, getString(R.string.errors_genericErrorTryAgainV2_ctaAccept));
            ChargesErrorScreenParams.onTransact(builder.getDefaultImpl, getStmt.RECYCLE);
            ChargesErrorScreenParams.asInterface(builder.getDefaultImpl, true);
            listScreen = builder.getDefaultImpl;
        } else {
            // Any other Throwable gets the builder's default screen with only the flag set to
            // true.
            ChargesErrorScreenParams.getDefaultImpl builder = new ChargesErrorScreenParams.getDefaultImpl(getResources())
                    .getDefaultImpl();
            ChargesErrorScreenParams.getDefaultImpl(builder.getDefaultImpl, true);
            listScreen = builder.getDefaultImpl;
        }
        // The activity is started from the navigator's context, not from this fragment's context.
        Context context = this.onTransact.cancel;
        context.startActivity(ErrorActivity.asInterface(context, listScreen));
    }

    @Override
    public final void getDefaultImpl(ConstraintSet$Constraint addonList) {
        // A count above zero shows the in-use fragment; zero or less shows the absent fragment.
        // For example, a count of 0 puts CurrentAddonAbsentFragment in addons_list.
        if (addonList.Cancellable > 0) {
            ConstraintSet$Transform addonInUseFragment = ConstraintSet$Transform.Cancellable();
            // replace swaps out whatever child is in addons_list, so each delivery leaves exactly
            // one of the two fragments there.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.addons_list, addonInUseFragment, "AddonInUseFragment")
                    .commit();
        } else {
            applyDeltaFrom currentAddonAbsentFragment = applyDeltaFrom.Cancellable();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.addons_list, currentAddonAbsentFragment, "CurrentAddonAbsentFragment")
                    .commit();
        }

        // Open the requested buy-addons screen only the first time the list arrives
        if (addonsTarget.Cancellable() && !hasLaunchedAddons) {
            // The three branches share actionParams and differ only in onTransact: the first
            // leaves its default, the data branch sets a looked-up value, and roaming sets
            // "Roaming".
            isProcessingTouch.cancel actionParams = new isProcessingTouch.cancel();
            // A target that matches none of the three constants launches nothing, yet
            // hasLaunchedAddons is still set below.
            if (Predicates$ObjectPredicate$1.SPRINGBOARD_POSTPAY_BUY_ADDONS.equals(addonsTarget.cancel())) {
                HomeTabsStateCombiner navigator = this.onTransact;
                isProcessingTouch action = new isProcessingTouch(actionParams, (byte) 0);
                Context context = navigator.cancel;

                context.startActivity(hasCustomData.cancel(context, action));
            } else if (Predicates$ObjectPredicate$1.SPRINGBOARD_POSTPAY_BUY_DATA_ADDONS.equals(addonsTarget.cancel())) {
                // If cancel.cancel reports the "addonsLookup_dataPdf" key, its value comes from
                // cancel.onTransact; otherwise it is the empty string.
                actionParams.onTransact = cancel.cancel("addonsLookup_dataPdf")
                        ? cancel.onTransact("addonsLookup_dataPdf")
                        : "";

                HomeTabsStateCombiner navigator = this.onTransact;
                isProcessingTouch action = new isProcessingTouch(actionParams, (byte) 0);
                Context context = navigator.cancel;

                context.startActivity(hasCustomData.cancel(context, action));
            } else if (Predicates$ObjectPredicate$1.SPRINGBOARD_POSTPAY_BUY_ADDONS_ROAMING.equals(addonsTarget.cancel())) {
                actionParams.onTransact = "Roaming";
                HomeTabsStateCombiner navigator = this.onTransact;
                isProcessingTouch action = new isProcessingTouch(actionParams, (byte) 0);
                Context context = navigator.cancel;

                context.startActivity(hasCustomData.cancel(context, action));
            }
        }

        // Set after every delivery, matched or not, so a later reload only swaps the child
        // fragment.
        hasLaunchedAddons = true;
    }

    /**
     * Each call calls presenter.onTransact.f_() and then subscribes a new getKnownIds.asInterface
     * built from the orders URL, the list path and four presenter fields; ordersUrl may be null
     * here.
     */
    private void loadAddons() {
        String addonListPath = getString(R.string.paymAddons_cumulative_atpAddOnsList);
        getKnownIds presenter = this.initViewTreeOwners;
        String url = ordersUrl;
        presenter.onTransact.f_();
        presenter.getDefaultImpl.subscribe(new getKnownIds.asInterface(presenter,
                url,
                addonListPath,
                presenter.Cancellable,
                presenter.asInterface,
                presenter.onTransact,
                presenter.cancel));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check matters because the hint can arrive before the fragment is attached,
        // when getString in loadAddons would throw; onResume covers the load in that case.
        if (isAdded()) {
            if (isVisibleToUser) {
                loadAddons();
            } else {
                initViewTreeOwners.initViewTreeOwners();
            }
        }
    }
}
