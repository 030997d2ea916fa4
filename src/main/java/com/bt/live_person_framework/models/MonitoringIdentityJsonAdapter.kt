/*
 * Reads and writes MonitoringIdentity as a JSON object whose consumerId key maps to the consumerID
 * property. Reading loops over the keys with one shared string adapter, skipping unknown ones and
 * keeping the last of repeated ones, then builds the object only when both fields were found. An
 * explicit null for either key and a missing key both throw, with different errors.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MonitoringIdentityJsonAdapter(moshi: Moshi) : JsonAdapter<MonitoringIdentity>()
{
    private val options: JsonReader.Options = JsonReader.Options.of("consumerId", "issuer")
    /**
     * One adapter serves both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "consumerID")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MonitoringIdentity").append(')') }

    override fun fromJson(reader: JsonReader): MonitoringIdentity
    {
        reader.beginObject()
        var consumerID: String? = null
        var issuer: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) { 0 -> {
                consumerID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consumerID",
                    "consumerId", reader)
            }
                1 -> {
                    issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer",
                        "issuer", reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is consumed, so key order does not
        // matter.
        return MonitoringIdentity(
            consumerID = consumerID ?: throw Util.missingProperty("consumerID", "consumerId",
                reader),
            issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader)
        )
    }
    /**
     * Writes both keys every time, in the order consumerId then issuer.
     */
    override fun toJson(writer: JsonWriter, value_: MonitoringIdentity?) {
        requireNotNull(value_) {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("consumerId")
        stringAdapter.toJson(writer, value_.consumerID)
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.endObject()
    }
}
