/*
 * Finds the maintenance_cta view in the source and sends its clicks to onMaintenanceCtaClick.
 * unbind detaches that listener, and a second unbind throws IllegalStateException.
 */
package uk.co.ee.myee.maintenance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class UnPlannedMaintenanceActivity_ViewBinding implements Unbinder {
  private UnPlannedMaintenanceActivity target;

  private View view7f09012d;

  public UnPlannedMaintenanceActivity_ViewBinding(final UnPlannedMaintenanceActivity target,
      View source) {
    this.target = target;

    View view;
    // The view fills no activity field and only gets a click method, so it is kept here only so
    // unbind can clear its listener. A missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.maintenance_cta, "method 'onMaintenanceCtaClick'");
    view7f09012d = view;
    view.setOnClickListener(new UnPlannedMaintenanceActivity_ViewBinding$3(target));
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
  }
}
