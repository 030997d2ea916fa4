/*
 * Reports how logOut ended; onLogoutFailed means no controller existed.
 */
package com.evdedex.messaging.sdk.api.callbacks

interface LogoutEvdeDexCallback {
    fun onLogoutSucceed()

    fun onLogoutFailed()
}
