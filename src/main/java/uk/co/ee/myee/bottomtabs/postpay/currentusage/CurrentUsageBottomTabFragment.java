/*
 * Shows the current billing period's usage for one account and subscription line: extra charges,
 * the allowance count and premium trial addons. When
 * getDrawerToggleDelegate.getDefaultImpl(account, subscription) holds, it also shows a
 * family-usage layout with a gift-data button. The account and subscription come from
 * newInstance's argument bundle, and onCreate pairs three injected presenters with callbacks:
 * ProgressCallback, the fragment itself and UsageViewCallback. Cancellable starts the loads from
 * subscription links, and the results fill the ButterKnife-bound views through asInterface(result)
 * and those callbacks. The gifting screens are built by buildGiftingParams and buildResolve, the
 * latter from the primaryState and secondaryState cached from the last usage answer. Failures go
 * through showError to a snackbar or an error screen.
 */
package uk.co.ee.myee.bottomtabs.postpay.currentusage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import o.ApiDateFormatter;
import o.AnalyticsContextEvent;
import o.ErrorScreenParams;
import o.FamilyManagementHost;
import o.UnbilledUsagePresenter;
import o.UnbilledUsageView;
import o.Multimaps$UnmodifiableMultimap;
import o.GiftOffer;
import o.GiftingAllowance;
import o.FamilyGiftingView;
import o.HtmlTextFormatter;
import o.RoomSQLiteQuery;
import o.CardErrorHandler;
import o.ArgumentChecks;
import javax.inject.Inject;
import o.BlockingProgressDialog;
import o.PostpayUsageRetryListener;
import o.UsageAllowancesRetryListener;
import o.AnalyticsContextData;
import o.AnalyticsStateTracker;
import o.ErrorCodeChecks;
import o.FragmentPermissionRequester;
import o.KeyboardAndSnackbarHelper;
import o.LineUserRole;
import o.LinkAndHelpNavigator;
import o.LoginStatePreferences;
import o.PageViewTracker;
import o.UsageAllowancesLoader;
import o.UsageTabAnalytics;
import o.getDrawerToggleDelegate;
import shared.Screen;
import o.PremiumTrialAddon;
import o.PostpayUsagePresenter;
import o.is;
import o.makeActive;
import o.makeFragmentName;
import javax.inject.Provider;
import o.GiftDataTapTracker;
import o.onFragmentAttached;
import o.CurrentUsageAllowancesView;
import o.InjectedPresenterFragment;
import o.pickPivotInVariables;
import o.BlankTextCheck;
import o.readColumns;
import o.FamilyGiftingState;
import o.ContactName;
import o.ScreenPermissions;
import o.UnbilledUsageRetryListener;
import o.saveState;
import o.setPrefetchVector;
import o.setTag;
import o.CtnType;
import o.FragmentHostScreen;
import o.HandoverPage;
import o.BrowserHandover;
import o.UsageAllowanceCount;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.ee.myee.R;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.familygifting.FamilyGiftingActivity;
import uk.co.ee.myee.home.ContactNames;
import uk.co.ee.myee.familygifting.datagifting.FamilyGiftingDataGiftingActivity;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;

public class CurrentUsageBottomTabFragment extends InjectedPresenterFragment
        implements saveState.cancel, UnbilledUsageView {

    private static final Logger LOG = LoggerFactory.getLogger("CurrentUsageBottomTabFragment");

    @BindView(R.id.txt_allowances_number)
    TextView txtAllowancesNumber;

    @BindView(R.id.btn_last_bill)
    TextView btnLastBill;

    /**
     * UsageViewCallback switches this layout between its Cancellable_3 view and the state it sets
     * through cancel(int); it is hidden in the family case.
     */
    @BindView(R.id.allowances_layout)
    makeFragmentName allowancesLayout;

    @BindView(R.id.txt_refresh_date)
    TextView tvRefreshDate;

    @BindView(R.id.plus_image_view)
    ImageView plusImageView;

    @BindView(R.id.txt_additional_info)
    TextView additionalInfo;

    @BindView(R.id.btn_see_data_usage_breakdown)
    Button btnSeeDataUsageBreakdown;

    /**
     * Attached to viewPager only once a non-empty addon list arrives.
     */
    @BindView(R.id.premium_addon_indicator)
    pickPivotInVariables circleIndicator;

    @BindView(R.id.txt_period)
    TextView txtPeriod;

    /**
     * Visible only while the parsed extra-charges amount is non-zero.
     */
    @BindView(R.id.btn_see_all_charges)
    View btnSeeAllCharges;
    @BindView(R.id.txt_extra_charges_cost)
    TextView tvExtraChargesCost;
    @BindView(R.id.btn_gift_data)
    Button btnGiftData;
    @BindView(R.id.txt_extra_charges_title)
    TextView extraChargesTitleTextView;
    @BindView(R.id.family_usage_layout)
    ConstraintLayout familyUsageLayout;

    /**
     * Holds one page per premium trial addon, supplied by CurrentUsageTrialPremiumAddonAdapter.
     */
    @BindView(R.id.premium_addon_pager)
    onFragmentAttached viewPager;
    /**
     * Observes the view lifecycle (registered in onViewCreated) and takes the web handover of the
     * data-breakdown link.
     */
    @Inject
    public BrowserHandover presenter;
    @Inject
    public PostpayUsagePresenter usagePresenter;
    @Inject
    public LinkAndHelpNavigator contextProvider;
    @Inject
    public ContactNames contactNameResolver;
    @Inject
    public HtmlTextFormatter stringFormatter;
    /**
     * A provider, so each page-view event in Cancellable gets a builder of its own.
     */
    @Inject
    public Provider<AnalyticsContextData.onTransact> analyticsBuilderProvider;
    @Inject
    public PageViewTracker navigator;
    @Inject
    public UsageTabAnalytics analyticsTracker;
    @Inject
    public UsageAllowancesLoader linkTracker;
    @Inject
    public GiftDataTapTracker giftDataTracker;
    @Inject
    public FragmentPermissionRequester permissionHelper;
    /**
     * Its check decides in asInterface(result) whether permission request 1 is made.
     */
    @Inject
    public LoginStatePreferences dispatcher;
    @Inject
    public UnbilledUsagePresenter unbilledUsageLoader;


    /**
     * Set in onViewCreated and used once in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Non-null only between onStart and onStop; each navigation click handler checks it first.
     */
    private FamilyManagementHost navigationListener;

    /**
     * Both are read from the arguments in onCreate and dereferenced without checks afterwards, so
     * the fragment must be created through newInstance.
     */
    private setPrefetchVector account;
    private RoomSQLiteQuery subscription;

    /**
     * Cached from ProgressCallback.cancel. buildResolve copies them when they are non-null, and
     * giftDataClick treats a null secondaryState as a reason to fetch usage first.
     */
    private GiftingAllowance primaryState;
    private GiftOffer secondaryState;
    /**
     * True only while a usage request made for giftDataClick is pending, so that the answer opens
     * data gifting instead of FamilyGiftingActivity; seeAllCharges clears it before making its own
     * request.
     */
    private boolean giftOnUsage;
    /**
     * The last snackbar shown; onStop and getLastCustomNonConfigurationInstance dismiss it when it
     * is still on screen.
     */
    private Snackbar snackbar;

    /**
     * Static entry points that let code outside the class reach the private requestUsageData and
     * sendUsageLinks.
     */
    public static void requestUsageData(CurrentUsageBottomTabFragment fragment) {
        fragment.requestUsageData();
    }

    public static void sendUsageLinks(CurrentUsageBottomTabFragment fragment) {
        fragment.sendUsageLinks();
    }

    public static CurrentUsageBottomTabFragment newInstance(setPrefetchVector mAccount, RoomSQLiteQuery subscription) {

        CurrentUsageBottomTabFragment currentUsageBottomTabFragment = new CurrentUsageBottomTabFragment();
        Bundle args = new Bundle();
        // Both objects go into the argument bundle as Serializable, so the framework restores them
        // when it recreates the fragment.
        args.putSerializable("account", mAccount);
        args.putSerializable("subscription", subscription);
        currentUsageBottomTabFragment.setArguments(args);
        return currentUsageBottomTabFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            account = (setPrefetchVector) getArguments().getSerializable("account");
            subscription = (RoomSQLiteQuery) getArguments().getSerializable("subscription");
        }

        // Pairs each presenter with the callback object passed alongside it. Postpay usage goes to
        // ProgressCallback, unbilled usage goes to this fragment as an UnbilledUsageView, and
        // allowances go to UsageViewCallback.
        asInterface(new CurrentUsageBottomTabFragment.ProgressCallback(), usagePresenter);
        asInterface(this, unbilledUsageLoader);
        asInterface(new CurrentUsageBottomTabFragment.UsageViewCallback(), linkTracker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_usage_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // The allowance refresh date is formatted with the DTH pattern and inserted into the
        // allowances-info string.
        String isoDate = ApiDateFormatter.getDefaultImpl(account.getAllowanceRefreshDate(),
                ApiDateFormatter.cancel.DTH);
        Spanned textForRefresh = stringFormatter.Cancellable(getString(R.string.currentUsage_allowancesShared_allowancesInfo), isoDate);
        tvRefreshDate.setText(textForRefresh);

        // Throughout this class this helper shows or hides views according to the boolean; here it
        // applies account.isLegalOwner() to btnLastBill.
        KeyboardAndSnackbarHelper.onTransact(account.isLegalOwner(), btnLastBill);

        // In the family case the family layout replaces the allowances layout, and the gift button
        // is shown only when this subscription's holder is the legal owner.
        if (getDrawerToggleDelegate.getDefaultImpl(account, subscription)) {
            familyUsageLayout.setVisibility(View.VISIBLE);
            allowancesLayout.setVisibility(View.GONE);
            btnGiftData.setVisibility(subscription.isLegalOwner() ? View.VISIBLE : View.GONE);
        }
        // Tying the presenter to the view lifecycle rather than the fragment's ends its
        // observation when the view is destroyed, even while the fragment itself lives on.
        getViewLifecycleOwner().getLifecycle().addObserver(presenter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before the fragment resumes; checking isResumed keeps the
        // page-state event to one real display.
        if (isVisibleToUser && isResumed()) {
            AnalyticsStateTracker tracker = analyticsTracker;
            AnalyticsContextData.onTransact builder = tracker.getDefaultViewModelProviderFactory.get();
            builder.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_springboardL2_currentusagetab_channel);
            builder.getLastCustomNonConfigurationInstance = tracker.getDefaultImpl(R.string.anl_springboardL2_currentusagetab_sub_channel);
            builder.cancel = tracker.getDefaultImpl(R.string.anl_springboardL2_currentusagetab_clickstream);
            tracker.onTransact(R.string.anl_springboardL2_currentusagetab_state,
                    builder.asInterface());
        }
    }

    /**
     * A usage request needs all three links. If any is absent, nothing is sent and no
     * ProgressCallback method follows, so a pending gift or charges click gets no answer.
     */
    private void requestUsageData(){
        // Each holder's onTransact() reports whether the named link exists, and Cancellable()
        // yields it.
        setTag<String> billingLinkHolder = readColumns.onTransact(subscription.getLinks(), "billing-account");
        setTag<String> postpayLinkHolder = readColumns.onTransact(subscription.getLinks(), "allowances-postpay");
        setTag<String> dataLinkHolder = readColumns.onTransact(subscription.getLinks(), "allowances-data");

        if (billingLinkHolder.onTransact() && postpayLinkHolder.onTransact()
                && dataLinkHolder.onTransact()) {

            usagePresenter.cancel(billingLinkHolder.Cancellable()
                    , postpayLinkHolder.Cancellable()
                    , dataLinkHolder.Cancellable()
                    , subscription.getMsisdn());

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity becomes the navigation listener only if it implements FamilyManagementHost.
        // The click handlers null-check it, so otherwise they do nothing.
        if (getActivity() instanceof FamilyManagementHost) {
            navigationListener = (FamilyManagementHost) getActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed here so that a retry snackbar does not stay after the fragment stops.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        // Dropped so that the host activity is not held past onStop and so that clicks after stop
        // do nothing.
        navigationListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onViewCreated; the views must not be touched after
        // this point.
        unbinder.unbind();
    }

    /**
     * Failures of the unbilled-usage load; the retry listener is offered on the snackbar's action
     * when the error takes that path.
     */
    @Override
    public final void a_(Throwable t) {
        showError(t, new UnbilledUsageRetryListener(this));
    }

    @OnClick
    void seeLastBill() {
        if (navigationListener != null) {
            navigationListener.onTransact(Screen.SPRINGBOARD_BILLS_AND_PAYMENTS_BILLS, true);
        }
    }

    @OnClick
    void seeAllCharges() {

        // In the family case the charges screen needs fresh usage first: ProgressCallback.cancel
        // opens FamilyGiftingActivity once the answer arrives. Otherwise the screen opens at once
        // with whatever state is cached. giftOnUsage is cleared so the answer takes the charges
        // path, not the gifting one.
        if (getDrawerToggleDelegate.getDefaultImpl(account, subscription)) {
            giftOnUsage = false;
            requestUsageData();
        } else {
            is giftingParams = buildGiftingParams();
            FamilyGiftingState resolve = buildResolve();
            // The same injected field is used as an Activity at the gift-data click, so it must
            // hold the host activity.
            Context context = contextProvider.onTransact_3;
            context.startActivity(FamilyGiftingActivity.onTransact(context, giftingParams, resolve));
        }
    }

    @OnClick
    void seeAllowances() {
        if (navigationListener != null) {
            navigationListener.getDefaultImpl(true);
        }
    }

    @OnClick
    void seeDataUsageBreakdown() {
        // The addons URL resource is wrapped in a HandoverPage and handed to the presenter, which
        // also observes this view's lifecycle.
        String link = getString(R.string.global_urls_addonsEBDC);
        HandoverPage operation = new HandoverPage(link);
        ArgumentChecks.Cancellable(operation, "breakToWebModel");
        
        presenter.asInterface(operation, null);
    }

    @OnClick
    void seeEveryoneButtonClick() {
        if (null != navigationListener) {
            navigationListener.cancel(true);
        }
    }

    @OnClick
    void giftDataClick() {
        // The gift on offer comes with the line's usage (buildResolve copies it): without it, the usage is
        // requested first and ProgressCallback.cancel opens the gifting on its answer.
        if (secondaryState == null) {
            giftOnUsage = true;
            requestUsageData();
            return;
        }
        // The tap is tracked only when the gifting screen really opens, not when a usage fetch is
        // started first.
        giftDataTracker.getDefaultImpl();
        FamilyGiftingState resolve = buildResolve();
        Activity activity = contextProvider.onTransact_3;
        // Started for a result with request code 200, which comes back to the activity's own
        // result handling.
        activity.startActivityForResult(FamilyGiftingDataGiftingActivity.asInterface(activity, resolve, subscription.getMsisdn()), 200);
    }

    @Override
    public final void Cancellable() {

        loadUnbilledUsage();

        if (!getDrawerToggleDelegate.getDefaultImpl(account, subscription)) {
            sendUsageLinks();
        }

        AnalyticsContextData.onTransact builder = analyticsBuilderProvider.get();
        builder.getDefaultImpl = getString(R.string.analytics_springboard);
        AnalyticsContextData state = builder.asInterface();
        navigator.asInterface(
                getString(R.string.analytics_springboard_paymL2Tabs),
                state);
    }

    /**
     * Unlike requestUsageData there is no presence check here: the four getDefaultImpl values are
     * forwarded as they are, three from the subscription links and the account's "self".
     */
    private void sendUsageLinks() {
        linkTracker.asInterface(
                readColumns.onTransact(subscription.getLinks(), "allowances-data").getDefaultImpl(),
                readColumns.onTransact(subscription.getLinks(), "allowances-postpay").getDefaultImpl(),
                readColumns.onTransact(account.getLinks(), "self").getDefaultImpl(),
                readColumns.onTransact(subscription.getLinks(), "add-ons").getDefaultImpl());
    }

    @Override
    public final void getLastCustomNonConfigurationInstance() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 1 is the request made in asInterface(result). Any non-empty result reruns the title
        // update whether or not the permission was granted, because updateExtraChargesTitle builds
        // a title from the resolved name in both cases.
        if (requestCode == 1 && grantResults.length > 0) {
            updateExtraChargesTitle();
        }
    }

    /**
     * Callbacks of the postpay usage presenter: _access$001 and k_ show and remove a blocking
     * progress dialog, a_ reports errors, and cancel receives the usage pair.
     */
    public final class ProgressCallback implements FamilyGiftingView {

        @Override
        public final void _access$001() {
            // The dialog is added to the child fragment manager only when the check on the
            // "ProgressDialogFragment" tag returns false; k_ finds it by that same tag.
            if (!getDrawerToggleDelegate.cancel(getChildFragmentManager(),
                    "ProgressDialogFragment")) {
                BlockingProgressDialog.cancel(BlockingProgressDialog.asInterface(),
                        getChildFragmentManager());
            }
        }

        @Override
        public final void k_() {
            Fragment fragment;

            fragment = getChildFragmentManager()
                    .findFragmentByTag("ProgressDialogFragment");

            if (fragment instanceof BlockingProgressDialog) {
                ((BlockingProgressDialog) fragment).dismissAllowingStateLoss();
            }
        }

        @Override
        public final void a_(Throwable t) {
            showError(t, new PostpayUsageRetryListener(this));
        }

        @Override
        public final void cancel(makeActive<GiftingAllowance, GiftOffer> usageDetailsCompositeType) {
            CurrentUsageBottomTabFragment.this.primaryState = usageDetailsCompositeType.asInterface;
            CurrentUsageBottomTabFragment.this.secondaryState = usageDetailsCompositeType.onTransact;
            // The flag is reset before giftDataClick runs, so the next answer takes the charges
            // path unless giftDataClick sets the flag again.
            if (giftOnUsage) {
                giftOnUsage = false;
                giftDataClick();
                return;
            }

            is giftingParams = buildGiftingParams();
            FamilyGiftingState resolve = buildResolve();
            Context context = contextProvider.onTransact_3;
            context.startActivity(FamilyGiftingActivity.onTransact(context, giftingParams, resolve));
        }
    }

    /**
     * A valid BaseError decides for itself through handleError. onTryAgain shows a snackbar with
     * the error's message, its call to action and the given retry listener, while onGenericError
     * opens an error screen built from the error. Any other throwable opens a generic error
     * screen.
     */
    private void showError(Throwable t, View.OnClickListener listener) {
        if (ErrorCodeChecks.isValidError(t)) {

            final Resources resources = getResources();
            // The cast relies on every throwable that passes isValidError being a BaseError.
            final BaseError error = (BaseError) t;

            error.handleError(new CardErrorHandler() {
                @Override
                public final void onTryAgain() {

                    // The host activity must implement FragmentHostScreen, otherwise this cast throws
                    // ClassCastException.
                    snackbar = KeyboardAndSnackbarHelper.asInterface(
                            ((FragmentHostScreen) getActivity()).onTransact(),
                            resources.getString(error.getErrorMessage()),
                            resources.getString(error.getErrorCta()), listener);

                    snackbar.show();
                }

                @Override
                public final void onGenericError() {

                    ErrorScreenParams.asInterface errorBuilder =
                            new ErrorScreenParams.asInterface(resources).Cancellable(error);
                    ErrorScreenParams.cancel(errorBuilder.asInterface, true);

                    ErrorScreenParams errorModel = errorBuilder.asInterface;
                    Context context = contextProvider.onTransact_3;
                    context.startActivity(ErrorActivity.Cancellable(context, errorModel));
                }
            });
        } else {
            // No error details are available here, so the builder's default content is used
            // instead of Cancellable(error).
            ErrorScreenParams.asInterface errorBuilder =
                    new ErrorScreenParams.asInterface(getResources()).asInterface();
            ErrorScreenParams.cancel(errorBuilder.asInterface, true);

            ErrorScreenParams errorModel = errorBuilder.asInterface;
            Context context = contextProvider.onTransact_3;
            context.startActivity(ErrorActivity.Cancellable(context, errorModel));
        }
    }

    /**
     * Only when the subscription has an "unbilled-usage" link; the result then reaches
     * asInterface(result) on this fragment through the pairing made in onCreate.
     */
    public final void loadUnbilledUsage() {
        setTag<String> unbilledUsageHolder = readColumns.onTransact(subscription.getLinks(), "unbilled-usage");
        if (unbilledUsageHolder.onTransact()) {
            unbilledUsageLoader.onTransact(unbilledUsageHolder.Cancellable());
        }
    }

    private void updateExtraChargesTitle() {
        // Resolves a display name for the line's msisdn, with avatar_m as the fallback drawable.
        ContactName logoInfoHolder = contactNameResolver.getDefaultImpl(subscription.getMsisdn(), R.drawable.avatar_m);

        // Both branches format the same resolved name; the check on it only chooses between the
        // NoName title and the normal one.
        if (BlankTextCheck._access$001(logoInfoHolder.Cancellable)) {
            extraChargesTitleTextView.setText(stringFormatter
                    .Cancellable(getString(R.string.springboard_paymL2Tabs_usageTitleFGNoName), logoInfoHolder.Cancellable));
        } else {
            extraChargesTitleTextView.setText(stringFormatter
                    .Cancellable(getString(R.string.springboard_paymL2Tabs_usageTitleFG), logoInfoHolder.Cancellable));
        }
    }

    /**
     * Collects the subscription's links by relation name, plus ownership flags, the msisdn and the
     * refresh date, into an is.onTransact builder for FamilyGiftingActivity.
     */
    private is buildGiftingParams() {
        is.onTransact elements = new is.onTransact();

        elements.getDefaultImpl = readColumns.onTransact(subscription.getLinks(), "add-ons").getDefaultImpl();
        elements.Cancellable = readColumns.onTransact(subscription.getLinks(), "add-ons-available").getDefaultImpl();
        elements.onRetainCustomNonConfigurationInstance = readColumns.onTransact(subscription.getLinks(), "unbilled-usage").getDefaultImpl();
        elements.getLifecycle = readColumns.onTransact(subscription.getLinks(), "device-used").getDefaultImpl();
        elements.getLastCustomNonConfigurationInstance = subscription.getMsisdn();
        // A null or single-entry subscription list gives SINGLE_CTN, while two or more
        // subscriptions give MULTI_CTN.
        final boolean multiCtnFlag = account.getSubscriptions() != null && account.getSubscriptions().size() > 1;
        elements.cancel = multiCtnFlag ? CtnType.MULTI_CTN : CtnType.SINGLE_CTN;
        elements.onSaveInstanceState = readColumns.onTransact(subscription.getLinks(), "subscription-control").getDefaultImpl();
        elements.onCreate = subscription.isLegalOwner();
        elements.getSavedStateRegistry = subscription.isEndUser();
        elements.getViewModelStore = getDrawerToggleDelegate.getDefaultImpl(account, subscription);
        elements.onRetainNonConfigurationInstance = readColumns.onTransact(subscription.getLinks(), "allowances-postpay").getDefaultImpl();
        elements.ComponentActivity$1 = readColumns.onTransact(subscription.getLinks(), "allowances-data").getDefaultImpl();
        elements.asInterface = account.getAllowanceRefreshDate();
        elements.onBackPressed = true;
        elements.access$001 = readColumns.onTransact(subscription.getLinks(), "content-lock").getDefaultImpl();
        elements.run = readColumns.onTransact(subscription.getLinks(), "self").getDefaultImpl();
        elements.onTransact = readColumns.onTransact(account.getLinks(), "self").getDefaultImpl();
        elements.ComponentActivity = subscription.isCompanionDevicePlan();
        elements.getDefaultViewModelProviderFactory = readColumns.onTransact(subscription.getLinks(), "free-data-usage").getDefaultImpl();

        return new is(elements, (byte) 0);
    }

    /**
     * Always marks the role as LEGAL_OWNER and sets onCreate false. Fields from
     * primaryState.asInterface and secondaryState are copied only when these are present;
     * otherwise they keep FamilyGiftingState's defaults.
     */
    private FamilyGiftingState buildResolve() {
        FamilyGiftingState nudgeInfoParcel = new FamilyGiftingState();
        nudgeInfoParcel.ComponentActivity$NonConfigurationInstances = LineUserRole.LEGAL_OWNER;
        nudgeInfoParcel.onTransact = account.getAccountNumber();
        nudgeInfoParcel.cancel = readColumns.onTransact(account.getLinks(), "self").getDefaultImpl();
        nudgeInfoParcel.ComponentActivity = readColumns.onTransact(subscription.getLinks(), "data-gifts").getDefaultImpl();

        nudgeInfoParcel.getLastCustomNonConfigurationInstance = readColumns.onTransact(subscription.getLinks(), "allowances-data").getDefaultImpl();
        nudgeInfoParcel.onCreate = false;

        if (primaryState != null && primaryState.asInterface != null) {
            nudgeInfoParcel.Cancellable = primaryState.asInterface.onTransact;
            nudgeInfoParcel.getSavedStateRegistry = primaryState.asInterface.onCreate;
            nudgeInfoParcel.ComponentActivity$2 = primaryState.asInterface.getOnBackPressedDispatcher;
        }

        if (secondaryState != null) {
            nudgeInfoParcel.access$001 = secondaryState.cancel.toString();
            nudgeInfoParcel.getDefaultViewModelProviderFactory = setTag.getDefaultImpl(secondaryState.getLifecycle)
                    .asInterface(0)
                    .intValue();
            nudgeInfoParcel.getLifecycle = secondaryState.getDefaultViewModelProviderFactory;
            nudgeInfoParcel.onRetainCustomNonConfigurationInstance = secondaryState.getOnBackPressedDispatcher;
            nudgeInfoParcel.onStateChanged = secondaryState.onBackPressed;
            nudgeInfoParcel.onSaveInstanceState = secondaryState.Cancellable;
            nudgeInfoParcel.run = secondaryState.getDefaultImpl;
            nudgeInfoParcel.getOnBackPressedDispatcher = secondaryState.access$001;
            nudgeInfoParcel.onRetainNonConfigurationInstance = secondaryState.onCreate;
            nudgeInfoParcel.asInterface = secondaryState.onTransact;
            nudgeInfoParcel.getViewModelStore = secondaryState.getLastCustomNonConfigurationInstance;
            nudgeInfoParcel.getDefaultImpl = secondaryState.asInterface;
        }

        return nudgeInfoParcel;
    }

    @Override
    public final void asInterface(Multimaps$UnmodifiableMultimap result) {
        if (getDrawerToggleDelegate.getDefaultImpl(account, subscription)) {
            updateExtraChargesTitle();
            if (!dispatcher.OnBackPressedDispatcher$OnBackPressedCancellable()) {
                permissionHelper.Cancellable(this, 1,
                        () -> CurrentUsageBottomTabFragment.this.updateExtraChargesTitle(), ScreenPermissions.getDefaultImpl);
            }
        }

        // Stays 0 when parsing fails, so a bad amount produces the zero info text and a hidden
        // see-all-charges button.
        float extraChargesCost = 0;

        // The period is shown only when both the start date and the end date are present; the
        // start is formatted with DTH_MMM and the end with DTH_MMM_YYYY, and both go into the
        // date-range string.
        if (TextUtils.isEmpty(result.Cancellable) || TextUtils.isEmpty(result.asInterface)) {
            KeyboardAndSnackbarHelper.onTransact(false, txtPeriod);
        } else {
            KeyboardAndSnackbarHelper.onTransact(true, txtPeriod);

            String formattedStartDate = ApiDateFormatter.getDefaultImpl(result.Cancellable, ApiDateFormatter.cancel.DTH_MMM);
            String formattedEndDate = ApiDateFormatter.getDefaultImpl(result.asInterface, ApiDateFormatter.cancel.DTH_MMM_YYYY);

            Spanned periodText = stringFormatter.Cancellable(getString(R.string.springboard_paymL2Tabs_dateRange),
                    formattedStartDate, formattedEndDate);
            txtPeriod.setText(periodText);
        }

        try {
            // A null or empty amount is replaced by a fallback string from
            // Multimaps$UnmodifiableMultimap.Cancellable before parsing.
            String usageAmount = (result.cancel == null || result.cancel.length() == 0)
                    ? Multimaps$UnmodifiableMultimap.Cancellable((byte) KeyEvent.getDeadChar(0, 0),
                            -40 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 2052908505,
                            -1904983251 - TextUtils.lastIndexOf("", '0', 0),
                            (short) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()
                    : result.cancel;

            // For example "12.50" parses to 12.5 and is shown through amountBold with the original
            // text, while "0.00" parses to 0 and uses amountZeroBold. An unparsable value leaves
            // the text unchanged.
            extraChargesCost = Float.parseFloat(usageAmount);
            if (extraChargesCost == 0) {
                tvExtraChargesCost.setText(stringFormatter.Cancellable(getString(R.string.global_common_amountZeroBold)));
            } else {
                tvExtraChargesCost.setText(stringFormatter.Cancellable(getString(R.string.global_common_amountBold), usageAmount));
            }
        } catch (NumberFormatException e) {
        }

        // An exact comparison works here because any zero string such as "0.00" parses to exactly
        // 0f.
        final boolean isExtraChargesZero = extraChargesCost == 0f;
        if (isExtraChargesZero) {
            additionalInfo.setText(stringFormatter.Cancellable(getString(R.string.springboard_paymL2Tabs_usageInfoZero)));
        } else {
            additionalInfo.setText(stringFormatter.Cancellable(getString(R.string.springboard_paymL2Tabs_usageInfo)));
        }

        KeyboardAndSnackbarHelper.onTransact(!isExtraChargesZero, btnSeeAllCharges);
    }

    /**
     * The start and end callbacks of the unbilled-usage load are empty, so that load shows no
     * progress UI.
     */
    @Override
    public final void _access$001() {
    }

    @Override
    public final void k_() {
    }

    /**
     * Pages are inflated on demand from one layout per addon. Each page is the inflated view
     * itself, which is what destroyItem removes and isViewFromObject compares.
     */
    static final class CurrentUsageTrialPremiumAddonAdapter extends PagerAdapter {

        private List<PremiumTrialAddon> items;
        private Context context;

        CurrentUsageTrialPremiumAddonAdapter(Context context, List<PremiumTrialAddon> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public final int getCount() {
            // items must not be null; the only construction site passes a non-empty list.
            return items.size();
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_current_usage_premium_item, container, false);
            PagerAdapterViewHolder adapterViewHolder = new PagerAdapterViewHolder(layout);

            final PremiumTrialAddon model = items.get(position);
            adapterViewHolder.addonImage.setImageResource(model.Cancellable);
            adapterViewHolder.addonImage.setContentDescription(model.onTransact);
            adapterViewHolder.infoText.setText(model.getDefaultImpl);
            adapterViewHolder.addonDescription.setText(model.asInterface);
            // Inserted at index 0. Page identity comes from isViewFromObject, not from the child
            // order in the container.
            container.addView(layout, 0);
            return layout;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        static class PagerAdapterViewHolder {

            @BindView(R.id.addon_image)
            ImageView addonImage;

            @BindView(R.id.addon_info)
            TextView infoText;

            @BindView(R.id.addon_description)
            TextView addonDescription;

            /**
             * Binds the three views through ButterKnife; the returned Unbinder is not kept, so the
             * views stay referenced as long as the holder is.
             */
            PagerAdapterViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Callbacks of the allowances loader. It fills the allowance count, the breakdown button and
     * the addon pager. Its counters are static, so every instance shares them.
     */
    public final class UsageViewCallback implements CurrentUsageAllowancesView {
        // Counters updated on every callback; their parity selects some of the branches below.
        private static int counterA = 0;
        private static int counterB = 1;
        private static char[] encoded = new char[]{24};

        @Override
        public final void _access$001() {
            counterB = (counterA + 103) % 128;
            // The start and end callbacks swap
            // allowancesLayout between the Cancellable_3 view and the state set through
            // cancel(int).
            makeFragmentName layout = allowancesLayout;
            // Acts only when Cancellable_3 is not already visible, so a repeated call leaves the
            // layout as it is.
            if (layout.Cancellable_3.getVisibility() != View.VISIBLE) {
                layout.cancel(View.GONE);
                layout.Cancellable_3.setVisibility(View.VISIBLE);
                counterB = (counterA + 115) % 128;
            }
            counterB = (counterA + 29) % 128;
        }

        @Override
        public final void k_() {
            counterA = (counterB + 53) % 128;
            makeFragmentName layout = allowancesLayout;
            // Reverses the swap unconditionally, whatever the current state.
            layout.Cancellable_3.setVisibility(View.GONE);
            layout.cancel(View.VISIBLE);
            counterB = (counterA + 61) % 128;
        }

        @Override
        public final void a_(Throwable t) {
            int i4 = counterA + 125;
            counterB = i4 % 128;
            // 8 is the value of View.GONE.
            int visibility = 8;
            View view;
            if (i4 % 2 == 0) {
                txtAllowancesNumber.setText(buildText(PhoneNumberUtils.isStartsPostDial('h') | true, new int[]{0, 1, 0, 0}, new byte[]{0}).intern());
                view = CurrentUsageBottomTabFragment.this.btnSeeDataUsageBreakdown;
                visibility = 6;
            } else {
                txtAllowancesNumber.setText(buildText(!PhoneNumberUtils.isStartsPostDial('0'), new int[]{0, 1, 0, 0}, new byte[]{0}).intern());
                view = CurrentUsageBottomTabFragment.this.btnSeeDataUsageBreakdown;
            }
            view.setVisibility(visibility);

            counterB = (counterA + 19) % 128;
        }

        @Override
        public final void Cancellable(UsageAllowanceCount usageDetailsWrapper) {
            counterB = (counterA + 115) % 128;
            // The count is shown as plain digits, and the breakdown button appears only when the
            // wrapper's onTransact flag is set.
            CurrentUsageBottomTabFragment.this.txtAllowancesNumber.setText(String.valueOf(usageDetailsWrapper.cancel));

            if (usageDetailsWrapper.onTransact) {
                CurrentUsageBottomTabFragment.this.btnSeeDataUsageBreakdown.setVisibility(View.VISIBLE);
                return;
            }
            CurrentUsageBottomTabFragment.this.btnSeeDataUsageBreakdown.setVisibility(View.GONE);
            int i4 = counterA + 1;
            counterB = i4 % 128;
            if (i4 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        }

        @Override
        public final void Cancellable(List<PremiumTrialAddon> addons) {
            // With one addon the indicator is hidden. With more than one, it is shown only when
            // counterA + 101 is odd.
            if (addons != null && !addons.isEmpty()) {
                counterB = (counterA + 117) % 128;
                boolean showIndicator;
                if (addons.size() != 1) {
                    int i3 = counterA + 101;
                    counterB = i3 % 128;
                    showIndicator = i3 % 2 != 0;
                } else {
                    showIndicator = false;
                }
                KeyboardAndSnackbarHelper.onTransact(showIndicator, circleIndicator);
                viewPager.setAdapter(new CurrentUsageTrialPremiumAddonAdapter(getActivity(), addons));
                // Keeps every page alive; for example, three addons give a limit of 2.
                viewPager.setOffscreenPageLimit(addons.size() - 1);
                circleIndicator.setViewPager(viewPager);
                KeyboardAndSnackbarHelper.onTransact(true, plusImageView);
                return;
            }
            // A null or empty list hides the pager, the plus image and the indicator together.
            KeyboardAndSnackbarHelper.onTransact(false, viewPager, plusImageView, circleIndicator);
        }

        @Override
        public final void onTransact() {
            boolean a2;
            int i2 = counterB + 27;
            counterA = i2 % 128;
            if (i2 % 2 == 0) {
                a2 = getActivity() instanceof FragmentHostScreen;
            } else {
                a2 = getActivity() instanceof FragmentHostScreen;
                Object[] objArr = null;
                int length = objArr.length;
            }
            // The retry snackbar needs the FragmentHostScreen's view, so nothing is shown for
            // other hosts.
            if (!a2) {
                return;
            }
            snackbar = KeyboardAndSnackbarHelper.getDefaultImpl(((FragmentHostScreen) getActivity()).onTransact(),  new UsageAllowancesRetryListener(this));
            snackbar.show();
            counterA = (counterB + 21) % 128;
        }

        /**
         * Copies iArr[1] chars of encoded from iArr[0]. With bArr, each char becomes twice its
         * value, plus one when its flag selects that, minus the previous result; which flag value
         * selects depends on counter parity. Then iArr[3] > 0 rotates, z reverses and iArr[2] > 0
         * subtracts that value from each char.
         */
        private static String buildText(boolean z, int[] iArr, byte[] bArr) {
            counterA = (counterB + 7) % 128;
            int i4 = iArr[0];
            int i5 = iArr[1];
            int i7 = iArr[2];
            int i6 = iArr[3];
            char[] cArr2 = new char[i5];
            System.arraycopy(encoded, i4, cArr2, 0, i5);
            if (bArr != null) {
                char[] cArr3 = new char[i5];
                char c = 0;
                for (int i8 = 0; i8 < i5; i8++) {
                    int i9 = counterB + 39;
                    counterA = i9 % 128;
                    boolean addOne = i9 % 2 != 0 ? bArr[i8] == 0 : bArr[i8] == 1;
                    if (addOne) {
                        cArr3[i8] = (char) (((cArr2[i8] << 1) + 1) - c);
                    } else {
                        cArr3[i8] = (char) ((cArr2[i8] << 1) - c);
                    }
                    c = cArr3[i8];
                    counterB = (counterA + 7) % 128;
                }
                cArr2 = cArr3;
            }
            if (i6 > 0) {
                char[] cArr4 = new char[i5];
                System.arraycopy(cArr2, 0, cArr4, 0, i5);
                // Left rotation by i6: for five chars "abcde" and i6 = 2, i14 is 3 and the result
                // is "cdeab".
                int i14 = i5 - i6;
                System.arraycopy(cArr4, 0, cArr2, i14, i6);
                System.arraycopy(cArr4, i6, cArr2, 0, i14);
            }
            if (z) {
                counterA = (counterB + 93) % 128;
                char[] cArr5 = new char[i5];
                for (int i18 = 0; i18 < i5; i18++) {
                    // Reverses the order, so "abc" becomes "cba".
                    cArr5[i18] = cArr2[(i5 - i18) - 1];
                }
                counterA = (counterB + 43) % 128;
                cArr2 = cArr5;
            }
            if (i7 > 0) {
                for (int i21 = 0; i21 < i5; i21++) {
                    cArr2[i21] = (char) (cArr2[i21] - iArr[2]);
                }
            }
            return new String(cArr2);
        }
    }

}
