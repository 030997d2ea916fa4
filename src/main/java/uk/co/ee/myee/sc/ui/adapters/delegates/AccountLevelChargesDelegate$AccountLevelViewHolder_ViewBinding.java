/*
 * Butter Knife view binding for AccountLevelChargesDelegate's row holder. The constructor fills
 * the holder's five view fields from the inflated row. onTransact, which unbind calls, clears
 * those fields and drops the holder reference.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.ListPopupWindow;

import uk.co.ee.myee.R;

public class AccountLevelChargesDelegate$AccountLevelViewHolder_ViewBinding implements Unbinder {
    private AccountLevelChargesDelegate.AccountLevelViewHolder target;

    public AccountLevelChargesDelegate$AccountLevelViewHolder_ViewBinding(AccountLevelChargesDelegate.AccountLevelViewHolder target, View source)
    {
        this.target = target;
        target.helpImage = Utils.findRequiredViewAsType(source, R.id.item_image_help, "field 'helpImage'", ImageView.class);
        // The item_image view is bound as a ListPopupWindow, and the holder's constructor hides it
        // right after binding.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'userImage'", ListPopupWindow.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
        target.chargePrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'chargePrice'", TextView.class);
        target.goImage = Utils.findRequiredViewAsType(source, R.id.item_image_go, "field 'goImage'", ImageView.class);
    }

    @Override
    public final void unbind()
    {
        onTransact();
    }

    /**
     * This method is public, so bindings can also be cleared without going through the Unbinder
     * interface. Because target is nulled first, a second call through either method throws
     * IllegalStateException.
     */
    public final void onTransact()
    {
        AccountLevelChargesDelegate.AccountLevelViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.helpImage = null;
            target.userImage = null;
            target.title = null;
            target.chargePrice = null;
            target.goImage = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
