/*
 * Connects SpringboardL2TabbedFragment's seven view fields to an inflated layout. bind finds each
 * view by its id, casts it to the field's type and assigns it, and unbind nulls the same fields.
 * Both background stubs are bound, even though the fragment inflates only one of them.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import o.AppToolbar;
import o.SlidingLayout;
import o.ViewBinder;

public class SpringboardL2TabbedFragment$$ViewBinder<T extends SpringboardL2TabbedFragment>
    implements ViewBinder.Binder
{

    /**
     * Each field passes its id twice, once to find the view and once for the cast, together with a
     * label naming the field.
     */
    @Override
    public final void bind(ViewBinder.Finder finder, Object obj, KeyEvent.Callback obj1)
    {
        SpringboardL2TabbedFragment fragment = (SpringboardL2TabbedFragment) obj;
        fragment.paygBackgroundStub = (ViewStub)finder.castView((View)finder.findRequiredView(obj1, 2131624419, "field 'paygBackgroundStub'"), 2131624419, "field 'paygBackgroundStub'");
        fragment.paymBackgroundStub = (ViewStub)finder.castView((View)finder.findRequiredView(obj1, 2131624421, "field 'paymBackgroundStub'"), 2131624421, "field 'paymBackgroundStub'");
        fragment.toolbar = (AppToolbar)finder.castView((View)finder.findRequiredView(obj1, 2131624060, "field 'toolbar'"), 2131624060, "field 'toolbar'");
        fragment.contactTextView = (TextView)finder.castView((View)finder.findRequiredView(obj1, 2131624315, "field 'contactTextView'"), 2131624315, "field 'contactTextView'");
        fragment.deviceView = (uk.co.ee.myee.ui.widget.LoadingTextView) finder.castView((View)finder.findRequiredView(obj1, 2131624162, "field 'deviceView'"), 2131624162, "field 'deviceView'");
        fragment.bottomTabs = (uk.co.ee.myee.ui.widget.tabs.TabHost)finder.castView((View)finder.findRequiredView(obj1, 2131624426, "field 'bottomTabs'"), 2131624426, "field 'bottomTabs'");
        fragment.slidingLayout = (SlidingLayout)finder.castView((View)finder.findRequiredView(obj1, 2131624423, "field 'slidingLayout'"), 2131624423, "field 'slidingLayout'");
    }

    /**
     * Clears all seven references so the fragment keeps none of the destroyed view hierarchy.
     */
    @Override
    public final void unbind(BaseFragment obj)
    {
        SpringboardL2TabbedFragment fragment = (SpringboardL2TabbedFragment) obj;
        fragment.paygBackgroundStub = null;
        fragment.paymBackgroundStub = null;
        fragment.toolbar = null;
        fragment.contactTextView = null;
        fragment.deviceView = null;
        fragment.bottomTabs = null;
        fragment.slidingLayout = null;
    }
}
