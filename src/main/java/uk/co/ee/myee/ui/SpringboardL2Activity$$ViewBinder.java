/*
 * Binds the activity's rootLayout and drawer fields to views looked up by resource id in source.
 * unbind sets both fields back to null, so the activity stops holding those views.
 */
package uk.co.ee.myee.ui;

import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.View;

import common.NavigationDrawer;
import common.ViewBinder;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class SpringboardL2Activity$$ViewBinder<T extends SpringboardL2Activity> implements ViewBinder.Binder {
    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // The unchecked cast relies on target being a SpringboardL2Activity or a subclass.
        T t = (T) target;

        View view;
        // Each field is looked up first and then cast to its declared type. The quoted text names
        // the field for the finder.
        view = (View) finder.findRequiredView(source, 2131624098, "field 'rootLayout'");
        t.rootLayout = (CoordinatorLayout) finder.castView(view, 2131624098, "field 'rootLayout'");
        view = (View) finder.findRequiredView(source, 2131624169, "field 'drawer'");
        t.drawer = (NavigationDrawer) finder.castView(view, 2131624169, "field 'drawer'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        SpringboardL2Activity activity = (SpringboardL2Activity) (Object) target;
        activity.rootLayout = null;
        activity.drawer = null;
    }
}
