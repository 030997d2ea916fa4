package uk.co.ee.myee.netlogger;

import android.view.View;

import o.asInterface;

/**
 * Click handler for the logging-on radio button; it forwards to enableLogging.
 */
final class NetworkPermissionsActivity_ViewBinding$3 extends asInterface {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$3(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void asInterface(View view) {
    activity.enableLogging();
  }
}
