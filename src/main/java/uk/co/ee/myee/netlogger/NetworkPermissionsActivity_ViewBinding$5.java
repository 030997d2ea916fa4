package uk.co.ee.myee.netlogger;

import android.view.View;

import o.asInterface;

/**
 * Click handler for the thirty-days radio button; it forwards to enableLoggingForThirtyDays.
 */
final class NetworkPermissionsActivity_ViewBinding$5 extends asInterface {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$5(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void asInterface(View view) {
    activity.enableLoggingForThirtyDays();
  }
}
