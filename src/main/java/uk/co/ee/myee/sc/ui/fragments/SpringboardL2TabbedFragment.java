/*
 * Builds the second-level springboard home screen for one subscription. newInstance packs the
 * inputs into arguments, and onCreate reads them back, derives msisdn, payment type and the
 * data-only flag, and pairs this fragment and its two inner observers with their presenters.
 * onCreateView then picks the background colour, help index and child content fragment, builds the
 * bottom tab pager, and starts the badge or boosts loads. Presenter results and sliding-panel
 * events come back into viewState or bottomTabs, while onResume and onPause handle usage
 * recording, the no-network screen and deep-link panel expansion.
 */
package uk.co.ee.myee.sc.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import o.HomeTabsPresenters;
import io.reactivex.Flowable;
import o.HomeAllowancesFragment;
import o.HomeTabsBadges;
import o.RemoteConfigFeature;
import o.UsageMessage;
import o.UsageMessagePresenter;
import o.Multimaps$TransformedEntriesMultimap$3;
import o.Connectivity;
import o.PermissionChecker;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;
import o.HtmlTextFormatter;
import o.PrepayAllowancesLink;
import javax.inject.Inject;
import o.ScreenToolbarState;
import o.EmptyValueOnError;
import o.NeverStopPredicate;
import o.HomeTabsStateCombiner;
import o.AnalyticsStateTracker;
import o.LinkAndHelpNavigator;
import o.AnalyticsContextData;
import o.KeyboardAndSnackbarHelper;
import o.FragmentPermissionRequester;
import o.NewAddonsMapper;
import o.drawHorizontalDivider;
import o.HomeScreenTracker;
import o.HomeTabsPresenter;
import o.LinePaymentType;
import o.BoostsTabOpener;
import o.getDrawerToggleDelegate;
import io.reactivex.internal.functions.ObjectHelper;
import o.AvailableBoostsPresenter;
import o.BoostsTabView;
import o.LineDeviceBody;
import o.BillsTabOpener;
import o.HomeTabsView;
import o.NumberAvatarProvider;
import o.ScreenToolbarHost;
import o.InjectedPresenterFragment;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.functions.Function;
import o.readColumns;
import o.ScreenPermissions;
import o.saveState;
import o.saveState$3;
import o.saveState$5;
import o.setIconified;
import io.reactivex.internal.operators.flowable.FlowableTakeUntilPredicate;
import o.setTag;
import o.UsageMessageView;

import shared.Account;
import shared.BillsData;
import shared.MenuItemType;
import shared.PacksData;
import shared.Person;
import shared.Screen;
import shared.ScreenTracker;
import shared.Subscription;
import uk.co.ee.myee.R;
import uk.co.ee.myee.common.util.exception.AppUrlMissingException;
import uk.co.ee.myee.sc.ui.error.NoNetworkCoverageActivity;

/**
 * Fragment for the second-level springboard. It picks a home layout for prepay, postpay or a
 * closed account, builds the bottom tab pager, and starts the data loads for the current
 * subscription. Every change to viewState is published by passing a new ScreenToolbarState
 * wrapping it to stateStore.
 */
public class SpringboardL2TabbedFragment extends InjectedPresenterFragment implements saveState.onTransact, UsageMessageView, drawHorizontalDivider.Cancellable {
    /**
     * Argument keys shared by newInstance and onCreate; a key changed in only one place makes that
     * value read back as null.
     */
    private static final String SUBSCRIBER = "subscription";
    private static final String PERSON = "person";
    private static final String ACCOUNT = "account";
    private static final String PACKS = "packs";
    private static final String BILLS = "bills";
    private static final String INIT_SCREEN = "init-screen";
    /**
     * Tag given to the postpay child fragment when it replaces springboardRoot, so the child
     * fragment manager can find it by tag.
     */
    private static final String POSTPAY_L2_FRAGMENT = "PostpayL2Fragment";
    /**
     * Passed to permissionHelper and matched again in onRequestPermissionsResult before the avatar
     * is reloaded.
     */
    private static final int REQUEST_CODE_PERMISSIONS_PROFILE_PICTURE = 1;

    /**
     * Stores every input as a fragment argument so the values survive fragment recreation by the
     * system; packList goes in as a Parcelable and the rest as Serializable, and any of them may
     * be null.
     */
    public static SpringboardL2TabbedFragment newInstance(Person person, Subscription subscriber, Account account, BillsData bills, PacksData packList, Screen init) {
        SpringboardL2TabbedFragment x = new SpringboardL2TabbedFragment();
        Bundle args = new Bundle();
        args.putSerializable(SUBSCRIBER, subscriber);
        args.putSerializable(PERSON, person);
        args.putSerializable(ACCOUNT, account);
        args.putParcelable(PACKS, packList);
        args.putSerializable(BILLS, bills);
        args.putSerializable(INIT_SCREEN, init);
        x.setArguments(args);
        return x;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their initial values: empty msisdn, POSTPAY, not
        // data-only, and subscription still at setTag.cancel().
        if (getArguments() != null) {
            this.subscription = setTag.getDefaultImpl((Subscription) getArguments().getSerializable(SUBSCRIBER));
            this.person = (Person) getArguments().getSerializable(PERSON);
            this.accountInfo = (Account) getArguments().getSerializable(ACCOUNT);
            this.packs = getArguments().getParcelable(PACKS);
            this.initScreen = (Screen) getArguments().getSerializable(INIT_SCREEN);

            // The unwrapped subscription is null-checked here because the serialized argument
            // itself may be null; the else branch then falls back to the same defaults the fields
            // start with.
            Subscription subscription = this.subscription.getDefaultImpl();

            if (subscription != null) {
                // Keeps the earlier msisdn (empty by default) when the subscription has none, so
                // msisdn is never null when loadAvatar passes it to avatarLoader.
                this.msisdn = subscription.getMsisdn() != null ? subscription.getMsisdn() : this.msisdn;
                // Prepay wins when both flags are set. A line that is neither becomes UNDEFINED,
                // which matches neither content branch in onCreateView, so no child fragment is
                // added for it.
                this.accountType = subscription.isPrepay() ? LinePaymentType.PREPAY : subscription.isPostpay() ? LinePaymentType.POSTPAY : LinePaymentType.UNDEFINED;
                this.dataOnlyPlan = subscription.isDataOnlyPlan();
            } else {
                this.msisdn = "";
                this.accountType = LinePaymentType.POSTPAY;
                this.dataOnlyPlan = false;
            }
        }

        // Each view is paired with its presenter: this fragment as UsageMessageView with
        // usageRecorder, DataRemainingObserver with springboardPresenter, and
        // NotificationDotObserver with boostsPresenter. Doing this in onCreate means the pairings
        // exist before onCreateView starts any load.
        asInterface(this, usageRecorder);
        asInterface(new DataRemainingObserver(), springboardPresenter);
        asInterface(new NotificationDotObserver(), boostsPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_springboard_home, container, false);

        Context context = getContext();
        if (context != null) {
            // White only for an open postpay account; prepay, undefined and closed accounts get
            // dark aqua. The colour is skipped when no context is attached.
            view.setBackgroundColor(ContextCompat.getColor(context, (accountType.isPostpay() && !getDrawerToggleDelegate.onTransact(accountInfo))
                    ? R.color.ee_white_background
                    : R.color.ee_aqua_dark));
        }

        // Binds slidingLayout and bottomTabs. Every later use of them in this method depends on
        // this binding, and onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);

        // A permission request is created only when the permissionChecker call returns false, with
        // loadAvatar as its callback. Otherwise permissionRequest stays null, which onPause treats
        // like a request that is not pending.
        if (!permissionChecker.OnBackPressedDispatcher$OnBackPressedCancellable()) {
            permissionRequest = permissionHelper.Cancellable(this, REQUEST_CODE_PERMISSIONS_PROFILE_PICTURE, this::loadAvatar, ScreenPermissions.getDefaultImpl);
        }

        // Runs once now whatever the permission outcome, and again from the request callback or
        // from onRequestPermissionsResult once the permission is granted.
        loadAvatar();

        // Help index choice. Prepay gets the prepay index. For a present, gifting-eligible
        // subscription, a non-null legal-owner account gets the legal-owner index, and otherwise
        // the end-user index applies if the subscription says end user. Every other case,
        // including a null accountInfo, gets the plain postpay index. Example: a postpay,
        // gifting-eligible line whose accountInfo is not legal owner and whose subscription is end
        // user gets POSTPAY_L2_FAMILY_GIFTING_END_USER.
        viewState.Cancellable_3 = accountType.isPrepay()
                ? Multimaps$TransformedEntriesMultimap$3.PREPAY_L2_USER__SPRINGBOARD_HELP_INDEX
                : subscription.onTransact() && subscription.Cancellable().isGiftingEligible()
                ? (accountInfo != null ? (accountInfo.isLegalOwner()
                ? Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_FAMILY_GIFTING_LEGAL_OWNER__SPRINGBOARD_HELP_INDEX
                : subscription.Cancellable().isEndUser()
                ? Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_FAMILY_GIFTING_END_USER__SPRINGBOARD_HELP_INDEX
                : Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX
        ) : Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX)
                : Multimaps$TransformedEntriesMultimap$3.POSTPAY_L2_USER__SPRINGBOARD_HELP_INDEX;

        stateStore.asInterface(new ScreenToolbarState(viewState, (byte) 0));

        // For a closed account the help index is cleared. applyBackgroundColor then publishes that
        // cleared index together with the white colour, and AccountClosedFragment replaces the
        // normal content.
        if (getDrawerToggleDelegate.onTransact(accountInfo)) {
            viewState.Cancellable_3 = null;
            applyBackgroundColor(R.color.ee_white);
            getChildFragmentManager().beginTransaction().replace(R.id.springboardRoot, AccountClosedFragment.newInstance(false)).commit();
        } else {
            if (accountType.isPrepay()) {
                applyBackgroundColor(R.color.ee_white);
                getChildFragmentManager().beginTransaction().replace(R.id.springboardRoot, PrepayAllowancesLink.onTransact()).commit();
            } else if (accountType.isPostpay()) {
                applyBackgroundColor(R.color.ee_aqua);
                // Only the postpay child is committed allowing state loss; the closed and prepay
                // children use a plain commit.
                getChildFragmentManager().beginTransaction().replace(R.id.springboardRoot, HomeAllowancesFragment.getDefaultImpl(), POSTPAY_L2_FRAGMENT).commitAllowingStateLoss();
            }
        }

        // Compared with ==, so only exactly POSTAY-typed lines count. A suspended postpay account
        // gets a disabled panel and tabs drawn in disabled mode.
        boolean isMCA = this.accountInfo.isAccountSuspended() && accountType == LinePaymentType.POSTPAY;

        slidingLayout.setEnabled(!isMCA);
        bottomTabs.setDisableModeAppearance(isMCA);

        // Tabs are hidden only for an open, prepay, data-only line. For example, a prepay line
        // with dataOnlyPlan false, any postpay or undefined line, and any closed account all show
        // the tab bar.
        if (getDrawerToggleDelegate.onTransact(accountInfo) || !accountType.isPrepay() || !dataOnlyPlan) {
            bottomTabs.setVisibility(View.VISIBLE);
            bottomTabs.setUsername(person.getFirstName());
            // The name stands on the view's background (onCreateView): white on dark aqua.
            if (!accountType.isPostpay() || getDrawerToggleDelegate.onTransact(accountInfo)) ((TextView) bottomTabs.findViewById(R.id.bottomTabsUsername)).setTextColor(Color.WHITE);

            // Build the tab pager and one custom tab view per page
            saveState tabs = this.bottomTabs;
            FragmentManager childFragmentManager = getChildFragmentManager();
            HtmlTextFormatter mapper = titleMapper;
            Subscription currentSubscription = subscription.getDefaultImpl();
            Account account = this.accountInfo;
            PacksData packList = packs;
            saveState.getDefaultImpl adapter;
            // Prepay subscriptions get the adapter built from packs and the two add-ons links.
            // Everything else, including a null subscription, gets the account-based adapter.
            if (currentSubscription != null && currentSubscription.isPrepay()) {
                String addOnsLink = readColumns.onTransact(currentSubscription.getLinks(), "add-ons").getDefaultImpl();
                String addOnsAvailableLink = readColumns.onTransact(currentSubscription.getLinks(), "add-ons-available").getDefaultImpl();
                adapter = new saveState.Cancellable(childFragmentManager, currentSubscription, packList, addOnsLink, addOnsAvailableLink);
            } else {
                adapter = new saveState.asInterface(childFragmentManager, currentSubscription, account, tabs.onTransact);
            }
            // The adapter is attached only when tabs.asInterface is false, but the tab views below
            // are built from this adapter either way.
            if (!tabs.asInterface) {
                tabs.cancel_3.setAdapter(adapter);
                // Legal owners keep two pages alive on each side of the current one, and other
                // users keep one.
                if (account.isLegalOwner()) {
                    tabs.cancel_3.setOffscreenPageLimit(2);
                } else {
                    tabs.cancel_3.setOffscreenPageLimit(1);
                }
            }
            boolean accountOpen = !getDrawerToggleDelegate.onTransact(account);
            // One custom tab view per adapter page. adapter.cancel(i) gives a pair whose first
            // element is used as the icon resource and whose second is used as the title string
            // resource.
            for (int i = 0; i < adapter.getCount(); i++) {
                View tabView = LayoutInflater.from(tabs.getContext()).inflate(R.layout.item_tab, tabs.Cancellable, false);
                Pair pair = adapter.cancel(i);
                TextView title = (TextView) tabView.findViewById(R.id.tab_title);
                ImageView image = (ImageView) tabView.findViewById(R.id.tab_image);
                View separator = tabView.findViewById(R.id.tabSeparatorView);
                // Open accounts get the postpay text size and a pre-draw listener on each title;
                // closed accounts keep the size from the item layout.
                if (accountOpen) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabs.getResources().getDimension(R.dimen.paym_tab_text_size));
                    title.getViewTreeObserver().addOnPreDrawListener(new saveState$3(tabs, title));
                }
                // The flag passed with the separator is true only on a closed account for tabs
                // after the first. For example, tab 0 gets false and tab 1 gets true.
                KeyboardAndSnackbarHelper.onTransact(!accountOpen && i != 0, new View[]{separator});
                image.setColorFilter(tabs.getDefaultImpl);
                title.setTextColor(tabs.getDefaultImpl);
                image.setImageResource(((Integer) pair.first).intValue());
                // The title string is passed through titleMapper before display.
                title.setText(mapper.Cancellable(tabs.getContext().getString(((Integer) pair.second).intValue())));
                TabLayout layout = tabs.Cancellable;
                layout.addTab(layout.newTab().setCustomView(tabView));
            }
            // Open accounts use the one-line postpay bar height; closed accounts use the prepay
            // bar height.
            if (accountOpen) {
                tabs.onTransact(tabs.getResources().getDimensionPixelSize(R.dimen.paym_bottom_tab_height_one_line));
            } else {
                tabs.onTransact(tabs.getResources().getDimensionPixelSize(R.dimen.payg_bottom_tab_height));
            }
            // Links both directions: swiping pages moves the selected tab, and tab selection is
            // handed to saveState$5 together with the pager.
            tabs.cancel_3.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs.Cancellable));
            tabs.Cancellable.addOnTabSelectedListener(new saveState$5(tabs, tabs.cancel_3));
            // TabLayout selects the first added tab by itself. This re-selects the tab for the
            // pager's current page when they differ, and is skipped when there are no pages.
            if (adapter.getCount() > 0) {
                int currentItem = tabs.cancel_3.getCurrentItem();
                if (tabs.Cancellable.getSelectedTabPosition() != currentItem) {
                    TabLayout.Tab tab = tabs.Cancellable.getTabAt(currentItem);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }

            bottomTabs.setOnTabClickListener(this);
            // The listener list is guarded by its own lock, and onDestroyView removes this
            // fragment under the same lock. Panel state changes arrive through the
            // Cancellable(state) override below.
            synchronized (slidingLayout.onTransact_3) {
                slidingLayout.onTransact_3.add(this);
            }

            // Load boosts for prepay, otherwise subscription, upgrade and add-on data
            HomeTabsPresenters helper = springboardHelper;
            Subscription loadedSubscription = subscription.getDefaultImpl();
            if (loadedSubscription != null) {
                // Boosts load only for prepay lines that helper.cancel() accepts. A prepay line it
                // rejects falls through to the link-based loads in the else branch.
                if (loadedSubscription.isPrepay() && helper.cancel()) {
                    AvailableBoostsPresenter boosts = helper.onTransact;
                    try {
                        // If the URL lookup throws AppUrlMissingException, the subscribe call is
                        // never reached and the exception is only logged.
                        boosts.Cancellable.Cancellable = boosts.asInterface.getDefaultImpl("boosts-available");
                        boosts.Cancellable.schedulerPreparedSingle().subscribe(boosts.new getDefaultImpl(boosts));
                    } catch (AppUrlMissingException e) {
                        AvailableBoostsPresenter.cancel.error("Missing Boosts Available URL", e);
                    }
                } else {
                    HomeTabsPresenter presenter = helper.getDefaultImpl;
                    setTag<String> selfLink = readColumns.onTransact(loadedSubscription.getLinks(), "self");
                    setTag<String> upgradeLink = readColumns.onTransact(loadedSubscription.getLinks(), "upgrade-eligibility");
                    setTag<String> addOnsLink = readColumns.onTransact(loadedSubscription.getLinks(), "add-ons");
                    List sources = new ArrayList<>();
                    // The combined request needs both the self and the upgrade-eligibility links;
                    // if either is missing, it is skipped entirely.
                    if (upgradeLink.onTransact() && selfLink.onTransact()) {
                        presenter.asInterface.Cancellable = selfLink.Cancellable();
                        presenter.getLifecycle.Cancellable = upgradeLink.Cancellable();
                        // cache() lets any further subscriber reuse the one subscription response
                        // instead of fetching it again.
                        Single subscriptionSource = presenter.asInterface.Cancellable().cache();
                        Single upgradeSource = presenter.getLifecycle.schedulerPreparedSingle();
                        Single deviceSource;
                        // Device data is fetched only when presenter.cancel accepts
                        // RemoteConfigFeature.DENVER. Otherwise the device source emits
                        // setTag.cancel().
                        if (presenter.cancel.Cancellable(RemoteConfigFeature.DENVER)) {
                            Single rawDeviceSource = presenter.ComponentActivity.schedulerPreparedSingle();
                            // The device response is wrapped by setTag.onTransact. On a device
                            // error, the Single returned by EmptyValueOnError.onTransact takes the
                            // failed one's place, so a device failure alone does not fail the zip
                            // unless that replacement fails too.
                            Function<LineDeviceBody, setTag> toOptional = setTag::onTransact;
                            ObjectHelper.requireNonNull(toOptional, "mapper is null");
                            SingleMap mapped = new SingleMap<>(rawDeviceSource, toOptional);
                            EmptyValueOnError resumeFunction = EmptyValueOnError.onTransact;
                            ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
                            deviceSource = new SingleResumeNext<>(mapped, resumeFunction);
                        } else {
                            deviceSource = Single.just(setTag.cancel());
                        }
                        // zip waits for all three results and combines them in
                        // HomeTabsStateCombiner. If any source errors, the whole zip errors and
                        // SingleOnErrorReturn emits HomeTabsBadges(false, false) instead.
                        Single combined = Single.zip(subscriptionSource, upgradeSource, deviceSource, new HomeTabsStateCombiner(presenter));
                        HomeTabsBadges fallback = new HomeTabsBadges(false, false);
                        ObjectHelper.requireNonNull(fallback, "value is null");
                        sources.add(new SingleOnErrorReturn(combined, null, fallback));
                    }
                    // The add-ons request depends only on the add-ons link and runs independently
                    // of the combined request.
                    if (addOnsLink.onTransact()) {
                        presenter.Cancellable.Cancellable = addOnsLink.Cancellable();
                        Single addOnsSource = presenter.Cancellable.schedulerPreparedSingle();
                        NewAddonsMapper addOnsMapper = new NewAddonsMapper(presenter);
                        ObjectHelper.requireNonNull(addOnsMapper, "mapper is null");
                        SingleMap mapped = new SingleMap<>(addOnsSource, addOnsMapper);
                        HomeTabsBadges fallback = new HomeTabsBadges(false, false);
                        ObjectHelper.requireNonNull(fallback, "value is null");
                        sources.add(new SingleOnErrorReturn(mapped, null, fallback));
                    }
                    // With no usable links nothing is subscribed, and
                    // presenter.access$001._access$001() is not called.
                    if (sources.size() > 0) {
                        presenter.access$001._access$001();
                        // merge emits each result as its source completes, in completion order.
                        // With all three links present, the subscriber receives two badge values.
                        Flowable merged = Single.merge(sources);
                        setIconified iconified = new setIconified<>(merged);
                        NeverStopPredicate stopPredicate = NeverStopPredicate.getDefaultImpl;
                        ObjectHelper.requireNonNull(stopPredicate, "stopPredicate is null");
                        new FlowableTakeUntilPredicate<>(iconified, stopPredicate)
                                .subscribe(new HomeTabsPresenter.cancel(presenter, presenter.access$001));
                    }
                }
            }
        } else {
            // With the tabs hidden, the panel is also disabled so it cannot be dragged open.
            bottomTabs.setVisibility(View.GONE);
            slidingLayout.setEnabled(false);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean connected = false;

        // A null NetworkInfo counts as offline.
        NetworkInfo info = connectivityHolder.Cancellable.getActiveNetworkInfo();

        if (info != null && info.isConnected())
            connected = true;

        if (connected) {
            setTag<String> link = setTag.cancel();

            // When the subscription is absent, link keeps its setTag.cancel() starting value, and
            // the onTransact() check below decides whether usage is recorded.
            if (subscription.onTransact())
                link = readColumns.onTransact(subscription.Cancellable().getLinks(), "device-used");

            if (link.onTransact()) {
                final String url = link.Cancellable();
                usageRecorder.asInterface(url);
            }
        } else {
            // Offline, NoNetworkCoverageActivity is started for result only when its Cancellable()
            // check is false. Request code 0 is not handled in this fragment.
            if (!NoNetworkCoverageActivity.Cancellable()) {
                Activity activity = activityHolder.onTransact_3;
                activity.startActivityForResult(NoNetworkCoverageActivity.asInterface(activity), 0);
            }
        }

        // A boosts or bills entry screen expands a collapsed panel on resume. Once
        // Cancellable(state) sees EXPANDED it clears initScreen, and this block stops firing after
        // that.
        if ((Screen.SPRINGBOARD_PREPAY_BOOSTS.equals(initScreen)
                || Screen.SPRINGBOARD_HOME_BILLS_AND_PAYMENTS_BOTTOM_TAB.equals(initScreen))
                && slidingLayout.asInterface == drawHorizontalDivider.cancel.COLLAPSED) {
            slidingLayout.setPanelState(drawHorizontalDivider.cancel.EXPANDED);
        }

        // The menu item follows the account's own postpay flag, not the accountType derived from
        // the subscription.
        screenTracker.trackMenuItem(accountInfo.isPostpay() ?
                MenuItemType.PAYM_HOME : MenuItemType.PAYG_HOME);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs only when the panel is enabled and expanded. Page fragments of type
        // saveState.cancel, obtained through instantiateItem for the pager's current item, get
        // getLastCustomNonConfigurationInstance() called.
        if (slidingLayout.isEnabled() && slidingLayout.asInterface == drawHorizontalDivider.cancel.EXPANDED) {
            saveState tabs = this.bottomTabs;
            PagerAdapter adapter = (saveState.getDefaultImpl) tabs.cancel_3.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                Fragment fragment = (Fragment) adapter.instantiateItem(tabs, tabs.cancel_3.getCurrentItem());
                if (fragment instanceof saveState.cancel) {
                    ((saveState.cancel) fragment).getLastCustomNonConfigurationInstance();
                }
            }
        }

        // Skipped while permissionRequest.getDefaultImpl is true. onRequestPermissionsResult
        // resets that flag, and a permission dialog pausing the fragment falls inside that window.
        if (permissionRequest == null || !permissionRequest.getDefaultImpl)
            usageRecorder.ComponentActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        synchronized (slidingLayout.onTransact_3) {
            slidingLayout.onTransact_3.remove(this);
        }
        // After unbinding, the bound fields are cleared, which is why the inner observers
        // null-check bottomTabs.
        unbinder.unbind();
    }

    private void loadAvatar() {
        // Skipped for closed accounts. Otherwise the avatar from avatarLoader for msisdn, with
        // R.drawable.avatar_m, goes into viewState and is published.
        if (!getDrawerToggleDelegate.onTransact(accountInfo)) {
            viewState.getLastCustomNonConfigurationInstance = avatarLoader.getDefaultImpl(msisdn, R.drawable.avatar_m).Cancellable;
            stateStore.asInterface(new ScreenToolbarState(viewState, (byte) 0));
        }
    }

    private void applyBackgroundColor(@ColorRes int resId) {
        // When detached, nothing is resolved or published, so the colour change is lost rather
        // than deferred.
        if (getContext() != null) {
            viewState.onTransact = ContextCompat.getColor(getContext(), resId);
            stateStore.asInterface(new ScreenToolbarState(viewState, (byte) 0));
        }
    }

    @Override
    public final void Cancellable() {
        // Expands the panel only when it is collapsed; any other state is left as it is.
        if (slidingLayout.asInterface == drawHorizontalDivider.cancel.COLLAPSED) slidingLayout.setPanelState(drawHorizontalDivider.cancel.EXPANDED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The pending flag is cleared for every result, before the request code is checked.
        permissionRequest.getDefaultImpl = false;

        if (requestCode == REQUEST_CODE_PERMISSIONS_PROFILE_PICTURE) {
            // An empty grantResults array, as Android gives for an interrupted request, is treated
            // as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadAvatar();
            }
        }
    }

    /**
     * Replaced in onCreate when arguments exist. Readers either test onTransact() before
     * Cancellable() or null-check getDefaultImpl().
     */
    private setTag<Subscription> subscription = setTag.cancel();

    @Override
    public final void _access$001() {
        // Sets the viewState.asInterface flag and publishes it; k_ below sets it back to false.
        this.viewState.asInterface = true;
        stateStore.asInterface(new ScreenToolbarState(viewState, (byte) 0));
    }

    @Override
    public final void k_() {
        this.viewState.asInterface = false;
        stateStore.asInterface(new ScreenToolbarState(viewState, (byte) 0));

    }

    @Override
    public final void a_(Throwable throwable) {
        // On a usage error the usage text is blanked rather than left showing an earlier value.
        this.viewState.getDefaultImpl = "";
        stateStore.asInterface(new ScreenToolbarState(viewState, (byte) 0));

    }

    @Override
    public final void Cancellable(drawHorizontalDivider.cancel state) {
        // On EXPANDED, an initScreen of boosts or bills posts its tab opener to the pager's queue
        // so it runs after this callback returns. Otherwise the current page index goes to
        // bottomTabs.Cancellable. initScreen is then cleared so the entry screen applies only
        // once. On COLLAPSED the current page goes to bottomTabs.asInterface, and other states do
        // nothing.
        if (state == drawHorizontalDivider.cancel.EXPANDED) {
            if (Screen.SPRINGBOARD_PREPAY_BOOSTS.equals(initScreen))
                bottomTabs.cancel_3.post(new BoostsTabOpener(bottomTabs));
            else if (Screen.SPRINGBOARD_HOME_BILLS_AND_PAYMENTS_BOTTOM_TAB.equals(initScreen))
                bottomTabs.cancel_3.post(new BillsTabOpener(bottomTabs));
            else {
                bottomTabs.Cancellable(bottomTabs.cancel_3.getCurrentItem());
            }

            initScreen = null;
        } else if (state == drawHorizontalDivider.cancel.COLLAPSED) {
            bottomTabs.asInterface(bottomTabs.cancel_3.getCurrentItem());
        }
    }

    @Override
    public final void cancel(UsageMessage message) {
        // Joins the two message parts with one space; for example, parts "A" and "B" give "A B".
        this.viewState.getDefaultImpl = message.cancel + " " + message.asInterface;
        stateStore.asInterface(new ScreenToolbarState(viewState, (byte) 0));
    }

    /**
     * Receives springboardPresenter results and applies them to bottomTabs. Each handler
     * null-checks bottomTabs because a result can arrive after onDestroyView has unbound it.
     */
    final class DataRemainingObserver implements HomeTabsView {
        private SpringboardL2TabbedFragment fragment = SpringboardL2TabbedFragment.this;

        @Override
        public final void cancel(boolean hasDataRemaining) {
            if (fragment.bottomTabs != null) {
                fragment.bottomTabs.onTransact(hasDataRemaining);
            }
            // Analytics are sent only when data is remaining, using the channel and clickstream
            // strings in an event built from the tracker's factory.
            if (hasDataRemaining) {
                AnalyticsStateTracker tracker = fragment.analytics;
                AnalyticsContextData.onTransact event = tracker.getDefaultViewModelProviderFactory.get();
                event.getDefaultImpl = tracker.getDefaultImpl(R.string.anl_springboardL2_springboardDataRemaining_channel);
                event.cancel = tracker.getDefaultImpl(R.string.anl_springboardL2_springboardDataRemaining_clickstream);
                tracker.onTransact(R.string.anl_springboardL2_springboardDataRemaining_state, event.asInterface());
            }
        }

        @Override
        public final void Cancellable(boolean newAvailable) {
            if (fragment.bottomTabs != null) {
                ImageView notificationIcon = fragment.bottomTabs.Cancellable();
                if (notificationIcon != null) {
                    if (newAvailable) {
                        notificationIcon.setVisibility(View.VISIBLE);
                    } else {
                        notificationIcon.setVisibility(View.GONE);
                    }
                }
            }
        }

        private DataRemainingObserver() {
        }

        @Override
        public final void a_(Throwable t) {
            // On error both indicators reset: the data flag goes to false and the notification
            // icon is hidden.
            if (fragment.bottomTabs != null) {
                fragment.bottomTabs.onTransact(false);
                ImageView notificationIcon = fragment.bottomTabs.Cancellable();
                if (notificationIcon != null) {
                    notificationIcon.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public final void _access$001() {
        }

        @Override
        public final void k_() {
        }
    }

    /**
     * Receives boostsPresenter results. Only the notification dot is acted on, drawn with the
     * yellow dot drawable, and errors leave the dot unchanged.
     */
    final class NotificationDotObserver implements BoostsTabView {
        private SpringboardL2TabbedFragment fragment = SpringboardL2TabbedFragment.this;

        @Override
        public final void asInterface(boolean displayNotificationDot) {
            if (fragment.bottomTabs != null) {
                fragment.bottomTabs.setAndDisplayNotificationIcon(displayNotificationDot, R.drawable.tab_yellow_dot_notification);
            }
        }

        private NotificationDotObserver() {
        }

        @Override
        public final void a_(Throwable t) {
        }

        @Override
        public final void _access$001() {
        }

        @Override
        public final void k_() {
        }
    }

    @Inject
    public FragmentPermissionRequester permissionHelper;
    @Inject
    public HomeScreenTracker analytics;
    @Inject
    public NumberAvatarProvider avatarLoader;
    @Inject
    public Connectivity connectivityHolder;
    @Inject
    public LinkAndHelpNavigator activityHolder;
    /**
     * Bound views are valid only between ButterKnife.bind in onCreateView and unbind in
     * onDestroyView.
     */
    @BindView(R.id.slidingLayout)
    public drawHorizontalDivider slidingLayout;
    @Inject
    public AvailableBoostsPresenter boostsPresenter;
    @BindView(R.id.bottomTabs)
    saveState bottomTabs;
    @Inject
    public PermissionChecker permissionChecker;
    @Inject
    public HomeTabsPresenter springboardPresenter;
    @Inject
    public ScreenToolbarHost stateStore;
    @Inject
    public HtmlTextFormatter titleMapper;
    @Inject
    public UsageMessagePresenter usageRecorder;
    @Inject
    public ScreenTracker screenTracker;
    @Inject
    public HomeTabsPresenters springboardHelper;
    private Person person;
    /**
     * Null when the permissionChecker call returned true at view creation. Its getDefaultImpl flag
     * is read in onPause and cleared in onRequestPermissionsResult.
     */
    private FragmentPermissionRequester.asInterface permissionRequest;
    private Account accountInfo;
    private String msisdn = "";
    private PacksData packs;
    /**
     * Matches the else-branch default in onCreate, so without arguments the postpay path is taken.
     */
    private LinePaymentType accountType = LinePaymentType.POSTPAY;
    private Screen initScreen;
    /**
     * Consulted only for prepay lines, when deciding whether to show the tab bar.
     */
    private boolean dataOnlyPlan = false;
    /**
     * One mutable state object reused by every publish. Each ScreenToolbarState wraps this same
     * object, so values set earlier (avatar, colour, help index, usage text) carry into every
     * later publish.
     */
    private ScreenToolbarState.asInterface viewState = new ScreenToolbarState.asInterface();
    private Unbinder unbinder;
}
