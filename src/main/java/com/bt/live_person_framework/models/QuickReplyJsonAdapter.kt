/*
 * Converts QuickReply objects to and from JSON objects with the keys label and value, both of
 * which may be null or absent. Reading walks the object's keys once, matching them against a fixed
 * list of names and skipping anything else. Writing always emits both keys in the same order.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuickReplyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuickReply>() {
  /**
   * The position of each name is the index selectName returns, and fromJson's numbered branches
   * rely on it, so reordering these names means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("QuickReply").append(')') }

  override fun fromJson(reader: JsonReader): QuickReply {
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    // For example, {"label":"Yes","extra":[1]} yields label "Yes" and value null, and a repeated
    // key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuickReply(
        label = label,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuickReply?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
