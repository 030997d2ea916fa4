/*
 * Binds and clears the two toolbar views of a SettingsActionBarFragment. bind casts the target and
 * passes it to bindFields, which looks up each required view under the given root and stores it in
 * the fragment's field. unbind calls unbindFields, which nulls those fields again, and the
 * subclass binder overrides these methods to add its own views.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import common.AppToolbar;
import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class SettingsActionBarFragment$$ViewBinder<T extends SettingsActionBarFragment> implements ViewBinder.Binder
{

    public SettingsActionBarFragment$$ViewBinder()
    {
    }

    @Override
    public void bind(ViewBinder.Finder finder, Object obj, KeyEvent.Callback callback)
    {
        // The unchecked cast to T is only a compile-time step; the real check is the cast to
        // SettingsActionBarFragment, which throws ClassCastException for any other object.
        bindFields(finder, (T)(SettingsActionBarFragment)obj, callback);
    }

    @Override
    public void unbind(BaseFragment basefragment)
    {
        unbindFields((T)(SettingsActionBarFragment)basefragment);
    }

    public void bindFields(ViewBinder.Finder finder, T t, Object obj)
    {
        // findRequiredView searches under obj, the root passed on from bind, and the description
        // string names the field it is for; castView then narrows the found view to AppToolbar.
        t.toolbar = (AppToolbar)finder.castView((View)finder.findRequiredView(obj, 0x7f0e007c, "field 'toolbar'"), 0x7f0e007c, "field 'toolbar'");
        t.toolbarTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, 0x7f0e0161, "field 'toolbarTitle'"), 0x7f0e0161, "field 'toolbarTitle'");
    }

    public void unbindFields(T t)
    {
        // After this the fragment keeps no references into the destroyed view tree, and both
        // fields stay null until bindFields runs again.
        t.toolbar = null;
        t.toolbarTitle = null;
    }
}
