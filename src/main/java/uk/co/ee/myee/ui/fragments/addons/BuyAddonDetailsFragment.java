/*
 * Shows the details of one add-on for a phone number and buys it once the user confirms.
 * newInstance packs the arguments and onCreate reads them back. onViewCreated binds the views,
 * builds an AddonDetails from the add-on and its group, and inflates one row per item. Tapping buy
 * opens a confirmation dialog tagged "notification_dialog", whose PurchaseRequestAction queues a
 * PurchaseRequest tagged with this class and shows a dialog tagged "ProgressDialog".
 * ResponseHandler closes that dialog and reports success or failure to the host activity, while
 * onStop cancels requests carrying the class tag and also closes the progress dialog.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.List;

import common.AccountType;
import common.Addon;
import common.AddonDetails;
import common.AddonDetailsBuilder;
import common.AddonItem;
import common.Allowance;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsHolder;
import common.AnalyticsTracker;
import common.AppToolbar;
import common.AvatarProvider;
import common.BindView;
import common.ColorHelper;
import common.ContentStore;
import common.CustomerType;
import common.FragmentComponent;
import common.HelpPage;
import common.Inject;
import common.Journey;
import common.LifecycleLogger;
import common.ModelUtils;
import common.NotificationDialog;
import common.OnClick;
import common.PackUtils;
import common.PurchaseRequest;
import common.PurchaseResponse;
import common.RequestAction;
import common.ToolbarActivity;
import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.addons.AddonsController;
import uk.co.ee.myee.ui.addons.AddonsHost;
import uk.co.ee.myee.ui.widget.InlineHelpView;
import uk.co.ee.myee.util.cms.CmsStore;

public class BuyAddonDetailsFragment extends DetailBaseFragment {
    @BindView AppToolbar toolbar;
    @BindView TextView navBarTitleView;
    @BindView TextView contactTextView;
    @BindView ImageView iconView;
    @BindView TextView titleView;
    @BindView InlineHelpView inlineHelpView;
    @BindView ViewGroup itemContainer;

    @Inject HttpClient2<ApiService> requestQueue;
    @Inject CmsStore cmsContent;
    @Inject AnalyticsTracker tracker;
    @Inject AnalyticsHolder session;
    @Inject AvatarProvider avatarProvider;
    @Inject Gson gson;
    @Inject AddonsController addonsController;

    private Allowance addonsLink;
    private Addon addon;
    private String msisdn;
    private String addonGroup;

    private CustomerType segment;
    private boolean isLegalOwner;

    /**
     * Each argument is stored under a key that onCreate reads back, so a key changed on only one
     * side leaves that field null or false.
     */
    public static BuyAddonDetailsFragment newInstance(Addon mAddon, String msisdn, String addonGroup, Allowance addonsLink, boolean isLegalOwner, CustomerType segment) {
        final BuyAddonDetailsFragment f = new BuyAddonDetailsFragment();

        final Bundle args = new Bundle();
        args.putSerializable("ADDON_KEY", mAddon);
        args.putString("MSISDN_KEY", msisdn);
        args.putString("ADDON_GROUP_KEY", addonGroup);
        args.putSerializable("ADDONS_LINK_KEY", addonsLink);
        args.putBoolean("is_legal_owner", isLegalOwner);
        args.putSerializable("segment", segment);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);

        addon = (Addon) getArguments().getSerializable("ADDON_KEY");
        msisdn = getArguments().getString("MSISDN_KEY");
        addonGroup = getArguments().getString("ADDON_GROUP_KEY");
        addonsLink = (Allowance) getArguments().getSerializable("ADDONS_LINK_KEY");
        segment = (CustomerType) getArguments().getSerializable("segment");
        isLegalOwner = getArguments().getBoolean("is_legal_owner");
        setHasOptionsMenu(true);

        // A confirmation dialog can only exist already after recreation. It is found by the tag
        // onBuyClick uses and given a new PurchaseRequestAction, so confirming it sends the
        // purchase from this instance.
        if (inState != null) {
            Fragment f = getFragmentManager().findFragmentByTag("notification_dialog");
            if (f instanceof NotificationDialog) {
                ((NotificationDialog) f).setActionListener(new PurchaseRequestAction());
            }
        }
        trackScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_buy_addon_details, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound field is used below, because the binder assigns them here.
        ViewBinder.bind(this, view);

        // The host activity must be a ToolbarActivity, otherwise this cast throws.
        final ToolbarActivity a = (ToolbarActivity) getActivity();
        a.setSupportActionBar(toolbar);
        PackUtils.setupToolbar(a.getSupportActionBar());

        contactTextView.setText(avatarProvider.getAvatar(msisdn, R.drawable.avatar_m).getText());
        AddonDetails details = new AddonDetailsBuilder(cmsContent, textFormatter, getResources(), addonsController).build(addon, addonGroup);

        navBarTitleView.setText(details.getNavBarTitle());
        iconView.setImageResource(details.getIconResId());
        titleView.setText(details.getTitle());
        inlineHelpView.setText(details.getInlineHelp());
        if (details.isExpandable()) {
            inlineHelpView.setExpandableTextClickListener(new LegalLinkClickListener());
        }

        List<AddonItem> items = details.getItems();
        boolean divider = details.hasDivider();

        // Empties the container so it holds only the rows this loop adds, at indexes 0 to
        // items.size() - 1.
        itemContainer.removeAllViews();
        for (int i=0; i<items.size(); i++) {
            View itemView = getLayoutInflater(savedInstanceState).inflate(R.layout.addon_entitlement_item, itemContainer, false);

            AddonItem item = items.get(i);
            TextView captionView = (TextView) itemView.findViewById(R.id.tv_item_caption);
            TextView descriptionView = (TextView) itemView.findViewById(R.id.tv_item_feature_desc);
            TextView priceView = (TextView) itemView.findViewById(R.id.addon_price);
            captionView.setText(item.getTitle());
            descriptionView.setText(item.getDescription());

            priceView.setText(item.getPrice());
            // There are three cases. An empty price hides the price view and leaves the
            // description as the layout sets it. A price equal to the formatted "free" text hides
            // the description and shows the price. Any other price shows the description only when
            // it is non-empty. For example, an item whose price matches the free text shows its
            // caption and that price but no description.
            if (TextUtils.isEmpty(item.getPrice())) {
                priceView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(item.getPrice()) && textFormatter.formatText(getString(R.string.global_common_amountFree), new String[0]).toString().equals(item.getPrice().toString())) {
                descriptionView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
            } else {
                PackUtils.setVisible(!TextUtils.isEmpty(item.getDescription()), descriptionView);
            }

            // Items that are not multi-line are truncated to a single line
            if (!item.isMultiLine()) {
                captionView.setLines(1);
                captionView.setEllipsize(TextUtils.TruncateAt.END);
            }

            itemContainer.addView(itemView, i);
        }

        // The divider view goes after every item row and has a light grey background.
        if (divider) {
            View v = new View(getActivity());
            v.setLayoutParams(new ViewGroup.LayoutParams(1, 0));
            v.setBackgroundColor(ColorHelper.getColor(getActivity(), R.color.ui_grey_lighter_2));
            itemContainer.addView(v);
        }

        trackScreen();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.help, menu);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests queued by PurchaseRequestAction carry this class as their tag. A purchase still
        // pending when the fragment stops is therefore cancelled, and ResponseHandler is not
        // called for it.
        requestQueue.cancelAll(getClass());

        // The progress dialog shown by PurchaseRequestAction is closed here too, since the
        // cancelled request's response will not come to end it.
        Fragment f = getFragmentManager().findFragmentByTag("ProgressDialog");
        if (f instanceof ContentStore) {
            ((ContentStore) f).dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and help opens the plan and add-ons help page for either legal owners
        // or end users. Both return true, and other items go to the superclass.
        switch(item.getItemId()){
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.help:
                if(isLegalOwner) {
                    navigator.openHelp(HelpPage.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS, segment);
                } else {
                    navigator.openHelp(HelpPage.POSTPAY_L2_END_USER__PLAN_AND_ADDONS, segment);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewBinder.unbind(this);
    }

    @Override
    protected final void refreshContact() {
        // Sets the same text as onViewCreated, so the contact line follows the avatar provider's
        // current value.
        contactTextView.setText(avatarProvider.getAvatar(msisdn, R.drawable.avatar_m).getText());
    }

    @OnClick void onBuyClick(View v) {
        // The message includes the add-on identifier and the number in national form. The regex
        // drops an optional "+", an optional "00" and a leading "44", putting "0" in their place.
        // So "+447700900123" and "00447700900123" both become "07700900123", while "07700900123"
        // has no match and stays as it is.
        NotificationDialog d = NotificationDialog.newInstance(
                textFormatter.format(getString(R.string.notifications_paymAddonsPurchaseConfirm_title)),
                textFormatter.format(getString(R.string.notifications_paymAddonsPurchaseConfirm_info),
                        addon.getIdentifier(),
                        ModelUtils.toDisplayNumber(msisdn.replaceFirst("^\\+?(00)?(44){1}", "0"))),
                getString(R.string.notifications_paymAddonsPurchaseConfirm_ctaConfirm),
                getString(R.string.notifications_paymAddonsPurchaseConfirm_ctaDecline)
        );

        // onCreate restores this action on the dialog found under the "notification_dialog" tag
        // after recreation.
        d.setActionListener(new PurchaseRequestAction());
        // The key listener is attached only in onShown, once the dialog's underlying Dialog
        // exists.
        d.setOnShownListener(new DialogShownListener(d));
        d.show(getFragmentManager(), "notification_dialog");
    }

    private void trackScreen() {
        final AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
        final AnalyticsEvent e = builder
                .setBrand(AnalyticsBrand.EE)
                .setLabel(getString(R.string.analytics_paymAddons))
                .setJourney(Journey.L2)
                .setMsisdn(msisdn)
                .setAccountType(AccountType.POSTPAY)
                .build();
        // The event label joins the analytics name with the add-on identifier. This method runs
        // from both onCreate and onViewCreated.
        tracker.track(ModelUtils.buildLabel(getString(R.string.analytics_paymAddons), addon.getIdentifier()), e.getParams());
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Both callbacks first close the progress dialog, then pass the outcome to the activity only
     * if it is an AddonsHost. Any other host gets no result.
     */
    public final class ResponseHandler extends ApiCallback implements ResponseListener {
        @Override public final void onResponse(ApiResponse ap, boolean cached) {
            // The cast assumes the response to a PurchaseRequest is a PurchaseResponse.
            PurchaseResponse r = (PurchaseResponse) ap;

            Fragment f = getFragmentManager().findFragmentByTag("ProgressDialog");
            if (f instanceof ContentStore) {
                ((ContentStore) f).dismiss();
            }

            if (getActivity() instanceof AddonsHost) {
                ((AddonsHost) getActivity()).onSuccess(r);
            }
        }

        @Override public final void onErrorResponse(VolleyError ve, ApiResponse ar) {
            Fragment f = getFragmentManager().findFragmentByTag("ProgressDialog");
            if (f instanceof ContentStore) {
                ((ContentStore) f).dismiss();
            }

            if (getActivity() instanceof AddonsHost) {
                ((AddonsHost) getActivity()).onError();
            }
        }
    }

    final class PurchaseRequestAction extends RequestAction {
        @Override
        public final void execute() {
            // One handler serves as both the success and the error listener of the request.
            ResponseHandler handler = new ResponseHandler();
            PurchaseRequest r = new PurchaseRequest(gson, session,
                    addonsLink.getUrl(), addon.getId(), handler, handler);
            // This tag must stay equal to the class that onStop cancels by.
            r.setTag(BuyAddonDetailsFragment.this.getClass());
            requestQueue.add(r);

            // Shown after queuing, under the tag that ResponseHandler and onStop look for.
            ContentStore.newProgressDialog().show(getFragmentManager(), "ProgressDialog");
        }
    }

    final class LegalLinkClickListener implements View.OnClickListener {
        @Override public final void onClick(View v) {
            // Opening the legal-terms URL is wrapped between the logger's start and end calls.
            LifecycleLogger.logStart(v);
            navigator.openUrl(getActivity(), getResources().getString(R.string.global_urls_addonLegalStuff));
            LifecycleLogger.logEnd();
        }
    }

    final class DialogShownListener implements NotificationDialog.OnShownListener {
        /**
         * Kept so that onShown can reach the shown dialog's Dialog.
         */
        private NotificationDialog d;

        DialogShownListener(NotificationDialog d) {this.d = d;}

        @Override public final void onShown() {
            d.getDialog().setOnKeyListener(new DialogKeyListener(this));
        }
    }
}
