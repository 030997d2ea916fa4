/*
 * Writes each form-event enum constant as a fixed JSON string through Moshi's @ToJson, for example
 * LINK_SELECTED becomes "linkSelected". There is no @FromJson, so only writing is covered.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.ToJson

object MedalliaFromEventAdapter {
    @ToJson
    fun toJson(type: MedalliaFormEvent): String {
        return when (type) {
            MedalliaFormEvent.SUBMITTED -> "submitted"
            MedalliaFormEvent.DISMISSED -> "dismissed"
            MedalliaFormEvent.CLOSED -> "closed"
            MedalliaFormEvent.DISPLAYED -> "displayed"
            MedalliaFormEvent.LINK_SELECTED -> "linkSelected"
            MedalliaFormEvent.THANK_YOU_PROMPT -> "thankYouPrompt"
        }
    }
}
