/*
 * Shows the fragment_tab_accclosed layout and tracks one analytics event each time the view is
 * created. Its only action is the more-info button, which opens the bills-explained web address
 * from string resources. The click reaches moreInfoClick through the listener that the view binder
 * sets during ViewBinder.bind.
 */
package uk.co.ee.myee.ui.fragments.postpaybottomtabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.ExternalLinks;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.OnClick;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AccountClosedTabFragment extends BaseFragment {
    @Inject
    AnalyticsTracker analyticsTracker;

    public AccountClosedTabFragment() {
    }

    /**
     * Needs no arguments; the screen's content comes from the layout and string resources.
     */
    public static AccountClosedTabFragment newInstance() {
        return new AccountClosedTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(uk.co.ee.myee.R.layout.fragment_tab_accclosed, container, false);
        // Attaches the more-info click listener; without it the button does nothing.
        ViewBinder.bind(this, view);

        // Uses the springboard category rather than billing, under the paymL2Tabs event name.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder()
                .setBrand(AnalyticsBrand.EE)
                .setCategory(this.getString(R.string.analytics_springboard))
                .setJourney(Journey.L2)
                .setAccountType(AccountType.POSTPAY)
                .build();

        analyticsTracker.track(this.getString(R.string.analytics_springboard_paymL2Tabs),
                analyticsEvent.getParameters());

        return view;
    }

    /**
     * Only defers to the base class; nothing is set up here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called by the listener the view binder attaches to btn_more_info_about_bills.
     */
    @OnClick
    public void moreInfoClick() {
        // Opens the URL through the host activity, so this needs the fragment to be attached when
        // the click arrives.
        ExternalLinks.open(this.getActivity(), this.getString(R.string.global_urls_billsExplained));
    }

    @Override
    protected final void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }
}
