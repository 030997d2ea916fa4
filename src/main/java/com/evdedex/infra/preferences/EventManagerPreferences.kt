package com.evdedex.infra.preferences

import android.content.Context

/**
 * Preferences holding the event manager logs per brand.
 */
open class EventManagerPreferences : LogPreferences() {

    companion object {
        // Tag for debugging
        private val TAG = "EventManagerPreferences"
        // PRIVATE STATIC FOR THE PREFERENCES
        private const val KEY_LOG_SERVICE_TYPE_EVENT_MANAGER = "log_service_type_event_manager"
    }

    // Current logs in the memory
    var logs: HashSet<String> = HashSet()

    // Brand whose logs are currently held in the memory
    private var logsBrandId: String? = null

    fun init(applicationContext: Context) {
        initialize(applicationContext)
    }

    /*
        * When a log is created it is added to the preferences immediately
        */
    fun addEventToLogPreferences(event: String, brandId: String) {
        // Stored logs are loaded while the in-memory set is empty or holds another brand's logs. Each add then writes the
        // whole set back to preferences, so the event is persisted immediately.
        if (logs.isEmpty() || logsBrandId != brandId) {
            val logs = getLogsFromPreferences(buildKey(brandId, KEY_LOG_SERVICE_TYPE_EVENT_MANAGER))
            this.logs = if (!logs.isNullOrEmpty()) logs as HashSet<String> else HashSet()
            logsBrandId = brandId
        }
        logs.add(event)
        val key = buildKey(brandId, KEY_LOG_SERVICE_TYPE_EVENT_MANAGER)
        storeLogsInPreferences(key, logs)
    }

    /**
     * Reads straight from preferences and ignores the in-memory set.
     */
    open fun fetchLogsFromPreferences(brandId: String): Set<String>? {
        return getLogsFromPreferences(buildKey(brandId, KEY_LOG_SERVICE_TYPE_EVENT_MANAGER))
    }

    open fun clearLogsFromPreferences(brandId: String) {
        // Empties both the in-memory set and the stored entry for this brand.
        logs.clear()
        removeLogsFromPreferences(buildKey(brandId, KEY_LOG_SERVICE_TYPE_EVENT_MANAGER))
    }
}
