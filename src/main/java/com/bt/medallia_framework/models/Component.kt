/*
 * One named entry: JSON key unique_name maps to uniqueName, and value may be null.
 */
package com.bt.medallia_framework.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Component(@Json(name = "unique_name") val uniqueName:String,
                     val value: String?)
