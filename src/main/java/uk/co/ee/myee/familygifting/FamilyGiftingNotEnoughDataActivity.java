/*
 * Shows the screen for a user who lacks enough data to gift, offering two actions: request more
 * data or open the gifting history. onCreate reads the launch bundle into fields, sets up the
 * toolbar and, when asked, records an analytics screen view. The get-more-data action runs the
 * presenter's use case for the stored account number. The activity receives results as the
 * presenter's NotEnoughDataView: progress, errors, and onResult, which either starts the
 * buy-add-on flow or explains in a dialog why data can't be bought. Valid BaseErrors are also
 * routed back here as an ErrorActionListener, which gives the retry bar or a full error screen.
 */
package uk.co.ee.myee.familygifting;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;

import common.Analytics;
import common.AnalyticsData;
import common.BaseActivity;
import common.BaseView;
import common.BuyAddonParams;
import common.ContactLookup;
import common.ErrorActionListener;
import common.ErrorScreenData;
import common.ErrorValidator;
import common.FragmentUtils;
import common.HelpSection;
import common.Injected;
import common.Navigator;
import common.NotEnoughDataBundle;
import common.NotEnoughDataPresenter;
import common.NotEnoughDataView;
import common.NotificationDialogFragment;
import common.OptionalValue;
import common.PhoneNumberFormatter;
import common.ProgressDialogFragment;
import common.StringFormatter;
import common.StringUtil;
import common.ToolbarConfig;
import common.TryAgainClickListener;
import common.UiUtils;
import common.UserRole;
import common.ValueConsumer;

import uk.co.ee.myee.R;
import uk.co.ee.myee.addons.buyaddon.BuyAddonFlowActivity;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.familygifting.datagiftinghistory.DataGiftingHistoryActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class FamilyGiftingNotEnoughDataActivity extends BaseActivity
        implements NotEnoughDataView, ErrorActionListener {

    @BindView(R.id.toolbar)
    ConfigurableToolbarView toolbar;
    /**
     * Gets this activity as its view in onCreate, and requestMoreData drives its use case
     * directly.
     */
    @Injected
    public NotEnoughDataPresenter presenter;
    @BindView(R.id.fg_not_enough_data)
    View rootView;
    @Injected
    public StringFormatter stringFormatter;
    @Injected
    public Analytics analytics;
    // values passed in the launch bundle
    private String msisdn;
    private String productId;
    private String customerId;
    private String accountNumber;
    private String productCode;

    @Injected
    public Navigator navigator;
    /**
     * Used only in the failing branch of onResult, to find a display name for msisdn.
     */
    @Injected
    public ContactLookup disposable;

    /**
     * Set by showError when it gets a valid BaseError, so that onGenericError can build its error
     * screen from that same error.
     */
    private BaseError error;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fg_notenough);
        ButterKnife.bind(this);
        // Attaching the view comes before any click can reach requestMoreData, which shows
        // progress through presenter.view.
        presenter.attachView((BaseView) this);
        presenter.attachActivity(this);
        presenters.add(presenter);
        // The launch intent must carry a NotEnoughDataBundle under the key "bundle"; without it
        // trackingDetails is null and the next line throws.
        NotEnoughDataBundle trackingDetails = (NotEnoughDataBundle) getIntent().getParcelableExtra("bundle");
        msisdn = trackingDetails.msisdn;
        productId = trackingDetails.productId;
        customerId = trackingDetails.customerId;
        accountNumber = trackingDetails.accountNumber;
        productCode = trackingDetails.productCode;
        setSupportActionBar(toolbar);
        UiUtils.setUpActionBar(getSupportActionBar());
        ToolbarConfig.Builder toolbarBuilder = new ToolbarConfig.Builder();
        toolbarBuilder.title = stringFormatter.formatTitle(getString(R.string.familyGifting_dataGifting_navBarTitle));
        // The help menu item reads toolbar.helpSection, so this is the section its help opens.
        toolbarBuilder.helpSection = HelpSection.POSTPAY_FAMILY_GIFTING;
        toolbar.configure(new ToolbarConfig(toolbarBuilder, (byte) 0));

        // screen view is only tracked when the caller asks for it
        if (trackingDetails.trackAnalytics) {
            // A fresh builder comes from the provider each time, so no fields carry over from
            // earlier events.
            AnalyticsData.Builder analyticsBuilder = analytics.eventBuilderProvider.get();
            analyticsBuilder.channel = analytics.getAnalyticsString(R.string.anl_familyGifting_giftDataNotEnoughData_channel);
            analyticsBuilder.subChannel = analytics.getAnalyticsString(R.string.anl_familyGifting_giftDataNotEnoughData_sub_channel);
            analyticsBuilder.clickstream = analytics.getAnalyticsString(R.string.anl_familyGifting_giftDataNotEnoughData_clickstream);
            analytics.trackState(R.string.anl_familyGifting_giftDataNotEnoughData_state, analyticsBuilder.build());
        }
    }

    @OnClick(R.id.get_more_data_cta)
    public void tryGetMoreData() {
        requestMoreData();
    }

    @OnClick(R.id.gifting_history_cta)
    public void showGiftingHistory() {
        // Opens the history for the bundle's msisdn and customerId, always with the LEGAL_OWNER
        // role.
        navigator.context.startActivity(DataGiftingHistoryActivity.createIntent(navigator.context, msisdn, UserRole.LEGAL_OWNER, customerId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_help supplies the item_help entry handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every exit path pairs this with exactly one onOptionsItemSelected_EXIT call; the home
        // case breaks out and exits after the super call.
        Callback.onOptionsItemSelected_ENTER(item);
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.item_help:
                // With no help section set, tapping help does nothing, yet the item still counts
                // as handled.
                OptionalValue helpSection = OptionalValue.ofNullable(toolbar.helpSection);
                ValueConsumer showHelp = (ValueConsumer<HelpSection>) message -> navigator.openHelp(message);
                if (helpSection.isPresent()) {
                    showHelp.accept(helpSection.get());
                }
                Callback.onOptionsItemSelected_EXIT();
                return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        Callback.onOptionsItemSelected_EXIT();
        return handled;
    }

    @Override
    public final void showProgress() {
        // Checking the tag first stops a second progress dialog from stacking on top of one
        // already showing.
        if (!FragmentUtils.isShowing(getSupportFragmentManager(), "ProgressDialogFragment")) {
            ProgressDialogFragment.newInstance().showSafely(getSupportFragmentManager(), "ProgressDialogFragment");
        }
    }

    @Override
    public final void showLoading() {
        // Dismisses the progress dialog shown by showProgress; the instanceof check also covers
        // the case where no fragment has that tag.
        Fragment fill = getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment");
        if (fill instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fill).dismissAllowingStateLoss();
        }
    }

    @Override
    public final void showError(Throwable error) {
        // Valid errors handle themselves and call back into this listener, and any other throwable
        // opens the default error screen, which the user can dismiss.
        if (ErrorValidator.isValidError(error)) {
            this.error = (BaseError) error;
            this.error.handleError(this);
        } else {
            ErrorScreenData.Builder errorData = new ErrorScreenData.Builder(getResources()).withDefaults();
            ErrorScreenData.setDismissible(errorData.data, true);
            navigator.context.startActivity(ErrorActivity.createIntent(navigator.context,
                    errorData.data));
        }
    }

    @Override
    public final void onResult(boolean result) {
        // True starts buying a "DATA_PDF" add-on for this product, skipping the add-on list and
        // marked as coming from gifting.
        if (result) {
            BuyAddonParams.Builder buyAddonData = new BuyAddonParams.Builder();
            buyAddonData.productId = productId;
            buyAddonData.addonType = "DATA_PDF";
            buyAddonData.skipAddonList = Boolean.TRUE;
            buyAddonData.fromGifting = Boolean.TRUE;
            buyAddonData.productCode = productCode;
            BuyAddonParams params = new BuyAddonParams(buyAddonData, (byte) 0);
            navigator.context.startActivity(BuyAddonFlowActivity.createIntent(navigator.context, params));

        } else {
            // False shows a dialog naming the recipient, who is msisdn's contact name or its
            // display-formatted number.
            String title = getString(R.string.familyGifting_errors_buyDataControlTitle);
            String subtitle = getString(R.string.familyGifting_errors_buyDataControlSubtitle);
            String contactName = disposable.findContact(msisdn, R.drawable.avatar_m).displayName;
            // without a saved contact name, fall back to the number itself
            String recipient = contactName.equals(PhoneNumberFormatter.formatNumber(msisdn))
                    ? PhoneNumberFormatter.asPlainString(PhoneNumberFormatter.formatForDisplay(msisdn))
                    : contactName;
            // The recipient is the only format argument given to the subtitle text.
            NotificationDialogFragment.newInstance(title,
                    stringFormatter.format(subtitle, new String[]{recipient}),
                    getString(R.string.familyGifting_errors_ctaUnableToGiftAccept))
                    .show(getSupportFragmentManager(), "notification_dialog");

        }
    }

    @Override
    public void onTryAgain() {
        // The bar's click goes through TryAgainClickListener, and onTryAgainClicked repeats the
        // same request.
        UiUtils.makeRefreshBar(rootView, getString(R.string.errors_refreshBarTryAgainV2_info),
                getString(R.string.errors_refreshBarTryAgainV2_ctaTryAgain), new TryAgainClickListener(this)).show();
    }

    public void onTryAgainClicked(View view) {
        requestMoreData();
    }

    @Override
    public void onTryAgainLater() {
        // A later retry is handled the same way as an immediate retry.
        onTryAgain();
    }

    @Override
    public void onGenericError() {
        // Built from the error that showError stored before handing it to handleError.
        ErrorScreenData.Builder errorData = new ErrorScreenData.Builder(getResources())
                .fromError(error);
        ErrorScreenData.setDismissible(errorData.data, true);
        navigator.context.startActivity(ErrorActivity.createIntent(navigator.context,
                errorData.data));
    }

    private void requestMoreData() {
        // A null or empty account number does nothing: no progress dialog and no request.
        if (!StringUtil.isEmpty(accountNumber)) {
            presenter.view.showProgress();
            // The account number has to be set on the use case before subscribing, because the
            // subscription reads it.
            presenter.useCase.accountNumber = accountNumber;
            presenter.useCase.subscribe(presenter.new ResultObserver(presenter));
        }
    }

    @Override
    public void onDestroy() {
        // Each lifecycle override reports to the Dynatrace Callback first and then hands on to
        // super.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState() {}

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
