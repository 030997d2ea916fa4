/*
 * Attaches a NavigationViewHolder's title, icon, divider and container fields to children of its
 * row view, and clears them on unbind. Utils.findRequiredView and findRequiredViewAsType throw as
 * soon as an id is absent or has the wrong type, so binding either succeeds for all four fields or
 * fails.
 */
package uk.co.ee.myee.sc.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public final class NavigationAdapterDelegate$NavigationViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder being filled. It is held until unbind sets it to null.
   */
  private NavigationAdapterDelegate.NavigationViewHolder target;

  public NavigationAdapterDelegate$NavigationViewHolder_ViewBinding(NavigationAdapterDelegate.NavigationViewHolder target, View source) {
    this.target = target;

    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'navigationTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.insideYourPlanContainer = Utils.findRequiredViewAsType(source, R.id.inside_your_plan_container, "field 'insideYourPlanContainer'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    NavigationAdapterDelegate.NavigationViewHolder target = this.target;
    // The target is set to null before the fields are cleared, so a repeated unbind throws here
    // instead of clearing anything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTitle = null;
    target.imgIcon = null;
    target.divider = null;
    target.insideYourPlanContainer = null;
  }
}
