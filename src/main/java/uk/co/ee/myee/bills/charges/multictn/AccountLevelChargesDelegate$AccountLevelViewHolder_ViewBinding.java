/*
 * Wires an AccountLevelViewHolder to the views of one inflated row through Butter Knife, then
 * detaches them again. The constructor writes each holder field from its view id, and unbind()
 * nulls the same fields so the holder no longer references the row.
 */
package uk.co.ee.myee.bills.charges.multictn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Fills the holder fields from item_charges by view id. Construction and unbind() must pair
 * one to one.
 */
public class AccountLevelChargesDelegate$AccountLevelViewHolder_ViewBinding implements Unbinder {
    private AccountLevelChargesDelegate.AccountLevelViewHolder target;

    public AccountLevelChargesDelegate$AccountLevelViewHolder_ViewBinding(AccountLevelChargesDelegate.AccountLevelViewHolder accountLevelViewHolder, View view) {
        this.target = accountLevelViewHolder;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout change shows up here at bind.
        accountLevelViewHolder.helpImage = Utils.findRequiredViewAsType(view, R.id.item_image_help, "field 'helpImage'", ImageView.class);
        // userImage is declared as a plain View, so only its presence is checked, not its class.
        accountLevelViewHolder.userImage = Utils.findRequiredView(view, R.id.item_image, "field 'userImage'");
        accountLevelViewHolder.title = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'title'", TextView.class);
        accountLevelViewHolder.chargePrice = Utils.findRequiredViewAsType(view, R.id.item_price, "field 'chargePrice'", TextView.class);
        accountLevelViewHolder.goImage = Utils.findRequiredViewAsType(view, R.id.item_image_go, "field 'goImage'", ImageView.class);
    }

    @Override
    public final void unbind() {
        AccountLevelChargesDelegate.AccountLevelViewHolder accountLevelViewHolder = this.target;
        if (accountLevelViewHolder != null) {
            // target is cleared first, so a second unbind() finds null and throws below.
            this.target = null;
            accountLevelViewHolder.helpImage = null;
            accountLevelViewHolder.userImage = null;
            accountLevelViewHolder.title = null;
            accountLevelViewHolder.chargePrice = null;
            accountLevelViewHolder.goImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
