package com.evdedex.infra.preferences

import android.content.Context
import android.content.SharedPreferences

/** Stored log lines, kept as sets of strings under per-brand keys. */
open class LogPreferences {
    private var preferences: SharedPreferences? = null

    fun initialize(applicationContext: Context) {
        preferences = applicationContext.getSharedPreferences(LOG_PREFERENCES, Context.MODE_PRIVATE)
    }

    protected fun buildKey(brandId: String, key: String) = "$brandId|$key"

    /** A copy of the stored set, or null when none is stored. */
    protected fun getLogsFromPreferences(key: String): Set<String>? = preferences?.getStringSet(key, null)?.let { HashSet(it) }

    protected fun storeLogsInPreferences(key: String, logs: Set<String>) {
        preferences?.edit()?.putStringSet(key, HashSet(logs))?.apply()
    }

    protected fun removeLogsFromPreferences(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }

    companion object {
        private const val LOG_PREFERENCES = "lp_log_preferences"
    }
}
