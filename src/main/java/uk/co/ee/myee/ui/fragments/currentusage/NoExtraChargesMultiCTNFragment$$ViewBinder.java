/*
 * Fills and clears the five view fields of NoExtraChargesMultiCTNFragment. bind looks up each view
 * in the source by its resource id, casts it to the field's type and stores it on the fragment.
 * unbind sets the same fields back to null, so the fragment keeps no view references once its
 * layout is gone.
 */
package uk.co.ee.myee.ui.fragments.currentusage;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import o.AvatarView;
import o.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class NoExtraChargesMultiCTNFragment$$ViewBinder<T extends NoExtraChargesMultiCTNFragment> implements ViewBinder.Binder {
    @Override
    public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
        // The target is cast without a check, so passing any other type throws ClassCastException
        // before any field is set.
        NoExtraChargesMultiCTNFragment fragment = (NoExtraChargesMultiCTNFragment) target;
        fragment.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.tv_user_name, "field 'tvUserName'"), uk.co.ee.myee.R.id.tv_user_name, "field 'tvUserName'");
        fragment.tvDeviceName = (TextView) finder.castView((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.tv_device_name, "field 'tvDeviceName'"), uk.co.ee.myee.R.id.tv_device_name, "field 'tvDeviceName'");
        fragment.tvAmountZero = (TextView) finder.castView((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.tv_amount_zero, "field 'tvAmountZero'"), uk.co.ee.myee.R.id.tv_amount_zero, "field 'tvAmountZero'");
        fragment.tvAdditionalInfo = (TextView) finder.castView((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.tv_additional_info, "field 'tvAdditionalInfo'"), uk.co.ee.myee.R.id.tv_additional_info, "field 'tvAdditionalInfo'");
        // The view at img_contact must be an AvatarView, unlike the other four, which are
        // TextViews.
        fragment.contactImg = (AvatarView) finder.castView((View) finder.findRequiredView(source, uk.co.ee.myee.R.id.img_contact, "field 'contactImg'"), uk.co.ee.myee.R.id.img_contact, "field 'contactImg'");
    }

    @Override
    public final void unbind(BaseFragment target) {
        NoExtraChargesMultiCTNFragment fragment = (NoExtraChargesMultiCTNFragment) target;
        // Must clear exactly the fields that bind sets; a field added to bind but left out here
        // would keep its old view after unbind.
        fragment.tvUserName = null;
        fragment.tvDeviceName = null;
        fragment.tvAmountZero = null;
        fragment.tvAdditionalInfo = null;
        fragment.contactImg = null;
    }
}
