/*
 * Reads and writes MedalliaInterceptModel as a JSON object with four keys, handing each value to
 * an adapter that is fetched from Moshi once, at construction. Reading walks the object once and
 * matches names against a prebuilt options table. Each match goes into a nullable local, and
 * unknown keys are skipped. When the object closes, any key that was never seen throws. Writing
 * emits the same four keys in a fixed order. Neither direction accepts null values.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MedalliaInterceptModelJsonAdapter(moshi: Moshi) : JsonAdapter<MedalliaInterceptModel>() {

    /**
     * selectName returns indexes in this order, so the order must match the 0–3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventType",
        "timeStamp",
        "engagementId",
        "engagementType"
    )

    /**
     * Each adapter's third argument is the field name that Moshi puts in its error messages.
     */
    private val medalliaInterceptEventAdapter: JsonAdapter<MedalliaInterceptEvent> = moshi.adapter(
        MedalliaInterceptEvent::class.java, emptySet(), "eventType"
    )

    /**
     * javaPrimitiveType is never null for Long, so the !! cannot throw.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "timeStamp"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "engagementId"
    )

    private val medalliaInterceptModelTypeAdapter: JsonAdapter<MedalliaInterceptModelType> =
        moshi.adapter(
            MedalliaInterceptModelType::class.java, emptySet(), "engagementType"
        )

    override fun fromJson(reader: JsonReader): MedalliaInterceptModel {
        var eventType: MedalliaInterceptEvent? = null
        var timeStamp: Long? = null
        var engagementId: String? = null
        var engagementType: MedalliaInterceptModelType? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null value throws here, instead of reaching
                // the missing-property check below.
                0 -> eventType = medalliaInterceptEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventType", "eventType", reader
                )

                1 -> timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeStamp", "timeStamp", reader
                )

                2 -> engagementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "engagementId", "engagementId", reader
                )

                3 -> engagementType = medalliaInterceptModelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "engagementType", "engagementType", reader
                )
            }
        }

        reader.endObject()

        // For example, an object that lacks "timeStamp" still parses its other keys, then throws
        // missingProperty for timeStamp here.
        return MedalliaInterceptModel(
            eventType = eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
            timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "timeStamp", reader),
            engagementId = engagementId ?: throw Util.missingProperty("engagementId", "engagementId", reader),
            engagementType = engagementType ?: throw Util.missingProperty("engagementType", "engagementType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MedalliaInterceptModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("eventType")
        medalliaInterceptEventAdapter.toJson(writer, value_.eventType)

        writer.name("timeStamp")
        longAdapter.toJson(writer, value_.timeStamp)

        writer.name("engagementId")
        stringAdapter.toJson(writer, value_.engagementId)

        writer.name("engagementType")
        medalliaInterceptModelTypeAdapter.toJson(writer, value_.engagementType)

        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of "GeneratedJsonAdapter(MedalliaInterceptModel)": 21 + 22 + 1
        // characters.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("MedalliaInterceptModel")
            append(')')
        }
    }
}
