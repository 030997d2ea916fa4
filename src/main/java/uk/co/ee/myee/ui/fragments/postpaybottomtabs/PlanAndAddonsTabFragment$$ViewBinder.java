/*
 * Copies views out of an inflated layout into the view fields of PlanAndAddonsTabFragment, and
 * clears them again. bind looks up each view by its numeric id through the Finder, using
 * findRequiredView, and casts it to the field's type. unbind sets the same fields back to null, so
 * the fragment holds no view references after teardown. bind has to run before the fragment reads
 * any of these fields.
 */
package uk.co.ee.myee.ui.fragments.postpaybottomtabs;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import o.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.tabs.PlanTabView;

/**
 * The class has no fields of its own: all state is written onto the target fragment, so one
 * instance can serve any number of binds.
 */
public class PlanAndAddonsTabFragment$$ViewBinder<T extends PlanAndAddonsTabFragment>
        implements ViewBinder.Binder {
    @Override
    public final void bind(ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
        // The type parameter T plays no part at runtime. The target is recovered by a cast, so
        // passing any other kind of object throws ClassCastException.
        PlanAndAddonsTabFragment target = (PlanAndAddonsTabFragment) object;
        target.txtAddonsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624371, "field 'txtAddonsTitle'"), 2131624371, "field 'txtAddonsTitle'");
        target.txtNoOfAddons = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624331, "field 'txtNoOfAddons'"), 2131624331, "field 'txtNoOfAddons'");
        target.txtNoOfAddonsLabel = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624332, "field 'txtNoOfAddonsLabel'"), 2131624332, "field 'txtNoOfAddonsLabel'");
        target.txtAddonsInfo = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624372, "field 'txtAddonsInfo'"), 2131624372, "field 'txtAddonsInfo'");
        target.addonsYellowButton = (Button) finder.castView((View) finder.findRequiredView(source, 2131624334, "field 'addonsYellowButton'"), 2131624334, "field 'addonsYellowButton'");
        target.addonsWhiteButton = (Button) finder.castView((View) finder.findRequiredView(source, 2131624373, "field 'addonsWhiteButton'"), 2131624373, "field 'addonsWhiteButton'");
        target.planTabView = (PlanTabView) finder.castView((View) finder.findRequiredView(source, 2131624374, "field 'planTabView'"), 2131624374, "field 'planTabView'");
        // upgradeRoot is declared as a plain View, so it is assigned straight from
        // findRequiredView without a castView step.
        target.upgradeRoot = (View) finder.findRequiredView(source, 2131624368, "field 'upgradeRoot'");
        target.txtUpgradeTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624369, "field 'txtUpgradeTitle'"), 2131624369, "field 'txtUpgradeTitle'");
        target.btnUpgrade = (Button) finder.castView((View) finder.findRequiredView(source, 2131624370, "field 'btnUpgrade'"), 2131624370, "field 'btnUpgrade'");
    }

    @Override
    public final void unbind(BaseFragment fragment) {
        // This nulls exactly the ten fields that bind sets. A field added to bind must be cleared
        // here too, or the fragment keeps a reference to a view that is no longer shown.
        PlanAndAddonsTabFragment target = (PlanAndAddonsTabFragment) fragment;
        target.txtAddonsTitle = null;
        target.txtNoOfAddons = null;
        target.txtNoOfAddonsLabel = null;
        target.txtAddonsInfo = null;
        target.addonsYellowButton = null;
        target.addonsWhiteButton = null;
        target.planTabView = null;
        target.upgradeRoot = null;
        target.txtUpgradeTitle = null;
        target.btnUpgrade = null;
    }
}
