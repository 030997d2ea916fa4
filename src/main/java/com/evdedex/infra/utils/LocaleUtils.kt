package com.evdedex.infra.utils

import java.util.Locale

/** The language the conversation uses: the engagement's language once known, else the device's. */
class LocaleUtils private constructor() {
    @Volatile
    private var engagementLanguageCode: String? = null

    fun setEngagementLanguageCode(code: String?) {
        engagementLanguageCode = code
    }

    fun getLanguageCode(): String = engagementLanguageCode ?: Locale.getDefault().toLanguageTag()

    companion object {
        private val INSTANCE = LocaleUtils()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
