/*
 * Shows the add-on groups for one line in a recycler list. newInstance packs the number, owner
 * flag and tariff type into arguments, and onCreate reads them back. onViewCreated binds the
 * views, builds the adapter from four row delegates, sets toolbar state chosen by tariff and owner
 * flag, and subscribes to the view model's live data for the view's lifetime. onStart asks the
 * view model to load for the tariff type, and onDestroyView drops the adapter and unbinds.
 * Purchases go through the buy flow held in getDefaultImpl, and only when that holder reports a
 * value.
 */
package uk.co.ee.myee.addons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import o.AddonGroupsShownObserver;
import o.AddonGroupsMessageObserver;
import o.Fragment$4;
import o.PrepayAddonPurchaseAnalytics;
import o.AddonsScreenAnalytics;
import o.PartnerGroupRowDelegate;
import o.AddonGroupRowDelegate;
import o.DataAddonsGroupRowDelegate;
import o.BuyableAddon;
import o.BuyableAddonGroup;
import o.Multimaps$TransformedEntriesMultimap$3;
import o.AddonBuyFlow;
import o.HtmlTextFormatter;
import o.addSubMenuItem;
import javax.inject.Inject;
import o.ScreenToolbarState;
import o.createFromResourcesFontFile;
import o.AddonGroupsObserver;
import o.ErrorBarActionListener;
import o.LinkAndHelpNavigator;
import o.AnalyticsContextData;
import o.PageViewTracker;
import o.KeyboardAndSnackbarHelper;
import o.LinePaymentType;
import o.getLifecycleCallbacksDispatcher;
import o.getMenuItemWrapper;
import o.AppleMusicOfferObserver;
import o.makeFragmentName;
import javax.inject.Provider;
import o.NumberAvatarProvider;
import o.ScreenToolbarHost;
import o.AccessoriesClickListener;
import o.DataGroupClickListener;
import o.AddonGroupRow;
import o.setTag;
import o.setThumbTintList;
import o.AddonGroupsMessage;
import o.OwnerContactsActivity;
import o.AddonGroupsViewModel;
import o.AddonGroupsDivider;

import uk.co.ee.myee.R;
import uk.co.ee.myee.sc.ui.fragments.addons.adapters.AddToPlanAddonGroupDelegate;

public class AddonGroupsFragment extends OwnerContactsActivity {
    @Inject
    public PageViewTracker ComponentActivity;
    @Inject
    public createFromResourcesFontFile getOnBackPressedDispatcher;
    @Inject
    public AddonsScreenAnalytics onTransact;
    @Inject
    public PrepayAddonPurchaseAnalytics getSavedStateRegistry;
    @Inject
    public HtmlTextFormatter getLifecycle;
    @Inject
    public Iterators$14 onBackPressed;
    @Inject
    public setTag<AddonBuyFlow> getDefaultImpl;
    @Inject
    public ScreenToolbarHost getDefaultViewModelProviderFactory;
    @Inject
    public LinkAndHelpNavigator Cancellable;
    @Inject
    public NumberAvatarProvider getLastCustomNonConfigurationInstance;
    /**
     * Created in onViewCreated and nulled in onDestroyView; getDefaultImpl(List, Integer) checks
     * it, so list updates arriving without a view are ignored.
     */
    public AddonGroupsAdapter adapter;
    /**
     * Read from arguments in onCreate; onViewCreated and onStart call methods on it without a null
     * check, so the fragment must be created with arguments holding a tariff type.
     */
    public LinePaymentType tariffType;
    private String msisdn;
    private boolean isLegalOwner;
    @BindView(R.id.addonGroupsRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateLayout)
    makeFragmentName addonGroupsState;
    @BindView(R.id.availableAddonsTitleTv)
    TextView availableAddonsTitleTv;

    /**
     * Toolbar state that is changed in place by onViewCreated and getDefaultImpl() and
     * republished, wrapped in a new ScreenToolbarState, after each change.
     */
    private ScreenToolbarState.asInterface viewState = new ScreenToolbarState.asInterface();

    @Inject
    public Provider<AnalyticsContextData.onTransact> transactProvider;

    private Snackbar snackbar;
    /**
     * View model; it is added as an observer of the view lifecycle, and its live data drive the
     * state layout, snackbar, list and title below.
     */
    @Fragment$4(getDefaultImpl = AddonGroupsViewModel.class)
    public AddonGroupsViewModel cancel;

    private Unbinder unbinder;

    /**
     * putSerializable stores the owner flag as a boxed Boolean, which getBoolean in onCreate reads
     * back.
     */
    public static AddonGroupsFragment newInstance(String msisdn, boolean isLegalOwner, LinePaymentType tariffType) {
        AddonGroupsFragment fragment = new AddonGroupsFragment();
        Bundle args = new Bundle();
        args.putString("MSISDN_KEY", msisdn);
        args.putSerializable("is_legal_owner", isLegalOwner);
        args.putSerializable("tariff_type", tariffType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: msisdn null, isLegalOwner false,
        // tariffType null.
        if (getArguments() != null) {
            msisdn = getArguments().getString("MSISDN_KEY");
            isLegalOwner = getArguments().getBoolean("is_legal_owner");
            tariffType = (LinePaymentType) getArguments()
                    .getSerializable("tariff_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_addon_groups, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because recyclerView, addonGroupsState and
        // availableAddonsTitleTv are all used below.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setHasFixedSize(true);
        // The divider needs a context; without one the list is shown with no decoration.
        if (getContext() != null) {
            recyclerView.addItemDecoration(new AddonGroupsDivider(getContext()));
        }

        adapter = new AddonGroupsAdapter(new getMenuItemWrapper<>(
                new AddonGroupRowDelegate(this::onTransact),
                new PartnerGroupRowDelegate(this::onTransact),
                new AddToPlanAddonGroupDelegate(new AccessoriesClickListener(this)),
                new DataAddonsGroupRowDelegate(new DataGroupClickListener(this))
        ));
        recyclerView.setAdapter(adapter);

        // Example: postpay with isLegalOwner true gives POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS,
        // postpay with false gives POSTPAY_L2_END_USER__PLAN_AND_ADDONS, and any tariff that is
        // not postpay gives PREPAY_L2__PACKS_AND_ADDONS.
        viewState.Cancellable_3 =
                (tariffType.isPostpay()) ?
                        (isLegalOwner ? Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS : Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_END_USER__PLAN_AND_ADDONS) :
                        Multimaps$TransformedEntriesMultimap$3.PREPAY_L2__PACKS_AND_ADDONS;
        // Prepay uses the pay-as-you-go add-ons title; every other tariff uses the pay-monthly
        // title, passed through the HTML formatter.
        viewState.getLastCustomNonConfigurationInstance = getLifecycle.Cancellable(getString(tariffType.isPrepay() ? R.string.paygAddons_cumulative_navBarTitleGetAddons : R.string.paymAddons_cumulative_navBarTitle));

        getDefaultImpl();
        getDefaultViewModelProviderFactory.asInterface(new ScreenToolbarState(viewState, (byte) 0));

        // Registered on the view lifecycle, not the fragment's, so the view model follows the
        // view's creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(cancel);
        // true shows Cancellable_3 and passes GONE to cancel, but only when Cancellable_3 is not
        // already visible, so repeated true values cause no re-toggle. false always reverses both.
        cancel.getLastCustomNonConfigurationInstance.observe(getViewLifecycleOwner(), isVisible -> {
            if (addonGroupsState != null) {
                if (isVisible) {
                    if (addonGroupsState.Cancellable_3.getVisibility() != View.VISIBLE) {
                        addonGroupsState.cancel(View.GONE);
                        addonGroupsState.Cancellable_3.setVisibility(View.VISIBLE);
                    }
                } else {
                    addonGroupsState.Cancellable_3.setVisibility(View.GONE);
                    addonGroupsState.cancel(View.VISIBLE);
                }
            }
        });
        // A non-null message replaces the stored snackbar with a new one anchored to the state
        // layout. Null dismisses only the most recently shown snackbar, and only if it is still on
        // screen.
        cancel.cancel.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                snackbar = KeyboardAndSnackbarHelper.getDefaultImpl(addonGroupsState, new ErrorBarActionListener(message));
                snackbar.show();
            } else if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
        });
        cancel.getDefaultImpl.observe(getViewLifecycleOwner(), new AddonGroupsObserver(this));
        cancel.asInterface.observe(getViewLifecycleOwner(), new PermissionChecker(this));
        cancel.getDefaultViewModelProviderFactory.observe(getViewLifecycleOwner(), new AddonGroupsShownObserver(this));
        cancel.ComponentActivity.observe(getViewLifecycleOwner(), new AddonGroupsMessageObserver(this));
        cancel.Cancellable.observe(getViewLifecycleOwner(), new AppleMusicOfferObserver(this));
        cancel.onTransact.observe(getViewLifecycleOwner(), availableAddonsTitleTv::setText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment loads the groups again for the same
        // tariff.
        cancel.onTransact(tariffType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter gone, getDefaultImpl(List, Integer) returns false for updates that
        // arrive after the view is destroyed.
        adapter = null;
        unbinder.unbind();
    }

    /**
     * A row with exactly one add-on buys that add-on directly, passing the row's onTransact()
     * value as a string. Zero or several add-ons send the whole row, converted by
     * BuyableAddonGroup.asInterface, to the group purchase. Either branch returns
     * setThumbTintList.cancel whether or not a purchase started.
     */
    private setThumbTintList onTransact(AddonGroupRow.Cancellable addon) {
        // Each action only runs when the provider currently holds a value
        if (addon.getLifecycle().size() == 1) {
            getLifecycleCallbacksDispatcher<AddonBuyFlow> action = hsl -> hsl.asInterface(
                    addon.getLifecycle().get(0), String.valueOf(addon.onTransact()));
            if (getDefaultImpl.onTransact()) {
                action.accept(getDefaultImpl.Cancellable());
            }
        } else {
            getLifecycleCallbacksDispatcher<AddonBuyFlow> action =
                    hsl -> hsl.onTransact(BuyableAddonGroup.asInterface(addon));
            if (getDefaultImpl.onTransact()) {
                action.accept(getDefaultImpl.Cancellable());
            }
        }
        return setThumbTintList.cancel;
    }

    @Override
    public final void onTransact() {
        getDefaultImpl();
    }

    /**
     * Looks up the avatar for msisdn, falling back to the avatar_m drawable, stores it in the
     * shared view state, and publishes a fresh ScreenToolbarState.
     */
    private void getDefaultImpl() {
        viewState.getDefaultImpl = getLastCustomNonConfigurationInstance
                .getDefaultImpl(msisdn, R.drawable.avatar_m).Cancellable;
        getDefaultViewModelProviderFactory.asInterface(new ScreenToolbarState(viewState, (byte) 0));
    }

    /**
     * Sets the builder's getDefaultImpl to the pay-monthly add-ons analytics name, builds the
     * context, and tracks a page view under that same name.
     */
    public final void Cancellable() {
        AnalyticsContextData.onTransact builder = transactProvider.get();
        builder.getDefaultImpl = getString(R.string.analytics_paymAddons);
        AnalyticsContextData state = builder.asInterface();
        ComponentActivity.asInterface(getString(R.string.analytics_paymAddons), state);
    }

    public static void onTransact(AddonGroupsMessage snackbarMessage) {
        // Runs the action carried by the message; the method uses no fragment state.
        snackbarMessage.asInterface.invoke();
    }

    /**
     * Returns true only when the adapter exists and the list is non-empty; an empty list leaves
     * the current rows in place. After an update the list scrolls back to the top.
     */
    public final boolean getDefaultImpl(List<? extends AddonGroupRow> addons, Integer signedBalanceDays) {
        if (adapter != null && !addons.isEmpty()) {
            adapter.asInterface(addons, signedBalanceDays);
            recyclerView.smoothScrollToPosition(0);
            return true;
        }
        return false;
    }

    /**
     * True when some item is a AddonGroupRow.onTransact whose onTransact equals the Apple Music logo
     * drawable; -1 is compared as the no-match result.
     */
    public static boolean asInterface(List<? extends AddonGroupRow> addons) {
        return addSubMenuItem.onTransact(addons.iterator(), addon -> {
            // Only this row subtype carries the drawable id being compared; every other row counts
            // as no match.
            if (addon instanceof AddonGroupRow.onTransact) {
                return ((AddonGroupRow.onTransact) addon)
                        .onTransact == R.drawable.ic_apple_music_logo_black_new;
            }
            return false;
        }) != -1;
    }
}
