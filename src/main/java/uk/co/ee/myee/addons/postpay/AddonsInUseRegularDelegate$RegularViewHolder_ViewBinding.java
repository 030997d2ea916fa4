/*
 * Binds the three views that a regular add-on row holder needs, looking each one up by id in the
 * row view, and later clears them. The constructor fills the holder's fields at once. unbind() may
 * be called only once per binding.
 */
package uk.co.ee.myee.addons.postpay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.StateLayout;

import uk.co.ee.myee.R;

public final class AddonsInUseRegularDelegate$RegularViewHolder_ViewBinding implements Unbinder {
  private AddonsInUseRegularDelegate.RegularViewHolder target;

  public AddonsInUseRegularDelegate$RegularViewHolder_ViewBinding(AddonsInUseRegularDelegate.RegularViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.addon_title, "field 'title'", TextView.class);
    target.addToPlanDescription = Utils.findRequiredViewAsType(source, R.id.add_to_plan_description, "field 'addToPlanDescription'", TextView.class);
    target.descriptionStateLayout = Utils.findRequiredViewAsType(source, R.id.description_state_layout, "field 'descriptionStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AddonsInUseRegularDelegate.RegularViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.addToPlanDescription = null;
    target.descriptionStateLayout = null;
  }
}
