/*
 * How a form was triggered. NONE covers a trigger that is absent or has no mapping.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MedalliaFormTriggerType {
  NONE,
  CODE,
  INVITE
}
