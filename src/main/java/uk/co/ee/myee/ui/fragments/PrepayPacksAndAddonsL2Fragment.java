/*
 * Hosts a two-tab pager with a packs page and an add-ons page for one subscription. onCreate reads
 * the subscription, pack list and a flag choosing the opening tab from the arguments. onCreateView
 * binds views, hands the toolbar to the hosting SpringboardL2Activity, attaches the pager adapter
 * and links the tabs to it. When the subscription has an avatar URL, the ctn text view shows the
 * loaded image, and a contacts permission request may follow whose result reloads that image.
 */
package uk.co.ee.myee.ui.fragments;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import o.AnalyticsScreen;
import o.AnalyticsTracker;
import o.AppToolbar;
import o.BindView;
import o.FragmentComponent;
import o.ImageLoader;
import javax.inject.Inject;
import o.NotificationDialog;
import o.PackList;
import o.PermissionManager;
import o.Preferences;
import o.Subscription;
import o.TabPager;
import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.SpringboardL2Activity;

/**
 * Fragment for viewing prepay packs and addons.
 */
public class PrepayPacksAndAddonsL2Fragment extends BaseFragment {

    private PacksPagerAdapter pagerAdapter;
    @BindView TabPager pager;
    @BindView TabLayout tabLayout;
    @BindView AppToolbar toolbar;
    @BindView TextView ctnTextView;
    @Inject Preferences preferences;
    @Inject AnalyticsTracker analyticsTracker;
    @Inject PermissionManager permissionManager;
    @Inject ImageLoader imageLoader;
    Subscription subscription;
    private boolean navigateToAddons;
    private PackList packs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opting into the options menu is what routes menu_call selections to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subscription = (Subscription) getArguments().getSerializable("subscription");
            packs = (PackList) getArguments().getSerializable("packs");
            // A missing key reads as false, so the pager opens on the packs tab.
            navigateToAddons = getArguments().getBoolean("NAVIGATE_TO_ADDONS_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2130968692, container, false);
        // Views are bound here rather than in onViewCreated because the toolbar, pager and tab
        // layout are used immediately below.
        ViewBinder.bind(PrepayPacksAndAddonsL2Fragment.this, view);
        // The cast requires the hosting activity to be a SpringboardL2Activity; any other host
        // throws a ClassCastException.
        final SpringboardL2Activity activity = (SpringboardL2Activity) getActivity();
        activity.setupToolbar(toolbar);
        activity.getActionBarHelper().enableHome();
        activity.getActionBarHelper();
        activity.getActionBarHelper().setUpNav();
        activity.setupDrawer(toolbar);
        pagerAdapter = new PacksPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);
        // The add-ons tab is forced only on first creation, so a recreated view is not switched
        // back to it. Index 1 is the add-ons page in the adapter's getItem.
        if (savedInstanceState == null && navigateToAddons) {
            pager.setCurrentItem(1);
        }
        String imageUrl = subscription.getAvatarUrl();
        // A null or empty avatar URL hides the ctn view and skips the permission request entirely.
        if (imageUrl == null || imageUrl.length() == 0) {
            ctnTextView.setVisibility(View.GONE);
        } else {
            ctnTextView
                .setText(imageLoader
                             .load(subscription.getAvatarUrl(), R.drawable.avatar_m)
                             .build());
            // The contacts permission is requested unless the preference under key "11" is true.
            // Request code 1 is the code that onRequestPermissionsResult handles.
            if (!preferences.getBoolean("11", false)) {
                permissionManager
                    .requestPermission(Manifest.permission.READ_CONTACTS, 1, true,
                                       new ContactsPermissionCallback(this));
            }
        }

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The image is reloaded for request code 1 whatever the grant results are; other request
        // codes are ignored.
        switch (requestCode) {
            case 1:
                ctnTextView
                    .setText(imageLoader
                                 .load(subscription.getAvatarUrl(), R.drawable.avatar_m)
                                 .build());
                break;
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // menu_call is consumed after tracking the packs-and-addons screen with the
            // subscription ID. Any other item goes to the superclass.
            case R.id.menu_call:
                analytics.track(AnalyticsScreen.PREPAY_L2__PACKS_AND_ADDONS, subscription.getId());
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected final void inject(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Notification Dialog show listener.
     */
    final class DialogShowListener implements NotificationDialog.OnShowListener {
        /**
         * Starts as true in the constructor. The key listener created in onShow receives this
         * object and can read the flag from it.
         */
        boolean cancelable;
        private NotificationDialog dialog;

        DialogShowListener(NotificationDialog dialog) {
            this.dialog = dialog;
            this.cancelable = true;
        }

        /**
         * The key listener is attached only once the dialog is shown, to the Dialog that getDialog
         * returns at that point.
         */
        @Override public final void onShow() {
            dialog.getDialog().setOnKeyListener(new KeyListener(this));
        }
    }

    final class PacksPagerAdapter extends FragmentPagerAdapter {
        private PrepayPacksAndAddonsL2Fragment owner;
        PacksPagerAdapter(FragmentManager fm) {
            super(fm);
            this.owner = PrepayPacksAndAddonsL2Fragment.this;
        }

        @Override
        public final int getCount() {
            // The fixed count of 2 matches the two positions handled by getItem and getPageTitle.
            // Any other position would get a null fragment and an empty title.
            return 2;
        }

        @Override
        public final BaseFragment getItem(final int position) {
            BaseFragment fragment = null;
            if (position == 0) {
                // The packs page receives the owner's subscription and pack list, while the
                // add-ons page is created with no arguments.
                fragment = PrepayPacksL2Fragment.newInstance(this.owner.subscription, this.owner.packs);
            } else if (position == 1) {
                fragment = PrepayAddonsL2Fragment.newInstance();
            }
            return fragment;
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            String title = "";
            if (position == 0) {
                // Tab titles go through the owner's translator, so they use the same localisation
                // as the rest of the fragment.
                title = this.owner.translator
                    .localize(this.owner.getString(R.string.packAddons_cumulative_tabPack)).toString();
            } else if (position == 1) {
                title = this.owner.translator
                    .localize(this.owner.getString(R.string.packAddons_cumulative_tabAddons)).toString();
            }
            return title;
        }
    }
}
