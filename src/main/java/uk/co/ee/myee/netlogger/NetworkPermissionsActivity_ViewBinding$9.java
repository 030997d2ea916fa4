package uk.co.ee.myee.netlogger;

import android.view.View;

import o.asInterface;

/**
 * Click handler for the logging-off row container; it forwards to disableLogging.
 */
final class NetworkPermissionsActivity_ViewBinding$9 extends asInterface {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$9(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void asInterface(View view) {
    activity.disableLogging();
  }
}
