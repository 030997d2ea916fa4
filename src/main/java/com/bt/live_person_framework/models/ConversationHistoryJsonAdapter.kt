/*
 * Converts ConversationHistory to and from a JSON object with one key per property. The
 * constructor resolves three delegate adapters from the given Moshi once, and fromJson and toJson
 * reuse them for each field. Reading matches each key against a prebuilt Options table by index
 * and fills nullable locals. The object is built only after the closing brace, so keys may come in
 * any order.
 */
package com.bt.live_person_framework.models

import com.evdedex.infra.LPConversationHistoryMaxDaysDateType
import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi-generated converter responsible for (de)serializing instances of [ConversationHistory] to and from JSON.
 */
internal class ConversationHistoryJsonAdapter(
    moshi: Moshi) : JsonAdapter<ConversationHistory>() {

    /**
     * The index of each name here must match the when branches 0, 1 and 2 in fromJson; selectName
     * returns -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "historyConversationsMaxDays",
                    "conversationsHistoryStateToDisplay",
                    "conversationHistoryMaxDaysDateType")

    /**
     * The last argument names the field for Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "historyConversationsMaxDays")

    /**
     * Whatever adapter the given Moshi holds for this SDK type is used here and below.
     */
    private val lPConversationsHistoryStateToDisplayAdapter: JsonAdapter<LPConversationsHistoryStateToDisplay> = moshi.adapter(
        LPConversationsHistoryStateToDisplay::class.java, 
        emptySet(), "conversationsHistoryStateToDisplay")

    private val lPConversationHistoryMaxDaysDateTypeAdapter: JsonAdapter<LPConversationHistoryMaxDaysDateType> = moshi.adapter(
        LPConversationHistoryMaxDaysDateType::class.java, 
        emptySet(), "conversationHistoryMaxDaysDateType")

    /**
     * Capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19
     * for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
            StringBuilder(41)
                    .append("GeneratedJsonAdapter(")
                    .append("ConversationHistory")
                    .append(')')
                    .toString()

    override fun fromJson(reader: JsonReader): ConversationHistory {
        // A local that is still null after the loop means its key never appeared.
        var historyConversationsMaxDays: Int? = null
        var conversationsHistoryStateToDisplay: LPConversationsHistoryStateToDisplay? = null
        var conversationHistoryMaxDaysDateType: LPConversationHistoryMaxDaysDateType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull, which is a separate error from a
                // missing key.
                0 -> historyConversationsMaxDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("historyConversationsMaxDays",
                        "historyConversationsMaxDays", reader)
                1 -> conversationsHistoryStateToDisplay = lPConversationsHistoryStateToDisplayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationsHistoryStateToDisplay",
                    "conversationsHistoryStateToDisplay", reader)
                2 -> conversationHistoryMaxDaysDateType = lPConversationHistoryMaxDaysDateTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversationHistoryMaxDaysDateType",
                    "conversationHistoryMaxDaysDateType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key's whole value, including nested objects and arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys throw in property order: {"historyConversationsMaxDays":30} passes the
        // first check and fails on conversationsHistoryStateToDisplay.
        return ConversationHistory(
            historyConversationsMaxDays
                    ?: throw Util.missingProperty("historyConversationsMaxDays",
                            "historyConversationsMaxDays", reader),
            conversationsHistoryStateToDisplay ?: throw Util.missingProperty("conversationsHistoryStateToDisplay",
                "conversationsHistoryStateToDisplay", reader),
            conversationHistoryMaxDaysDateType ?: throw Util.missingProperty("conversationHistoryMaxDaysDateType",
                "conversationHistoryMaxDaysDateType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationHistory?) {
        // A null value is rejected because every field is non-null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all three keys in this fixed order, so the output reads back through
        // fromJson.
        writer.beginObject()
        writer.name("historyConversationsMaxDays")
        intAdapter.toJson(writer, value_.historyConversationsMaxDays)
        writer.name("conversationsHistoryStateToDisplay")
        lPConversationsHistoryStateToDisplayAdapter.toJson(writer, value_.conversationsHistoryStateToDisplay)
        writer.name("conversationHistoryMaxDaysDateType")
        lPConversationHistoryMaxDaysDateTypeAdapter.toJson(writer, value_.conversationHistoryMaxDaysDateType)
        writer.endObject()
    }
}
