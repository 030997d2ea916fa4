/*
 * Receives the permission activity's answer on the handler given at construction and updates the
 * manager's shared state: it clears the launch flag, stamps this code's request time and passes
 * the bundle to deliverResult.
 */
package com.galbevel.connect.core.internal.permission;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.util.Date;

final class PermissionResultReceiver extends ResultReceiver {
  private PermissionManager manager;
  private int requestCode;

  PermissionResultReceiver(final PermissionManager manager, final Handler handler, final int requestCode) {
    super(handler);
    this.manager = manager;
    this.requestCode = requestCode;
  }

  @Override
  protected final void onReceiveResult(final int resultCode, final Bundle permissionResultSet) {
    super.onReceiveResult(resultCode, permissionResultSet);
    // Clearing the flag first lets the next new or parked request launch.
    manager.fallbackPending = false;
    manager.requestTimes.put(requestCode, new Date());
    manager.deliverResult(resultCode, permissionResultSet);
    if (manager.pendingResults.containsKey(resultCode)) {
      manager.pendingResults.remove(resultCode);
    }
  }
}
