/*
 * Shows the details of one in-use add-on and lets the user remove it. onCreate reads the add-on,
 * number, refresh date, allowance link, segment and owner flag from intent extras. buildView then
 * fills the icon, title and help text, adds one row per AddonItem and tracks the page state. The
 * remove button opens a confirmation dialog whose positive action, AddonActionTask, sends a delete
 * request tagged with this class (or opens login) and shows a progress dialog. RemoveAddonCallback
 * finishes the activity on either outcome, and onPause cancels requests and dismisses the progress
 * dialog.
 */
package uk.co.ee.myee.ui.addons;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.List;

import common.AccountType;
import common.ActivityComponent;
import common.Addon;
import common.AddonDetails;
import common.AddonItem;
import common.AddonRepository;
import common.Allowance;
import common.AnalyticsBrand;
import common.AnalyticsEvent;
import common.AnalyticsHolder;
import common.AnalyticsScreen;
import common.AppToolbar;
import common.Bind;
import common.ButterKnife;
import common.ContactHelper;
import common.ContentStore;
import common.CustomerType;
import common.DeleteAddonRequest;
import common.DialogAction;
import common.ExternalLinks;
import common.FeatureFlags;
import common.Inject;
import common.Journey;
import common.LifecycleLogger;
import common.ModelUtils;
import common.NotificationDialog;
import common.OfferGroups;
import common.OnClick;
import common.PackUtils;
import common.PermissionHelper;
import common.Preferences;
import common.ResourceUtils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.http.HttpClient2;
import uk.co.ee.myee.http.ResponseListener;
import uk.co.ee.myee.http.api.ApiCallback;
import uk.co.ee.myee.http.api.ApiResponse;
import uk.co.ee.myee.http.api.ApiService;
import uk.co.ee.myee.ui.BaseActivity;
import uk.co.ee.myee.ui.CoordinatorHost;
import uk.co.ee.myee.ui.widget.InlineHelpView;
import uk.co.ee.myee.util.cms.CmsStore;

public class AddonInUseDetailActivity extends BaseActivity implements CoordinatorHost {
    @Bind(R.id.toolbar) AppToolbar toolbar;
    @Bind(2131624062) TextView contactTextView;
    @Bind(2131624063) ImageView iconView;
    @Bind(2131624064) TextView titleView;
    @Bind(2131624065) InlineHelpView inlineHelpView;
    @Bind(2131624066) ViewGroup itemContainer;
    @Bind(2131624067) View removeCtaContainer;
    @Inject Preferences preferences;
    @Inject ContactHelper contactHelper;
    @Inject
    HttpClient2<ApiService> requestQueue;
    @Inject protected ExternalLinks navigator;
    @Inject
    AddonRepository addonRepository;
    @Inject
    Gson gson;

    @Inject PermissionHelper permissionHelper;
    @Inject FeatureFlags sessionManager;

    /**
     * Its URL is the base of the delete link built in AddonActionTask.
     */
    private Allowance addonsLink;
    private String allowanceRefreshDate;
    private Addon addon;
    private boolean legalOwner;
    @Inject
    AnalyticsHolder analyticsHolder;
    /**
     * Progress dialog shown while a removal runs. AddonActionTask sets it lazily, and it stays
     * null while this instance has shown none.
     */
    private ContentStore progressDialog;
    String msisdn;
    @Inject CmsStore contentManager;
    private CustomerType segment;

    @Override
    protected final void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LifecycleLogger.onCreateCalled(this);
        super.onCreate(savedInstanceState);
        setContentView(2130968601);

        ButterKnife.bind(this);

        // addon is dereferenced in buildView and in AddonActionTask, so the SELECTED_ADDON_KEY
        // extra is required. A missing is_legal_owner flag counts as false.
        addon = (Addon) getIntent().getSerializableExtra("SELECTED_ADDON_KEY");
        msisdn = (String) getIntent().getSerializableExtra("msisdn");
        allowanceRefreshDate = (String) getIntent().getSerializableExtra("ALLOWANCE_REFRESH_DATE_KEY");
        addonsLink = (Allowance) getIntent().getSerializableExtra("ADDONS_LINK_KEY");
        segment = (CustomerType) getIntent().getSerializableExtra("segment");
        // The segment is set before buildView runs and before any dialog formats CMS strings.
        cmsStrings.setSegment(segment);
        legalOwner = getIntent().getBooleanExtra("is_legal_owner", false);

        contactTextView.setText(contactHelper.getContact(msisdn, R.drawable.avatar_m).getName());
        setToolbar(toolbar);
        PackUtils.setupActionBar(getActionBarCompat());

        buildView(savedInstanceState);
    }

    /**
     * Repeats the name lookup from onCreate for callers that need to refresh the shown name.
     */
    void updateContactText() {
        contactTextView.setText(contactHelper.getContact(msisdn, R.drawable.avatar_m).getName());
    }

    private void buildView(Bundle savedInstanceState) {
        final AddonDetails addonInfo = addonRepository.getAddonDetails(this.addon);
        iconView.setImageResource(addonInfo.getIconRes());
        titleView.setText(addonInfo.getTitle());

        inlineHelpView.setHelpText(addonInfo.getHelpText());
        if (addonInfo.hasLegalLink()) {
            inlineHelpView.setExpandableTextClickListener(new LegalLinkClickListener());
        }

        List<AddonItem> items = addonInfo.getItems();
        boolean horizontalLayout = addonInfo.isHorizontalLayout();

        // Clearing first keeps a repeated build from stacking a second copy of each row.
        itemContainer.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            // Rows are inflated unattached and added at index i, so they keep the order of
            // getItems().
            View itemView = getLayoutInflater().inflate(2130968708, itemContainer, false);
            AddonItem item = items.get(i);

            TextView title = (TextView) itemView.findViewById(R.id.title);
            TextView info = (TextView) itemView.findViewById(R.id.info);
            TextView smallPrint = (TextView) itemView.findViewById(R.id.small_print);
            title.setText(item.getTitle());
            info.setText(item.getInfo());
            smallPrint.setText(item.getSmallPrint());

            // TextUtils.isEmpty is true for both null and "", so a row with no info or no small
            // print hides that line.
            PackUtils.setVisible(!TextUtils.isEmpty(item.getInfo()), info);
            PackUtils.setVisible(!TextUtils.isEmpty(item.getSmallPrint()), smallPrint);
            if (!item.isMultiLine()) {
               // This is the same view as title; single-line items are cut to one line that ends
               // in an ellipsis.
               TextView textView = (TextView) itemView.findViewById(R.id.title);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            itemContainer.addView(itemView, i);
        }

        // Because it is added after the loop, the 1px-wide divider is always the last child of the
        // container.
        if (horizontalLayout) {
            View dividerView = new View(this);
            dividerView.setLayoutParams(new ViewGroup.LayoutParams(1, 0)); // width 1px, height 0
            dividerView.setBackgroundColor(ResourceUtils.getColor(this, 2131558442));
            itemContainer.addView(dividerView);
        }

        PackUtils.setVisible(addonInfo.isRemovable(), removeCtaContainer);

        String analyticsContentId = ModelUtils.combine(getString(R.string.analytics_paymAddons),
                addon.getName());
        // The event is kept in analyticsEvent. Its context data goes to trackState with a content
        // id built from the page name and the add-on name.
        analyticsEvent = new AnalyticsEvent.Builder()
                .pageName(getString(R.string.analytics_paymAddons))
                .brand(AnalyticsBrand.EE)
                .userType(analyticsHolder.getCustomer().getUserType())
                .msisdn(msisdn)
                .accountType(AccountType.POSTPAY)
                .journey(Journey.L2)
                .build();
        analyticsTracker.trackState(analyticsContentId, analyticsEvent.getContextData());

        // After recreation the fragment manager may bring back the confirmation dialog under the
        // tag used in onRemoveClick. Its positive action is set again so that the removal runs
        // against this new activity instance.
        if (savedInstanceState != null) {
            Fragment fragment = getFragmentManagerCompat().findFragmentByTag("notification_dialog");
            if (fragment instanceof NotificationDialog) {
                ((NotificationDialog) fragment).setPositiveAction(new AddonActionTask());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689474, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LifecycleLogger.onOptionsItemSelectedCalled(item);
        boolean result;

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else if (id == R.id.menuItem_share) {
            AnalyticsScreen screenId = AnalyticsScreen.POSTPAY_L2_END_USER__PLAN_AND_ADDONS;
            if (legalOwner) {
                screenId = AnalyticsScreen.POSTPAY_L2_LEGAL_OWNER__PLAN_AND_ADDONS;
            }
            ExternalLinks navigator = this.navigator;
            navigator.share(screenId, segment);

            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
            }
        LifecycleLogger.onOptionsItemSelectedReturned();
        return result;
    }

    @Override
    protected void onResume() {
        LifecycleLogger.onResumeCalled(this);
        super.onResume();

        // Until the preference stored under "11" is true, every resume asks for contacts access
        // and passes a ContactsPermissionCallback for this activity.
        if (!preferences.getBoolean("11", false)) {
            permissionHelper.requestPermission(android.Manifest.permission.READ_CONTACTS,
                    1,
                    true,
                    new ContactsPermissionCallback(this));
        }
    }

    @Override
    protected void onPause() {
        LifecycleLogger.onPauseCalled(this);
        super.onPause();
        // The delete request is tagged with getClass() in AddonActionTask, the same value passed
        // here.
        requestQueue.cancelAll(getClass());

        // Dismissing here keeps a progress dialog from outliving the cancelled request.
        dismissProgressDialog();
    }

    /**
     * The confirmation names the add-on in its title and gives the formatted refresh date in its
     * body. The tag "notification_dialog" is the one buildView looks up after recreation, and
     * false goes to DialogShowListener as its cancelable flag.
     */
    @OnClick(2131624068) void onRemoveClick(View view) {
        String resetDate = OfferGroups.formatDate(allowanceRefreshDate,
                OfferGroups.DateFormat.DTH_MMM_YYYY);
        NotificationDialog dialog = NotificationDialog.newInstance(
                cmsStrings.format(getString(R.string.notifications_paymAddonsRemoveConfirm_title), addon.getName()),
                cmsStrings.format(getString(R.string.notifications_paymAddonsRemoveConfirm_info), resetDate),
                getString(R.string.notifications_paymAddonsRemoveConfirm_ctaRemove),
                getString(R.string.notifications_paymAddonsRemoveConfirm_ctaDecline));

        dialog.setPositiveAction(new AddonActionTask());
        dialog.setOnShowListener(new DialogShowListener(dialog, false));
        dialog.showDialog(getFragmentManagerCompat(), "notification_dialog");
    }

    /**
     * Runs when the user confirms removal in the dialog.
     */
    final class AddonActionTask extends DialogAction {
        private AddonInUseDetailActivity activity = AddonInUseDetailActivity.this;

        @Override
        public final void execute() {
            if (sessionManager.isLoggedIn()) {
                // With a URL of base and an id of 42, the link is base/42.
                final String link = activity.addonsLink.getUrl() + "/" + activity.addon.getId();
                final RemoveAddonCallback responseCallback = new RemoveAddonCallback();
                // The same RemoveAddonCallback is passed as both of the last two arguments, so one
                // object handles success and error.
                final DeleteAddonRequest request = new DeleteAddonRequest(
                        gson,
                        analyticsHolder,
                        link,
                        responseCallback,
                        responseCallback);

                request.setRequestTag(activity.getClass());
                activity.requestQueue.add(request);

            } else {
                navigator.openLogin(activity, false);
            }

            // Progress indicator
            if (activity.progressDialog == null) {
                activity.progressDialog = ContentStore.newInstance();
                activity.progressDialog.showDialog(activity.getFragmentManagerCompat(), "ProgressDialog");
            }
        }
    }

    /**
     * Uses the held dialog when there is one. Otherwise it looks one up by tag, which covers a
     * dialog restored by the fragment manager after recreation while progressDialog is still null.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        } else {
            final Fragment oldProgress = getFragmentManagerCompat().findFragmentByTag("ProgressDialog");
            if (oldProgress instanceof ContentStore) {
                ((ContentStore) oldProgress).dismissDialog();
            }
        }
    }

    /**
     * This override and the next four only log the call before passing it on to super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        LifecycleLogger.onPostCreateCalled(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        LifecycleLogger.onPostResumeCalled(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleLogger.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        LifecycleLogger.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleLogger.onStopCalled(this);
        super.onStop();
    }

    /**
     * Attached only when the add-on has a legal link; it opens the legal URL taken from string
     * resources.
     */
    final class LegalLinkClickListener implements View.OnClickListener {
        private AddonInUseDetailActivity activity = AddonInUseDetailActivity.this;

        @Override
        public final void onClick(View v) {
            LifecycleLogger.onClickCalled(v);
            ExternalLinks.openUrl(activity,
                    activity.getResources().getString(R.string.global_urls_addonLegalStuff));
            LifecycleLogger.onClickReturned();
        }
    }

    /**
     * Receives the result of the delete request; both outcomes close this screen.
     */
    public final class RemoveAddonCallback extends ApiCallback implements ResponseListener {

        @Override
        public final void onErrorResponse(VolleyError volleyError, ApiResponse errorResponse) {
            // The progress dialog is dismissed before finishing, and the error is shown through
            // the navigator rather than by this activity.
            dismissProgressDialog();
            finish();
            navigator.showErrorDialog(getString(R.string.errors_genericErrorTryAgain_title),
                    getString(R.string.errors_genericErrorTryAgain_info),
                    getString(R.string.errors_genericErrorTryAgain_ctaTryAgain));
        }

        @Override
        public final void onSuccessResponse(ApiResponse successResponse, boolean arg2) {
            // new Handler() binds to the calling thread's Looper, so AddonRemovedRunnable runs on
            // that thread 1000 ms later, after finish() has already been called.
            new Handler().postDelayed(new AddonRemovedRunnable(this), 1000);
            finish();
        }
    }

    /**
     * Stores the cancelable flag and, once the dialog is shown, puts a DialogKeyListener on its
     * underlying dialog.
     */
    final class DialogShowListener implements NotificationDialog.OnShowListener {
        private NotificationDialog dialog;
        boolean cancelable;

        DialogShowListener(NotificationDialog dialog, boolean cancelable) {
            this.dialog = dialog;
            this.cancelable = cancelable;
        }

        @Override
        public final void onDialogShow() {
            dialog.obtainDialog().setOnKeyListener(new DialogKeyListener(this));
        }
    }
}
