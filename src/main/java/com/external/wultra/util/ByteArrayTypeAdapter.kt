/*
 * Once registered for ByteArray, lets Gson write byte arrays as a single Base64 string and read
 * them back, instead of using its default array of numbers.
 */
package com.external.wultra.util

import android.util.Base64
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ByteArrayTypeAdapter : JsonSerializer<ByteArray>, JsonDeserializer<ByteArray> {
    override fun serialize(src: ByteArray, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement? {
        // NO_WRAP keeps the output on one line; for example, bytes 1, 2, 3 become "AQID".
        return JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): ByteArray {
        return Base64.decode(json.getAsString(), Base64.NO_WRAP)
    }
}
