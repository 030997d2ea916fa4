/*
 * Converts InitializationParams to and from a JSON object with the string keys brandId and
 * appInstallId. fromJson matches each name against a prepared options table and fills local slots.
 * It builds the value only after endObject, so a missing or null field fails with a Moshi
 * exception naming both the Kotlin property and the JSON key. toJson writes the same two keys in a
 * fixed order, and both directions share one String adapter taken from the Moshi instance.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitializationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<InitializationParams>() {

  /**
   * The index order here drives the when branches in fromJson: 0 is brandId and 1 is appInstallId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandId", "appInstallId")

  /**
   * Shared by both non-null fields, for reading and for writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandID")

  /**
   * The capacity of 42 matches the length of the text that is built.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InitializationParams").append(')')
  }

  public override fun fromJson(reader: JsonReader): InitializationParams {
    var brandID: String? = null
    var appInstallID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, and a repeated key overwrites the earlier
          // value.
          brandID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandID",
              "brandId", reader)
        }
        1 -> {
          appInstallID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appInstallID",
              "appInstallId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object is read; for example,
    // {"brandId":"x"} throws missingProperty for appInstallID.
    return InitializationParams(
        brandID = brandID ?: throw Util.missingProperty("brandID", "brandId", reader),
        appInstallID = appInstallID ?: throw Util.missingProperty("appInstallID", "appInstallId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InitializationParams?) {
    // Null values are refused, so callers must wrap the adapter with nullSafe() to write nullable
    // values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandId")
    stringAdapter.toJson(writer, value_.brandID)
    writer.name("appInstallId")
    stringAdapter.toJson(writer, value_.appInstallID)
    writer.endObject()
  }
}
