/*
 * Keeps one random UUID in private shared preferences.
 */
package com.brarenor.nativekit.base

import android.content.Context
import java.util.UUID

/** The install's own device id: made once and kept. */
object SPRDeviceUtils {
    private const val PREFS = "spr_device"
    private const val KEY_ID = "device_id"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The first call generates the id and saves it with apply, which writes asynchronously;
        // later calls read it back, and clearing app data yields a new id.
        return prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ID, it).apply() }
    }
}
