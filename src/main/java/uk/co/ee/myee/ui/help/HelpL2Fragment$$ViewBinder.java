/*
 * Binds HelpL2Fragment's two toolbars and their title views from the fragment's inflated view, and
 * nulls all four on unbind. The fragment switches which toolbar is visible between root and child
 * topics, so both toolbars must be present.
 */
package uk.co.ee.myee.ui.help;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import common.AppToolbar;
import common.ViewBinding;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class HelpL2Fragment$$ViewBinder<T extends HelpL2Fragment> implements ViewBinding.Binder {

    @Override
    public final void bind(ViewBinding.ViewFinder finder, Object object, KeyEvent.Callback callback) {
        T t = (T) object;
        t.toolbar = (AppToolbar) finder.castView((View) finder.findRequiredView(callback, 2131624060, "field 'toolbar'"), 2131624060, "field 'toolbar'");
        t.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(callback, 2131624289, "field 'toolbarTitle'"), 2131624289, "field 'toolbarTitle'");
        t.backNavigationBar = (AppToolbar) finder.castView((View) finder.findRequiredView(callback, 2131624124, "field 'backNavigationBar'"), 2131624124, "field 'backNavigationBar'");
        t.backNavigationBarTitle = (TextView) finder.castView((View) finder.findRequiredView(callback, 2131624125, "field 'backNavigationBarTitle'"), 2131624125, "field 'backNavigationBarTitle'");
    }

    @Override
    public final void unbind(BaseFragment baseFragment) {
        // Clearing all four fields means the fragment holds no view references. Each field must be
        // bound again before setTopic touches it.
        T t = (T) baseFragment;
        t.toolbar = null;
        t.toolbarTitle = null;
        t.backNavigationBar = null;
        t.backNavigationBarTitle = null;
    }
}
