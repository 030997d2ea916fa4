package com.evdedex.infra.log

import android.util.Log
import com.evdedex.infra.errors.ErrorCode

/**
 * The SDK's log: writes to the Android log under the SDK's tags. Values that may carry personal
 * data go through [mask], which hides them unless [unmasked] is set.
 */
object LPLog {
    private const val PREFIX = "EvdeDex/"

    @Volatile
    var unmasked = false

    fun v(tag: String, message: String) { Log.v(PREFIX + tag, message) }

    fun d(tag: String, message: String) { Log.d(PREFIX + tag, message) }

    @JvmOverloads
    fun i(tag: String, message: String, e: Throwable? = null) { Log.i(PREFIX + tag, message, e) }

    @JvmOverloads
    fun w(tag: String, message: String, e: Throwable? = null) { Log.w(PREFIX + tag, message, e) }

    @JvmOverloads
    fun e(tag: String, code: ErrorCode, message: String, e: Throwable? = null) {
        Log.e(PREFIX + tag, "$code: $message", e)
    }

    fun mask(value: Any?): String = if (unmasked) value.toString() else "[masked]"
}
