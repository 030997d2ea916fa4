package uk.co.ee.myee.netlogger;

import android.view.View;

import o.asInterface;

/**
 * Click handler for the thirty-days row container; it forwards to enableLoggingForThirtyDays.
 */
final class NetworkPermissionsActivity_ViewBinding$8 extends asInterface {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$8(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void asInterface(View view) {
    activity.enableLoggingForThirtyDays();
  }
}
