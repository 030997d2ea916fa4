/*
 * Shows a two-tab pager whose adapter builds a new bills fragment for position 0 and a payments
 * fragment for any other position, and takes each tab's title from string resources. The tab
 * layout is bound to the pager, so tabs and pages move together. A caller may put an int under
 * INITIAL_PAGE in the arguments to choose the first page. That page is applied only on a fresh
 * creation, so after a restore the pager keeps the page it had.
 */
package shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uk.co.ee.myee.R;
import uk.co.ee.myee.bills.BillsFragment;
import uk.co.ee.myee.billsandpayments.payments.PaymentsFragment;

/** Bills and payments: a pager of two pages, the bills at position 0 and the payments at position 1. */
public class BillsAndPaymentsFragment extends Fragment {
    /**
     * Argument key for the page index to open first; getInt returns 0 (bills) when the key is
     * absent.
     */
    static final String INITIAL_PAGE = "initialPage";

    public static BillsAndPaymentsFragment newInstance() {
        return new BillsAndPaymentsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billsandpayments, container, false);
        ViewPager pager = view.findViewById(R.id.pager);
        // The child fragment manager is used because the pages are nested inside this fragment and
        // must follow its lifecycle.
        pager.setAdapter(new Pages(getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.tablayout)).setupWithViewPager(pager);
        // Skipped on restore, so the argument does not overwrite the tab the user chose each time
        // the view is rebuilt.
        if (savedInstanceState == null && getArguments() != null) {
            pager.setCurrentItem(getArguments().getInt(INITIAL_PAGE));
        }
        return view;
    }

    final class Pages extends FragmentStatePagerAdapter {
        Pages(FragmentManager manager) {
            // Only the page on screen is moved to resumed; neighbouring pages the pager keeps stay
            // started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields payments; getCount limits positions to 0 and 1.
            return position == 0 ? BillsFragment.newInstance() : PaymentsFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.billsAndPayments_tabBills : R.string.billsAndPayments_tabPayments);
        }
    }
}
