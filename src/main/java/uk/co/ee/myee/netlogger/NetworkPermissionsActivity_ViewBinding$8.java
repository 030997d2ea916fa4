/*
 * Passes a click on the thirty-days container row to enableLoggingForThirtyDays, so tapping the
 * row has the same effect as tapping its radio button.
 */
package uk.co.ee.myee.netlogger;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NetworkPermissionsActivity_ViewBinding$8 extends DebouncingOnClickListener {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$8(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.enableLoggingForThirtyDays();
  }
}
