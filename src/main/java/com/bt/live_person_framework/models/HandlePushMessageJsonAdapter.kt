/*
 * Converts HandlePushMessage to and from a JSON object with Moshi, using a string-to-string map
 * adapter and a boolean adapter from the supplied Moshi. Reading requires both keys: an explicit
 * null fails with unexpectedNull, an absent key fails with missingProperty, and unknown keys are
 * skipped. Writing always emits both keys in declaration order.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HandlePushMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HandlePushMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notificationData",
      "showNotification")

  /**
   * Built from a parameterized Map<String, String> type, so the map's keys and values are read as
   * strings.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "notificationData")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "showNotification")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HandlePushMessage").append(')') 
  }

  override fun fromJson(reader: JsonReader): HandlePushMessage {
    var notificationData: Map<String, String>? = null
    // Null here means not yet seen, which the construction step turns into a missingProperty
    // error.
    var showNotification: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow options; -1 is any other key, whose name and value are both skipped so the
      // reader stays aligned.
      when (reader.selectName(options)) {
        0 -> {
          notificationData = mapOfStringStringAdapter.fromJson(reader)
          if (notificationData == null) {
            throw Util.unexpectedNull("notificationData", "notificationData", reader)
          }
        }
        1 -> {
          showNotification = booleanAdapter.fromJson(reader)
          if (showNotification == null) {
            throw Util.unexpectedNull("showNotification", "showNotification", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so the whole object is consumed before a missing key is reported.
    return HandlePushMessage(
        notificationData = notificationData ?: throw Util.missingProperty("notificationData",
            "notificationData", reader),
        showNotification = showNotification ?: throw Util.missingProperty("showNotification",
            "showNotification", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: HandlePushMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationData")
    mapOfStringStringAdapter.toJson(writer, value_.notificationData)
    writer.name("showNotification")
    booleanAdapter.toJson(writer, value_.showNotification)
    writer.endObject()
  }
}
