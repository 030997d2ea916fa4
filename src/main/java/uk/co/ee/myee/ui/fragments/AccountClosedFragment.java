/*
 * Shows an account-closed screen. newInstance packs a showNav flag into the arguments, onCreate
 * reads it back, and onViewCreated uses it to decide whether the toolbar becomes the host
 * activity's action bar with a drawer. Creating the view also sends an analytics event. The
 * options menu hides its first item, and selecting the help item only records a screen view. The
 * view binder fills the toolbar field after inflation, and onDestroyView clears it again.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsScreen;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.BindView;
import o.CustomerType;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.SpringboardL2Activity;

public class AccountClosedFragment extends BaseFragment {

    static final String SHOW_NAV_KEY = "SHOW_NAV_KEY";

    private boolean showNav;

    @BindView AppToolbar toolbar;

    @Inject AnalyticsTracker analytics;

    /**
     * The flag travels in the arguments bundle, so onCreate reads it back on every creation of
     * this fragment.
     */
    public static AccountClosedFragment newInstance(boolean showNav) {

        AccountClosedFragment accountClosedFragment = new AccountClosedFragment();

        Bundle args = new Bundle();
        args.putBoolean(SHOW_NAV_KEY, showNav);
        accountClosedFragment.setArguments(args);

        return accountClosedFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built without newInstance; showNav then stays
        // false, and no toolbar or drawer is set up.
        if (getArguments() != null) {
            showNav = getArguments().getBoolean(SHOW_NAV_KEY);
        }
        setHasOptionsMenu(true);
    }

    @Override
    protected final void inject(FragmentComponent fragments) {
        fragments.inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is inflated in this method, so the menu must already hold at least one item when
        // it runs.
        MenuItem helpMenuItem = menu.getItem(0);
        helpMenuItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here. It returns true so the selection is consumed; every
        // other item falls through to the base class.
        boolean isSuperCalled = true;
        switch (item.getItemId()) {
            case R.id.menu_help:
                isSuperCalled = false;
                analyticsHelper.trackScreen(AnalyticsScreen.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX, CustomerType.CONSUMER);
                break;
        }

        if (isSuperCalled) {
            return super.onOptionsItemSelected(item);
        }
        return true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        // The event is built and tracked each time the view is created, so recreating the view
        // sends it again.
        AnalyticsEvent settingsEvent = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE)
                .label(getString(R.string.analytics_currentUsage))
                .journey(Journey.L2)
                .build();
        analytics.track(getString(R.string.analytics_currentUsage_accountClosed), settingsEvent.getPayload());

        return inflater.inflate(R.layout.fragment_accountclosed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before the showNav branch, which reads the toolbar field.
        ViewBinder.bind(this, view);

        if (showNav) {
            // The cast assumes the host is a SpringboardL2Activity; any other host would throw
            // ClassCastException here.
            SpringboardL2Activity activity = (SpringboardL2Activity) getActivity();
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().hide();
            activity.getSupportActionBar();
            activity.getSupportActionBar().show();
            activity.setupDrawer(toolbar);
        } else if (getView() == null) {
            SpringboardL2Activity activity = (SpringboardL2Activity) getActivity();
            activity.setupDrawer(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the toolbar reference so it does not outlive the destroyed view hierarchy.
        ViewBinder.unbind(this);
    }
}
