/*
 * Reads and writes a MedalliaFormModel as a flat JSON object keyed by its property names. fromJson
 * walks the object once and passes each matched value to the adapter built for that property's
 * type. After the loop it checks the two required properties and builds the model. toJson writes
 * the keys in the same fixed order as the options table. All delegate adapters come from the Moshi
 * instance passed in.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MedalliaFormModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedalliaFormModel>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson depend on those
   * numbers. Inserting or reordering a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventType", "timeStamp",
      "formId", "feedbackClientCorrelationId", "formTriggerType", "formLocaleSet",
      "formLocaleDisplay", "url", "isBlocked", "payload")

  private val medalliaFormEventAdapter: JsonAdapter<MedalliaFormEvent> =
      moshi.adapter<MedalliaFormEvent>(MedalliaFormEvent::class.java, emptySet(), "eventType")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can be read as Kotlin null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "timeStamp")

  /**
   * One adapter serves all five nullable string properties. The name argument appears only in
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "formId")

  private val nullableMedalliaFormTriggerTypeAdapter: JsonAdapter<MedalliaFormTriggerType?> =
      moshi.adapter<MedalliaFormTriggerType?>(MedalliaFormTriggerType::class.java, emptySet(),
      "formTriggerType")

  /**
   * Boolean::class.java is the primitive boolean type, so a JSON null for isBlocked makes the read
   * fail.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isBlocked")

  /**
   * Payload values are read as Any, so Moshi's default decoding applies: objects become maps,
   * arrays become lists and numbers become Double.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "payload")

  /**
   * 39 is the exact length of GeneratedJsonAdapter(MedalliaFormModel).
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MedalliaFormModel").append(')') }

  override fun fromJson(reader: JsonReader): MedalliaFormModel {
    var eventType: MedalliaFormEvent? = null
    var timeStamp: Long? = null
    var formId: String? = null
    var feedbackClientCorrelationId: String? = null
    var formTriggerType: MedalliaFormTriggerType? = null
    var formLocaleSet: String? = null
    var formLocaleDisplay: String? = null
    var url: String? = null
    var isBlocked: Boolean? = null
    var payload: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eventType = medalliaFormEventAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("eventType", "eventType", reader)
        1 -> timeStamp = nullableLongAdapter.fromJson(reader)
        2 -> formId = nullableStringAdapter.fromJson(reader)
        3 -> feedbackClientCorrelationId = nullableStringAdapter.fromJson(reader)
        4 -> formTriggerType = nullableMedalliaFormTriggerTypeAdapter.fromJson(reader)
        5 -> formLocaleSet = nullableStringAdapter.fromJson(reader)
        6 -> formLocaleDisplay = nullableStringAdapter.fromJson(reader)
        7 -> url = nullableStringAdapter.fromJson(reader)
        // isBlocked is required in JSON even though the Factory defaults it to false.
        8 -> isBlocked = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isBlocked", "isBlocked", reader)
        9 -> payload = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing eventType or isBlocked throws missingProperty, naming both the Kotlin name and the
    // JSON name. Absent optional keys stay null, and a repeated key keeps its last value.
    return MedalliaFormModel(
        eventType = eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
        timeStamp = timeStamp,
        formId = formId,
        feedbackClientCorrelationId = feedbackClientCorrelationId,
        formTriggerType = formTriggerType,
        formLocaleSet = formLocaleSet,
        formLocaleDisplay = formLocaleDisplay,
        url = url,
        isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
        payload = payload
    )
  }

  /**
   * Whether a null optional value is written as JSON null or dropped depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MedalliaFormModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventType")
    medalliaFormEventAdapter.toJson(writer, value_.eventType)
    writer.name("timeStamp")
    nullableLongAdapter.toJson(writer, value_.timeStamp)
    writer.name("formId")
    nullableStringAdapter.toJson(writer, value_.formId)
    writer.name("feedbackClientCorrelationId")
    nullableStringAdapter.toJson(writer, value_.feedbackClientCorrelationId)
    writer.name("formTriggerType")
    // Uses whichever adapter Moshi resolved for MedalliaFormTriggerType, so the output form
    // depends on what that Moshi instance has registered.
    nullableMedalliaFormTriggerTypeAdapter.toJson(writer, value_.formTriggerType)
    writer.name("formLocaleSet")
    nullableStringAdapter.toJson(writer, value_.formLocaleSet)
    writer.name("formLocaleDisplay")
    nullableStringAdapter.toJson(writer, value_.formLocaleDisplay)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("isBlocked")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("payload")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
