/*
 * Holds an IP address and provider name, read from the JSON keys "ip" and "isp_name". Either may
 * be null.
 */
package com.calvevik.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IspData(
  @Expose
  @SerializedName("ip") val ipAddress: String?,
  @Expose
  @SerializedName("isp_name") val ispName: String?
)
