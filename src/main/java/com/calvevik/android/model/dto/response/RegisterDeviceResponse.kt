/*
 * Reads the registration reply; the JSON key "agentId" maps to the property agentID.
 */
package com.calvevik.android.model.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterDeviceResponse(
    @Expose @SerializedName("agentId")
    val agentID: String?
)
