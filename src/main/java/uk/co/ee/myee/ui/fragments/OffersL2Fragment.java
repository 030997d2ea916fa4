/*
 * Shows one list of offers chosen by account type and ownership, or an empty-state layout when
 * that list has nothing, or sends an ApiRequest when no offers were passed in. newInstance stores
 * the offers, number, tariff type and flags in a bundle; onCreateView binds the views, then
 * onViewCreated reads the bundle, sets up the toolbar and calls showOffers, which needs both the
 * bound views and the bundle values. Tapping an offer opens its URL and tracks an analytics event
 * whose title and subtitle have their [B] markup stripped. onCreateOptionsMenu and ˊ(Menu) both
 * clear the menu they receive.
 */
package uk.co.ee.myee.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.HashMap;

import shared.AccountType;
import shared.AnalyticsBrand;
import shared.AnalyticsEvent;
import shared.AnalyticsHolder;
import shared.AnalyticsTracker;
import shared.ApiRequest;
import shared.AppToolbar;
import shared.BindView;
import shared.ButterKnife;
import shared.ExternalLinks;
import shared.FragmentComponent;
import shared.Inject;
import shared.Journey;
import shared.LinearLayoutManager;
import shared.Offers;
import shared.Preferences;
import shared.RecyclerView;
import shared.StateLayout;
import shared.ToolbarActivity;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.SpringboardL2Activity;
import uk.co.ee.myee.ui.adapters.OffersAdapter;
import uk.co.ee.myee.util.cms.CmsStrings;

public class OffersL2Fragment extends BaseFragment implements OffersAdapter.Listener {

    static {
        LoggerFactory.getLogger("ExploreEEFragment");
    }

    /**
     * Null means no offers were passed in, which makes showOffers request them instead.
     */
    Offers offers;

    @BindView
    StateLayout rootNoOffers;
    @BindView
    AppToolbar toolbar;
    @BindView
    RecyclerView recycler;

    @Inject
    HttpClient2<ApiService> requestExecutor;
    @Inject
    Gson gson;
    @Inject
    CmsStrings cmsContent;
    @Inject
    AnalyticsHolder tracker;

    @Inject
    Preferences dataSource;
    @Inject
    ExternalLinks analyticsHelper;

    private Offers.OfferList selectedOffers;
    private OffersAdapter offersAdapter;

    private String msisdn;
    @Inject
    AnalyticsTracker eventTracker;
    private AccountType tariffType;
    private boolean isPostpay;
    private boolean isLegalOwner;

    Snackbar snackbar;

    public static OffersL2Fragment newInstance(Offers offers, String msisdn, AccountType accountType, boolean isPostpay, boolean isLegalOwner) {
        OffersL2Fragment fragment = new OffersL2Fragment();

        Bundle args = new Bundle();
        args.putSerializable("offers", offers);
        // The key is spelled msidn both here and where it is read; the two must match.
        args.putString("msidn", msisdn);
        args.putSerializable("tariff_type", accountType);
        args.putBoolean("is_postpay", isPostpay);
        args.putBoolean("is_legal_owner", isLegalOwner);
        fragment.ͺ(args);
        return fragment;
    }

    @Override
    public void ॱ(final Bundle savedInstanceState) {
        super.ॱ(savedInstanceState);
        ˏ(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(2130968681, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            offers = (Offers)args.getSerializable("offers");
            this.msisdn = args.getString("msidn");
            this.tariffType = (AccountType)args.getSerializable("tariff_type");
            this.isPostpay = args.getBoolean("is_postpay");
            this.isLegalOwner = args.getBoolean("is_legal_owner");
        }
        // The hosting activity must be both a ToolbarActivity and a SpringboardL2Activity, or
        // these casts throw ClassCastException.
        ToolbarActivity toolbarActivity = (ToolbarActivity)getActivity();
        toolbarActivity.setSupportActionBar(toolbar);
        toolbarActivity.getSupportActionBar().hideTitle();
        toolbarActivity.getSupportActionBar();
        toolbarActivity.getSupportActionBar().showHomeAsUp();
        ((SpringboardL2Activity)getActivity()).setToolbar(toolbar);
        // Runs last because it reads the bundle fields and the bound views set above.
        showOffers();
    }

    @Override
    public void ˍ() {
        super.ˍ();
        if (snackbar != null && snackbar.ˎ()) snackbar.ˋ();
    }

    @Override
    protected final void inject(FragmentComponent m) {
        m.inject(this);
    }

    @Override
    public final void onOfferClicked(Offers.Offer item) {
        ExternalLinks.open(getActivity(), item.getUrl());

        HashMap eventParams = new HashMap<>();
        String event = "";

        // The event name follows the tariff type; when it is neither postpay nor prepay, the event
        // is tracked with an empty name.
        if (tariffType.isPostpay()) {
            event = getString(R.string.analytics_springboard_paymL2);
        } else if (tariffType.isPrepay()) {
            event = getString(R.string.analytics_springboard_paygL2);
        }

        // matches the [B] and [/B] markup tags
        String str = "(" + "[B]".replace("[", "\\[").replace("]", "\\]") + "|" + "[/B]".replace("[/", "\\[\\/").replace("]", "\\]") + ")";

        // Example: the built pattern is (\[B\]|\[\/B\]), so the title "[B]Half price[/B] data" is
        // sent as "Half price data"; the subtitle is stripped the same way before CMS resolution.
        eventParams.put(getString(R.string.global_analyticsKeys_url), item.getUrl());
        eventParams.put(getString(R.string.global_analyticsKeys_crossSellOfferIdKey), item.getId());
        eventParams.put(getString(R.string.global_analyticsKeys_crossSellOfferTitleKey), item.getTitle().replaceAll(str, ""));
        eventParams.put(getString(R.string.global_analyticsKeys_crossSellOfferSubTitleKey), cmsContent.resolve(item.getSubtitle().replaceAll(str, "")));
        eventParams.put(getString(R.string.global_analyticsKeys_crossSellOfferInfoKey), item.getInfo());
        eventParams.put(getString(R.string.global_analyticsKeys_crossSellOfferLabelKey), item.getInfo());

        AnalyticsEvent analyticsEvent = new AnalyticsEvent.Builder()
                .msisdn(msisdn)
                .brand(AnalyticsBrand.EE)
                .journey(Journey.L2)
                .accountType(tariffType)
                .section(getString(R.string.analytics_offers))
                .params(eventParams)
                .build();

        eventTracker.track(event, analyticsEvent.toParams());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after the super call removes any items already in the menu, so none are shown.
        menu.clear();
    }

    @Override
    public void ˊ(Menu menu) {
        super.ˊ(menu);
        menu.clear();
    }

    final void showOffers() {
        if (offers == null) {
            requestOffers();
            return;
        }
        selectedOffers = selectOfferList();

        // A null or empty list shows the no-offers layout and hides the recycler; no adapter is
        // built and nothing is saved.
        if (selectedOffers.getOffers() == null || selectedOffers.getOffers().isEmpty()) {
            recycler.setVisibility(View.GONE);
            rootNoOffers.setVisibility(View.VISIBLE);
        } else {
            // Only a non-empty list is saved to preferences.
            dataSource.saveOffers(selectedOffers);
            offersAdapter = new OffersAdapter(cmsContent);
            offersAdapter.setOffers(selectedOffers);
            offersAdapter.setListener(this);
            recycler.setVisibility(View.VISIBLE);
            rootNoOffers.setVisibility(View.GONE);
            recycler.setHasFixedSize(true);
            getActivity();
            recycler.setLayoutManager(new LinearLayoutManager());
            recycler.setAdapter(offersAdapter);
        }
    }

    private Offers.OfferList selectOfferList() {
        // Postpay owners get owner offers, other postpay users get user offers, and every
        // non-postpay account gets prepay offers whatever isLegalOwner says; for example,
        // isPostpay false with isLegalOwner true gives prepay offers.
        return isPostpay ? isLegalOwner ? offers.getPostpayOwnerOffers() : offers.getPostpayUserOffers() : offers.getPrepayOffers();
    }

    private void requestOffers() {
        // The callback and the error handler are both built around this fragment and passed, with
        // the injected Gson and tracker, into one ApiRequest.
        OffersCallback ccsCallback = new OffersCallback(this);
        OffersErrorHandler errorHandler = new OffersErrorHandler(this);
        ApiRequest request = new ApiRequest(gson, tracker, ccsCallback, errorHandler);
        requestExecutor.execute(request);
    }
}
