/*
 * Shows the add-ons currently in use on an account as a sectioned list and offers a button that
 * starts the buy-add-on flow. newInstance puts three URLs and a legal-owner flag into the
 * arguments, and onCreate reads them back and registers a callback with the presenter.
 * onViewCreated binds the views and builds a delegate adapter, then records a page view. Each
 * onResume asks the presenter to load. The callback then shows or hides the loading state, fills
 * the adapter and reveals the buy button, or shows a retry snackbar. addonsData is set by the
 * callback and read by the buy-button click.
 */
package uk.co.ee.myee.sc.ui.fragments.addons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.tonicartos.superslim.LayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.AddonsLine;
import o.AddonsInUse;
import o.AddonsScreenAnalytics;
import o.AddonsInUseRetryClickListener;
import o.AddonsInUseTextStyler;
import o.HtmlTextFormatter;
import o.AddonsInUseListView;
import o.AddonsInUseRow;
import javax.inject.Inject;
import o.createFromResourcesFontFile;
import o.LinkAndHelpNavigator;
import o.AnalyticsContextData;
import o.PageViewTracker;
import o.PrepayUsageRow;
import o.getMenuItemWrapper;
import o.SignedInDataSource;
import o.BuyAddonLaunchParams;
import o.internalRemoveItem;
import o.AddonsInUseListPresenter;
import o.makeFragmentName;
import javax.inject.Provider;
import o.InjectedPresenterFragment;
import o.ListRowDivider;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.addons.postpay.AddonsInUseHeaderDelegate;
import uk.co.ee.myee.addons.postpay.AddonsInUsePremiumDelegate;
import uk.co.ee.myee.addons.postpay.AddonsInUseRegularDelegate;
import uk.co.ee.myee.addons.postpay.AddonsInUseTitleDelegate;

public class AddonsInUseFragment extends InjectedPresenterFragment {
    @Inject
    public Provider<AnalyticsContextData.onTransact> transactProvider;
    @Inject
    public PageViewTracker analytics;
    @Inject
    public SignedInDataSource addonsSource;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.addons_layout)
    makeFragmentName addonLayout;
    @BindView(R.id.buyAddonsButton)
    FloatingActionButton addAddonsBtn;
    @Inject
    public LinkAndHelpNavigator contextHolder;
    @Inject
    public AddonsLine attributeProvider;
    /**
     * Null until the first successful load arrives through AddonsCallback.Cancellable.
     */
    public AddonsInUse addonsData;
    @Inject
    public AddonsInUseListPresenter addonsPresenter;
    @Inject
    public AddonsScreenAnalytics serializationProxy;
    @Inject
    public HtmlTextFormatter savedStateProvider;
    @Inject
    public createFromResourcesFontFile fontFileLoader;
    private Unbinder unbinder;
    /**
     * Starts as the immutable empty list; the adapter is given a mutable ArrayList copy of it.
     */
    private List<AddonsInUseRow> items = Collections.emptyList();
    private internalRemoveItem<List<? extends PrepayUsageRow>> adapter;
    public String addonsUrl, ordersUrl;
    private String accountUrl;
    public boolean isLegalOwner;
    /**
     * Kept so onPause can dismiss an error snackbar that is still showing.
     */
    private Snackbar snackbar;

    /** Receives the loading state and the loaded add-ons. */
    public final class AddonsCallback implements AddonsInUseListView {
        private AddonsCallback() {
        }

        @Override
        public final void Cancellable(AddonsInUse addons) {
            // addonsData is assigned before the buy button is made visible, because the click
            // handler reads it.
            addonsData = addons;
            adapter.getDefaultImpl(addons.onTransact);
            adapter.notifyDataSetChanged();
            addAddonsBtn.setVisibility(View.VISIBLE);
        }

        @Override
        public final void _access$001() {
            makeFragmentName fragmentName = addonLayout;
            // Acts only when Cancellable_3 is not already visible, so repeated calls leave the
            // layout unchanged.
            if (fragmentName.Cancellable_3.getVisibility() != View.VISIBLE) {
                fragmentName.cancel(View.GONE);
                fragmentName.Cancellable_3.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void k_() {
            makeFragmentName fragmentName = addonLayout;
            // The reverse of _access$001, applied unconditionally: Cancellable_3 is hidden and
            // VISIBLE is passed to cancel.
            fragmentName.Cancellable_3.setVisibility(View.GONE);
            fragmentName.cancel(View.VISIBLE);
        }

        @Override
        public final void a_(Throwable th) {
            // The snackbar gets a retry listener holding this fragment. The snackbar is stored so
            // onPause can dismiss it, and each error replaces the stored one.
            snackbar = addonLayout.Cancellable(getView(), new AddonsInUseRetryClickListener(AddonsInUseFragment.this));
            snackbar.show();
        }
    }

    /**
     * The four keys must match the ones onCreate reads. onCreate dereferences getArguments(), so
     * the fragment has to be built here rather than with the bare constructor.
     */
    public static AddonsInUseFragment newInstance(String str, String str2, String str3, boolean z) {
        Bundle bundle = new Bundle();
        bundle.putString("ADDONS_URL_KEY", str);
        bundle.putString("ACCOUNT_URL_KEY", str2);
        bundle.putString("ORDERS_URL_KEY", str3);
        bundle.putBoolean("EXTRA_IS_LEGAL_OWNER", z);
        AddonsInUseFragment addonsInUseFragment = new AddonsInUseFragment();
        addonsInUseFragment.setArguments(bundle);
        return addonsInUseFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.addonsUrl = getArguments().getString("ADDONS_URL_KEY");
        this.accountUrl = getArguments().getString("ACCOUNT_URL_KEY");
        this.ordersUrl = getArguments().getString("ORDERS_URL_KEY");
        this.isLegalOwner = getArguments().getBoolean("EXTRA_IS_LEGAL_OWNER");
        // The callback is registered in onCreate, before the views exist, so its view-touching
        // methods depend on the presenter reporting only after onViewCreated.
        asInterface(new AddonsCallback(), this.addonsPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_addon_in_use, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The Unbinder is stored so onDestroyView can release the bound views.
        this.unbinder = ButterKnife.bind(this, view);

        AddonsInUseTextStyler entry = new AddonsInUseTextStyler(this);
        // Delegates are registered in this order: header, title, regular, premium. Only the
        // regular delegate also receives addonsSource, and both the regular and premium delegates
        // share the same text styler.
        getMenuItemWrapper<List<? extends PrepayUsageRow>> addonsDelegatesManager = new getMenuItemWrapper<>();
        addonsDelegatesManager.onTransact(new AddonsInUseHeaderDelegate());
        addonsDelegatesManager.onTransact(new AddonsInUseTitleDelegate());
        addonsDelegatesManager.onTransact(new AddonsInUseRegularDelegate(entry, addonsSource));
        addonsDelegatesManager.onTransact(new AddonsInUsePremiumDelegate(entry));

        this.adapter = new internalRemoveItem<>(addonsDelegatesManager);
        this.adapter.getDefaultImpl(new ArrayList(this.items));

        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LayoutManager(getActivity()));
        this.recyclerView.addItemDecoration(new ListRowDivider(getActivity(), 0));
        this.recyclerView.setAdapter(this.adapter);

        // A fresh builder comes from the provider on each view creation. The analytics page name
        // is both set on it and passed alongside the built state.
        AnalyticsContextData.onTransact pageBuilder = this.transactProvider.get();
        pageBuilder.getDefaultImpl = getString(R.string.analytics_paymAddons);
        AnalyticsContextData pageState = pageBuilder.asInterface();
        this.analytics.asInterface(getString(R.string.analytics_paymAddons), pageState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load is repeated on every resume, not just the first, so returning to the screen
        // refreshes the list.
        this.addonsPresenter.cancel(this.addonsUrl, this.ordersUrl, this.accountUrl, getString(R.string.paymAddons_cumulative_atpAddOnsList));
    }

    @Override
    public void onPause() {
        super.onPause();
        Snackbar snackbar = this.snackbar;
        // Only a visible snackbar is dismissed and cleared; one that is already hidden stays
        // referenced.
        if (snackbar != null && snackbar.isShown()) {
            this.snackbar.dismiss();
            this.snackbar = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every onDestroyView has to follow an onViewCreated, since unbinding the same binding
        // twice throws.
        this.unbinder.unbind();
    }

    /**
     * No ids are given here; the generated binding attaches this handler to buyAddonsButton.
     */
    @OnClick
    void addonGroupsClick() {
        this.serializationProxy.cancel();
        BuyAddonLaunchParams.Cancellable builder = new BuyAddonLaunchParams.Cancellable();
        // The launch parameters combine a value from attributeProvider, the legal-owner flag from
        // the arguments and a value from the loaded addonsData; two other fields are fixed to null
        // and FALSE.
        builder.getLastCustomNonConfigurationInstance = this.attributeProvider.onTransact();
        builder.getDefaultImpl = null;
        builder.access$001 = this.isLegalOwner;
        builder.asInterface = Boolean.FALSE;
        builder.onTransact = this.addonsData.cancel;
        BuyAddonLaunchParams attribute = new BuyAddonLaunchParams(builder, (byte) 0);
        // Starts the activity from the context held by contextHolder rather than from this
        // fragment.
        Context context = this.contextHolder.onTransact_3;
        context.startActivity(BuyAddonFlowActivity.getDefaultImpl(context, attribute));
    }

    /**
     * Issues the same presenter request as onResume, using the URLs of the given fragment
     * instance.
     */
    public static void refresh(AddonsInUseFragment addonsInUseFragment) {
        addonsInUseFragment.addonsPresenter.cancel(addonsInUseFragment.addonsUrl, addonsInUseFragment.ordersUrl, addonsInUseFragment.accountUrl, addonsInUseFragment.getString(R.string.paymAddons_cumulative_atpAddOnsList));
    }
}
