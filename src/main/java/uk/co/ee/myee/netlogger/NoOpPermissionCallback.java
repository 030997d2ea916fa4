/*
 * PermissionCallback that ignores both outcomes, leaving results to onRequestPermissionsResult.
 */
package uk.co.ee.myee.netlogger;

import shared.PermissionCallback;

final class NoOpPermissionCallback implements PermissionCallback {
    @Override
    public final void onGranted() {
    }

    @Override
    public final void onDenied() {
    }
}
