/*
 * Reads and writes Payload as a JSON object whose only recognized key is "components", handing the
 * list to a List<Component> adapter. Unknown keys are skipped, and a missing key leaves components
 * null.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {

    private val options = JsonReader.Options.of("components")
    private val nullableListOfComponentAdapter: JsonAdapter<List<Component>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Component::class.java),
        emptySet(),
        "components"
    )

    override fun toString() = "GeneratedJsonAdapter(Payload)"

    override fun fromJson(reader: JsonReader): Payload {
        var components: List<Component>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> components = nullableListOfComponentAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Payload(components)
    }

    override fun toJson(writer: JsonWriter, value_: Payload?) {
        // Only the Payload itself must be non-null; a null components list is passed on to the
        // list adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        nullableListOfComponentAdapter.toJson(writer, value_.components)
        writer.endObject()
    }
}
