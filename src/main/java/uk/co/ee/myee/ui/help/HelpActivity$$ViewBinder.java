/*
 * Fills HelpActivity's back navigation toolbar and its title from required views found through the
 * supplied finder, and clears both fields on unbind.
 */
package uk.co.ee.myee.ui.help;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import common.AppToolbar;
import common.ViewBinding;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinding.Binder {

    @Override
    public final void bind(ViewBinding.ViewFinder finder, Object object, KeyEvent.Callback callback) {
        T t = (T) object;
        // HelpActivity calls ViewBinding.bind before it sets the toolbar's logo and back click
        // listener, so both fields must be set by this point.
        t.backNavigationBar = (AppToolbar) finder.castView((View) finder.findRequiredView(callback, 2131624124, "field 'backNavigationBar'"), 2131624124, "field 'backNavigationBar'");
        t.backNavigationBarTitle = (TextView) finder.castView((View) finder.findRequiredView(callback, 2131624125, "field 'backNavigationBarTitle'"), 2131624125, "field 'backNavigationBarTitle'");
    }

    @Override
    public final void unbind(BaseFragment baseFragment) {
        T t = (T) (Object) baseFragment;
        t.backNavigationBar = null;
        t.backNavigationBarTitle = null;
    }
}
