/*
 * Hosts the postpay addons screen and chooses which child fragment lists the user's addons.
 * onCreate reads the URLs, the owner flag and an optional target screen from the arguments, then
 * passes this fragment and the presenter to asInterface. Loading starts through loadAddons when
 * the fragment resumes while user-visible, or when it becomes visible. It stops through
 * presenter.ComponentActivity on pause or when hidden. The presenter calls back through the
 * AddonsView methods, which toggle the loading indicator, open ErrorActivity, or replace the child
 * fragment and, on the first result only, open the buy flow for the target screen.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import o.InjectedPresenterFragment;
import o.makeFragmentName;
import o.AddonsPresenter;
import o.AddonsTracker;
import o.ActivityProvider;
import o.AddonsView;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.AnalyticsContextData;
import o.BuyAddonFlowParams;
import o.ErrorScreenIcon;
import o.ErrorScreen;
import o.ErrorUtils;
import javax.inject.Inject;
import o.OnCancelData;
import o.OptionalValue;
import javax.inject.Provider;

import shared.Screen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class PostpayAddonsFragment extends InjectedPresenterFragment implements AddonsView {

    private Unbinder unbinder;
    private String msisdn;
    private String addonUrl;
    private String accountUrl;
    private String ordersUrl;
    private boolean legalOwner;
    /**
     * addonsTarget starts absent, so the isPresent check in cancel needs no null check even when
     * there are no arguments.
     */
    private OptionalValue<Screen> addonsTarget = OptionalValue.absent();
    @Inject
    public AddonsPresenter presenter;
    @BindView(R.id.addons_layout)
    makeFragmentName addonLayout;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public AddonsTracker tracker;
    @Inject
    public ActivityProvider activityProvider;
    @Inject
    public Provider<AnalyticsEvent.Builder> eventBuilderProvider;

    private static final Logger LOGGER = LoggerFactory.getLogger(PostpayAddonsFragment.class.getSimpleName());
    /**
     * handled is false until the first addons result arrives. It is a plain field and is not saved
     * in the arguments.
     */
    private boolean handled = false;

    /**
     * The static factory packs all values under string keys that onCreate reads back. The target
     * screen is stored as a Serializable and may be null.
     */
    public static PostpayAddonsFragment onTransact(String msisdn, String addonUrl, String addonsAvailableUrl, String accountUrl, String ordersUrl, boolean legalOwner, Screen addonsTarget) {
        PostpayAddonsFragment fragment = new PostpayAddonsFragment();
        Bundle args = new Bundle();
        args.putString("msisdn", msisdn);
        args.putString("url.addon", addonUrl);
        args.putString("url.addons.available", addonsAvailableUrl);
        args.putString("url.account", accountUrl);
        args.putString("url.orders", ordersUrl);
        args.putBoolean("is user a legal owner", legalOwner);
        args.putSerializable("EXTRA_ADDONS_TARGET", addonsTarget);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msisdn = getArguments().getString("msisdn");
            addonUrl = getArguments().getString("url.addon");
            accountUrl = getArguments().getString("url.account");
            ordersUrl = getArguments().getString("url.orders");
            legalOwner = getArguments().getBoolean("is user a legal owner");
            // fromNullable turns a missing target into an absent value rather than null.
            addonsTarget = OptionalValue.fromNullable((Screen) getArguments().getSerializable("EXTRA_ADDONS_TARGET"));
        }
        asInterface(this, presenter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_postpay_addons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        analyticsTracker.asInterface(getString(R.string.analytics_paymAddons),
                eventBuilderProvider.get()
                        .getDefaultImpl(getString(R.string.analytics_paymAddons))
                        .asInterface());

        // The state event gets a channel, a sub-channel and a clickstream value from three
        // resource strings, and is then sent with the state string.
        AnalyticsContextData.onTransact stateEvent = tracker.getDefaultViewModelProviderFactory.get();
        stateEvent.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_planAndAddons_currentAddons_channel);
        stateEvent.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_planAndAddons_currentAddons_sub_channel);
        stateEvent.cancel = tracker.getDefaultImpl(R.string.anl_planAndAddons_currentAddons_clickstream);
        tracker.onTransact(R.string.anl_planAndAddons_currentAddons_state, stateEvent.asInterface());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is skipped when the fragment resumes while not user-visible. In that case
        // setUserVisibleHint starts it once the fragment is shown.
        if (getUserVisibleHint()) {
            loadAddons();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the presenter's work; onResume restarts it through loadAddons.
        presenter.ComponentActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Shows the loading indicator in place of the addon content.
    @Override
    public final void _access$001() {
        makeFragmentName addonLayout = this.addonLayout;
        // The check leaves an already visible indicator untouched, so repeated calls cause no
        // extra visibility changes.
        if (addonLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            addonLayout.cancel(View.GONE);
            addonLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    // Hides the loading indicator and shows the addon content.
    @Override
    public final void k_() {
        makeFragmentName addonLayout = this.addonLayout;
        addonLayout.Cancellable_3.setVisibility(View.GONE);
        addonLayout.cancel(View.VISIBLE);
    }

    @Override
    public final void a_(Throwable throwable) {
        // Errors that pass isValidError get a titled screen with info text, an accept button, the
        // RECYCLE icon and the error itself; the throwable is cast to BaseError for this. Any
        // other error gets a default screen with a single flag set.
        if (ErrorUtils.isValidError(throwable)) {
            ErrorScreen.Builder builder = new ErrorScreen.Builder(getResources());
            ErrorScreen.cancel(builder.asInterface, getString(R.string.errors_genericErrorTryAgainV2_title));
            ErrorScreen.getDefaultImpl(builder.asInterface, getString(R.string.errors_genericErrorTryAgainV2_title_incl_name));
            ErrorScreen.onTransact(builder.asInterface, getString(R.string.errors_genericErrorTryAgainV2_info));
            builder = builder.Cancellable((BaseError) throwable);
            ErrorScreen.Cancellable(builder.asInterface, getString(R.string.errors_genericErrorTryAgainV2_ctaAccept));
            ErrorScreen.onTransact(builder.asInterface, ErrorScreenIcon.RECYCLE);
            ErrorScreen.Cancellable(builder.asInterface, true);
            ErrorScreen errorScreen = builder.asInterface;
            Context context = activityProvider.context;
            context.startActivity(ErrorActivity.Cancellable(context, errorScreen));
        } else {
            ErrorScreen.Builder builder = new ErrorScreen.Builder(getResources()).asInterface();
            ErrorScreen.cancel(builder.asInterface, true);
            ErrorScreen errorScreen = builder.asInterface;
            Context context = activityProvider.context;
            context.startActivity(ErrorActivity.Cancellable(context, errorScreen));
        }
    }

    @Override
    public final void cancel(OnCancelData addonsData) {
        // A positive count, such as 3, shows AddonsInUseFragment with the URLs. Zero or less shows
        // CurrentAddonAbsentFragment with the refresh date from the data. Both replace whatever is
        // in addons_list, so each reload swaps the child fragment.
        if (addonsData.cancel > 0) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.addons_list, AddonsInUseFragment.newInstance(addonUrl, accountUrl, ordersUrl, legalOwner),
                            "AddonInUseFragment")
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.addons_list, CurrentAddonAbsentFragment.newInstance(msisdn, legalOwner, addonsData.getDefaultImpl),
                            "CurrentAddonAbsentFragment")
                    .commit();
        }
        // The requested buy flow is opened only on the first load.
        if(addonsTarget.isPresent() && !handled){
            // The shared builder carries the number, the owner flag, false and the refresh date.
            // The data and roaming targets also pass a category string through onTransact.
            BuyAddonFlowParams.Builder builder = BuyAddonFlowParams.builder()
                    .getDefaultImpl(msisdn)
                    .asInterface(legalOwner)
                    .getDefaultImpl(false)
                    .Cancellable(addonsData.getDefaultImpl);
            // A target that matches none of the three screens opens nothing, yet handled is still
            // set below.
            if (Screen.SPRINGBOARD_POSTPAY_BUY_ADDONS.equals(addonsTarget.get())) {
                Context context = activityProvider.context;
                context.startActivity(BuyAddonFlowActivity.getDefaultImpl(context, builder.getDefaultImpl()));
            } else if (Screen.SPRINGBOARD_POSTPAY_BUY_DATA_ADDONS.equals(addonsTarget.get())) {
                builder.onTransact("DATA_PDF");
                Context context = activityProvider.context;
                context.startActivity(BuyAddonFlowActivity.getDefaultImpl(context, builder.getDefaultImpl()));
            } else if (Screen.SPRINGBOARD_POSTPAY_BUY_ADDONS_ROAMING.equals(addonsTarget.get())) {
                builder.onTransact("Roaming");
                Context context = activityProvider.context;
                context.startActivity(BuyAddonFlowActivity.getDefaultImpl(context, builder.getDefaultImpl()));
            }
        }
        // handled is set after every result, so later reloads refresh the list but never reopen
        // the buy flow.
        handled = true;
    }

    private void loadAddons() {
        // Both onResume and setUserVisibleHint use this single load path, so they always request
        // the same URLs and list string.
        presenter.getDefaultImpl(addonUrl, ordersUrl, getString(R.string.paymAddons_cumulative_atpAddOnsList), accountUrl);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isAdded guards the call, because the visibility hint can arrive before the fragment is
        // attached, when getString inside loadAddons would throw.
        if (isAdded()) {
            if (isVisibleToUser) {
                loadAddons();
            } else {
                presenter.ComponentActivity();
            }
        }
    }
}
