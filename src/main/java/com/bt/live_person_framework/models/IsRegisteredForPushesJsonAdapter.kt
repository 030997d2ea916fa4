/*
 * Converts IsRegisteredForPushes to and from a JSON object with five keys. fromJson matches each
 * name against an options table. It stores fcmToken, appInstallId and redirectUri through a
 * non-null String adapter, and authCode and jwt through a nullable one. A required field fails on
 * an explicit null during the scan and on absence after endObject, while the two optional fields
 * stay null when missing. toJson visits the five fields in the same fixed order.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IsRegisteredForPushesJsonAdapter(moshi: Moshi) : JsonAdapter<IsRegisteredForPushes>() {

  /**
   * Positions 0 to 4 map to the when branches below; for example, "jwt" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fcmToken", "appInstallId",
      "authCode", "jwt", "redirectUri")

  /**
   * Used for the three required fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fcmToken")

  /**
   * Accepts JSON null, so authCode and jwt can hold null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authCode")

  /**
   * The capacity of 43 equals the length of the text that is built.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("IsRegisteredForPushes").append(')') }

  public override fun fromJson(reader: JsonReader): IsRegisteredForPushes {
    var fcmToken: String? = null
    var appInstallID: String? = null
    var authCode: String? = null
    var jwt: String? = null
    var redirectUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fcmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fcmToken",
              "fcmToken", reader)
        }
        1 -> {
          appInstallID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appInstallID",
              "appInstallId", reader)
        }
        // For the optional fields, an explicit null and an absent key both leave null, with no
        // exception.
        2 -> authCode = nullableStringAdapter.fromJson(reader)
        3 -> jwt = nullableStringAdapter.fromJson(reader)
        4 -> {
          redirectUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUri",
              "redirectUri", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps unknown keys from breaking the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"fcmToken":"t","appInstallId":"i","redirectUri":"r"} builds a value with authCode
    // and jwt null, while dropping redirectUri instead throws missingProperty.
    return IsRegisteredForPushes(
        fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcmToken", reader),
        appInstallID = appInstallID ?: throw Util.missingProperty("appInstallID", "appInstallId",
            reader),
        authCode = authCode,
        jwt = jwt,
        redirectUri = redirectUri ?: throw Util.missingProperty("redirectUri", "redirectUri",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IsRegisteredForPushes?) {
    // Refuses a null root value; wrap the adapter with nullSafe() to allow one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fcmToken")
    stringAdapter.toJson(writer, value_.fcmToken)
    writer.name("appInstallId")
    stringAdapter.toJson(writer, value_.appInstallID)
    writer.name("authCode")
    // A null authCode goes through the nullable adapter instead of failing.
    nullableStringAdapter.toJson(writer, value_.authCode)
    writer.name("jwt")
    nullableStringAdapter.toJson(writer, value_.jwt)
    writer.name("redirectUri")
    stringAdapter.toJson(writer, value_.redirectUri)
    writer.endObject()
  }
}
