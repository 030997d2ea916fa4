/*
 * Lists the add-ons of one group for a line. newInstance packs the group model, phone number and
 * tariff type into the arguments, and onCreate unpacks them. onViewCreated maps model and tariff
 * into display content and picks either a partner-branded premium list or a plain row list.
 * Postpay lines also fill the category header, VAT caption and inline help and send a category
 * analytics event, while prepay lines send a PAYG category event. Row taps reach the hosting
 * activity as AddonBuyFlow while the fragment is started, and help links open through navigator.
 */
package uk.co.ee.myee.addons;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import o.PrepayAddonPurchaseAnalytics;
import o.AddonsScreenAnalytics;
import o.PartnerAddonsPremiumAdapter;
import o.AddonBuyFlow;
import o.HtmlTextFormatter;
import o.ArgumentChecks;
import o.AddonGroupListContent;
import o.BuyableAddon;
import o.BuyableAddonGroup;
import o.BlankStringCheck;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.KeyboardAndSnackbarHelper;
import o.LinePaymentType;
import o.PartnerAddonTapListener;
import o.AddonGroupListMapper;
import o.onFragmentViewCreated;
import o.AddonRowsAdapter;
import o.BrowserHandover;
import o.HandoverPage;
import o.InjectedPresenterFragment;
import o.ListRowDivider;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;

@SuppressWarnings("WeakerAccess")
public class AddonGroupItemsFragment extends InjectedPresenterFragment {

    /**
     * The tariff type is stored under the literal "tariff_type", written out in both newInstance
     * and onCreate, so the two must change together.
     */
    private static final String ADDON_GROUP_VIEW_MODEL = "ADDON_GROUP_VIEW_MODEL";
    private static final String MSISDN_KEY = "MSISDN_KEY";
    @BindView(R.id.itemContainer)
    LinearLayout itemContainer;
    @BindView(R.id.premium_addon_view)
    ViewStub premiumAddonsViewStub;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_addon_group_items)
    ViewGroup rootLayout;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.vatCaptionTextView)
    TextView vatCaptionTextView;
    @BindView(R.id.inlineHelpView)
    onFragmentViewCreated inlineHelpView;
    @BindView(R.id.available_addons_layout)
    LinearLayout addonsLayout;
    @Inject
    public BrowserHandover navigator;
    private Unbinder unbinder;
    /**
     * AddonSelectListener reads this field and passes its cancel value to the buy flow as the
     * category name.
     */
    public BuyableAddonGroup viewModel;
    private RecyclerView premiumRecyclerView;
    private String msisdn;
    /**
     * This is set in onStart and cleared in onStop, and AddonSelectListener drops taps while it is
     * null.
     */
    public AddonBuyFlow listener;
    private LinePaymentType tariffType;
    @Inject
    public AddonGroupListMapper<BuyableAddonGroup, LinePaymentType, AddonGroupListContent> viewModelMapper;
    @Inject
    public HtmlTextFormatter amountFormatter;
    @Inject
    public Iterators$14 imageLoader;
    @Inject
    public PrepayAddonPurchaseAnalytics paygTracker;
    @Inject
    public AddonsScreenAnalytics analyticsHelper;

    static {
        LoggerFactory.getLogger("AddonGroupItemsFragment");
    }

    public static AddonGroupItemsFragment newInstance(
            final BuyableAddonGroup model, final String msisdn, final LinePaymentType tariffType) {
        AddonGroupItemsFragment fragment = new AddonGroupItemsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ADDON_GROUP_VIEW_MODEL, model);
        bundle.putString(MSISDN_KEY, msisdn);
        bundle.putSerializable("tariff_type", tariffType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields stay null, and onViewCreated then calls into
        // viewModel and tariffType directly, so the fragment must come from newInstance.
        if (getArguments() != null) {
            viewModel = getArguments().getParcelable(ADDON_GROUP_VIEW_MODEL);
            msisdn = getArguments().getString(MSISDN_KEY);
            tariffType = (LinePaymentType) getArguments().getSerializable("tariff_type");
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_addon_group_items, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // navigator observes the view lifecycle, so it follows this view's lifetime, and a
        // recreated view registers it again on the new owner.
        getViewLifecycleOwner().getLifecycle().addObserver(navigator);
        AddonGroupListContent viewData = viewModelMapper.
                onTransact(viewModel, tariffType);
        // APPLE_MUSIC gets the premium list without the background branding, and BT_SPORT and
        // BRIT_BOX get it with the branding. Every other group uses the plain AddonRowsAdapter
        // list shown in addonsLayout.
        switch (viewData.onTransact) {
            case APPLE_MUSIC:
                setupPremiumAddons(viewData, false);
                break;

            case BT_SPORT:
            case BRIT_BOX:
                setupPremiumAddons(viewData, true);
                break;

            default:
                addonsLayout.setVisibility(View.VISIBLE);
                AddonRowsAdapter adapter = new AddonRowsAdapter();
                // The list is assigned straight to the adapter field, so notifyDataSetChanged must
                // be called by hand for the rows to appear.
                adapter.getDefaultImpl = viewData.getDefaultViewModelProviderFactory;
                adapter.notifyDataSetChanged();
                adapter.cancel = new AddonSelectListener();
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.addItemDecoration(new ListRowDivider(getActivity(), 0));
                recyclerView.setAdapter(adapter);
                break;
        }
        // Any tariff that is not prepay takes this branch, which covers the header, VAT caption,
        // inline help and category analytics.
        if (tariffType.isPrepay() == false) {
            categoryName.setText(viewData.cancel);
            vatCaptionTextView.setText(viewData.getLastCustomNonConfigurationInstance);
            // Inline help needs both ComponentActivity and access$001.
            // KeyboardAndSnackbarHelper.onTransact gets true with the help view when both are
            // present, and false otherwise.
            if (viewData.ComponentActivity != null && viewData.access$001 != null) {
                KeyboardAndSnackbarHelper.onTransact(true, inlineHelpView);
                inlineHelpView.Cancellable(viewData.ComponentActivity,
                        viewData.access$001,
                        amountFormatter,
                        false);
                if (!TextUtils.isEmpty(viewData.asInterface)) {
                    // For a category whose text equals "Roaming" in any case, the link goes on the
                    // collapsed text. For every other category it goes on the expanded content.
                    if ("Roaming".equalsIgnoreCase(viewData.cancel.toString())) {
                        inlineHelpView.setCollapsedTextViewClickableContentListener(new LinkClickListener(viewData.asInterface));
                    } else {
                        inlineHelpView.setExpandedClickableContentListener(new LinkClickListener(viewData.asInterface));
                    }
                }
            } else {
                KeyboardAndSnackbarHelper.onTransact(false, inlineHelpView);
            }
            // This local shadows the categoryName TextView field and holds the group name
            // viewModel.cancel. equals and toLowerCase are called on it, so it must not be null.
            final String categoryName = viewModel.cancel;
            final Map<String, String> displayedAddons = new HashMap<>();
            // Only the Apple Music category, matched against a string resource, fills
            // displayedAddons. Each add-on's asInterface maps to its formatted price, so a
            // repeated asInterface keeps the last price, and the loop runs over a copy of
            // viewModel.Cancellable.
            if (categoryName.equals(getString(R.string.paymAddons_addOnLookup_appleMusicCategory))) {
                for (BuyableAddon addon : new ArrayList<>(viewModel.Cancellable)) {
                    displayedAddons.put(addon.asInterface, formatAmount(addon.getDefaultViewModelProviderFactory));
                }
            }

            AnalyticsStateTracker analyticsHelper = this.analyticsHelper;
            ArgumentChecks.Cancellable(categoryName, "categoryName");
            Map properties = (Map) new HashMap();
            // The name is lower-cased, spaces become underscores, then & becomes "and". For
            // example, "Data & Roaming" becomes "data & roaming", then "data_&_roaming", then
            // "data_and_roaming". The PAYG branch applies the same mapping.
            String analyticsCategory = categoryName.toLowerCase()
                    .replaceAll(" ", "_").replaceAll("&", "and");
            properties.put(analyticsHelper.getDefaultImpl(R.string.anl_planAndAddons_getAddonsCategory_category_key),
                    analyticsCategory);
            // The displayed add-ons key is sent only when the Apple Music loop found add-ons, so
            // other categories send just the category key.
            if (!displayedAddons.isEmpty()) {
                properties.put(analyticsHelper.getDefaultImpl(R.string.anl_planAndAddons_getAddonsCategory_applemusic_displayed_addons_key)
                        , AddonsScreenAnalytics.Cancellable(displayedAddons));
            }
            // A fresh builder from the provider takes the channel, sub channel and clickstream
            // from string resources plus the properties map. onTransact then sends it under the
            // category state string.
            AnalyticsContextData.onTransact builderCustomTracking = analyticsHelper.getDefaultViewModelProviderFactory.get();
            builderCustomTracking.getDefaultImpl = analyticsHelper.getDefaultImpl(R.string.anl_planAndAddons_getAddonsCategory_channel);
            builderCustomTracking.getLastCustomNonConfigurationInstance = analyticsHelper.getDefaultImpl(R.string.anl_planAndAddons_getAddonsCategory_sub_channel);
            builderCustomTracking.cancel = analyticsHelper.getDefaultImpl(R.string.anl_planAndAddons_getAddonsCategory_clickstream);
            ArgumentChecks.Cancellable(properties, "additionalContextDataIn");
            builderCustomTracking.asInterface = properties;
            analyticsHelper.onTransact(R.string.anl_planAndAddons_getAddonsCategory_state, builderCustomTracking.asInterface());
        } else {
            // Prepay lines pass false with the header, VAT caption, inline help and item
            // container, the same call the postpay branch makes with true when help content
            // exists.
            KeyboardAndSnackbarHelper.onTransact(false, categoryName, vatCaptionTextView, inlineHelpView, itemContainer);
            // PAYG tracking runs only when the category name exists and
            // BlankStringCheck.Cancellable(msisdn) is false.
            if (viewModel != null && viewModel.cancel != null && !BlankStringCheck.Cancellable(msisdn)) {
                final String categoryName = viewModel.cancel;
                AnalyticsStateTracker paygTracker = this.paygTracker;
                // This event is built like the postpay one but uses the PAYG category-details
                // strings. Its only property is the mapped category under "category".
                AnalyticsContextData.onTransact builderTrackPreStateAction = paygTracker.getDefaultViewModelProviderFactory.get();
                builderTrackPreStateAction.getDefaultImpl = paygTracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetails_channel);
                builderTrackPreStateAction.getLastCustomNonConfigurationInstance = paygTracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetails_sub_channel);
                builderTrackPreStateAction.cancel = paygTracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetails_clickstream);
                String mappedCatId = categoryName.toLowerCase()
                        .replaceAll(" ", "_").replaceAll("&", "and");

                PrepayAddonPurchaseAnalytics.Cancellable data =
                        new PrepayAddonPurchaseAnalytics.Cancellable((byte) 0);
                data.cancel.put("category", mappedCatId);

                final Map<String, String> properties = data.cancel;
                ArgumentChecks.Cancellable(properties, "additionalContextDataIn");
                builderTrackPreStateAction.asInterface = properties;
                paygTracker.onTransact(R.string.anl_paygAddons_buyAddonsCategoryDetails_state, builderTrackPreStateAction.asInterface());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set only if the activity implements AddonBuyFlow. It stays null from onStop
        // until the next onStart.
        if (getActivity() instanceof AddonBuyFlow) {
            listener = (AddonBuyFlow) getActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With the activity reference cleared, taps while the fragment is stopped are ignored, and
        // this field does not keep the activity past onStop.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Formats a price with the bold amount string. A number is rewritten with two decimals in
     * Locale.UK, so the separator is a dot: "5" gives "5.00" and "4.5" gives "4.50". A value such
     * as "Free" fails to parse and is passed through unchanged.
     */
    private String formatAmount(final String amount) {
        try {
            final float asFloat = Float.parseFloat(amount);
            return amountFormatter
                    .Cancellable(getResources().getString(R.string.global_common_amountBold),
                            String.format(Locale.UK, "%.2f", asFloat)).toString();
        } catch (final NumberFormatException ignored) {
            // Non-numeric amounts are shown as they are.
            return amountFormatter
                    .Cancellable(getResources().getString(R.string.global_common_amountBold), amount).toString();
        }
    }

    /**
     * ViewStub.inflate puts the inflated layout in the stub's place, so getParent() is null after
     * the first call. The images, background and padding are therefore set up once, and later
     * calls only attach a new adapter to the premiumRecyclerView found the first time.
     */
    private void setupPremiumAddons(final AddonGroupListContent viewData,
                                    final boolean isBackgroundPremiumAddon) {
        if (premiumAddonsViewStub.getParent() != null) {
            View view = premiumAddonsViewStub.inflate();

            premiumRecyclerView = view.findViewById(R.id.premium_addon_recycler_view);
            // Branded groups hide the generic background icon and logo. They show their own logo
            // only when viewData.Cancellable is a non-zero resource id, with getDefaultImpl as its
            // content description.
            if (isBackgroundPremiumAddon) {
                ImageView premiumBackgroundImage = view.findViewById(R.id.background_icon);
                ImageView premiumBackgroundLogo = view.findViewById(R.id.background_logo);
                premiumBackgroundImage.setVisibility(View.GONE);
                premiumBackgroundLogo.setVisibility(View.GONE);

                if (viewData.Cancellable != 0) {
                    ImageView premiumAddonLogoImage = view.findViewById(R.id.premium_addon_logo);
                    premiumAddonLogoImage.setImageResource(viewData.Cancellable);
                    premiumAddonLogoImage.setContentDescription(viewData.getDefaultImpl);
                }
            }
            // Set the background image and clear the root padding
            ImageView backgroundImage = view.findViewById(R.id.premium_addon_background_image);
            // Glide, bound to imageLoader.onTransact, loads the string in viewData.getLifecycle
            // parsed as a URI. The load is asynchronous, so the image appears after this method
            // returns.
            Glide.with(imageLoader.onTransact).load(Uri.parse(viewData.getLifecycle)).into(backgroundImage);
            rootLayout.setPadding(0, 0, 0, 0);
        }

        // The adapter formats prices with amountFormatter and the fragment's resources, and a
        // PartnerAddonTapListener built with this fragment receives the taps.
        final PartnerAddonsPremiumAdapter adapter = new PartnerAddonsPremiumAdapter(amountFormatter, getResources());
        adapter.asInterface_3 = viewData.getDefaultViewModelProviderFactory;
        adapter.notifyDataSetChanged();
        adapter.getDefaultImpl = new PartnerAddonTapListener(this);
        premiumRecyclerView.setHasFixedSize(true);
        premiumRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        premiumRecyclerView.addItemDecoration(new ListRowDivider(getActivity(), 0));
        premiumRecyclerView.setAdapter(adapter);
    }

    /**
     * Passes a tapped row to the activity together with the group name viewModel.cancel. Taps that
     * arrive while listener is null, before onStart or after onStop, are dropped.
     */
    final class AddonSelectListener implements AddonRowsAdapter.getDefaultImpl {
        private final AddonGroupItemsFragment fragment = AddonGroupItemsFragment.this;

        @Override
        public final void onTransact(final BuyableAddon addon) {
            if (fragment.listener != null) {
                fragment.listener.asInterface(addon, fragment.viewModel.cancel);
            }
        }
    }

    /**
     * Opens its url through navigator as a HandoverPage. The Dynatrace Callback enter and exit
     * calls wrap the click so it is recorded as one user action.
     */
    final class LinkClickListener implements View.OnClickListener {
        private final AddonGroupItemsFragment fragment = AddonGroupItemsFragment.this;
        private String url;

        LinkClickListener(final String url) {
            this.url = url;
        }

        @Override
        public final void onClick(View view) {
            Callback.onClick_ENTER(view);
            fragment.navigator.asInterface(new HandoverPage(url), null);
            Callback.onClick_EXIT();
        }
    }
}
