/*
 * Lists the add-ons currently on a number and opens details for a tapped one, or the add-on groups
 * screen from the more button. onCreate reads the constructor arguments. A list passed later to
 * updateAddons is kept in updatedAddons and saved with the instance state, and on recreation it
 * replaces the argument list. onViewCreated turns the current add-ons into list items, wires the
 * adapter and records an analytics event. updateAddons rebuilds the items and reports per-position
 * removals and insertions to the adapter. The tap listener and the button handler both pass the
 * stored links, number and flags to navigator.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import o.Addon;
import o.AddonListBuilder;
import o.AddonListItem;
import o.AddonsAdapter;
import o.Addons;
import o.AccountType;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsTracker;
import o.Allowance;
import o.Bind;
import o.ButterKnife;
import o.CustomerType;
import o.DividerDecoration;
import o.ExternalLinks;
import o.FragmentComponent;
import javax.inject.Inject;
import o.Journey;
import o.ListLayoutManager;
import o.OnClick;
import o.RecyclerView;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.util.cms.CmsStore;

/**
 * Fragment that displays list of Addons in use.
 * It contains {@link AddonsAdapter} with corresponding adapter list items.
 */
public class AddonInUseFragment extends BaseFragment {
    @Inject ExternalLinks navigator;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject CmsStore contentManager;
    private AddonsAdapter addonsAdapter;
    @Bind RecyclerView recyclerView;
    /**
     * Null until updateAddons runs or a saved copy is restored; it is the only add-on list written
     * to the saved state.
     */
    private Addons updatedAddons;
    /**
     * Used only when opening add-on details.
     */
    private String allowanceRefreshDate;
    private Addons addons;
    private Allowance availableAddonsLink;
    /**
     * Both links are forwarded unchanged to navigator.
     */
    private Allowance addonsLink;
    private String msisdn;
    /**
     * Selects SMALL_BUSINESS when true and CONSUMER when false when add-on details are opened.
     */
    private boolean isSmallBusiness;
    private boolean isLegalOwner; //false is endUser

    /**
     * Creates a new instance of the fragment.
     *
     * @param addons            Addons in use.
     * @return instance of AddonInUseFragment
     */
    public static AddonInUseFragment newInstance(Allowance availableAddonsLink, Allowance addonsLink, String allowanceRefreshDate, Addons addons,
                                                 String msidsn, boolean isSmallBuiness, boolean isLegalOwner) {
        // Keys must match those read in onCreate; the two flags go in with putBoolean and
        // everything else with putSerializable.
        AddonInUseFragment fragment = new AddonInUseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ADDONS_AVAILABLE_LINK_KEY", availableAddonsLink);
        bundle.putSerializable("ADDONS_KEY", addons);
        bundle.putSerializable("ADDONS_LINK_KEY", addonsLink);
        bundle.putSerializable("ALLOWANCE_REFRESH_DATE_KEY", allowanceRefreshDate);
        bundle.putSerializable("MSISDN_KEY", msidsn);
        bundle.putBoolean("IS_SMALL_BUSINESS_KEY", isSmallBuiness);
        bundle.putBoolean("is_legal_owner", isLegalOwner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.availableAddonsLink = (Allowance) getArguments().getSerializable("ADDONS_AVAILABLE_LINK_KEY");
        this.addons = (Addons) getArguments().getSerializable("ADDONS_KEY");
        this.msisdn = (String)getArguments().getSerializable("MSISDN_KEY");
        this.allowanceRefreshDate = (String)getArguments().getSerializable("ALLOWANCE_REFRESH_DATE_KEY");
        this.addonsLink = (Allowance)getArguments().getSerializable("ADDONS_LINK_KEY");
        this.isSmallBusiness = getArguments().getBoolean("IS_SMALL_BUSINESS_KEY");
        this.isLegalOwner = getArguments().getBoolean("is_legal_owner");

        // A saved update takes precedence over the arguments, so a list received through
        // updateAddons survives recreation of the fragment. When no update happened the saved
        // value is null and the argument list stands.
        if (savedInstanceState != null) {
            final Addons savedAddons = (Addons) savedInstanceState.getSerializable("UPDATED_ADDONS_KEY");
            if (savedAddons != null) {
                this.addons = savedAddons;
                // Also set here so the next onSaveInstanceState saves it again.
                this.updatedAddons = savedAddons;
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_addons_in_use, container, false);

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before recyclerView is used below.
        ButterKnife.bind(this, view);

        // Configure AddonsAdapter
        addonsAdapter = new AddonsAdapter();
        AddonListBuilder addonListBuilder = new AddonListBuilder(getResources(), cmsStrings, contentManager);

        // Built from addons, which is the argument list or a restored update; addons must not be
        // null here.
        List<AddonListItem> addonListItems = addonListBuilder.build(addons.getItems());
        addonsAdapter.setItems(addonListItems);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new ListLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 0));
        recyclerView.setAdapter(addonsAdapter);

        addonsAdapter.setSelectListener(new AddonSelectListener());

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
     * Updates the addons list with the updated data.
     */
    public final void updateAddons(Addons addons) {
        // Stored first so that onSaveInstanceState keeps this list.
        updatedAddons = addons;
        AddonListBuilder addonListBuilder = new AddonListBuilder(getResources(), cmsStrings, contentManager);
        List<AddonListItem> addonListItems = addonListBuilder.build(updatedAddons.getItems());
        AddonsAdapter addonsAdapter = this.addonsAdapter;
        // Read before setItems so it refers to the items shown until now.
        List<AddonListItem> previousItems = addonsAdapter.getItems();
        this.addonsAdapter.setItems(addonListItems);

        // Equal lists need no notifications. Otherwise removals run from the end, so lower indices
        // stay valid as each is removed, and insertions then run from the start at each new item's
        // final position. For example, old [A,B,C] and new [A,C,D] remove B at 1 and then insert D
        // at 2. Items present in both lists but at different positions are not reported as moved.
        if (!previousItems.equals(addonListItems)) {
            for (int i = previousItems.size() - 1; i >= 0; i--) {
                if (!addonListItems.contains(previousItems.get(i))) {
                    addonsAdapter.removeItem(i);
                }
            }
            for (int i = 0; i < addonListItems.size(); i++) {
                if (!previousItems.contains(addonListItems.get(i))) {
                    addonsAdapter.insertItem(i);
                }
            }
        }
    }

    /**
     * Saves null when no update happened, and onCreate treats null as no update.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("UPDATED_ADDONS_KEY", updatedAddons);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Runs when the more-add-ons button is clicked; it forwards both links, the number and both
     * flags, with null as the fourth argument.
     */
    @OnClick void addonGroupsClick(View button) {
        navigator.openAddonsLink(addonsLink, availableAddonsLink, msisdn, null, isSmallBusiness, isLegalOwner);
    }

    /**
     * Fills navigator, analyticsTracker and contentManager, which are null until this runs.
     */
    @Override protected final void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Turns a tapped add-on into a details screen, reading the enclosing fragment's stored fields
     * at tap time.
     */
    public final class AddonSelectListener implements AddonsAdapter.OnSelectListener {
        private AddonInUseFragment fragment;

        private AddonSelectListener() {
            this.fragment = (AddonInUseFragment) AddonInUseFragment.this;
        }

        /**
         * Called when an addon is selected.
         *
         * @param addon selected addon
         */
        @Override
        public final void onItemClicked(Addon addon) {
            // For example, a small-business account gives SMALL_BUSINESS here and any other gives
            // CONSUMER.
            CustomerType customerType = fragment.isSmallBusiness? CustomerType.SMALL_BUSINESS : CustomerType.CONSUMER;
            fragment.navigator.openAddonDetails(addon, fragment.addonsLink, fragment.allowanceRefreshDate, fragment.msisdn, fragment.isLegalOwner, customerType);
        }
    }
}
