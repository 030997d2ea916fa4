/*
 * Builds a list of per-user charge rows from a bill summary and shows it in a RecyclerView, for
 * either plan charges (chargeType 0) or extra charges (chargeType 1). newInstance packs the
 * summary, business flag and type into a bundle, ॱ reads them back, and onCreateView fills the
 * items list, optionally headed by an account-level total row, and hands it to a delegation
 * adapter with a user delegate and an account-level delegate. ChargeListLoader, built in ˊ(),
 * walks that same list to fill in missing avatar images, and ˊ(Object) pushes a list back to the
 * adapter. Taps reach onItemSelected, which uses hasAccountLevel to turn a list position into a
 * charge index for the details screen.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import shared.AccountLevel;
import shared.AccountType;
import shared.AdapterDelegatesManager;
import shared.AnalyticsBrand;
import shared.AnalyticsEvent;
import shared.AnalyticsTracker;
import shared.BackgroundLoader;
import shared.BillSummary;
import shared.BindView;
import shared.ButterKnife;
import shared.ChargeDetails;
import shared.ChargeItem;
import shared.ChargeRow;
import shared.DelegationAdapter;
import shared.ExtraCharge;
import shared.ExtraCharges;
import shared.FragmentComponent;
import shared.ImageLoader;
import shared.Inject;
import shared.Item;
import shared.Journey;
import shared.LinearLayoutManager;
import shared.Preferences;
import shared.RecyclerView;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.adapters.delegates.AccountLevelChargesDelegate;
import uk.co.ee.myee.ui.adapters.delegates.ChargeSelectionListener;
import uk.co.ee.myee.ui.adapters.delegates.UserAdapterDelegate;

public class MultiCtnPlanChargeFragment extends BaseFragment implements ChargeSelectionListener, android.support.v4.app.u1d54.iF {
    @BindView
    RecyclerView usersList;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    Preferences dataSource;
    /**
     * Starts absent so onCreateView can test isPresent safely, and stays absent when there is no
     * bundle or the bundle holds no summary.
     */
    Optional<BillSummary> billSummary;
    boolean smallBusiness;
    /**
     * 0 selects plan charges and 1 extra charges; any other value leaves the list empty and makes
     * taps do nothing.
     */
    int chargeType;
    private DelegationAdapter<List<Item>> listAdapter;
    private AdapterDelegatesManager delegateAdapter;
    /**
     * True only when an account-level header row sits at position 0, which is why onItemSelected
     * subtracts one from tapped positions.
     */
    private boolean hasAccountLevel;
    /**
     * The same list object is given to the loader, so images it sets land on these rows in place.
     */
    private ArrayList items;

    public MultiCtnPlanChargeFragment() {
        this.billSummary = Optional.absent();
        this.items = new ArrayList();
    }

    public static MultiCtnPlanChargeFragment newInstance(final BillSummary billSummary, final boolean smallBusiness, final int chargeType) {
        final MultiCtnPlanChargeFragment multiCtnPlanChargeFragment = new MultiCtnPlanChargeFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("bill_summary", billSummary);
        arguments.putBoolean("small_business", smallBusiness);
        arguments.putInt("", chargeType);
        multiCtnPlanChargeFragment.ͺ(arguments);
        return multiCtnPlanChargeFragment;
    }

    @Override
    public void ॱ(final Bundle savedInstanceState) {
        super.ॱ(savedInstanceState);
        final Bundle arguments = this.getArguments();
        // Without arguments the fields keep their defaults: no summary, not small business, charge
        // type 0.
        if (arguments != null) {
            this.billSummary = Optional.fromNullable((BillSummary) arguments.getSerializable("bill_summary"));
            this.smallBusiness = arguments.getBoolean("small_business", false);
            this.chargeType = arguments.getInt("", 0);
        }
    }

    @Override
    protected final void inject(final FragmentComponent m) {
        m.inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View inflate = inflater.inflate(2130968677, container, false);
        ButterKnife.bind(this, inflate);
        ˏॱ();
        this.usersList.setLayoutManager(new LinearLayoutManager());
        this.delegateAdapter = new AdapterDelegatesManager();
        this.delegateAdapter.addDelegate(new UserAdapterDelegate(this, this.context));
        this.delegateAdapter.addDelegate(new AccountLevelChargesDelegate(new AdapterHost(this), this.context));
        this.listAdapter = new DelegationAdapter<>(this.delegateAdapter);
        // With no summary the adapter is still attached, but no items are set on it.
        if (this.billSummary.isPresent()) {
            // The flag and the rows are set again on every build because onItemSelected uses them
            // to map positions back to indices.
            this.hasAccountLevel = false;
            this.items.clear();
            switch (this.chargeType) {
                case 0: {
                    final AccountLevel accountLevel = this.billSummary.get().getAccountLevel();
                    // The header row is added only when the account-level charge exists, while
                    // user rows are added whenever the account level itself is present, so an
                    // account level without that charge gives user rows with no header and
                    // positions map one to one.
                    if (accountLevel != null && accountLevel.getAccountLevelCharge() != null) {
                        this.hasAccountLevel = true;
                        this.items.add(ChargeRow.create(this.getString(R.string.billing_monthlyPlanMultiCTNView_accountLevel), accountLevel.getAccountLevelCharge().getTotal()));
                    }
                    if (accountLevel == null) {
                        break;
                    }
                    this.items.addAll(ChargeItem.fromCharges(accountLevel.getCharges()));
                    break;
                }
                case 1: {
                    final ExtraCharges extraCharges = this.billSummary.get().getExtraCharges();
                    if (extraCharges != null && extraCharges.getAccountLevelCharge() != null) {
                        this.hasAccountLevel = true;
                        this.items.add(ChargeRow.create(this.getString(R.string.billing_extraChargesSummaryView_accountLevel), extraCharges.getAccountLevelCharge().getAmount()));
                    }
                    if (extraCharges == null) {
                        break;
                    }
                    // Each extra charge is copied into a new ChargeItem with only its user and
                    // charge set, and the copies are appended after any header row.
                    final ArrayList items2 = this.items;
                    final List<ExtraCharge> items3 = extraCharges.getCharges();
                    final ArrayList<ChargeItem> list2 = new ArrayList<ChargeItem>();
                    for (final ExtraCharge extraCharge : items3) {
                        final ChargeItem chargeItem2 = new ChargeItem();
                        chargeItem2.setUser(extraCharge.getUser());
                        chargeItem2.setCharge(extraCharge.getCharge());
                        list2.add(chargeItem2);
                    }
                    items2.addAll(list2);
                    break;
                }
                default:
                    break;
            }
            // Items reach the adapter here and in ˊ(Object); the loader works on this same list.
            this.listAdapter.setItems(this.items);
        }
        this.usersList.setAdapter(this.listAdapter);
        this.componentBuilder().fragment(this).build();
        // Records the screen view with the EE brand, L2 journey and postpay account type,
        // whichever charge type is shown.
        this.analyticsTracker.track(this.getString(R.string.analytics_billing_monthlyPlanCharges), new AnalyticsEvent.Builder().brand(AnalyticsBrand.EE).section(this.getString(R.string.analytics_billing)).journey(Journey.L2).accountType(AccountType.POSTPAY).build().toParams());
        return inflate;
    }

    @Override
    public final void onItemSelected(final int position) {
        switch (this.chargeType) {
            case 0: {
                // Example: with a header row, tapping position 3 opens index 2; without one it
                // opens index 3. billSummary.get() relies on rows existing only when a summary was
                // present.
                this.navigator.showPlanChargeDetails(this.billSummary.get(), this.smallBusiness, this.hasAccountLevel ? (position - 1) : position, ChargeDetails.Selection.SELECTED_CTN);
                break;
            }
            case 1: {
                this.navigator.showExtraChargeDetails(this.billSummary.get(), this.smallBusiness, this.hasAccountLevel ? (position - 1) : position);
                break;
            }
        }
    }

    @Override
    public final void onPairSelected(final String msisdn1, final String msisdn2) {
    }

    @Override
    public final ChargeListLoader ˊ() {
        // Passes the fragment's own items list, so the loader fills images into rows the fragment
        // already holds.
        return new ChargeListLoader(this.getActivity(), this.dataSource, this.items);
    }

    @Override
    public final void ˊ(final Object data) {
        // Casts data to a List, resets the adapter with it, then redraws every row so newly loaded
        // images show.
        final List list = (List) data;
        this.listAdapter.setItems(list);
        this.listAdapter.notifyDataSetChanged();
    }

    public static final class ChargeListLoader extends BackgroundLoader<List<Item>>
    {
        private ArrayList charges;
        /**
         * Set after the first full pass so later starts reuse the list instead of fetching images
         * again.
         */
        private boolean loadedOnce;
        private ImageLoader imageLoader;

        public ChargeListLoader(FragmentActivity context, Preferences dataSource, ArrayList charges) {
            super(context);
            this.loadedOnce = false;
            this.charges = charges;
            this.imageLoader = new ImageLoader(context, dataSource);
        }

        @Override
        public final ArrayList loadInBackground() {
            // Only ChargeItems without an image are loaded, with R.drawable.avatar_m passed along;
            // fromNullable turns a null load into absent, so that item is tried again on the next
            // forced load.
            for (Item item : (ArrayList<Item>) this.charges) {
                if (item instanceof ChargeItem) {
                    ChargeItem charge = (ChargeItem)item;
                    if (!charge.getImage().isPresent()) {
                        charge.setImage(Optional.fromNullable(this.imageLoader.load(charge.getImageUrl(), R.drawable.avatar_m)));
                    }
                }
            }
            this.loadedOnce = true;
            return this.charges;
        }

        @Override
        protected final void onStartLoading() {
            // After one load the held list is delivered at once; before that a load is forced.
            if (this.loadedOnce) {
                this.deliverResult(this.charges);
            } else {
                this.forceLoad();
            }
        }

        @Override
        protected final void onStopLoading() {
            // Stopping cancels any load in progress.
            this.cancelLoad();
        }
    }
}
