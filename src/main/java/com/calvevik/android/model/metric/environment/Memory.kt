/*
 * Three Gson-mapped memory figures for app used, device used and device free, each an Int that
 * stays null when its key is absent.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Memory (
    @field:SerializedName("app_used") @field:Expose val appUsed: Int?,
    @field:SerializedName("device_used") @field:Expose val deviceUsed: Int?,
    @field:SerializedName("device_free") @field:Expose val deviceFree: Int?
) : Serializable
