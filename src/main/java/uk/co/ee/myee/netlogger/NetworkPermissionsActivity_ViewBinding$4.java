/*
 * Passes a click on the while-using-app container row to enableLoggingForWhileUsingTheApp, which
 * is the same method the radio button inside that row calls.
 */
package uk.co.ee.myee.netlogger;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NetworkPermissionsActivity_ViewBinding$4 extends DebouncingOnClickListener {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$4(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.enableLoggingForWhileUsingTheApp();
  }
}
