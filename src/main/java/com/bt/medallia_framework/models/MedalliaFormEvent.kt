/*
 * Kinds of form event, stored as MedalliaFormModel's required eventType.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MedalliaFormEvent {
  SUBMITTED,
  DISMISSED,
  CLOSED,
  DISPLAYED,
  LINK_SELECTED,
  THANK_YOU_PROMPT,
}
