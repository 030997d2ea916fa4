/*
 * Binds the six views CurrentUsageL2Fragment uses (state layout, toolbar title and contact name
 * text, toolbar, tab layout and tab pager) to its fields, and clears them again. ˎ looks each
 * required view up by id and casts it to the field's type, passing a label that names the field to
 * both calls. ˏ sets the same six fields back to null. Unlike the allowances binder, no click
 * listener is attached here.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import o.AppToolbar;
import o.StateLayout;
import o.TabPager;
import o.u632;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class CurrentUsageL2Fragment$$ViewBinder<T extends CurrentUsageL2Fragment>
    implements u632.u2cb {

    @Override
    public final void ˎ(final u632.u2ca finder, final Object target, final KeyEvent.Callback source) {
        CurrentUsageL2Fragment currentusagel2fragment = (CurrentUsageL2Fragment)target;
        // Every field is looked up the same way with its own id and label, so adding a view means
        // adding a matching assignment here and a null reset in ˏ.
        currentusagel2fragment.tabPagerLayout = (StateLayout)finder.castView((View)finder.findRequiredView(source, 2131624270, "field 'tabPagerLayout'"), 2131624270, "field 'tabPagerLayout'");
        currentusagel2fragment.txtToolbarTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624074, "field 'txtToolbarTitle'"), 2131624074, "field 'txtToolbarTitle'");
        currentusagel2fragment.txtContactName = (TextView)finder.castView((View)finder.findRequiredView(source, 2131624075, "field 'txtContactName'"), 2131624075, "field 'txtContactName'");
        currentusagel2fragment.toolbar = (AppToolbar)finder.castView((View)finder.findRequiredView(source, 2131624060, "field 'toolbar'"), 2131624060, "field 'toolbar'");
        currentusagel2fragment.tabLayout = (TabLayout)finder.castView((View)finder.findRequiredView(source, 2131624260, "field 'tabLayout'"), 2131624260, "field 'tabLayout'");
        currentusagel2fragment.tabPager = (TabPager)finder.castView((View)finder.findRequiredView(source, 2131624261, "field 'tabPager'"), 2131624261, "field 'tabPager'");
    }

    @Override
    public final void ˏ(final BaseFragment baseFragment) {
        // Clears exactly the fields ˎ assigns, so the fragment keeps no reference to the views
        // bound there.
        CurrentUsageL2Fragment currentusagel2fragment = (CurrentUsageL2Fragment)baseFragment;
        currentusagel2fragment.tabPagerLayout = null;
        currentusagel2fragment.txtToolbarTitle = null;
        currentusagel2fragment.txtContactName = null;
        currentusagel2fragment.toolbar = null;
        currentusagel2fragment.tabLayout = null;
        currentusagel2fragment.tabPager = null;
    }
}
