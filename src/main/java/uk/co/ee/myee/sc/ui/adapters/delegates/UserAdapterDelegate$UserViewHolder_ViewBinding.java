/*
 * Attaches a UserViewHolder's six view fields, including the container layout, to children of its
 * row view by resource id, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is missing or the view has the wrong
 * type. A holder therefore never starts out with one of these fields null.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import o.AvatarImageView;

import uk.co.ee.myee.R;

public class UserAdapterDelegate$UserViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder being filled. It is set in the constructor and set to null on the first unbind.
   */
  private UserAdapterDelegate.UserViewHolder target;

  public UserAdapterDelegate$UserViewHolder_ViewBinding(UserAdapterDelegate.UserViewHolder target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    target.helpImage = Utils.findRequiredViewAsType(source, R.id.item_image_help, "field 'helpImage'", ImageView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'userImage'", AvatarImageView.class);
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'userTitle'", TextView.class);
    target.chargePrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'chargePrice'", TextView.class);
    target.goImage = Utils.findRequiredViewAsType(source, R.id.item_image_go, "field 'goImage'", ImageView.class);
  }

  @Override
  public final void unbind() {
    UserAdapterDelegate.UserViewHolder target = this.target;
    // This check allows a single unbind. Because the target is set to null first, a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.helpImage = null;
    target.userImage = null;
    target.userTitle = null;
    target.chargePrice = null;
    target.goImage = null;
  }
}
