/*
 * Connects UpdateJourneyItemFragment's image, title and info fields to an inflated layout. bind
 * finds each view by its id, casts it to ImageView or TextView and assigns it, and unbind nulls
 * all three.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import o.ViewBinder;

public class UpdateJourneyItemFragment$$ViewBinder<T extends UpdateJourneyItemFragment> implements ViewBinder.Binder
{

    @Override
    public final void bind(ViewBinder.Finder finder, Object obj, KeyEvent.Callback obj1)
    {
        UpdateJourneyItemFragment fragment = (UpdateJourneyItemFragment) obj;
        fragment.ivImage = (ImageView)finder.castView((View)finder.findRequiredView(obj1, 2131624432, "field 'ivImage'"), 2131624432, "field 'ivImage'");
        fragment.txtTitle = (TextView)finder.castView((View)finder.findRequiredView(obj1, 2131624061, "field 'txtTitle'"), 2131624061, "field 'txtTitle'");
        fragment.txtInfo = (TextView)finder.castView((View)finder.findRequiredView(obj1, 2131624430, "field 'txtInfo'"), 2131624430, "field 'txtInfo'");
    }

    /**
     * The fragment calls bind in onViewCreated, and the fields then stay set until this clears
     * them.
     */
    @Override
    public final void unbind(BaseFragment obj)
    {
        UpdateJourneyItemFragment fragment = (UpdateJourneyItemFragment) obj;
        fragment.ivImage = null;
        fragment.txtTitle = null;
        fragment.txtInfo = null;
    }
}
