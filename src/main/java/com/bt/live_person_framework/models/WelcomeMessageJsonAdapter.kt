/*
 * Converts WelcomeMessage to and from JSON objects with the keys message, frequency and
 * quickReplies. Reading collects each known key into a local variable, skips unknown keys along
 * with their values, and builds the object after the closing brace. frequency and quickReplies are
 * required, while message may be null or absent. The list goes through Moshi's adapter for
 * List<QuickReply>, which uses the adapter registered for QuickReply for each element.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.model.LPWelcomeMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WelcomeMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelcomeMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "frequency",
      "quickReplies")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val messageFrequencyAdapter: JsonAdapter<LPWelcomeMessage.MessageFrequency> =
      moshi.adapter(LPWelcomeMessage.MessageFrequency::class.java, emptySet(), "frequency")

  /**
   * A parameterized type is needed so that Moshi reads each element as a QuickReply rather than a
   * generic map.
   */
  private val listOfQuickReplyAdapter: JsonAdapter<List<QuickReply>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickReply::class.java),
          emptySet(), "quickReplies")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WelcomeMessage").append(')') }

  override fun fromJson(reader: JsonReader): WelcomeMessage {
    var message: String? = null
    var frequency: LPWelcomeMessage.MessageFrequency? = null
    var quickReplies: List<QuickReply>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> frequency = messageFrequencyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("frequency", "frequency", reader)
        // An explicit null list is rejected, but an empty array is accepted and gives an empty
        // list.
        2 -> quickReplies = listOfQuickReplyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quickReplies", "quickReplies", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"message":"Hi"} throws here for frequency, which is the first required value
    // checked.
    return WelcomeMessage(
        message = message,
        frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
        quickReplies = quickReplies ?: throw Util.missingProperty("quickReplies", "quickReplies",
            reader)
    )
  }

  /**
   * The frequency enum is written through the same adapter that reads it, so reading and writing
   * use the same JSON form.
   */
  override fun toJson(writer: JsonWriter, value_: WelcomeMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("frequency")
    messageFrequencyAdapter.toJson(writer, value_.frequency)
    writer.name("quickReplies")
    listOfQuickReplyAdapter.toJson(writer, value_.quickReplies)
    writer.endObject()
  }
}
