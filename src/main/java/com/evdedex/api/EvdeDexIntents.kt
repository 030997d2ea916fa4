/*
 * Names the broadcast actions and extras the SDK uses; getErrorType turns the error-type extra
 * back into an LpError.
 */
package com.evdedex.api

import android.content.Intent
import com.evdedex.messaging.LpError

/** The local broadcasts the SDK sends (LocalBroadcastManager), and how to read them. */
object EvdeDexIntents {
    const val ACTION_ERROR_TYPE = "LP_ON_ERROR_TYPE_INTENT_ACTION"
    const val ACTION_CONNECTION_CHANGED = "LP_ON_CONNECTION_CHANGED_INTENT_ACTION"
    const val EXTRA_ERROR_TYPE = "LP_ERROR_TYPE_INTENT_EXTRA"
    const val EXTRA_ERROR_MESSAGE = "LP_ERROR_MESSAGE_INTENT_EXTRA"
    const val EXTRA_IS_CONNECTED = "LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA"

    /**
     * Returns null when the extra is missing; a name that matches no LpError constant makes
     * valueOf throw IllegalArgumentException.
     */
    @JvmStatic
    fun getErrorType(intent: Intent): LpError? = intent.getStringExtra(EXTRA_ERROR_TYPE)?.let { LpError.valueOf(it) }
}
