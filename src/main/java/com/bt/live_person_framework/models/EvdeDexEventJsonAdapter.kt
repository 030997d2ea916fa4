/*
 * Reads and writes EvdeDexEvent as a JSON object with a type and a details key. Reading walks the
 * keys, fills locals through per-field adapters, and tracks in a bit mask whether details arrived.
 * With details it calls the constructor directly; without it, it uses a reflected constructor so
 * the class's own default for details applies. A missing or null type, or a null details, throws;
 * unknown keys are skipped and a repeated key keeps its last value.
 */
package com.bt.live_person_framework.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EvdeDexEventJsonAdapter(moshi: Moshi) : JsonAdapter<EvdeDexEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "details")

  private val evdeDexEventTypeAdapter: JsonAdapter<EvdeDexEventType> =
      moshi.adapter<EvdeDexEventType>(EvdeDexEventType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "details")

  @Volatile
  private var constructorRef: Constructor<EvdeDexEvent>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EvdeDexEvent").append(')')
      }

  override fun fromJson(reader: JsonReader): EvdeDexEvent {
    reader.beginObject()
    var type: EvdeDexEventType? = null
    var details: String? = null
    // All bits start set; clearing bit 1 records that details was read, e.g. -1 and 0xfffffffd
    // gives -3.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          type = evdeDexEventTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          details = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("details", "details", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when details was read, since no other step changes the mask.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EvdeDexEvent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        details = details as String
      )
    } else {
      // The constructor is looked up once and cached; mask0 still at -1 tells it details was not
      // supplied.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EvdeDexEvent> = this.constructorRef ?:
          EvdeDexEvent::class.java.getDeclaredConstructor(EvdeDexEventType::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          details,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EvdeDexEvent?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("type")
    evdeDexEventTypeAdapter.toJson(writer, value_.type)
    writer.name("details")
    stringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
