/*
 * Connects the four view fields of a BoostFragment to views in its inflated layout, and later
 * releases them. bind looks up each view by resource id through the finder and casts it to the
 * field's type, and unbind sets the same four fields back to null.
 */
package uk.co.ee.myee.ui.fragments.prepaybottomtabs;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import common.StateLayout;
import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.tabs.BoostView;

public class BoostFragment$$ViewBinder<T extends BoostFragment> implements ViewBinder.Binder {

    @Override
    public final void bind(ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
        BoostFragment target = (BoostFragment) object;
        // The same id and field description go to both the lookup and the cast, so any new binding
        // must keep that pair matching in both calls.
        target.boostView = (BoostView) finder.castView((View) finder.findRequiredView(source, 2131624520, "field 'boostView'"), 2131624520, "field 'boostView'");
        target.prompting = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624521, "field 'prompting'"), 2131624521, "field 'prompting'");
        target.promptingInfoNav = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624522, "field 'promptingInfoNav'"), 2131624522, "field 'promptingInfoNav'");
        target.boostsLayout = (StateLayout) finder.castView((View) finder.findRequiredView(source, 2131624519, "field 'boostsLayout'"), 2131624519, "field 'boostsLayout'");
    }

    @Override
    public final void unbind(BaseFragment fragment) {
        BoostFragment target = (BoostFragment) fragment;
        // Once cleared, any code that reads these fields after unbind gets null.
        target.boostView = null;
        target.prompting = null;
        target.promptingInfoNav = null;
        target.boostsLayout = null;
    }

}
