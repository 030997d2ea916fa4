/*
 * Attaches a UserViewHolder to its row views through Butter Knife and releases them on unbind().
 * The constructor writes each field from the given row view, and unbind() sets the same fields
 * back to null so the holder stops referencing the row.
 */
package uk.co.ee.myee.bills.charges.multictn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Resolves all six holder views by id in item_charges, each checked against its declared class.
 * Every construction needs exactly one unbind() call.
 */
public class UserAdapterDelegate$UserViewHolder_ViewBinding implements Unbinder {
    /**
     * target is non-null between construction and unbind(); null marks the binding as cleared.
     */
    private UserAdapterDelegate.UserViewHolder target;

    public UserAdapterDelegate$UserViewHolder_ViewBinding(UserAdapterDelegate.UserViewHolder userViewHolder, View view) {
        this.target = userViewHolder;
        // A missing id, or a view of another class, makes this throw IllegalStateException, so
        // binding fails fast for a layout that lacks containerLayout.
        userViewHolder.containerLayout = Utils.findRequiredViewAsType(view, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
        userViewHolder.helpImage = Utils.findRequiredViewAsType(view, R.id.item_image_help, "field 'helpImage'", ImageView.class);
        userViewHolder.userImage = Utils.findRequiredViewAsType(view, R.id.item_image, "field 'userImage'", ImageView.class);
        userViewHolder.userTitle = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'userTitle'", TextView.class);
        userViewHolder.chargePrice = Utils.findRequiredViewAsType(view, R.id.item_price, "field 'chargePrice'", TextView.class);
        userViewHolder.goImage = Utils.findRequiredViewAsType(view, R.id.item_image_go, "field 'goImage'", ImageView.class);
    }

    @Override
    public final void unbind() {
        UserAdapterDelegate.UserViewHolder userViewHolder = this.target;
        if (userViewHolder != null) {
            // Nulling target before the fields means a repeated call reaches the throw instead of
            // clearing twice.
            this.target = null;
            userViewHolder.containerLayout = null;
            userViewHolder.helpImage = null;
            userViewHolder.userImage = null;
            userViewHolder.userTitle = null;
            userViewHolder.chargePrice = null;
            userViewHolder.goImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
