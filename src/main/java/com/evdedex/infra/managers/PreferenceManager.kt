/*
 * Process-wide singleton over the "evdedex_preferences" file that stores each value under
 * "brandId|key". Brands on one device therefore keep separate values, and clearAll can remove one
 * brand's values by prefix. It needs Infra initialized, because prefs resolves the file through
 * Infra's context on every access.
 */
package com.evdedex.infra.managers

import android.content.Context
import android.content.SharedPreferences
import com.evdedex.infra.Infra

/** The SDK's stored values, each kept per brand. */
class PreferenceManager private constructor() {
    private val prefs: SharedPreferences
        get() = Infra.instance.applicationContext.getSharedPreferences("evdedex_preferences", Context.MODE_PRIVATE)


    fun setBooleanValue(key: String, brandId: String, value: Boolean) {
        prefs.edit().putBoolean(key(key, brandId), value).apply()
    }

    fun getBooleanValue(key: String, brandId: String, defaultValue: Boolean) = prefs.getBoolean(key(key, brandId), defaultValue)

    fun setStringValue(key: String, brandId: String, value: String?) {
        prefs.edit().putString(key(key, brandId), value).apply()
    }

    fun getStringValue(key: String, brandId: String, defaultValue: String?) = prefs.getString(key(key, brandId), defaultValue)

    fun clearAll(brandId: String) {
        val editor = prefs.edit()
        // For brandId "b1" this removes "b1|token" but not "b10|token", because the separator is
        // part of the prefix.
        prefs.all.keys.filter { it.startsWith("$brandId|") }.forEach { editor.remove(it) }
        editor.apply()
    }

    private fun key(key: String, brandId: String) = "$brandId|$key"

    companion object {
        @Volatile
        private var instance: PreferenceManager? = null

        @JvmStatic
        fun getInstance(): PreferenceManager = instance ?: synchronized(this) {
            instance ?: PreferenceManager().also { instance = it }
        }
    }
}
