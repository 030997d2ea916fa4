/*
 * Fills the activity's two bound view fields, rootLayout and toolbar, from the source view, where
 * either lookup is required to match the expected type. unbind nulls them, and a second unbind
 * call throws.
 */
package uk.co.ee.myee.addons.prepay;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.ConfigurableToolbarView;

public class PrepayAddonInUseDetailActivity_ViewBinding implements Unbinder {
  private PrepayAddonInUseDetailActivity target;

  public PrepayAddonInUseDetailActivity_ViewBinding(PrepayAddonInUseDetailActivity target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConfigurableToolbarView.class);
  }

  @Override
  public void unbind() {
    PrepayAddonInUseDetailActivity target = this.target;
    // Clearing target first is what makes a repeated unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.toolbar = null;
  }
}
