/*
 * Keeps a ViewPager on the page whose index matches the tab just selected; unselecting or
 * reselecting a tab does nothing.
 */
package o;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Moves the pages to the tab selected. */
public final class saveState$5 implements TabLayout.OnTabSelectedListener {
    private final saveState tabs;
    private final ViewPager pager;

    public saveState$5(saveState tabs, ViewPager pager) {
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position is used as the page index, so the tabs must be in the same order as
        // the pages.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
