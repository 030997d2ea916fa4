/*
 * Parses a JSON payload string and flattens its components into a uniqueName-to-value map.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class Payload(val components: List<Component>?) {
    companion object {
        fun getPayloadData(payloadString: String?): Map<String, String?> {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter(Payload::class.java)
            val data = payloadString?.let { adapter.fromJson(it) }
            // A null string or null components gives an empty map. If two components share a
            // unique name, the last one's value wins.
            return data?.components?.associate { it.uniqueName to it.value } ?: mapOf()
        }
    }
}
