/*
 * Assigns the four layout views of FamilyUsageFragment to its fields and later clears them.
 * ButterKnife.bind in the fragment's onCreateView returns it as the Unbinder, and onDestroyView
 * calls unbind.
 */
package uk.co.ee.myee.familygifting;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import o.TabStateLayout;

import uk.co.ee.myee.R;

public class FamilyUsageFragment_ViewBinding implements Unbinder {

    private FamilyUsageFragment target;

    public FamilyUsageFragment_ViewBinding(FamilyUsageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
        target.tabStateLayout = Utils.findRequiredViewAsType(source, R.id.tabStateLayout, "field 'tabStateLayout'", TabStateLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.tabPager, "field 'pager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public final void unbind() {
        FamilyUsageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes a second unbind throw, and the view fields are
            // nulled so the fragment stops referring to the destroyed view.
            this.target = null;

            target.rootLayout = null;
            target.tabStateLayout = null;
            target.pager = null;
            target.tabLayout = null;
        }
    }
}
