/*
 * Reads and writes MonitoringInfoParams as a JSON object with three optional keys. Each key has
 * its own adapter built from the field's full generic type. Reading fills locals from whichever
 * keys appear, skips unknown ones and lets a repeated key overwrite the earlier value. No key is
 * required and null is accepted for each, so {} yields an object with all three fields null.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MonitoringInfoParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<MonitoringInfoParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageId", "entryPoints",
      "engagementAttributes")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pageId")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "entryPoints")

  /**
   * Values typed Any come back as Moshi's plain types, for example the number 3 as a Double 3.0
   * and a nested object as a Map.
   */
  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
          emptySet(), "engagementAttributes")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MonitoringInfoParams").append(')')
      }

  override fun fromJson(reader: JsonReader): MonitoringInfoParams {
    reader.beginObject()
    var pageId: String? = null
    var entryPoints: List<String>? = null
    var engagementAttributes: List<Map<String, Any>>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pageId = nullableStringAdapter.fromJson(reader)
        1 -> entryPoints = nullableListOfStringAdapter.fromJson(reader)
        2 -> engagementAttributes = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MonitoringInfoParams(
        pageId = pageId,
        entryPoints = entryPoints,
        engagementAttributes = engagementAttributes
    )
  }

  /**
   * Always emits the three names; a null field is written through the adapter's null handling, so
   * whether its key shows depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MonitoringInfoParams?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("pageId")
    nullableStringAdapter.toJson(writer, value_.pageId)
    writer.name("entryPoints")
    nullableListOfStringAdapter.toJson(writer, value_.entryPoints)
    writer.name("engagementAttributes")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.engagementAttributes)
    writer.endObject()
  }
}
