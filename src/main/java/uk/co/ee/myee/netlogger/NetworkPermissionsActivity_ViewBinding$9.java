/*
 * Passes a click on the logging-off container row to disableLogging, so tapping the row has the
 * same effect as tapping its radio button.
 */
package uk.co.ee.myee.netlogger;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NetworkPermissionsActivity_ViewBinding$9 extends DebouncingOnClickListener {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$9(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.disableLogging();
  }
}
