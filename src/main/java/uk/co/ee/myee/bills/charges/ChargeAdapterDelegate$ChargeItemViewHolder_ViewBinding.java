/*
 * Connects the five view fields of ChargeAdapterDelegate's row holder to views looked up by id in
 * the row view, and nulls them all in unbind.
 */
package uk.co.ee.myee.bills.charges;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class ChargeAdapterDelegate$ChargeItemViewHolder_ViewBinding implements Unbinder {
    private ChargeAdapterDelegate.ChargeItemViewHolder target;

    public ChargeAdapterDelegate$ChargeItemViewHolder_ViewBinding(ChargeAdapterDelegate.ChargeItemViewHolder target, View source) {
        this.target = target;

        target.helpImage = Utils.findRequiredViewAsType(source, R.id.item_image_help, "field 'helpImage'", ImageView.class);
        // userImage uses findRequiredView with no class check, which fits its plain View type. The
        // other four lookups check the view's class as ImageView or TextView and throw on a
        // mismatch.
        target.userImage = Utils.findRequiredView(source, R.id.item_image, "field 'userImage'");
        target.chargeTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'chargeTitle'", TextView.class);
        target.chargePrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'chargePrice'", TextView.class);
        target.goImage = Utils.findRequiredViewAsType(source, R.id.item_image_go, "field 'goImage'", ImageView.class);
    }

    @Override
    public final void unbind() {
        ChargeAdapterDelegate.ChargeItemViewHolder target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.helpImage = null;
        target.userImage = null;
        target.chargeTitle = null;
        target.chargePrice = null;
        target.goImage = null;
    }
}
