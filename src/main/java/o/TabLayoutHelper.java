/*
 * Links a tab bar to a view pager by handing the adapter, pager and tabs to common.TabsStyler.
 */
package o;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Gives each tab its page's title. */
public final class TabLayoutHelper {
    private TabLayoutHelper() {
    }

    public static void syncWithPager(PagerAdapter adapter, ViewPager pager, TabLayout tabs) {
        common.TabsStyler.style(adapter, pager, tabs);
    }
}
