/*
 * Attaches a ChargeItemViewHolder's five view fields to children of its row view by resource id,
 * and detaches them on unbind. The constructor fails fast through Utils.findRequiredViewAsType,
 * which throws if a child is missing or has the wrong type. As a result, a layout lacking any of
 * these ids cannot produce a holder.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import o.AvatarImageView;

import uk.co.ee.myee.R;

public class ChargeAdapterDelegate$ChargeItemViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder being filled. It is set once in the constructor and set to null by unbind.
   */
  private ChargeAdapterDelegate.ChargeItemViewHolder target;

  public ChargeAdapterDelegate$ChargeItemViewHolder_ViewBinding(ChargeAdapterDelegate.ChargeItemViewHolder target, View source) {
    this.target = target;

    target.helpImage = Utils.findRequiredViewAsType(source, R.id.item_image_help, "field 'helpImage'", ImageView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'userImage'", AvatarImageView.class);
    target.chargeTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'chargeTitle'", TextView.class);
    target.chargePrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'chargePrice'", TextView.class);
    target.goImage = Utils.findRequiredViewAsType(source, R.id.item_image_go, "field 'goImage'", ImageView.class);
  }

  @Override
  public final void unbind() {
    ChargeAdapterDelegate.ChargeItemViewHolder target = this.target;
    // Only one unbind is allowed. The target is set to null before the fields are cleared, so a
    // second call reaches this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpImage = null;
    target.userImage = null;
    target.chargeTitle = null;
    target.chargePrice = null;
    target.goImage = null;
  }
}
