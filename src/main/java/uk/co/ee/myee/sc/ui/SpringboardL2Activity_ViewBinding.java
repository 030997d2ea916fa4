/*
 * Butter Knife view binding for SpringboardL2Activity. The constructor looks up the root
 * coordinator layout, the drawer and the configurable toolbar in the source view and stores them
 * on the activity, and unbind sets them back to null. findRequiredViewAsType fails when an id is
 * missing or the view has another type, so the layout must contain all three views.
 */
package uk.co.ee.myee.sc.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class SpringboardL2Activity_ViewBinding implements Unbinder {
    private SpringboardL2Activity target;

    public SpringboardL2Activity_ViewBinding(SpringboardL2Activity target, View source)
    {
        this.target = target;
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.root_drawer, "field 'drawer'", DrawerLayout.class);
        target.configurableToolbar = Utils.findRequiredViewAsType(source, R.id.configurableToolbar, "field 'configurableToolbar'", ConfigurableToolbarView.class);
    }

    @Override
    public final void unbind()
    {
        SpringboardL2Activity target = this.target;
        // unbind works only once: the first call nulls target, so a second call reaches the else
        // branch and throws IllegalStateException.
        if (target != null) {
            this.target = null;
            target.rootLayout = null;
            target.drawer = null;
            target.configurableToolbar = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
