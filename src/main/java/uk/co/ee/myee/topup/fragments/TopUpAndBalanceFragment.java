/*
 * Hosts the top-up section as a three-page tabbed pager: page 0 is either a top-up entry page or
 * the recurring top-up details, page 1 is history and page 2 is activity. onCreate copies
 * TopUpArgs from the arguments into fields, onCreateView binds the views, and onViewCreated sets
 * up the header and avatar, then builds the adapter and styles the tabs. The screen field decides
 * what page 0 shows. The TopUpNavigator methods change it and then call notifyDataSetChanged,
 * which rebuilds the pages, before restyling the tabs. onResume uses a flag in sessionState to
 * reset the top-up page once after a top-up.
 */
package uk.co.ee.myee.topup.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import common.BaseFragment;

import core.PermissionRequester;
import core.PermissionType;

import o.ActivityTabFragment;
import o.AnalyticsPage;
import o.AnalyticsScreen;
import o.AnalyticsTracker;
import o.HeaderUpdate;
import javax.inject.Inject;
import o.PendingResult;
import o.ProfileProvider;
import o.SessionState;
import o.TextFormatter;
import o.TopUpArgs;
import o.TopUpNavigator;
import o.TopUpScreen;
import o.TopUpTabArgs;
import o.UiUpdater;
import o.setTag;

import uk.co.ee.myee.R;

public class TopUpAndBalanceFragment extends BaseFragment
        implements TopUpNavigator {

    /**
     * Stores the arguments under "extra_bundle_model", the same key onCreate reads back, so
     * TopUpArgs must be Serializable to go into the Bundle.
     */
    public static TopUpAndBalanceFragment newInstance(TopUpArgs topUpArgs) {
        TopUpAndBalanceFragment fragment = new TopUpAndBalanceFragment();

        Bundle args = new Bundle();
        args.putSerializable("extra_bundle_model", topUpArgs);
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.tabPager)
    ViewPager pager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Inject
    public AnalyticsTracker analyticsTracker;

    @Inject
    public PermissionRequester permissionRequester;

    @Inject
    public ProfileProvider profileProvider;

    @Inject
    public SessionState sessionState;

    @Inject
    public TextFormatter textFormatter;

    @Inject
    public UiUpdater uiUpdater;

    private TabPagerAdapter tabAdapter;

    private String accountNumber;

    /**
     * Holds the TopUpTabFragment most recently built for page 0 by getItem. It starts from
     * setTag.cancel(), and onResume touches the held fragment only when onTransact() holds.
     */
    private setTag<TopUpTabFragment> tabFragment = setTag.cancel();

    private Unbinder unbinder;

    private String accessToken;

    /**
     * Passed to every TopUpTabFragment built for page 0. selectAmountScreen sets it to SELECT
     * before that page is rebuilt.
     */
    private TopUpTabFragment.InputType tabMode;

    /**
     * Chooses the content of page 0. It is read from the arguments and afterwards changed only by
     * selectAmountScreen and showRecurringDetails.
     */
    private setTag<TopUpScreen> screen;

    /**
     * A single header object is reused. Its title and page are set once in onViewCreated, while
     * refreshAvatar updates only the avatar and posts the same object again.
     */
    private HeaderUpdate.Header header = new HeaderUpdate.Header();

    private String productCode;

    private PendingResult pendingResult;

    private String customerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // If the arguments or the TopUpArgs inside them are absent, every copied field keeps its
        // default.
        if (getArguments() != null) {
            TopUpArgs topUpArgs = (TopUpArgs) getArguments().getSerializable("extra_bundle_model");
            if (topUpArgs != null) {
                this.accountNumber = topUpArgs.accountNumber;
                this.accessToken = topUpArgs.accessToken;
                this.productCode = topUpArgs.productCode;
                this.customerId = topUpArgs.customerId;
                this.screen = topUpArgs.screen;
                this.tabMode = topUpArgs.tabMode;
                this.pendingResult = topUpArgs.pendingResult;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_topup_and_balance, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        header.title = textFormatter.format(getString(R.string.paygTopUp_cumulative_navBarTitle));
        header.page = AnalyticsPage.PREPAY_L2__TOP_UP;
        refreshAvatar();

        // When the session is not logged in, a permission request with code 1 is made. Both its
        // callback and onRequestPermissionsResult for code 1 refresh the avatar.
        if (!sessionState.isLoggedIn()) {
            permissionRequester.requestPermission(this, 1, this::refreshAvatar, PermissionType.DEFAULT);
        }

        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        // A limit of 3 with only three pages keeps every page alive once it has been created,
        // instead of destroying pages as the user swipes.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(tabAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles with default views, so
        // setupTabs must run after it to swap in the custom views.
        tabLayout.setupWithViewPager(pager);
        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a top-up, the history tab is selected and the page 0 top-up fragment, if one is
        // held, is put back into SELECT mode with an empty amount and its onBackPressed is called.
        if (sessionState.isTopUpInProgress()) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) tab.select();

            if (tabFragment.onTransact()) {
                TopUpTabFragment fragment = tabFragment.Cancellable();
                fragment.mode = TopUpTabFragment.InputType.SELECT;
                fragment.amountEditText.setText("");
                fragment.onBackPressed();
            }
        }
        // The flag is cleared whether or not it was set, so the reset above runs at most once per
        // flagged resume.
        sessionState.setTopUpInProgress(false);

        analyticsTracker.trackScreen(AnalyticsScreen.PAYG_TOP_UP_BALANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls pager and tabLayout, and a second call throws because the binding allows only
        // one unbind.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            refreshAvatar();
        }
    }

    public final void refreshAvatar() {
        // Looks up the profile for the current account with avatar_m as the drawable argument,
        // then posts the shared header so the avatar shown is updated.
        header.avatar = profileProvider.getProfile(accountNumber, R.drawable.avatar_m).avatar;
        uiUpdater.post(new HeaderUpdate(header, (byte) 0));
    }

    private void setupTabs() {
        // Each tab gets its own TextView with an uppercased title in the bundled font, allowing up
        // to two lines. The selected tab is white and the others are light aqua.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TextView tv = new TextView(getActivity());
            tv.setText(tabAdapter.getPageTitle(i).toString().toUpperCase());
            tv.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/rubrik_regular.ttf"));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(false);
            tv.setMaxLines(2);

            if (i == tabLayout.getSelectedTabPosition()) {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.ee_white));
            } else {
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.ee_aqua_light));
            }

            if (tabLayout.getTabAt(i) != null) tabLayout.getTabAt(i).setCustomView(tv);
        }

        final TopUpAndBalanceFragment owner = this;
        // The listener keeps the pager in step with the tab the user taps and recolours the custom
        // views. Tab views that lack a custom view are left unstyled.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                owner.pager.setCurrentItem(tab.getPosition());

                if (tab.getCustomView() != null) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.ee_white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.ee_aqua_light));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting runs the same steps as selecting, so the pager and colour are
                // re-applied even when the tab has not changed.
                owner.pager.setCurrentItem(tab.getPosition());

                if (tab.getCustomView() != null) {
                    TextView tabTextView = (TextView) tab.getCustomView();
                    tabTextView.setTextColor(ContextCompat.getColor(owner.getContext(), R.color.ee_white));
                }
            }
        });
    }

    @Override
    public void returnToAmountScreen() {
        selectAmountScreen();
        pager.setCurrentItem(0);
    }

    @Override
    public void selectAmountScreen() {
        // This acts only when page 0 shows the details screen. For example, with screen at
        // RECURRING_DETAILS_SCREEN, tabMode becomes SELECT and screen becomes
        // SELECT_AMOUNT_SCREEN, so the rebuilt page 0 is a TopUpTabFragment. In any other state
        // nothing changes.
        if (screen.onTransact() && (screen.Cancellable() == TopUpScreen.RECURRING_DETAILS_SCREEN)) {
            tabMode = TopUpTabFragment.InputType.SELECT;
            screen = setTag.onTransact(TopUpScreen.SELECT_AMOUNT_SCREEN);
            // With setupWithViewPager in place, a data change repopulates the tabs from the
            // adapter and loses the custom views, so setupTabs must run again after it.
            tabAdapter.notifyDataSetChanged();
            setupTabs();
        }
    }

    @Override
    public void showRecurringDetails() {
        // Pages are rebuilt only when page 0 is not already the details screen, which avoids a
        // needless rebuild, but the pager is moved to page 0 in every case.
        if (!screen.onTransact() || screen.Cancellable() != TopUpScreen.RECURRING_DETAILS_SCREEN) {
            screen = setTag.onTransact(TopUpScreen.RECURRING_DETAILS_SCREEN);
            tabAdapter.notifyDataSetChanged();
            setupTabs();
        }
        pager.setCurrentItem(0);
    }

    /**
     * Supplies exactly three pages whose content depends on the owner's current fields, read at
     * the moment each page is built.
     */
    final class TabPagerAdapter extends FragmentStatePagerAdapter {
        private TopUpAndBalanceFragment owner = TopUpAndBalanceFragment.this;

        TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0: {
                    // Page 0 shows the details fragment only when screen.onTransact() holds and
                    // Cancellable() equals RECURRING_DETAILS_SCREEN. Otherwise it is a top-up
                    // fragment built from the owner's account, token, product code, pending result
                    // and tabMode.
                    if (owner.screen.onTransact() && (owner.screen.Cancellable() == TopUpScreen.RECURRING_DETAILS_SCREEN)) {
                        fragment = RecurringTopUpDetailsFragment.newInstance(owner.accountNumber);
                    } else {
                        TopUpTabArgs.Builder builder = new TopUpTabArgs.Builder();
                        builder.accountNumber = owner.accountNumber;
                        builder.accessToken = owner.accessToken;
                        builder.productCode = owner.productCode;
                        builder.pendingResult = owner.pendingResult;
                        builder.tabMode = owner.tabMode;
                        // The new fragment is wrapped with setTag.getDefaultImpl and kept in
                        // tabFragment so onResume can reach it. The value returned to the pager
                        // comes from getDefaultImpl() on that wrapper.
                        fragment = (owner.tabFragment = setTag.getDefaultImpl(TopUpTabFragment.newInstance(
                                new TopUpTabArgs(builder, (byte) 0)))).getDefaultImpl();
                    }
                    break;
                }
                case 1:
                    fragment = TopUpHistoryTabFragment.newInstance(owner.customerId, owner.accountNumber);
                    break;

                case 2:
                    fragment = ActivityTabFragment.newInstance();
                    break;
                default: {
                    TopUpTabArgs.Builder builder = new TopUpTabArgs.Builder();
                    builder.accountNumber = owner.accountNumber;
                    builder.accessToken = owner.accessToken;
                    builder.productCode = owner.productCode;
                    builder.pendingResult = owner.pendingResult;
                    builder.tabMode = owner.tabMode;
                    fragment = TopUpTabFragment.newInstance(new TopUpTabArgs(builder, (byte) 0));
                    break;
                }
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 1 is titled history and 2 activity, and any other position gets the top-up
            // title, so titles always line up with the pages from getItem.
            switch (position) {
                case 1:
                    return owner.textFormatter.format(owner.getString(R.string.paygTopUp_cumulative_tabHistory)).toString();
                case 2:
                    return owner.textFormatter.format(owner.getString(R.string.paygTopUp_cumulative_tabActivity)).toString();
                default:
                    return owner.textFormatter.format(owner.getString(R.string.paygTopUp_cumulative_tabTopUp)).toString();
            }
        }

        @Override
        public int getCount() {
            // This must stay in step with the cases in getItem and with the offscreen limit set in
            // onViewCreated.
            return 3;
        }

        // Forces pages to be recreated on notifyDataSetChanged()
        @Override
        public int getItemPosition(Object item) {
            // Because every item reports this value, all three pages, including history and
            // activity, are destroyed and built again on each data change.
            return POSITION_NONE;
        }
    }

}
