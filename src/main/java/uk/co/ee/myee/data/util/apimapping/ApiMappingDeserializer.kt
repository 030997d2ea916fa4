/*
 * Gson deserializer that walks any JSON tree from the root, starting with no prefix, into a flat
 * list of ApiMapping entries. Objects extend the key path, an array ends a branch as a string list
 * with a null value, and a scalar ends a branch as a string value with a null list.
 */
package uk.co.ee.myee.data.util.apimapping

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class ApiMappingDeserializer : JsonDeserializer<ApiMappingResult> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): ApiMappingResult {
        return ApiMappingResult(json.asInterface(null))
    }

    // Flattens nested objects into mappings whose keys join the path with "_" ("-" becomes "_").
    private fun JsonElement.asInterface(prefix: String?): List<ApiMapping> {
        val confs = mutableListOf<ApiMapping>()

        // A null prefix only occurs at the root, so a bare scalar or array root gets the empty
        // key.
        val key = prefix ?: ""

        when (this) {
            is JsonObject -> entrySet().forEach {
                val newKey = it.key
                // Example: {"a-b":{"c":"x"}} first gives prefix "a_b", then "a_b_c", so one entry
                // holds value "x".
                val newPrefix = if (key.isEmpty()) newKey else "${key}_$newKey"
                confs.addAll(
                    it.value.asInterface(
                        prefix = newPrefix.replace("-", "_")
                    )
                )
            }

            is JsonArray -> {
                val list = mutableListOf<String>()
                // Elements are read as strings, so Gson throws for object elements.
                asJsonArray.forEach { list.add(it.asString) }
                confs.add(
                    ApiMapping(
                        key,
                        null,
                        list
                    )
                )
            }

            else -> {
                confs.add(
                    ApiMapping(
                        key,
                        asString,
                        null
                    )
                )
            }
        }
        return confs
    }
}
