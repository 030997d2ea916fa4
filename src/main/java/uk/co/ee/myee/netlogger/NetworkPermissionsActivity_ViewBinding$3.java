/*
 * Passes a click on the logging-on radio button to the activity's enableLogging, after
 * ButterKnife's debouncing base class has filtered out rapid repeat clicks.
 */
package uk.co.ee.myee.netlogger;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NetworkPermissionsActivity_ViewBinding$3 extends DebouncingOnClickListener {
  private NetworkPermissionsActivity activity;

  NetworkPermissionsActivity_ViewBinding$3(NetworkPermissionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.enableLogging();
  }
}
