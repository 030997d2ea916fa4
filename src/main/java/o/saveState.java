package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uk.co.ee.myee.R;

/**
 * The home screen's bottom tabs: a tab strip (Cancellable) over the tabs' pages (cancel_3), with the
 * user's name. A tab click asks the listener to open the panel; the pages hear when they show
 * (Cancellable()) and when they hide or the home screen pauses (getLastCustomNonConfigurationInstance()).
 */
public class saveState extends LinearLayout {
    /** Hears a click on a tab. */
    public interface onTransact {
        void Cancellable();
    }

    /** A tab page: told when it shows, and when it hides or the home screen pauses. */
    public interface cancel {
        void Cancellable();

        void getLastCustomNonConfigurationInstance();
    }

    /** The pages, with each tab's icon and title (string) resources. */
    public abstract static class getDefaultImpl extends FragmentStatePagerAdapter {
        protected getDefaultImpl(FragmentManager manager) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public abstract Pair<Integer, Integer> cancel(int position);
    }

    public final TabLayout Cancellable;
    public final ViewPager cancel_3;
    private final TextView username;
    private onTransact listener;
    /** The user's name, shown above the tabs and handed to the plan tab. */
    public String onTransact;
    /** Whether the line has data remaining. */
    private boolean dataRemaining;
    /** Whether the pages were set already. */
    public boolean asInterface;
    /** The tabs' icon and title colour. */
    public int getDefaultImpl;

    public saveState(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tabs, this, true);
        Cancellable = findViewById(R.id.bottomTabsStrip);
        cancel_3 = findViewById(R.id.bottomTabsPager);
        username = findViewById(R.id.bottomTabsUsername);
        getDefaultImpl = context.getResources().getColor(R.color.ee_aqua_dark);
        Cancellable.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's page: told at once that it shows while the panel is open, else when it opens.
                cancel_3.setCurrentItem(tab.getPosition());
                if (cancel_3.getVisibility() == View.VISIBLE) {
                    Cancellable(tab.getPosition());
                }
                click();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                click();
            }
        });
    }

    private void click() {
        if (listener != null) {
            listener.Cancellable();
        }
    }

    public void setOnTabClickListener(onTransact listener) {
        this.listener = listener;
    }

    public void setUsername(String name) {
        onTransact = name;
        username.setText(name);
    }

    /** A suspended account's tabs show greyed out. */
    public void setDisableModeAppearance(boolean disabled) {
        Cancellable.setAlpha(disabled ? 0.4f : 1f);
    }

    /** The tab strip's height. */
    public void onTransact(int height) {
        ViewGroup.LayoutParams params = Cancellable.getLayoutParams();
        params.height = height;
        Cancellable.setLayoutParams(params);
    }

    /** The usage tab's title shows in bold while data remains on the line. */
    public void onTransact(boolean hasDataRemaining) {
        this.dataRemaining = hasDataRemaining;
        TabLayout.Tab tab = Cancellable.getTabAt(0);
        if (tab != null && tab.getCustomView() != null) {
            TextView title = tab.getCustomView().findViewById(R.id.tab_title);
            title.setTypeface(null, hasDataRemaining ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    /** The first tab's notification icon, or null before the tabs are built. */
    public ImageView Cancellable() {
        TabLayout.Tab tab = Cancellable.getTabAt(0);
        return tab == null || tab.getCustomView() == null ? null : tab.getCustomView().findViewById(R.id.tab_notification);
    }

    /** Shows or hides the notification dot on the last tab. */
    public void setAndDisplayNotificationIcon(boolean display, int drawable) {
        TabLayout.Tab tab = Cancellable.getTabAt(Cancellable.getTabCount() - 1);
        if (tab != null && tab.getCustomView() != null) {
            ImageView icon = tab.getCustomView().findViewById(R.id.tab_notification);
            icon.setImageResource(drawable);
            icon.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    }

    /** The panel opened on this page: the page shows. */
    public void Cancellable(int position) {
        cancel_3.setCurrentItem(position);
        cancel_3.setVisibility(View.VISIBLE);
        cancel page = page(position);
        if (page != null) {
            page.Cancellable();
        }
    }

    /** The panel closed: the page hides. */
    public void asInterface(int position) {
        cancel_3.setVisibility(View.GONE);
        cancel page = page(position);
        if (page != null) {
            page.getLastCustomNonConfigurationInstance();
        }
    }

    private cancel page(int position) {
        if (cancel_3.getAdapter() == null || position >= cancel_3.getAdapter().getCount()) {
            return null;
        }
        Object fragment = cancel_3.getAdapter().instantiateItem(cancel_3, position);
        cancel_3.getAdapter().finishUpdate(cancel_3);
        return fragment instanceof cancel ? (cancel) fragment : null;
    }

    /** Selects the page's tab, when there is one. */
    void select(int position) {
        if (position < 0 || position >= Cancellable.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = Cancellable.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
        Cancellable(position);
    }

    /** Pay monthly pages: current usage, plan and add-ons, and for the legal owner bills and payments. */
    public static final class asInterface extends getDefaultImpl {
        private final shared.Subscription subscription;
        private final shared.Account account;
        private final String username;

        public asInterface(FragmentManager manager, shared.Subscription subscription, shared.Account account, String username) {
            super(manager);
            this.subscription = subscription;
            this.account = account;
            this.username = username;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return uk.co.ee.myee.bottomtabs.postpay.currentusage.CurrentUsageBottomTabFragment.newInstance(account, subscription);
                case 1:
                    return uk.co.ee.myee.bottomtabs.postpay.planaddons.PlanAndAddonsBottomTabFragment.asInterface(subscription, account, username);
                default:
                    return shared.BillsAndPaymentsFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return account.isLegalOwner() ? 3 : 2;
        }

        @Override
        public Pair<Integer, Integer> cancel(int position) {
            switch (position) {
                case 0:
                    return new Pair<>(R.drawable.tab_usage, R.string.home_tab_currentUsage);
                case 1:
                    return new Pair<>(R.drawable.tab_plan, R.string.home_tab_planAddons);
                default:
                    return new Pair<>(R.drawable.tab_bills, R.string.home_tab_bills);
            }
        }
    }

    /** Pay as you go pages: packs and add-ons, top-up, and boosts. */
    public static final class Cancellable extends getDefaultImpl {
        private final shared.Subscription subscription;
        private final shared.PacksData packs;
        private final String addOnsUrl;
        private final String addOnsAvailableUrl;

        public Cancellable(FragmentManager manager, shared.Subscription subscription, shared.PacksData packs, String addOnsUrl, String addOnsAvailableUrl) {
            super(manager);
            this.subscription = subscription;
            this.packs = packs;
            this.addOnsUrl = addOnsUrl;
            this.addOnsAvailableUrl = addOnsAvailableUrl;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return uk.co.ee.myee.bottomtabs.prepay.packandaddons.PackAndAddonsBottomTabFragment.newInstance(packs, addOnsUrl, subscription);
                case 1:
                    return uk.co.ee.myee.bottomtabs.prepay.topup.TopupBottomTabFragment.newInstance(shared.Links.find(subscription.getLinks(), "packs").orNull(),
                            shared.Links.find(subscription.getLinks(), "topups").orNull(), subscription.getMsisdn());
                default:
                    return uk.co.ee.myee.bottomtabs.prepay.boosts.BoostBottomTabFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Pair<Integer, Integer> cancel(int position) {
            switch (position) {
                case 0:
                    return new Pair<>(R.drawable.tab_packs, R.string.home_tab_packsAddons);
                case 1:
                    return new Pair<>(R.drawable.tab_topup, R.string.home_tab_topUp);
                default:
                    return new Pair<>(R.drawable.tab_boosts, R.string.home_tab_boosts);
            }
        }
    }
}
