package com.evdedex.monitoring.utils

import android.content.Context
import com.evdedex.infra.messaging.R

/** Where the domain service (CSDS) is, for a brand: QA brands ("qa", "le") use the QA address. */
object DomainBuilder {
    @JvmStatic
    fun getCsdsDomain(context: Context, brandId: String?): String =
        context.getString(if (brandId != null && (brandId.startsWith("qa") || brandId.startsWith("le"))) R.string.csds_qa_url else R.string.csds_url)
}
