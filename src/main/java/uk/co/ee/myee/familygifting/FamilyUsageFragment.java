/*
 * Shows one family member's usage as three tabs (allowances, data controls and charges), built
 * from the two bundle models in its arguments. Once its view exists it attaches itself to the
 * usage presenter, pushes a screen config with title, tracking page and avatar, and may ask for
 * contacts access through a callback object. The usage presenter then drives it through the view
 * methods: loading and cleared states, errors, and showPages, which builds the pager. The pager
 * position and error snackbar are handled across pause so a rebuild brings back the same tab.
 */
package uk.co.ee.myee.familygifting;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import o.AllowancesModel;
import o.AvatarLoader;
import o.BaseFragment;
import o.ChargeType;
import o.ContextHolder;
import o.CtnType;
import o.DataControlsFragment;
import o.DataGiftingBundleModel;
import o.DialogOnKeyListener;
import o.ErrorHandler;
import o.ErrorModel;
import o.ErrorUtils;
import o.FamilyUsage;
import o.FamilyUsageView;
import o.FragmentHelper;
import o.GiftingBundleModel;
import javax.inject.Inject;
import o.NotificationDialog;
import o.PermissionHelper;
import o.PermissionRequester;
import o.RetryClickListener;
import o.ScreenConfig;
import o.ScreenConfigPresenter;
import o.StatefulView;
import o.TabLayoutHelper;
import o.TabStateLayout;
import o.TextFormatter;
import o.TrackingPage;
import o.UsagePresenter;
import shared.AccountState;

import uk.co.ee.myee.R;
import uk.co.ee.myee.allowances.postpay.AllowancesFragment;
import uk.co.ee.myee.data.util.error.BaseError;
import uk.co.ee.myee.sc.ui.error.ErrorActivity;
import uk.co.ee.myee.sc.ui.fragments.currentusage.ExtraChargesFragment;
import uk.co.ee.myee.sc.ui.fragments.currentusage.NoExtraChargesMultiCTNFragment;
import uk.co.ee.myee.sc.ui.fragments.currentusage.NoExtraChargesSingleCTNFragment;

public class FamilyUsageFragment extends BaseFragment implements StatefulView, FamilyUsageView {

    /**
     * These argument keys must match the ones read in onCreate, and both models go in as
     * parcelables.
     */
    public static FamilyUsageFragment newInstance(GiftingBundleModel bundle, DataGiftingBundleModel dataGiftingBundle) {
        FamilyUsageFragment fragment = new FamilyUsageFragment();

        Bundle args = new Bundle();
        args.putParcelable("giftingBundleModel", bundle);
        args.putParcelable("dataGiftingBundleModel", dataGiftingBundle);
        fragment.setArguments(args);

        return fragment;
    }

    /** The screen as the family gifting screen opens it. */
    public static FamilyUsageFragment getDefaultImpl(GiftingBundleModel bundle, DataGiftingBundleModel dataGiftingBundle) {
        return newInstance(bundle, dataGiftingBundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Without arguments both models stay null, yet onResume, refreshViewState and the pager
        // adapter all dereference them, so the fragment must be built through newInstance.
        if (getArguments() != null) {
            this.giftingBundle = getArguments().getParcelable("giftingBundleModel");
            this.dataBundleModel = getArguments().getParcelable("dataGiftingBundleModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_family_usage, container, false);
        // The returned Unbinder is released in onDestroyView, and the bound view fields are only
        // valid between these two calls.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //setup presenter and view
        attachPresenter(this, usagePresenter);
        viewState.title = textProvider.format(getString(R.string.familyGifting_dataControls_navBarTitle));
        viewState.trackingPage = TrackingPage.POSTPAY_LEGAL_OWNER_FAMILY_USAGE;

        refreshViewState();

        // ask for the contacts permission unless the user declined it
        boolean contactsDeclined = permissionHelper.isContactsDeclined();
        // A stored decline skips the request entirely; ContactsPermissionCallback sets that flag
        // on denial and refreshes the screen config on grant.
        if (!contactsDeclined) {
            permissionRequester.request(new String[]{Manifest.permission.READ_CONTACTS}, 1, true, new ContactsPermissionCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // remember the page the user had open then switched away
        if (pager != null) {
            // Saved so that showPages, which rebuilds the adapter, reselects this tab instead of
            // the default.
            savedPagerPosition = pager.getCurrentItem();
        }
        // hide the snackbar when leaving
        if (snackbar != null && snackbar.isShown()) {
            // The error snackbar is stored in a field, so it is dismissed here rather than left
            // showing after the fragment pauses.
            snackbar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads usage on every resume, including the first, but only when the bundle carries a
        // refresh request; refreshUsageData uses the same guard.
        if (this.giftingBundle.refreshRequest != null) {
            this.usagePresenter.loadUsage(this.giftingBundle.refreshRequest);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 is used by both contacts requests, and the screen config is refreshed whatever
        // the grant results say.
        if (requestCode == 1) {
            refreshViewState();
        }
    }

    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.tabPager)
    ViewPager pager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tabStateLayout)
    TabStateLayout tabStateLayout;

    @Inject
    public ScreenConfigPresenter presenter;
    @Inject
    public UsagePresenter usagePresenter;
    @Inject
    public FragmentHelper fragmentHelper;
    @Inject
    public PermissionHelper permissionHelper;
    @Inject
    public PermissionRequester permissionRequester;
    @Inject
    public ContextHolder contextHolder;
    @Inject
    public TextFormatter textProvider;
    @Inject
    public AvatarLoader avatarLoader;


    private DataGiftingBundleModel dataBundleModel;

    GiftingBundleModel giftingBundle;

    /**
     * -1 marks that no position has been saved; any other value is a tab index that showPages
     * restores.
     */
    private int savedPagerPosition = -1;
    private Snackbar snackbar;
    private Unbinder unbinder;

    // pushes the screen config, with the member's avatar, to the presenter
    private void refreshViewState() {
        // Takes the image of the avatar looked up by the member's number, then builds a new
        // ScreenConfig from the shared builder so each push carries the title, tracking page and
        // latest avatar.
        viewState.avatar = avatarLoader.getAvatar(giftingBundle.msisdn, R.drawable.avatar_m).image;
        presenter.setScreenConfig(new ScreenConfig(viewState, (byte) 0));
    }

    /**
     * Shared by refreshViewState and refreshViewStateOf; the title and tracking page set in
     * onViewCreated stay on it across every refresh.
     */
    final ScreenConfig.Builder viewState = new ScreenConfig.Builder();

    @Override
    public final View getRootView() { return rootLayout; }

    @Override
    public final void showContent() {
        TabStateLayout tabStateLayout = this.tabStateLayout;
        // Hides the tab content and shows the loading view; the visibility check makes repeated
        // calls do nothing.
        if (tabStateLayout.loadingView.getVisibility() != View.VISIBLE) {
            tabStateLayout.setContentVisibility(View.GONE);
            tabStateLayout.loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCleared() {
        TabStateLayout tabStateLayout = this.tabStateLayout;
        // Reverses showContent: hides the loading view and shows the tab content.
        tabStateLayout.loadingView.setVisibility(View.GONE);
        tabStateLayout.setContentVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Throwable throwable) {
        Resources resources = getResources();
        // Only errors accepted by ErrorUtils are cast to BaseError, so that check must guarantee
        // the type or the cast throws; every other throwable gets the generic, closeable error
        // screen.
        if(ErrorUtils.isValidError(throwable)) {
            BaseError baseError = (BaseError) throwable;
            // The BaseError chooses which callback runs: a retryable error stays on this screen as
            // a snackbar, and a generic one opens ErrorActivity.
            baseError.handleError(new ErrorHandler() {
                @Override
                public final void onTryAgain() {
                    // Stored in the field so onPause can dismiss it; the message and button text
                    // come from the error's string resources.
                    snackbar = tabStateLayout.showError(rootLayout, resources.getString(baseError.getErrorMessage()), resources.getString(baseError.getErrorCta()), new RetryClickListener(this));
                }

                @Override
                public final void onGenericError() {
                    ErrorModel.Builder errorBuilder = new ErrorModel.Builder(resources).fromError(baseError);
                    // The model is marked closeable before it goes into the intent.
                    ErrorModel.setCloseable(errorBuilder.model, true);
                    ErrorModel startActivity = errorBuilder.model;
                    Context context = contextHolder.context;
                    context.startActivity(ErrorActivity.createIntent(context, startActivity));
                }
            });
        } else {
            ErrorModel.Builder errorBuilder = new ErrorModel.Builder(getResources()).generic();
            ErrorModel.setCloseable(errorBuilder.model, true);
            ErrorModel startActivity = errorBuilder.model;
            Context context = contextHolder.context;
            context.startActivity(ErrorActivity.createIntent(context, startActivity));
        }
    }

    @Override
    public final void showPages(FamilyUsage usage) {
        // Each time usage arrives, a new adapter on the child fragment manager replaces any
        // previous one.
        FamilyPagerAdapter pagerAdapter = new FamilyUsageFragment.FamilyPagerAdapter(getChildFragmentManager(), usage);
        // With three pages a limit of 3 keeps every page alive while swiping, since no page is
        // ever more than two away.
        this.pager.setOffscreenPageLimit(3);
        this.pager.setAdapter(pagerAdapter);

        // ensure the tab layout has synchronised state with the pager
        this.tabLayout.setupWithViewPager(this.pager);
        TabLayoutHelper.syncWithPager(pagerAdapter, this.pager, this.tabLayout);

        //re-select tab
        int pageIndex;
        // A saved position wins; otherwise the charges tab (2) opens when the bundle asks for it,
        // else allowances (0). For example, a first load with showChargesTab true selects 2, and
        // if the user pauses on tab 1 the next rebuild selects 1.
        if(this.savedPagerPosition == -1) {
            pageIndex = 0;
            if (this.giftingBundle.showChargesTab) {
                pageIndex = 2;
            }
        } else {
            pageIndex = this.savedPagerPosition;
        }
        TabLayout.Tab tab = this.tabLayout.getTabAt(pageIndex);
        // getTabAt returns null for an index outside the tab count.
        if (tab != null) {
            tab.select();
        }

    }

    /**
     * Every page reads the outer fragment's bundle models, so those must be set before paging
     * begins.
     */
    final class FamilyPagerAdapter extends FragmentStatePagerAdapter {

        private final FamilyUsage usage;
        private FamilyUsageFragment fragment;

        FamilyPagerAdapter(FragmentManager fm, FamilyUsage usage) {
            super(fm);
            this.fragment = FamilyUsageFragment.this;
            this.usage = usage;
        }

        @Override
        public final Fragment getItem(int position) {
            Fragment fragmentHost;
            switch (position) {
                case 0:
                    // The allowances page combines member and plan details from the gifting
                    // bundle, bundle lists from the data gifting model and allowances from the
                    // loaded usage.
                    AllowancesModel.Builder extraChargesBuilder = new AllowancesModel.Builder();
                    extraChargesBuilder.name = fragment.giftingBundle.name;
                    extraChargesBuilder.displayName = fragment.giftingBundle.displayName;
                    extraChargesBuilder.msisdn = fragment.giftingBundle.msisdn;
                    extraChargesBuilder.bundles = fragment.dataBundleModel.bundles;
                    extraChargesBuilder.allowances = usage.allowances;
                    extraChargesBuilder.accountNumber = fragment.giftingBundle.accountNumber;
                    extraChargesBuilder.planName = fragment.giftingBundle.planName;
                    extraChargesBuilder.dataAllowance = fragment.giftingBundle.dataAllowance;
                    extraChargesBuilder.dataUsed = fragment.giftingBundle.dataUsed;
                    extraChargesBuilder.bundleOptions = fragment.dataBundleModel.bundleOptions;
                    extraChargesBuilder.userType = fragment.giftingBundle.userType;
                    extraChargesBuilder.tariff = fragment.giftingBundle.tariff;
                    extraChargesBuilder.billingDate = fragment.giftingBundle.billingDate;
                    extraChargesBuilder.members = fragment.giftingBundle.members;
                    fragmentHost = AllowancesFragment.newInstance(new AllowancesModel(extraChargesBuilder, (byte) 0), fragment.dataBundleModel, null);
                    break;
                case 1:
                    fragmentHost = DataControlsFragment.newInstance(fragment.giftingBundle.msisdn, fragment.giftingBundle.accountNumber, fragment.giftingBundle.userType, fragment.giftingBundle.giftingAllowed, fragment.giftingBundle.giftingLimit, fragment.giftingBundle.giftingOptions);
                    break;
                // Picks one of three fragments: extra charges when the usage has any, tagged with
                // an account state mapped from the CTN type; otherwise a no-charges page for
                // multi-CTN or single-CTN accounts.
                case 2:
                    if (this.usage.hasExtraCharges()) {
                        fragmentHost = ExtraChargesFragment.newInstance(fragment.giftingBundle.msisdn, ChargeType.OUTSIDE_ALLOWANCE);
                        // Needs the returned fragment to already hold an arguments Bundle, since
                        // getArguments returns null otherwise.
                        fragmentHost.getArguments().putSerializable("account_state", fragment.giftingBundle.ctnType == CtnType.MULTI_CTN ? AccountState.MULTI_CTN : AccountState.SINGLE_CTN);
                    } else if (fragment.giftingBundle.ctnType == CtnType.MULTI_CTN) {
                        fragmentHost = NoExtraChargesMultiCTNFragment.newInstance(fragment.giftingBundle.ctns, fragment.giftingBundle.msisdn);
                    } else {
                        fragmentHost = NoExtraChargesSingleCTNFragment.newInstance();
                    }
                    break;
                default:
                    fragmentHost = null;
            }
            return fragmentHost;
        }

        @Override
        public final int getCount() {
            // Must stay in step with the cases in getItem and getPageTitle.
            return 3;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:  return this.fragment.textProvider.format(this.fragment.getString(R.string.currentUsage_extraChargesMultiCTN_tabAllowances)).toString();
                case 1:  return this.fragment.textProvider.format(this.fragment.getString(R.string.currentUsage_extraChargesMultiCTN_tabControls)).toString();
                case 2:  return this.fragment.textProvider.format(this.fragment.getString(R.string.currentUsage_extraChargesMultiCTN_tabCharges)).toString();
                // An out-of-range position falls back to the controls title.
                default:  return this.fragment.textProvider.format(this.fragment.getString(R.string.currentUsage_extraChargesMultiCTN_tabControls)).toString();
            }
        }
    }

    /**
     * Runs the same steps as refreshViewState on the given fragment, so ContactsPermissionCallback
     * can call it after a grant.
     */
    static void refreshViewStateOf(FamilyUsageFragment fragment) {
        fragment.viewState.avatar = fragment.avatarLoader.getAvatar(fragment.giftingBundle.msisdn, R.drawable.avatar_m).image;
        fragment.presenter.setScreenConfig(new ScreenConfig(fragment.viewState, (byte) 0));
    }

    /**
     * The same guarded reload as onResume, for callers outside the fragment; it does nothing when
     * the bundle has no refresh request.
     */
    public static void refreshUsageData(FamilyUsageFragment fragment) {
        if (fragment.giftingBundle.refreshRequest != null) {
            fragment.usagePresenter.loadUsage(fragment.giftingBundle.refreshRequest);
        }
    }

    public final class DialogKeyListener implements NotificationDialog.DialogListener {
        private final NotificationDialog dialog;

        DialogKeyListener(NotificationDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onCancel() {
            // On cancel, installs a DialogOnKeyListener, built with this listener, on the dialog's
            // underlying Dialog.
            this.dialog.getDialog().setOnKeyListener(new DialogOnKeyListener(this));
        }
    }
}
