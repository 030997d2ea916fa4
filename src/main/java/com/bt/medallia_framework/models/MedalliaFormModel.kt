/*
 * Describes one form event, with mostly optional details. The Factory turns values from the
 * imported SDK's FormTriggerType into MedalliaFormTriggerType and fills in defaults. The generated
 * adapter then serializes the result.
 */
package com.bt.medallia_framework.models

import com.medallia.digital.mobilesdk.FormTriggerType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedalliaFormModel(
  val eventType: MedalliaFormEvent,
  val timeStamp: Long?,
  val formId: String?,
  val feedbackClientCorrelationId: String?,
  val formTriggerType : MedalliaFormTriggerType?,
  val formLocaleSet: String?,
  val formLocaleDisplay: String?,
  val url: String?,
  val isBlocked : Boolean,
  val payload: Map<String,Any?>?
) {
  companion object Factory {
    fun create(
      eventType: MedalliaFormEvent,
      timestamp: Long?,
      formId: String?,
      feedbackClientCorrelationId: String?,
      formTriggerType: FormTriggerType?,
      formLocaleSet: String?,
      formLocaleDisplay: String?,
      url: String?,
      isBlocked: Boolean?,
      payload: Map<String,Any?>?
    ): MedalliaFormModel =
      MedalliaFormModel(
        eventType = eventType,
        timeStamp = timestamp,
        formId = formId,
        feedbackClientCorrelationId = feedbackClientCorrelationId,
        formLocaleSet = formLocaleSet,
        formLocaleDisplay = formLocaleDisplay,
        formTriggerType = when (formTriggerType) {
          // Only code and mobileInvitation have their own mapping. Every other value, and null,
          // becomes NONE, so a model built by create never has a null formTriggerType: for
          // example, passing null gives NONE.
          FormTriggerType.code -> MedalliaFormTriggerType.CODE
          FormTriggerType.mobileInvitation -> MedalliaFormTriggerType.INVITE
          else -> MedalliaFormTriggerType.NONE
        }, // Defaults to none
        url = url,
        // Defaults to false
        isBlocked = isBlocked ?: false,
        payload = payload
      )
  }
}
