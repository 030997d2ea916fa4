/*
 * Extends the toolbar binder for SettingsLoggingInFragment. Binding first lets the parent bind the
 * toolbar and title, then finds the PIN switch, the change-PIN row and the fingerprint switch, and
 * sends taps on the change-PIN row to changePinClick. bind and bindFields both end in
 * bindFieldsInternal, so either entry point binds all five views. unbind and unbindFields each
 * clear the parent's two fields and the three added here.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;
import uk.co.ee.myee.ui.widget.SettingsItemView;
import uk.co.ee.myee.ui.widget.SettingsUnderlinedSwitchView;

public class SettingsLoggingInFragment$$ViewBinder<T extends SettingsLoggingInFragment> extends SettingsActionBarFragment$$ViewBinder
{
	@Override
    public final void bind(ViewBinder.Finder finder, Object obj, KeyEvent.Callback callback)
    {
        // The callback, which is the view root, is passed on as the search root, matching the
        // parent's bind.
        bindFieldsInternal(finder, (T)(SettingsLoggingInFragment)obj, (Object)callback);
    }

	@Override
    public final void unbindFields(SettingsActionBarFragment basefragment)
    {
        SettingsLoggingInFragment t = (SettingsLoggingInFragment)basefragment;
        // The parent's method clears toolbar and toolbarTitle first, and the three fields added
        // here are cleared after it.
        super.unbindFields((T)t);
        t.usePinItem = null;
        t.changePinItem = null;
        t.useFingerprintItem = null;
    }

	@Override
    public final void unbind(BaseFragment basefragment)
    {
        SettingsLoggingInFragment t = (SettingsLoggingInFragment)basefragment;
        // Repeats the clearing from unbindFields above by calling the parent's version directly,
        // so both unbind paths clear all five fields.
        super.unbindFields((T)t);
        t.usePinItem = null;
        t.changePinItem = null;
        t.useFingerprintItem = null;
    }

	@Override
    public final void bindFields(ViewBinder.Finder finder, SettingsActionBarFragment t, Object obj)
    {
        bindFieldsInternal(finder, (T)(SettingsLoggingInFragment)t, obj);
    }
	
    private void bindFieldsInternal(ViewBinder.Finder finder, final T t, Object obj)
    {
    	// Calling super reaches the parent's bindFields rather than this class's override, so
    	// there is no recursion back into bindFieldsInternal.
    	super.bindFields(finder, t, obj);
        t.usePinItem = (SettingsUnderlinedSwitchView)finder.castView((View)finder.findRequiredView(obj, R.id.use_pin, "field 'usePinItem'"), R.id.use_pin, "field 'usePinItem'");
        // The change-PIN view is kept in a local so the same instance is cast into the field and
        // given the listener, which passes the tapped view on to changePinClick.
        View view = (View)finder.findRequiredView(obj, R.id.change_pin, "field 'changePinItem' and method 'changePinClick'");
        t.changePinItem = (SettingsItemView)finder.castView(view, R.id.change_pin, "field 'changePinItem'");
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1)
            {
                t.changePinClick(view1);
            }

        });
        t.useFingerprintItem = (SettingsUnderlinedSwitchView)finder.castView((View)finder.findRequiredView(obj, R.id.use_fingerprint, "field 'useFingerprintItem'"), R.id.use_fingerprint, "field 'useFingerprintItem'");
    }

}
