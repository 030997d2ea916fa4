/*
 * Shows the tab for a closed account: it inflates the tab's layout, binds its views, and opens the
 * bills-explained web page when the more-info button is pressed. The three injected fields must be
 * set before the view is created or tracking fires, because those paths use them directly.
 */
package uk.co.ee.myee.sc.ui.fragments.postpaybottomtabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;
import javax.inject.Provider;

import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.BaseFragment;
import o.Navigator;
import o.TrackingCallbacks;
import o.WebPage;

import uk.co.ee.myee.R;

public class AccountClosedBottomTabFragment extends BaseFragment implements TrackingCallbacks {

    @Inject
    public Provider<AnalyticsEvent.Builder> transactionProvider;

    @Inject
    public Navigator navigator;

    @Inject
    public AnalyticsTracker tracker;

    public static Fragment newInstance() {
        return new AccountClosedBottomTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        View viewReturn = paramLayoutInflater.inflate(R.layout.fragment_tab_account_closed, paramViewGroup, false);
        // Runs the generated binding, which hooks the more-info button to moreInfoClick; it needs
        // the inflated view, so it comes after inflation.
        ButterKnife.bind(this, viewReturn);
        return viewReturn;
    }

    @Override
    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        // The navigator observes the view's lifecycle rather than the fragment's, so it follows
        // each view the fragment creates.
        getViewLifecycleOwner().getLifecycle().addObserver(navigator);
    }

    @OnClick
    public void moreInfoClick() {
        navigator.navigate(new WebPage(getString(R.string.global_urls_billsExplained)), null);
    }

    @Override
    public final void trackSpringboard() {
        // A builder is taken from the provider on each call. Its section is set before build so
        // the event carries it, and the event is then sent as a state under the tab's page name.
        AnalyticsEvent.Builder builder = transactionProvider.get();
        builder.section = getString(R.string.analytics_springboard);
        AnalyticsEvent analyticsEvent = builder.build();

        final String string = getString(R.string.analytics_springboard_paymL2Tabs);

        tracker.trackState(string, analyticsEvent);
    }

    @Override
    public final void onTrackingCleared() {

    }
}
