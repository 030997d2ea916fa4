/*
 * Binds the fragment's tab strip, pager and loading layout to its fields by view id, and clears
 * those fields again on unbind. Each lookup passes a description of the field it fills.
 */
package uk.co.ee.myee.sc.ui.fragments.currentusage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import common.LoadingLayout;
import common.ViewUtils;

import uk.co.ee.myee.R;

public class CurrentUsageL2Fragment_ViewBinding implements Unbinder {
    private CurrentUsageL2Fragment target;

    public CurrentUsageL2Fragment_ViewBinding(CurrentUsageL2Fragment target, View source) {
        this.target = target;
        target.tabLayout = ViewUtils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'",
                TabLayout.class);
        target.tabPager = ViewUtils.findRequiredViewAsType(source, R.id.tabPager, "field " +
                "'tabPager'", ViewPager.class);
        target.tabPagerLayout = ViewUtils.findRequiredViewAsType(source, R.id.tabPagerLayout, "field " +
                "'tabPagerLayout'", LoadingLayout.class);
    }

    @Override
    public final void unbind() {
        CurrentUsageL2Fragment target = this.target;
        // Unbinding works once: the target is cleared first, so a second call finds null and
        // throws instead of touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tabPager = null;
        target.tabPagerLayout = null;

    }
}
