/*
 * Debounced click handler for the maintenance call-to-action; each accepted click runs the
 * activity's onMaintenanceCtaClick and ignores the clicked view.
 */
package uk.co.ee.myee.maintenance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UnPlannedMaintenanceActivity_ViewBinding$3 extends DebouncingOnClickListener {
  private UnPlannedMaintenanceActivity activity;

  UnPlannedMaintenanceActivity_ViewBinding$3(UnPlannedMaintenanceActivity target) {
    activity = target;
  }

  public void doClick(View view) {
    activity.onMaintenanceCtaClick();
  }
}
