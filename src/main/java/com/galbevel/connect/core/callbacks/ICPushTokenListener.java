/*
 * Single-method listener whose onNewPushToken receives a new push token string.
 */
package com.galbevel.connect.core.callbacks;

public interface ICPushTokenListener {
    void onNewPushToken(String newToken);
}
