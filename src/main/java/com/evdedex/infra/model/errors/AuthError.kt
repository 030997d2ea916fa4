/*
 * Holds why an authentication attempt failed: reason, exception and HTTP status, each possibly
 * null.
 */
package com.evdedex.infra.model.errors

import com.evdedex.infra.model.types.AuthFailureReason

class AuthError (val failureReason: AuthFailureReason?, val exception: Exception?, val statusCode: Int?) {

    override fun toString(): String {
        return "\nfailureReason: $failureReason, \nexception: $exception, \nstatusCode: $statusCode"
    }

}
