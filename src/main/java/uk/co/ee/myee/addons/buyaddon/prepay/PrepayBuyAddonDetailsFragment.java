/*
 * Shows the details of one prepay addon and runs the steps to buy it. onCreate reads a
 * PrepayAddonToShow from the arguments and keeps its addon, icon URL and category. It also pairs
 * navigator with this fragment and subscription with an AddonCallback. onViewCreated posts the
 * toolbar icon, fills the views from a PaygAddonPageTexts built by the formatter, and sends a
 * tracking event. When AddonCallback.onAddonSelected runs, it opens either a purchase confirmation
 * or an insufficient-credit dialog, and that dialog's DialogCallback either routes to top-up or
 * calls navigator. onCreate must run before onViewCreated, and onCreateView before onDestroyView,
 * since each later step reads fields the earlier one sets.
 */
package uk.co.ee.myee.addons.buyaddon.prepay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Map;

import o.BlankStringCheck;
import o.HomeScreenStep;
import o.AppDialogFragment;
import o.PrepayAddonPurchaseAnalytics;
import o.PrepayBalancePresenter;
import o.WhatsNewItemOpener;
import o.Multimaps$FilteredMultimap$AsMap$KeySet;
import o.AddonBuyFlow;
import o.BuyableAddon;
import o.PaygAddonBuyView;
import o.PaygAddonStartDay;
import o.PaygAddonTextFormatter;
import o.PrepayBoughtAddonFactory;
import o.PaygAddonPageTexts;
import o.ScreenToolbarState;
import o.PrepayPurchaseDialogTexts;
import javax.inject.Inject;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.FragmentPermissionRequester;
import o.LoginStatePreferences;
import o.GetAddonClickListener;
import o.LinePaymentType;
import o.getLifecycleCallbacksDispatcher;
import o.PrepayAddonPurchasePresenter;
import o.makeFragmentName;
import javax.inject.Provider;
import o.HomeAfterAddonArgs;
import o.NumberAvatarProvider;
import o.PrepayAddonToShow;
import o.ScreenToolbarHost;
import o.onFragmentStarted;
import o.InjectedPresenterFragment;
import o.NoticeDialogFragment;
import o.ScreenPermissions;
import o.setTag;
import o.BalanceLoadView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.topup.fragments.TopUpTabFragment;

/**
 * Implements PaygAddonBuyView, so the loading, purchase and error methods below are the ones
 * callers of that view reach.
 */
public class PrepayBuyAddonDetailsFragment extends InjectedPresenterFragment implements PaygAddonBuyView {
    private static final Logger LOG = LoggerFactory.getLogger("PrepayBuyAddonDetailsFragment");
    /**
     * ButterKnife fills these view fields in onCreateView and unbinds them in onDestroyView, so
     * they may only be used between those two calls.
     */
    @BindView(R.id.addon_cost_text_view)
    TextView addonCostTextView;
    @BindView(R.id.addon_duration_text_view)
    TextView addonDurationTextView;
    @BindView(R.id.addon_expandable_view)
    onFragmentStarted addonExpandableView;
    @BindView(R.id.addon_title_text_view)
    TextView addonTitleTextView;
    @BindView(R.id.cost_label_text_view)
    TextView costLabelTextView;
    @BindView(R.id.cost_layout)
    RelativeLayout costLayout;
    @BindView(R.id.duration_layout)
    LinearLayout durationLayout;
    @BindView(R.id.get_addon_button)
    Button getAddonButton;
    @BindView(R.id.icon_image_view)
    ImageView iconImageView;
    @BindView(R.id.progress_bar_layout)
    makeFragmentName loadingLayout;
    @BindView(R.id.vat_label_text_view)
    TextView vatLabelTextView;
    @Inject
    public WhatsNewItemOpener analytics;
    @Inject
    public ScreenToolbarHost eventBus;
    @Inject
    public NumberAvatarProvider imageLoader;
    @Inject
    public PrepayAddonPurchaseAnalytics tracker;
    @Inject
    public FragmentPermissionRequester permissionRequester;
    @Inject
    public PaygAddonTextFormatter stringProvider;
    @Inject
    public PrepayBoughtAddonFactory purchaser;
    @Inject
    public PrepayBalancePresenter subscription;
    @Inject
    public Provider<HomeScreenStep> router;
    @Inject
    public LoginStatePreferences session;
    @Inject
    public setTag<AddonBuyFlow> presenter;
    @Inject
    public PrepayAddonPurchasePresenter navigator;
    @Inject
    public HomeAfterAddonArgs navigationRequest;
    /**
     * Set once in onCreate from the model. Every read first checks onTransact() and only then
     * calls Cancellable(), and each method skips its work when the check fails.
     */
    setTag<BuyableAddon> addonState;
    /**
     * Shared between loadIcon and onViewCreated. Each post sends the same object inside a new
     * ScreenToolbarState.
     */
    private ScreenToolbarState.asInterface iconRequest;
    private String iconUrl;
    /**
     * Holds the same model value as addonNameOption. The nav bar title argument and the tracked
     * category therefore come from one string.
     */
    private String categoryName;
    private setTag<String> addonNameOption;
    private Unbinder unbinder;

    /**
     * Stores the model under "EXTRA_BUNDLE_MODEL", the key onCreate reads back. onCreate has no
     * null check on the arguments, so the fragment has to be built here and not through the bare
     * constructor.
     */
    public static PrepayBuyAddonDetailsFragment newInstance(PrepayAddonToShow model) {
        PrepayBuyAddonDetailsFragment prepayBuyAddonDetailsFragment = new PrepayBuyAddonDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_BUNDLE_MODEL", model);
        prepayBuyAddonDetailsFragment.setArguments(bundle);
        return prepayBuyAddonDetailsFragment;
    }

    public PrepayBuyAddonDetailsFragment() {
        // One iconRequest lives as long as the fragment. loadIcon and onViewCreated both write
        // fields on it and post it again in a new ScreenToolbarState, so each post carries every
        // field set so far.
        this.iconRequest = new ScreenToolbarState.asInterface();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on newInstance having put a PrepayAddonToShow under this key.
        PrepayAddonToShow model = (PrepayAddonToShow) getArguments().getParcelable("EXTRA_BUNDLE_MODEL");
        this.addonState = setTag.getDefaultImpl(model.asInterface);
        this.iconUrl = model.cancel;
        this.addonNameOption = setTag.getDefaultImpl(model.onTransact);
        this.categoryName = model.onTransact;
        // Passes this fragment with navigator, and a new AddonCallback with subscription, to the
        // inherited asInterface. The AddonCallback forwards its loading calls back to this
        // fragment.
        asInterface(this, this.navigator);
        asInterface(new AddonCallback(), this.subscription);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_prepay_buy_addon_details, container, false);
        // The Unbinder is kept so that onDestroyView can release these bindings.
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posts the icon straight away. The permission request below may post it a second time.
        loadIcon();
        if (!this.session.OnBackPressedDispatcher$OnBackPressedCancellable()) {
            // Request code 1 must match the case in onRequestPermissionsResult. The lambda and
            // that case both call loadIcon again.
            this.permissionRequester.Cancellable(this, 1, () -> loadIcon(), ScreenPermissions.getDefaultImpl);
        }
        // With no addon, the page texts, the buy button and the optional rows are all left as they
        // are in the layout.
        if (this.addonState.onTransact()) {
            PaygAddonTextFormatter stringProvider = this.stringProvider;
            BuyableAddon addon = this.addonState.Cancellable();
            String titleArgument = this.addonNameOption.getDefaultImpl();
            // The builder collects the formatted strings: the nav bar title from addonNameOption,
            // plus the addon name, the description and the cost label.
            // stringProvider.getDefaultImpl(addon, builder) may add more before the texts are
            // built.
            PaygAddonPageTexts.cancel builder = new PaygAddonPageTexts.cancel((byte) 0);
            builder.getDefaultViewModelProviderFactory = addon.asInterface;
            builder.access$001 = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.paygAddons_cumulative_navBarTitleDynamic), titleArgument);
            builder.getLifecycle = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.paygAddons_cumulative_addonName), addon.handleOnBackPressed);
            builder.onTransact = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.paygAddons_cumulative_addonDescription), addon.getLastCustomNonConfigurationInstance);
            builder.asInterface = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.paygAddons_cumulative_labelCost));
            builder.ComponentActivity = stringProvider.asInterface(false);
            // The builder's Cancellable text is set only when the addon has this value. Otherwise
            // it keeps the builder's default.
            if (addon.ComponentActivity$NonConfigurationInstances != null) {
                builder.Cancellable = stringProvider.Cancellable(addon.ComponentActivity$NonConfigurationInstances);
            }
            stringProvider.getDefaultImpl(addon, builder);
            PaygAddonPageTexts options = new PaygAddonPageTexts(builder);
            this.addonTitleTextView.setText(options.getLastCustomNonConfigurationInstance);
            this.addonExpandableView.asInterface(options.asInterface);
            this.vatLabelTextView.setText(options.getLifecycle);
            this.getAddonButton.setVisibility(View.VISIBLE);
            this.getAddonButton.setText(options.cancel);
            // The button gets a listener only here, and is made visible here, so it stays as the
            // layout has it when there is no addon.
            this.getAddonButton.setOnClickListener(new GetAddonClickListener(this));
            // Posts the toolbar again. The state still holds the icon loadIcon set, and now also
            // the value from the built texts.
            this.iconRequest.getLastCustomNonConfigurationInstance = options.ComponentActivity;
            this.eventBus.asInterface(new ScreenToolbarState(this.iconRequest, (byte) 0));
            // These rows are only ever made visible here, and nothing in this
            // class hides them again.
            if (options.Cancellable != null) {
                this.durationLayout.setVisibility(View.VISIBLE);
                this.addonDurationTextView.setText(options.Cancellable);
            }
            if (options.onTransact != null) {
                this.costLayout.setVisibility(View.VISIBLE);
                this.costLabelTextView.setText(options.getDefaultImpl);
                this.addonCostTextView.setText(options.onTransact);
            }
            if (options.getLifecycle != null) {
                this.vatLabelTextView.setVisibility(View.VISIBLE);
                this.vatLabelTextView.setText(options.getLifecycle);
            }
        }
        // Tracking runs only when BlankStringCheck.Cancellable returns false for the addon
        // name, the category and the icon URL. This holds apart from whether the views above were
        // filled.
        if (this.addonState.onTransact() && !BlankStringCheck.Cancellable(this.addonState.Cancellable().handleOnBackPressed) && !BlankStringCheck.Cancellable(this.categoryName) && !BlankStringCheck.Cancellable(this.iconUrl)) {
            AnalyticsStateTracker tracker = this.tracker;
            String category = this.categoryName;
            String product = this.addonState.Cancellable().handleOnBackPressed;
            PrepayAddonPurchaseAnalytics.Cancellable contextData = new PrepayAddonPurchaseAnalytics.Cancellable((byte) 0);
            // Normalises the value: lower case, then spaces to underscores, then "&" to "and". For
            // example, "Data & Calls" becomes "data_&_calls" and then "data_and_calls". A null
            // value is stored as null.
            contextData.cancel.put("category", category != null ? category.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
            contextData.cancel.put("product", product != null ? product.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
            Map<String, String> data = contextData.cancel;
            // A new event comes from the tracker's provider each time. Channel, sub channel and
            // clickstream come from string resources, and the map holds the context data.
            AnalyticsContextData.onTransact event = tracker.getDefaultViewModelProviderFactory.get();
            event.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuy_channel);
            event.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuy_sub_channel);
            event.cancel = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuy_clickstream);
            event.asInterface = data;
            tracker.onTransact(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuy_state, event.asInterface());
        }
    }

    /**
     * Runs only for the request made in onViewCreated. grantResults is never read, so loadIcon
     * runs again whether the permission was granted or denied. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                loadIcon();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields must not be touched, so nothing in this class should
        // use them once the view is destroyed.
        this.unbinder.unbind();
    }

    private void loadIcon() {
        // Passes the icon URL and R.drawable.avatar_m to imageLoader, and keeps the result's
        // Cancellable field on the shared request before posting it.
        this.iconRequest.getDefaultImpl = this.imageLoader.getDefaultImpl(this.iconUrl, R.drawable.avatar_m).Cancellable;
        this.eventBus.asInterface(new ScreenToolbarState(this.iconRequest, (byte) 0));
    }

    @Override
    public final void showLoading() {
        makeFragmentName loadingLayout = this.loadingLayout;
        // The check makes repeated calls do nothing while
        // the loader is already showing. hideLoading has no such check.
        if (loadingLayout.Cancellable_3.getVisibility() != View.VISIBLE) {
            // showLoading and hideLoading swap the same two things: Cancellable_3 is shown while
            // cancel gets GONE, and hideLoading reverses both.
            loadingLayout.cancel(View.GONE);
            loadingLayout.Cancellable_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        makeFragmentName loadingLayout = this.loadingLayout;
        loadingLayout.Cancellable_3.setVisibility(View.GONE);
        loadingLayout.cancel(View.VISIBLE);
    }

    @Override
    public final void onPurchase() {
        // Does nothing unless the presenter and the addon are both present and the category passes
        // BlankStringCheck.Cancellable. A failed check gives no error and no feedback.
        if (this.presenter.onTransact() && this.addonState.onTransact() && !BlankStringCheck.Cancellable(this.categoryName)) {
            // The presenter gets the category and the addon's name, its
            // getDefaultViewModelProviderFactory value and its run value.
            this.presenter.Cancellable().asInterface(this.categoryName, this.addonState.Cancellable().handleOnBackPressed, this.addonState.Cancellable().getDefaultViewModelProviderFactory, this.addonState.Cancellable().run);
        }
    }

    @Override
    public final void onPurchase(PaygAddonStartDay pickedDate) {
        if (this.presenter.onTransact() && this.addonState.onTransact() && !BlankStringCheck.Cancellable(this.categoryName)) {
            // Builds the request with the picked date, the icon URL, LinePaymentType.PREPAY and
            // the category, plus four values from the addon. The same checks as the no-date
            // overload guard this call.
            Multimaps$FilteredMultimap$AsMap$KeySet request = PrepayBoughtAddonFactory.cancel(pickedDate, this.iconUrl, LinePaymentType.PREPAY, this.categoryName, this.addonState.Cancellable().ComponentActivity$3, this.addonState.Cancellable().access$001, this.addonState.Cancellable().ComponentActivity$NonConfigurationInstances, this.addonState.Cancellable().run);
            this.presenter.Cancellable().asInterface(request);
        }
    }

    @Override
    public final void showError(Throwable throwable) {
        // The action is built first and applied only when a presenter is present, so without one
        // the error is dropped.
        getLifecycleCallbacksDispatcher<AddonBuyFlow> action = presenter -> presenter.asInterface(throwable);
        if (this.presenter.onTransact()) {
            action.accept(this.presenter.Cancellable());
        }
    }

    /**
     * Left empty on purpose, so errors routed here produce no UI change.
     */
    @Override
    public final void ignoreError(Throwable throwable) {
    }

    /**
     * Callers pass the dialog title as balance. The result is true only when that title, the addon
     * name, the category and the icon URL all pass BlankStringCheck.Cancellable.
     */
    private boolean isEligible(String balance) {
        return this.addonState.onTransact() && !BlankStringCheck.Cancellable(this.addonState.Cancellable().handleOnBackPressed) && !BlankStringCheck.Cancellable(this.categoryName) && !BlankStringCheck.Cancellable(balance) && !BlankStringCheck.Cancellable(this.iconUrl);
    }

    /**
     * Receives the selection callback through BalanceLoadView and relays loading state to the
     * outer fragment. It is built in onCreate, so it holds the fragment from its creation onward.
     */
    final class AddonCallback implements BalanceLoadView {
        private PrepayBuyAddonDetailsFragment fragment;

        private AddonCallback() {
            this.fragment = PrepayBuyAddonDetailsFragment.this;
        }

        @Override
        public final void onAddonSelected(String highlightedText) {
            // No dialog is shown unless the addon is present and both its
            // getDefaultViewModelProviderFactory value and highlightedText pass
            // BlankStringCheck.Cancellable.
            if (!this.fragment.addonState.onTransact() || BlankStringCheck.Cancellable(this.fragment.addonState.Cancellable().getDefaultViewModelProviderFactory) || BlankStringCheck.Cancellable(highlightedText)) {
                return;
            }
            // The addon's getDefaultViewModelProviderFactory value, which the check below compares
            // with highlightedText.
            String balance = this.fragment.addonState.Cancellable().getDefaultViewModelProviderFactory;
            String addonName = this.fragment.addonState.onTransact() ? this.fragment.addonState.Cancellable().handleOnBackPressed : "";
            PaygAddonTextFormatter stringProvider = this.fragment.stringProvider;
            PrepayPurchaseDialogTexts model = new PrepayPurchaseDialogTexts();
            // Offer the purchase when the credit check passes, otherwise offer a top-up.
            if (PaygAddonTextFormatter.asInterface(highlightedText, balance)) {
                model.onTransact = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.notifications_paygAddonsPurchaseConfirm_title), addonName).toString();
                model.getDefaultImpl = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.notifications_paygAddonsPurchaseConfirm_info)).toString();
                model.cancel = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.notifications_paygAddonsPurchaseConfirm_ctaConfirm)).toString();
                model.asInterface = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.notifications_paygAddonsPurchaseConfirm_ctaDecline)).toString();
                model.Cancellable = false;
            } else {
                model.onTransact = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.notifications_paygAddonsInsufficientCredit_title)).toString();
                model.getDefaultImpl = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.notifications_paygAddonsInsufficientCredit_info)).toString();
                model.cancel = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.notifications_paygAddonsInsufficientCredit_ctaConfirm)).toString();
                model.asInterface = stringProvider.onTransact.Cancellable(stringProvider.cancel.getString(R.string.notifications_paygAddonsInsufficientCredit_ctaDecline)).toString();
                model.Cancellable = true;
            }
            // The title, info, confirm and decline strings go to the dialog in that order.
            NoticeDialogFragment newInstance = NoticeDialogFragment.onTransact(model.onTransact, model.getDefaultImpl, model.cancel, model.asInterface);
            // The callback is attached before show. Its flag is true only for the
            // insufficient-credit dialog, and then onConfirm routes to top-up.
            newInstance.getDefaultImpl = new DialogCallback(model.Cancellable, newInstance);
            // The dialog is added to the child fragment manager under the tag
            // "notification_dialog", so it is tied to this fragment.
            newInstance.show(this.fragment.getChildFragmentManager(), "notification_dialog");
            if (model.Cancellable) {
                // isEligible gets the dialog title as its balance argument. If the title is blank,
                // no event is sent, even though the dialog is already shown.
                if (this.fragment.isEligible(model.onTransact)) {
                    AnalyticsStateTracker tracker = this.fragment.tracker;
                    String str = this.fragment.categoryName;
                    String str2 = this.fragment.addonState.Cancellable().handleOnBackPressed;
                    PrepayAddonPurchaseAnalytics.Cancellable contextData = new PrepayAddonPurchaseAnalytics.Cancellable((byte) 0);
                    contextData.cancel.put("category", str != null ? str.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
                    contextData.cancel.put("product", str2 != null ? str2.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
                    // In the insufficient-credit event, the "text" value is a resource string,
                    // normalised the same way as category and product.
                    String text = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyInsufficientCredit_text);
                    contextData.cancel.put("text", text != null ? text.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
                    Map<String, String> data = contextData.cancel;
                    AnalyticsContextData.onTransact event = tracker.getDefaultViewModelProviderFactory.get();
                    event.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyInsufficientCredit_channel);
                    event.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyInsufficientCredit_sub_channel);
                    event.cancel = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyInsufficientCredit_clickstream);
                    event.asInterface = data;
                    tracker.onTransact(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyInsufficientCredit_state, event.asInterface());
                }
            } else if (this.fragment.isEligible(model.onTransact)) {
                AnalyticsStateTracker tracker = this.fragment.tracker;
                String highlightedText3 = model.onTransact;
                String str3 = this.fragment.categoryName;
                String str4 = this.fragment.addonState.Cancellable().handleOnBackPressed;
                PrepayAddonPurchaseAnalytics.Cancellable contextData = new PrepayAddonPurchaseAnalytics.Cancellable((byte) 0);
                contextData.cancel.put("category", str3 != null ? str3.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
                contextData.cancel.put("product", str4 != null ? str4.toLowerCase().replaceAll(" ", "_").replaceAll("&", "and") : null);
                // In the confirm event, the "text" value is the dialog title stored as it is,
                // without the lower-case and underscore normalising used for category and product.
                contextData.cancel.put("text", highlightedText3);
                Map<String, String> data = contextData.cancel;
                AnalyticsContextData.onTransact event = tracker.getDefaultViewModelProviderFactory.get();
                event.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyConfirm_channel);
                event.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyConfirm_sub_channel);
                event.cancel = tracker.getDefaultImpl(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyConfirm_clickstream);
                event.asInterface = data;
                tracker.onTransact(R.string.anl_paygAddons_buyAddonsCategoryDetailsBuyConfirm_state, event.asInterface());
            }
        }

        @Override
        public final void showLoading() {
            this.fragment.showLoading();
        }

        @Override
        public final void hideLoading() {
            this.fragment.hideLoading();
        }

        @Override
        public final void ignoreError(Throwable throwable) {
        }
    }

    /**
     * Handles the buttons of the dialog opened in onAddonSelected. The flag passed in picks which
     * action onConfirm takes.
     */
    final class DialogCallback implements AppDialogFragment.asInterface {
        private PrepayBuyAddonDetailsFragment fragment;
        private final NoticeDialogFragment dialog;
        private final boolean eligible;

        DialogCallback(boolean eligible, NoticeDialogFragment dialog) {
            this.fragment = PrepayBuyAddonDetailsFragment.this;
            this.eligible = eligible;
            this.dialog = dialog;
        }

        /**
         * Dismisses only the dialog it was built with.
         */
        @Override
        public final void onDismiss() {
            this.dialog.dismiss();
        }

        @Override
        public final void onConfirm() {
            // True for the insufficient-credit dialog. It sets the injected navigationRequest to
            // SELECT, passes it to a router taken fresh from the provider, and then calls
            // router.Cancellable().
            if (this.eligible) {
                HomeScreenStep router = this.fragment.router.get();
                // This field write changes the injected object in place, so it stays set for any
                // later user of the same navigationRequest.
                this.fragment.navigationRequest.getLastCustomNonConfigurationInstance = TopUpTabFragment.InputType.SELECT;
                router.getDefaultImpl(this.fragment.navigationRequest);
                router.Cancellable();
            } else if (this.fragment.addonState.onTransact() && this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
                // Passes the addon's asInterface and ComponentActivity$2 values to navigator, the
                // object paired with this fragment in onCreate.
                this.fragment.navigator.asInterface(this.fragment.addonState.Cancellable().asInterface, this.fragment.addonState.Cancellable().ComponentActivity$2);
            }
        }
    }
}
