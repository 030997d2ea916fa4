/*
 * Copies four child views of an inflated BoostView layout into the view's package-private fields,
 * and clears them again. Each field is found by a number paired with a string naming the field,
 * then passed through castView before the cast to its widget type.
 */
package uk.co.ee.myee.ui.widget.tabs;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class BoostView$$ViewBinder<T extends BoostView> implements ViewBinder.Binder
{

    @Override
    public final void bind(ViewBinder.Finder finder, Object obj, KeyEvent.Callback callback)
    {
        // The incoming object is the BoostView whose fields get filled; BoostView's methods
        // dereference these fields, so they stay null until this runs.
        BoostView boostview = (BoostView)obj;
        boostview.label = (TextView)finder.castView((View)finder.findRequiredView(callback, 0x7f0e00fa, "field 'label'"), 0x7f0e00fa, "field 'label'");
        boostview.info = (TextView)finder.castView((View)finder.findRequiredView(callback, 0x7f0e00fc, "field 'info'"), 0x7f0e00fc, "field 'info'");
        boostview.getPack = (Button)finder.castView((View)finder.findRequiredView(callback, 0x7f0e00fd, "field 'getPack'"), 0x7f0e00fd, "field 'getPack'");
        boostview.allowanceList = (LinearLayout)finder.castView((View)finder.findRequiredView(callback, 0x7f0e00fb, "field 'allowanceList'"), 0x7f0e00fb, "field 'allowanceList'");
    }

    @Override
    public final void unbind(BaseFragment target)
    {
        BoostView boostview = (BoostView)(Object)target;
        boostview.label = null;
        boostview.info = null;
        boostview.getPack = null;
        boostview.allowanceList = null;
    }
}
