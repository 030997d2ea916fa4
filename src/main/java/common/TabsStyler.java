package common;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Gives each tab its page's title and lets the tabs scroll when they don't fit. */
public final class TabsStyler {
    private TabsStyler() {
    }

    public static void style(PagerAdapter adapter, ViewPager pager, TabLayout tabs) {
        tabs.setTabMode(adapter.getCount() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        for (int i = 0; i < tabs.getTabCount() && i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setText(adapter.getPageTitle(i));
                tab.setContentDescription(adapter.getPageTitle(i));
            }
        }
    }
}
