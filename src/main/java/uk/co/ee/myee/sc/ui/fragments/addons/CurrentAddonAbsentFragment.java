/*
 * Shows the screen for a user with no current addon and offers a button that starts the buy-addon
 * flow. newInstance stores the number, the owner flag and the allowance refresh date as arguments,
 * and onCreate copies them into fields. onViewCreated binds the view with ButterKnife and makes
 * one analytics call. A click on the bound button calls onBuyAddonClick, which builds
 * BuyAddonFlowParams from those fields and starts BuyAddonFlowActivity from the context of
 * activityProvider. onDestroyView releases the binding.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import o.AddonsTracker;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.ActivityProvider;
import o.BaseFragment;
import o.BuyAddonFlowParams;
import javax.inject.Inject;
import javax.inject.Provider;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;

public class CurrentAddonAbsentFragment extends BaseFragment {

    /**
     * These three fields are set only from the arguments in onCreate and are read only by
     * onBuyAddonClick. Without arguments they stay null, false and null.
     */
    private String msisdn;
    private boolean legalOwner;
    private String allowanceRefreshDate;
    private Unbinder unbinder;
    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public AddonsTracker tracker;
    @Inject
    public ActivityProvider activityProvider;
    @Inject
    public Provider<AnalyticsEvent.Builder> eventBuilderProvider;

    /**
     * The values go into the arguments Bundle rather than fields, so they survive when the system
     * recreates the fragment. onCreate reads them back under the same keys.
     */
    public static CurrentAddonAbsentFragment newInstance(final String msisdn,
                                                         final boolean isUserLegalOwner, final String allowanceRefreshDate) {
        CurrentAddonAbsentFragment fragment = new CurrentAddonAbsentFragment();
        Bundle args = new Bundle();
        args.putSerializable("msisdn", msisdn);
        args.putBoolean("EXTRA_IS_LEGAL_OWNER", isUserLegalOwner);
        args.putString("EXTRA_ALLOWANCE_REFRESH_DATE", allowanceRefreshDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msisdn = getArguments().getString("msisdn");
            legalOwner = getArguments().getBoolean("EXTRA_IS_LEGAL_OWNER");
            allowanceRefreshDate = getArguments().getString("EXTRA_ALLOWANCE_REFRESH_DATE");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_current_addon_absent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can detach the click listener from the old
        // view.
        unbinder = ButterKnife.bind(this, view);
        // The same analytics string is passed both directly and to a fresh builder taken from the
        // provider on each call.
        analyticsTracker.asInterface(getString(R.string.analytics_paymAddons),
                eventBuilderProvider.get()
                        .getDefaultImpl(getString(R.string.analytics_paymAddons))
                        .asInterface());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onViewCreated ran. A second unbind of the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * No view id is given here; the binding class attaches this method to buyAddonsButton.
     */
    @OnClick
    void onBuyAddonClick() {
        tracker.cancel();
        Context context = activityProvider.context;
        // The builder receives msisdn, null, the owner flag, false and the refresh date, in that
        // order, and the final getDefaultImpl() result is passed to the activity intent factory.
        context.startActivity(BuyAddonFlowActivity.getDefaultImpl(context,
                BuyAddonFlowParams.builder()
                        .getDefaultImpl(msisdn)
                        .onTransact(null)
                        .asInterface(legalOwner)
                        .getDefaultImpl(false)
                        .Cancellable(allowanceRefreshDate)
                        .getDefaultImpl()));
    }
}
