/*
 * Maps Gson JSON numbers of whole seconds since the epoch to and from Date, which counts
 * milliseconds.
 */
package com.external.wultra.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

class DateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?,
    ): Date {
        // Converts seconds to milliseconds, so a JSON value of 2 becomes a Date of 2000 ms.
        return Date(json.asLong * 1000)
    }

    override fun serialize(
        src: Date,
        typeOfSrc: Type,
        context: JsonSerializationContext?,
    ): JsonElement {
        // Integer division drops the sub-second part, so a Date of 2999 ms is written as 2.
        return JsonPrimitive(src.time / 1000)
    }
}
