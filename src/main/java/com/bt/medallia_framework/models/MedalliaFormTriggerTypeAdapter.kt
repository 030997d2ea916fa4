/*
 * Writes each MedalliaFormTriggerType as its lowercase name through @ToJson; for example, INVITE
 * becomes "invite".
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.ToJson

object MedalliaFormTriggerTypeAdapter {
  @ToJson
  fun toJson(medalliaFormTriggerType: MedalliaFormTriggerType): String = when(medalliaFormTriggerType) {
    MedalliaFormTriggerType.NONE -> "none"
    MedalliaFormTriggerType.CODE -> "code"
    MedalliaFormTriggerType.INVITE -> "invite"
  }
}
