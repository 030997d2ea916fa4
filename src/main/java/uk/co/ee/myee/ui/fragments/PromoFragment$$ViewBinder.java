/*
 * Connects PromoFragment's pager and indicator fields to views in an inflated layout. bind looks
 * each view up by its id, casts it to the field's type and stores it on the fragment, and unbind
 * sets both fields back to null.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import o.CarouselIndicator;
import o.TabPager;
import o.ViewBinder;

public class PromoFragment$$ViewBinder<T extends PromoFragment> implements ViewBinder.Binder
{

    @Override
    public final void bind(ViewBinder.Finder finder, Object obj, KeyEvent.Callback obj1)
    {
        PromoFragment fragment = (PromoFragment) obj;
        fragment.viewPager = (TabPager) finder.castView((View)finder.findRequiredView(obj1, 2131624396, "field 'viewPager'"), 2131624396, "field 'viewPager'");
        fragment.carouselIndicator = (CarouselIndicator) finder.castView((View)finder.findRequiredView(obj1, 2131624397, "field 'carouselIndicator'"), 2131624397, "field 'carouselIndicator'");
    }

    /**
     * Once cleared, the fragment no longer holds references to the views.
     */
    @Override
    public final void unbind(BaseFragment obj)
    {
        PromoFragment fragment = (PromoFragment) obj;
        fragment.viewPager = null;
        fragment.carouselIndicator = null;
    }
}
