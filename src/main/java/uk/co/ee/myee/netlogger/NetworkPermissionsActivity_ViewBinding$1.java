package uk.co.ee.myee.netlogger;

import android.view.View;

import o.asInterface;

/**
 * Click handler for the logging-off radio button; it forwards to disableLogging.
 */
final class NetworkPermissionsActivity_ViewBinding$1 extends asInterface {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$1(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void asInterface(View view) {
    activity.disableLogging();
  }
}
