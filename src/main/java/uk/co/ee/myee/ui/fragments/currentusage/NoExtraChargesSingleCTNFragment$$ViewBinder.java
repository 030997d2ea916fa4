/*
 * Fills and clears the three TextView fields of NoExtraChargesSingleCTNFragment. bind looks up
 * each view in the source by resource id, casts it and stores it on the fragment. unbind nulls the
 * same three fields so no view is held after unbind.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import o.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class NoExtraChargesSingleCTNFragment$$ViewBinder<T extends NoExtraChargesSingleCTNFragment> implements ViewBinder.Binder {
    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // An unchecked cast, so any target that is not a NoExtraChargesSingleCTNFragment throws
        // ClassCastException.
        NoExtraChargesSingleCTNFragment fragment = (NoExtraChargesSingleCTNFragment) target;
        fragment.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.tv_title, "field 'tvTitle'"), uk.co.ee.myee.R.id.tv_title, "field 'tvTitle'");
        fragment.tvAmountZero = (TextView) finder.castView((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.tv_amount_zero, "field 'tvAmountZero'"), uk.co.ee.myee.R.id.tv_amount_zero, "field 'tvAmountZero'");
        fragment.tvAdditionalInfo = (TextView) finder.castView((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.tv_additional_info, "field 'tvAdditionalInfo'"), uk.co.ee.myee.R.id.tv_additional_info, "field 'tvAdditionalInfo'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        NoExtraChargesSingleCTNFragment fragment = (NoExtraChargesSingleCTNFragment) target;
        // Must clear every field that bind sets, or that view stays referenced after unbind.
        fragment.tvTitle = null;
        fragment.tvAmountZero = null;
        fragment.tvAdditionalInfo = null;
    }
}
