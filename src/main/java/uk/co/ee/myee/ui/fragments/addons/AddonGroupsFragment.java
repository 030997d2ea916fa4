/*
 * Shows the available add-on groups for one number and passes a tapped group to the hosting
 * activity. newInstance packs the available add-ons, number, ownership flag and segment into the
 * arguments, and onCreate reads them back. onViewCreated then binds views, installs the toolbar,
 * fills the contact line, builds the group list and records an analytics event. The help menu item
 * records a screen whose name depends on the ownership flag. Views bound in onViewCreated are
 * released in onDestroyView, so code that touches them must run between those two calls.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import o.AccountType;
import o.AddonGroup;
import o.AddonGroupsAdapter;
import o.AddonGroupsBuilder;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsScreen;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.AvailableAddons;
import o.Bind;
import o.ButterKnife;
import o.ContactProvider;
import o.CustomerType;
import o.DividerDecoration;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.LinearLayoutManager;
import o.PackUtils;
import o.RecyclerView;
import o.ToolbarActivity;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.addons.AddonsHost;

/**
 * Fragment that lists Addon groups that are available.
 * It contains {@link AddonGroupsAdapter} with corresponding adapter list items.
 */
public class AddonGroupsFragment extends ContactFragment {
    @Inject AnalyticsTracker analyticsTracker;
    @Inject ContactProvider contactProvider;

    @Bind TextView contactTextView;
    @Bind RecyclerView recyclerView;
    @Bind AppToolbar toolbar;
    /**
     * Read from the arguments in onCreate and turned into list groups each time the view is
     * created.
     */
    private AvailableAddons availableAddons;
    private String msisdn;
    private boolean isLegalOwner; //false is endUser
    /**
     * Passed with every help-screen record; it is null if the caller supplied none.
     */
    private CustomerType segment;

    /**
     * The keys here must match those read in onCreate; the ownership flag is stored as a boxed
     * Boolean through putSerializable, which getBoolean reads back.
     */
    public static AddonGroupsFragment newInstance(AvailableAddons availableAddons, String msisdn,
                                                  boolean isLegalOwner, CustomerType segment) {
        AddonGroupsFragment fragment = new AddonGroupsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AVAILABLE_ADDONS_KEY", availableAddons);
        bundle.putString("MSISDN_KEY", msisdn);
        bundle.putSerializable("is_legal_owner", isLegalOwner);
        bundle.putSerializable("segment", segment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance; without them
        // getArguments returns null and these reads throw.
        this.availableAddons = (AvailableAddons) getArguments().getSerializable("AVAILABLE_ADDONS_KEY");
        this.msisdn = getArguments().getString("MSISDN_KEY");
        this.isLegalOwner = getArguments().getBoolean("is_legal_owner");
        this.segment = (CustomerType)getArguments().getSerializable("segment");
        // Without this the framework would not call onCreateOptionsMenu or send menu events to
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_addon_groups, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before any use of toolbar, contactTextView or recyclerView below, since those
        // fields stay null until binding.
        ButterKnife.bind(this, view);

        // Configure toolbar for use
            final ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            // The cast assumes the host activity is a ToolbarActivity; any other host throws
            // ClassCastException here.
            toolbarActivity.setToolbar(toolbar);
            PackUtils.configureActionBar(toolbarActivity.getSupportActionBar());

        // Set contact text
        contactTextView.setText(contactProvider.forMsisdn(msisdn, R.drawable.avatar_m).getText());

        // Configure RecyclerView
        final AddonGroupsAdapter adapter = new AddonGroupsAdapter();
        // Group text comes from the resources and from cmsStrings, a field inherited from the
        // parent class.
        AddonGroupsBuilder addonGroupsBuilder = new AddonGroupsBuilder(getResources(), cmsStrings);
        List<AddonGroup> groups = addonGroupsBuilder.build(availableAddons);
        adapter.setGroups(groups);
        // Lets the list skip a full relayout when its adapter content changes, because the list's
        // own size does not depend on that content.
        recyclerView.setHasFixedSize(true);
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager());
        // Dividers are inset by the list-item horizontal margin, converted from a float pixel
        // dimension to int by truncation.
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(),
                (int) (getResources().getDimension(R.dimen.list_item_horizontal_margin))));
        recyclerView.setAdapter(adapter);
        // Taps reach the host only once this listener is set.
        adapter.setGroupListener(new AddonClickListener());

        // Track
        AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE)
                .label(getString(R.string.analytics_paymAddons))
                .journey(Journey.L2)
                .accountType(AccountType.POSTPAY)
                .msisdn(msisdn)
                .build();
        analyticsTracker.trackEvent(getString(R.string.analytics_paymAddons), analyticsEvent.getParameters());
    }

    /**
     * Both menu items handled below come from this menu resource.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.feedback_help_menu, menu);
    }

    /**
     * Home goes back through the activity. The help item only records an analytics screen and
     * reports the event as consumed. Any other item falls through to the parent class.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case android.R.id.home: {
                getActivity().onBackPressed();
                handled = true;
                break;
            }
            case R.id.menu_feedback_help: {
                if (isLegalOwner){
                    screenTracker.trackScreen(AnalyticsScreen.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS, segment);
                }
                else {
                    screenTracker.trackScreen(AnalyticsScreen.POSTPAY_L2_END_USER__PLAN_AND_ADDONS, segment);
                }
                handled = true;
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
                break;
            }
        }

        return handled;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Repeats the contact lookup from onViewCreated, so contactTextView must be bound when it
     * runs, between onViewCreated and onDestroyView.
     */
    @Override protected final void refreshContactText() {
        contactTextView.setText(contactProvider.forMsisdn(msisdn, R.drawable.avatar_m).getText());
    }

    @Override protected final void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Turns adapter taps on a group into a call on the hosting activity.
     */
    public final class AddonClickListener implements AddonGroupsAdapter.GroupListener {
        private AddonGroupsFragment fragment;

        /**
         * Private, so only the enclosing fragment can create it; it keeps that fragment for the
         * activity lookup on each tap.
         */
        private AddonClickListener() {
            fragment = (AddonGroupsFragment) AddonGroupsFragment.this;
        }

        /**
         * Called when an Addon group is being clicked.
         *
         * @param addonGroup Addon group being clicked
         */
        @Override
        public final void onAddonSelected(AddonGroup addonGroup) {
            // If the host does not implement AddonsHost, or the fragment is detached and its
            // activity is null, the instanceof test fails and the tap does nothing.
            if (fragment.getActivity() instanceof AddonsHost) {
                final AddonsHost addonsHost = (AddonsHost) fragment.getActivity();
                addonsHost.onAddonGroupSelected(addonGroup);
            }
        }
    }
}
