/*
 * Reads and writes ConversationParams as a JSON object with Moshi, passing each field to an
 * adapter taken from the supplied Moshi instance. Reading collects fields into locals and tracks
 * in a bitmask whether getEngagement was seen. The mask then picks the constructor: the plain one
 * when the key was present, otherwise the default-argument constructor found by reflection and
 * cached in constructorRef. Writing emits every property under its JSON name in a fixed order.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationParams>() {
  /**
   * Key order here fixes the indexes selectName returns in fromJson, and redirectUri is the JSON
   * name of redirectURI.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jwt",
      "authCode", "redirectUri", "welcomeMessage", "conversationHistory", "getEngagement",
      "consumerId", "monitoringInfoParams", "accountId")

  /**
   * Shared by every nullable string property: jwt, authCode, redirectURI, consumerId and
   * accountId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "jwt")

  private val nullableWelcomeMessageAdapter: JsonAdapter<WelcomeMessage?> =
      moshi.adapter(WelcomeMessage::class.java, emptySet(), "welcomeMessage")

  private val nullableConversationHistoryAdapter: JsonAdapter<ConversationHistory?> =
      moshi.adapter(ConversationHistory::class.java, emptySet(), "conversationHistory")

  /**
   * Non-null boolean adapter, used only for getEngagement, the one non-nullable property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "getEngagement")

  private val nullableMonitoringInfoParamsAdapter: JsonAdapter<MonitoringInfoParams?> =
      moshi.adapter(MonitoringInfoParams::class.java, emptySet(), "monitoringInfoParams")

  @Volatile
  private var constructorRef: Constructor<ConversationParams>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConversationParams").append(')')
  }

  override fun fromJson(reader: JsonReader): ConversationParams {
    var jwt: String? = null
    var authCode: String? = null
    var redirectURI: String? = null
    var welcomeMessage: WelcomeMessage? = null
    var conversationHistory: ConversationHistory? = null
    // Placeholder for when the key is absent: the mask bit then stays set and the declared default
    // true applies instead.
    var getEngagement: Boolean? = false
    var consumerId: String? = null
    var monitoringInfoParams: MonitoringInfoParams? = null
    var accountId: String? = null
    // All bits set means every defaulted parameter still wants its default; only bit 5 (0x20,
    // getEngagement, the sixth parameter) is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for an unknown key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> jwt = nullableStringAdapter.fromJson(reader)
        1 -> authCode = nullableStringAdapter.fromJson(reader)
        2 -> redirectURI = nullableStringAdapter.fromJson(reader)
        3 -> welcomeMessage = nullableWelcomeMessageAdapter.fromJson(reader)
        4 -> conversationHistory = nullableConversationHistoryAdapter.fromJson(reader)
        5 -> {
          getEngagement = booleanAdapter.fromJson(reader)
          if (getEngagement == null) {
            throw Util.unexpectedNull("getEngagement", "getEngagement", reader)
          }
          // Clears bit 5 to record that getEngagement came from the JSON, so its default is
          // skipped.
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> consumerId = nullableStringAdapter.fromJson(reader)
        7 -> monitoringInfoParams = nullableMonitoringInfoParamsAdapter.fromJson(reader)
        8 -> accountId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // JSON with getEngagement leaves mask at 0xffffffdf and takes the direct call, while without
    // it mask stays -1 and the reflective path runs.
    return if (mask == 0xffffffdf.toInt()) {
      ConversationParams(
        jwt = jwt,
        authCode = authCode,
        redirectURI = redirectURI,
        welcomeMessage = welcomeMessage,
        conversationHistory = conversationHistory,
        getEngagement = getEngagement!!,
        consumerId = consumerId,
        monitoringInfoParams = monitoringInfoParams,
        accountId = accountId
      )
    } else {
      // The trailing Int and marker parameters are the mask and marker Kotlin uses for default
      // arguments; a set bit makes a parameter take its default, which here only affects
      // getEngagement.
      val localConstructor = constructorRef ?:
          ConversationParams::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, WelcomeMessage::class.java,
          ConversationHistory::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          MonitoringInfoParams::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // With mask -1 the false passed for getEngagement is ignored and it becomes true; null fills
      // the marker slot.
      localConstructor.newInstance(
        jwt,
        authCode,
        redirectURI,
        welcomeMessage,
        conversationHistory,
        getEngagement,
        consumerId,
        monitoringInfoParams,
        accountId,
        mask,
        null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; callers who need null use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ConversationParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even when its value is null, and whether null pairs reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("jwt")
    nullableStringAdapter.toJson(writer, value_.jwt)
    writer.name("authCode")
    nullableStringAdapter.toJson(writer, value_.authCode)
    writer.name("redirectUri")
    nullableStringAdapter.toJson(writer, value_.redirectURI)
    writer.name("welcomeMessage")
    nullableWelcomeMessageAdapter.toJson(writer, value_.welcomeMessage)
    writer.name("conversationHistory")
    nullableConversationHistoryAdapter.toJson(writer, value_.conversationHistory)
    writer.name("getEngagement")
    booleanAdapter.toJson(writer, value_.getEngagement)
    writer.name("consumerId")
    nullableStringAdapter.toJson(writer, value_.consumerId)
    writer.name("monitoringInfoParams")
    nullableMonitoringInfoParamsAdapter.toJson(writer, value_.monitoringInfoParams)
    writer.name("accountId")
    nullableStringAdapter.toJson(writer, value_.accountId)
    writer.endObject()
  }
}
