/*
 * Passes a click on the logging-on container row to enableLogging, so tapping the row has the same
 * effect as tapping its radio button.
 */
package uk.co.ee.myee.netlogger;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NetworkPermissionsActivity_ViewBinding$6 extends DebouncingOnClickListener {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$6(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.enableLogging();
  }
}
