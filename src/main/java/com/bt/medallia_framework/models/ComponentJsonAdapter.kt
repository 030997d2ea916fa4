/*
 * Converts a Component to and from a JSON object with the keys unique_name and value, in any key
 * order. The uniqueName adapter rejects null, while value goes through a nullable adapter, and
 * unknown keys are skipped. A Component must be built only after the whole object is read, because
 * a missing unique_name can be detected only at the end.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Component>() {
  /**
   * selectName returns a position in this list, so the when branches depend on its order: 0 is
   * unique_name and 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unique_name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uniqueName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "value")

  /**
   * 31 is the exact length of GeneratedJsonAdapter(Component).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Component").append(')') }

  override fun fromJson(reader: JsonReader): Component {
    var uniqueName: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here. A key that never appears fails later, when the
        // Component is built. If the key is repeated, the last value wins.
        0 -> uniqueName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uniqueName", "unique_name", reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Component(
        uniqueName = uniqueName ?: throw Util.missingProperty("uniqueName", "unique_name", reader),
        value = value
        )
  }

  override fun toJson(writer: JsonWriter, value_: Component?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unique_name")
    stringAdapter.toJson(writer, value_.uniqueName)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
