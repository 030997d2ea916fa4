/*
 * Shows how extra charges break down for one account. newInstance puts an Account and an
 * AllowanceSummary into the arguments, and onCreate reads them back into Optionals. onCreateView
 * then fills the title and count. For an account with more than one line, it also shows a header
 * for the first line and requests that line's usage text. The header is bound either at once with
 * the line's national-format number or, once the contacts permission result arrives, with an
 * avatar and name loaded by imageLoader. Usage-text requests are tagged with the class and
 * cancelled in onDestroy.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.common.base.Optional;
import com.google.gson.u2ce;

import o.Account;
import o.AccountType;
import o.AllowanceSummary;
import o.AnalyticsBrand;
import o.AnalyticsEvent;
import o.AnalyticsHolder;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.FragmentComponent;
import o.ImageLoader;
import o.Journey;
import o.ModelUtils;
import o.OfferDetails;
import o.PackUtils;
import o.PermissionHelper;
import o.Preferences;
import o.ToolbarActivity;
import o.UsageHeader;
import o.UsageTextRequest;
import o.UsageTextResponse;
import o.u390;
import o.u632;
import o.ue05;

import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.ChargesHeaderView;
import uk.co.ee.myee.ui.widget.CtaTextView;
import uk.co.ee.myee.ui.widget.LoadingTextView;

public class ExtraChargeItemsFragment extends BaseFragment {

    static {
        LoggerFactory.getLogger("ExtraChargeItemsFragment");
    }

    /**
     * Checked in onCreateView; when its flag is on, the contacts permission is skipped and the
     * header shows only the formatted number.
     */
    @ue05
    Preferences featureFlags;
    @ue05
    AnalyticsHolder usageRequestConfig;
    @ue05
    ImageLoader imageLoader;

    @ue05
    PermissionHelper permissionHelper;
    @ue05
    AnalyticsTracker analyticsTracker;
    @ue05
    HttpClient2<ApiService> requestManager;
    @ue05
    u2ce gson;

    @u390
    ChargesHeaderView userChargesHeaderView;
    @u390
    CtaTextView categoryCost;
    @u390
    TextView title;
    @u390
    TextView lineOfNumberOfExtraCharges;
    @u390
    AppToolbar toolbar;

    /**
     * Absent until onCreate finds the "account" argument. An absent account counts as having no
     * lines, so the header branch is skipped.
     */
    private Optional<Account> accountOptional = Optional.absent();
    private Optional<AllowanceSummary> allowanceSummaryOptional = Optional.absent();

    /**
     * Set just before the first permission request, so a later onCreateView on the same instance
     * binds the plain number header instead of asking again.
     */
    private boolean permissionRequested;

    public static ExtraChargeItemsFragment newInstance(
            final Account account,
            final AllowanceSummary allowanceSummary) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("account", account);
        bundle.putSerializable("allowance_summary_argument", allowanceSummary);

        ExtraChargeItemsFragment fragment = new ExtraChargeItemsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Returns the account's first line, or null when the account or its line list is absent. In
     * onCreateView it is reached only inside the multi-line branch, where the list holds at least
     * two entries.
     */
    final OfferDetails getPrimaryItem() {
        if (accountOptional.isPresent() && accountOptional.get().getLines() != null) {
            return accountOptional.get().getLines().get(0);
        }

        return null;
    }

    /**
     * A non-null header supplies the avatar and display name, while null falls back to the primary
     * line's number. For example, "+441234567890" becomes "01234567890" before formatMsisdn, while
     * "01234567890" has no match and passes through unchanged.
     */
    private void bindHeader(final UsageHeader usageHeader) {
        if (usageHeader != null) {
            userChargesHeaderView.setHeader(cmsStrings, usageHeader.getAvatar(), usageHeader.getDisplayName());
        } else {
            final String msisdn = getPrimaryItem().getMsisdn();
            // Replaces a leading +44, 0044 or 44 with the national 0 prefix
            userChargesHeaderView.setHeader(cmsStrings, null, ModelUtils.formatMsisdn(msisdn.replaceFirst("^\\+?(00)?(44){1}", "0")));
        }
    }

    @Override
    protected final void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Missing arguments or keys leave the Optionals absent, so onCreateView skips the title and
     * count and takes the single-line path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("account")) {
                accountOptional = Optional.ˏ(((Account) bundle.getSerializable("account")));
            }

            if (bundle.containsKey("allowance_summary_argument")) {
                allowanceSummaryOptional = Optional.ˏ(((AllowanceSummary) bundle.getSerializable("allowance_summary_argument")));
            }
        }
    }

    /**
     * Cancels the usage-text requests tagged with this class in onCreateView, since their callback
     * writes into this fragment's header view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        requestManager.cancelAll(getClass());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(2130968671, container, false);

        u632.ˋ(this, view);

        // Without this, the fragment would not receive the home item in onOptionsItemSelected.
        setHasOptionsMenu(true);

        ((ToolbarActivity) getActivity()).setToolbar(toolbar);
        ((ToolbarActivity) getActivity()).getNavigation().showUpButton();
        ((ToolbarActivity) getActivity()).getNavigation().showDefaultTitle();

        // Whether the user has multiple lines
        final boolean hasMultipleLines = accountOptional.isPresent() && accountOptional.get().getLines() != null && accountOptional.get().getLines().size() > 1;

        if (hasMultipleLines) {
            userChargesHeaderView.setVisibility(View.VISIBLE);

            // The permission is requested at most once per instance. After that first request, or
            // when the flag is on, the plain number header is bound immediately.
            if (permissionRequested || featureFlags.isEnabled("11", false)) {
                bindHeader(null);
            } else {
                permissionRequested = true;
                permissionHelper.requestPermission("android.permission.READ_CONTACTS",
                        1,
                        true,
                        new PermissionCallback(this));
            }

            // A primary line without a "device-used" pack gives no URL, so the
            // loading view is hidden below.
            final String url = PackUtils.findPack(getPrimaryItem().getPacks(), "device-used") != null
                    ? PackUtils.findPack(getPrimaryItem().getPacks(), "device-used").getValue() : null;

            // An empty URL is treated like a missing pack. One callback object serves as both
            // listener arguments, so success and error both update the header's loading view. The
            // class tag lets onDestroy cancel the request.
            if (url != null && url.length() > 0) {
                final UsageTextCallback callback = new UsageTextCallback(userChargesHeaderView.getLoadingView());
                final UsageTextRequest usageTextRequest = new UsageTextRequest(gson, usageRequestConfig, callback, callback, url);

                usageTextRequest.setTag(getClass());
                requestManager.add(usageTextRequest);
            } else {
                userChargesHeaderView.getLoadingView().setVisibility(View.GONE);
            }
        } else {
            // Single-line accounts show the category cost instead of the line header.
            categoryCost.setVisibility(View.VISIBLE);
        }

        // The count is shown as plain digits, so a count of 3 becomes "3". Without a summary, both
        // views keep their layout text.
        if (allowanceSummaryOptional.isPresent()) {
            final AllowanceSummary allowanceSummary = allowanceSummaryOptional.get();
            title.setText(allowanceSummary.getTitle());
            lineOfNumberOfExtraCharges.setText(String.valueOf(allowanceSummary.getCount()));
        }

        // Tracked on every view creation with fixed EE, L2 and postpay parameters, whatever the
        // account.
        final AnalyticsEvent event = new AnalyticsEvent.Builder()
                .brand(AnalyticsBrand.EE)
                .category(getString(R.string.analytics_billing))
                .journey(Journey.L2)
                .accountType(AccountType.POSTPAY)
                .build();

        analyticsTracker.track(getString(R.string.analytics_billing_extraChargesBreakdown), event.getParams());

        return view;
    }

    /**
     * Only the first result is checked, and the request code is ignored. A grant loads a header
     * for the primary line's number, passing avatar_m as the drawable. A denial or an empty result
     * array shows the plain number instead.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults)
    {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            final UsageHeader usageHeader = imageLoader.loadHeader(getPrimaryItem().getMsisdn(), R.drawable.avatar_m);
            bindHeader(usageHeader);
        } else {
            bindHeader(null);
        }
    }

    /**
     * The toolbar's up button finishes the whole activity; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Receives the usage-text outcome and writes it into the loading view given at construction.
     * Both paths first turn off the loading state. For example, title "Used" and value "2GB"
     * display as "Used 2GB".
     */
    final class UsageTextCallback extends ApiCallback implements ResponseListener {

        private LoadingTextView loadingView;

        public UsageTextCallback(final LoadingTextView loadingView) {
            this.loadingView = loadingView;
        }

        @Override
        public final void onResponse(
                ApiResponse response,
                boolean isImmediate)
        {
            final UsageTextResponse usageTextResponse = (UsageTextResponse) response;
            loadingView.setLoading(false);
            loadingView.setText(cmsStrings, usageTextResponse.getTitle() + " " + usageTextResponse.getValue());
        }

        /**
         * A failed request that still carries a parsed response is shown like a success. With no
         * response, the loading view is hidden.
         */
        @Override
        public final void onError(
                VolleyError error,
                ApiResponse response)
        {
            final UsageTextResponse usageTextResponse = (UsageTextResponse) response;
            loadingView.setLoading(false);

            if (usageTextResponse != null) {
                loadingView.setText(cmsStrings, usageTextResponse.getTitle() + " " + usageTextResponse.getValue());
            } else {
                loadingView.setVisibility(View.GONE);
            }
        }
    }
}
