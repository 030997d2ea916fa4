/*
 * Stores monitoring's per-brand values in a private SharedPreferences file: the shark, IDP and AC
 * CDN domains, the time they were last written, and the session, visitor and connector ids. Every
 * getter reads the preferences again. Writes are applied asynchronously, but a value that was just
 * set reads back at once.
 */
package com.evdedex.monitoring.cache

import android.content.Context
import com.evdedex.messaging.controller.AccountsController

/**
 * Monitoring's stored values for one brand and app install: the CSDS service domains (and when
 * they were fetched) and the session the monitoring server gave.
 */
class MonitoringParamsCache(context: Context, val brandId: String?, val appInstallId: String?) {
    /**
     * The file is named by brand only, so two caches for the same brand with different
     * appInstallIds share one file.
     */
    private val prefs = context.getSharedPreferences("evdedex_monitoring_$brandId", Context.MODE_PRIVATE)

    val sharkDomain: String? get() = prefs.getString(AccountsController.SERVICE_SHARK, null)
    val idpDomain: String? get() = prefs.getString(AccountsController.SERVICE_IDP, null)
    val acCdnDomain: String? get() = prefs.getString(AccountsController.SERVICE_AC_CDN, null)
    /**
     * 0 until updateCsdsDomains has run.
     */
    val lastCsdsUpdateTimestamp: Long get() = prefs.getLong(KEY_CSDS_TIME, 0L)
    /**
     * The AC CDN domain is not needed for the domains to count as filled.
     */
    val isCsdsFilled: Boolean get() = sharkDomain != null && idpDomain != null

    var sessionId: String?
        get() = prefs.getString(KEY_SESSION, null)
        set(value) = prefs.edit().putString(KEY_SESSION, value).apply()
    var visitorId: String?
        get() = prefs.getString(KEY_VISITOR, null)
        set(value) = prefs.edit().putString(KEY_VISITOR, value).apply()
    var connectorId: String?
        get() = prefs.getString(KEY_CONNECTOR, null)
        set(value) = prefs.edit().putString(KEY_CONNECTOR, value).apply()

    fun updateCsdsDomains(domains: Map<String, String>) {
        val editor = prefs.edit()
        for (service in listOf(AccountsController.SERVICE_SHARK, AccountsController.SERVICE_IDP, AccountsController.SERVICE_AC_CDN)) {
            // A service missing from the map is written as null, which removes its old value.
            editor.putString(service, domains[service])
        }
        editor.putLong(KEY_CSDS_TIME, System.currentTimeMillis()).apply()
    }

    fun clear() {
        // Removes the domains, their timestamp and all three ids at once.
        prefs.edit().clear().apply()
    }

    companion object {
        private const val KEY_CSDS_TIME = "csds_timestamp"
        private const val KEY_SESSION = "session_id"
        private const val KEY_VISITOR = "visitor_id"
        private const val KEY_CONNECTOR = "connector_id"
    }
}
