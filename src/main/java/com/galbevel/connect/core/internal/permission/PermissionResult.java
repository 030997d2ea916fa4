/*
 * Wraps an int array of grant results and answers whether every entry is 0, which matches
 * PackageManager.PERMISSION_GRANTED.
 */
package com.galbevel.connect.core.internal.permission;

public class PermissionResult {
    private int[] results;

    public PermissionResult(int[] results) {
        this.results = results;
    }

    /**
     * A null or empty array gives false, e.g. {0, 0} gives true, {0, -1} gives false, and {} gives
     * false.
     */
    public final boolean isAllZero() {
        if (results != null && results.length > 0) {
            for (int value : results) {
                if (value != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
