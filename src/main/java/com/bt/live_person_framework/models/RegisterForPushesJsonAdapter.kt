/*
 * Converts RegisterForPushes to and from JSON objects, handing the nested initializationParams
 * object to Moshi's adapter for InitializationParams and the string fields to shared string
 * adapters. fromJson reads keys in any order into local nullable variables and builds the object
 * only after the whole JSON object is consumed, so a missing required field is detected at the
 * end. initializationParams, gcmToken and redirectUri are required, while authCode and jwt may be
 * null or absent.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterForPushesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterForPushes>() {
  /**
   * The position of each name is the index selectName returns, and the numbered branches in
   * fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initializationParams",
      "gcmToken", "authCode", "jwt", "redirectUri")

  private val initializationParamsAdapter: JsonAdapter<InitializationParams> =
      moshi.adapter(InitializationParams::class.java, emptySet(), "initializationParams")

  /**
   * Shared by the required gcmToken and redirectUri fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gcmToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "authCode")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RegisterForPushes").append(')') }

  override fun fromJson(reader: JsonReader): RegisterForPushes {
    var initializationParams: InitializationParams? = null
    var gcmToken: String? = null
    var authCode: String? = null
    var jwt: String? = null
    var redirectUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null on a required key fails right here, while an absent key is
        // reported later as a missing property.
        0 -> initializationParams = initializationParamsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("initializationParams", "initializationParams",
                reader)
        1 -> gcmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gcmToken",
            "gcmToken", reader)
        2 -> authCode = nullableStringAdapter.fromJson(reader)
        3 -> jwt = nullableStringAdapter.fromJson(reader)
        4 -> redirectUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUri",
            "redirectUri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"gcmToken":"t","redirectUri":"r"} gets through the loop but throws here,
    // because initializationParams was never set.
    return RegisterForPushes(
        initializationParams = initializationParams ?: throw Util.missingProperty("initializationParams",
            "initializationParams", reader),
        gcmToken = gcmToken ?: throw Util.missingProperty("gcmToken", "gcmToken", reader),
        authCode = authCode,
        jwt = jwt,
        redirectUri = redirectUri ?: throw Util.missingProperty("redirectUri", "redirectUri",
            reader)
    )
  }

  /**
   * Every key is written, including a null authCode or jwt, and whether those nulls appear in the
   * output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RegisterForPushes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initializationParams")
    initializationParamsAdapter.toJson(writer, value_.initializationParams)
    writer.name("gcmToken")
    stringAdapter.toJson(writer, value_.gcmToken)
    writer.name("authCode")
    nullableStringAdapter.toJson(writer, value_.authCode)
    writer.name("jwt")
    nullableStringAdapter.toJson(writer, value_.jwt)
    writer.name("redirectUri")
    stringAdapter.toJson(writer, value_.redirectUri)
    writer.endObject()
  }
}
