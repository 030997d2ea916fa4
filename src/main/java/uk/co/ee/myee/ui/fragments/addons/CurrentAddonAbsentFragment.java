/*
 * Shows a screen with a button that leads to the add-ons list for one subscription. onCreate takes
 * the subscription's name and flag and looks up its "add-ons" and "add-ons-available" allowances
 * by number. onViewCreated binds the click and records an analytics event. onBuyAddonClick then
 * passes all of these values, with the legal-owner flag, to the navigator. When no subscription is
 * passed, the name and both links stay null and the flag stays false, and those values are still
 * passed on.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.AccountType;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsTracker;
import common.Journey;
import common.PackUtils;
import common.Subscription;
import common.Allowance;
import common.FragmentComponent;
import common.OnClick;
import common.ViewBinder;
import common.Inject;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class CurrentAddonAbsentFragment extends BaseFragment {
    private String subscriptionName;
    private boolean isLegalOwner;

    private Allowance addOnsLink;
    private Allowance availableAddOnsLink;
    private boolean subscriptionFlag;

    @Inject AnalyticsTracker tracker;

    /**
     * Uses the same keys that onCreate reads.
     */
    public static CurrentAddonAbsentFragment newInstance(Subscription subscription, boolean isLegalOwner) {
        final CurrentAddonAbsentFragment f = new CurrentAddonAbsentFragment();

        final Bundle args = new Bundle();
        args.putSerializable("SUBSCRIPTION_KEY", subscription);
        args.putBoolean("is_legal_owner", isLegalOwner);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);

        final Subscription subscription = (Subscription) getArguments().getSerializable("SUBSCRIPTION_KEY");
        if (subscription != null) {
            subscriptionName = subscription.getName();
            // Both links are looked up by the subscription's number, and whatever findAllowance
            // returns is handed to the navigator unchanged.
            addOnsLink = PackUtils.findAllowance(subscription.getNumber(), "add-ons");
            availableAddOnsLink = PackUtils.findAllowance(subscription.getNumber(), "add-ons-available");
            subscriptionFlag = subscription.isFlag();
        }
        isLegalOwner = getArguments().getBoolean("is_legal_owner");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View v = inflater.inflate(R.layout.fragment_add_on_absent, container, false);
        return v;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBinder.bind(this, view);

        final AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
        // The event carries the subscription's name in its msisdn field.
        final AnalyticsEvent e = builder
                .setBrand(AnalyticsBrand.EE)
                .setLabel(getString(R.string.analytics_paymAddons))
                .setJourney(Journey.L2)
                .setAccountType(AccountType.POSTPAY)
                .setMsisdn(subscriptionName)
                .build();

        // Unlike BuyAddonDetailsFragment, the label here is the analytics name alone, with no
        // add-on identifier.
        tracker.track(getString(R.string.analytics_paymAddons), e.getParams());
    }

    @OnClick void onBuyAddonClick(View v) {
        // The fourth argument is always null from this screen.
        navigator.openAddons(addOnsLink, availableAddOnsLink, subscriptionName, null, subscriptionFlag, isLegalOwner);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onViewCreated.
        ViewBinder.unbind(this);
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }
}
