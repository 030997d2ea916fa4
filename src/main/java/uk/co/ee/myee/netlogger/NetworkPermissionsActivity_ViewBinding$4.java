package uk.co.ee.myee.netlogger;

import android.view.View;

import o.asInterface;

/**
 * Click handler for the while-using-app container; it forwards to
 * enableLoggingForWhileUsingTheApp.
 */
final class NetworkPermissionsActivity_ViewBinding$4 extends asInterface {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$4(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void asInterface(View view) {
    activity.enableLoggingForWhileUsingTheApp();
  }
}
