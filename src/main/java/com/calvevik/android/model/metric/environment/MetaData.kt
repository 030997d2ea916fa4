/*
 * Wraps the app version string that Gson reads and writes under "app_version".
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetaData (
    @field:SerializedName("app_version") @field:Expose val applicationVersion: String?
)
