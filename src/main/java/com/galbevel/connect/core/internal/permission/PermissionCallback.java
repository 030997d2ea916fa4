package com.galbevel.connect.core.internal.permission;

public interface PermissionCallback {
  /**
   * Give back the permission result
   *
   * @param permissionResultSet result of permission request
   */
  void onComplete(final PermissionResult permissionResultSet);
}
