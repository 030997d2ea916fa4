/*
 * A Gson-mapped position whose "lat" and "lon" keys fill latitude and longitude, with an optional
 * nested Accuracy, a type and an address.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The null defaults on the last three apply only to Kotlin callers, because Gson bypasses this
 * constructor, so any absent key stays null.
 */
data class Location (
    @field:SerializedName("lat") @field:Expose val latitude: Double?,
    @field:SerializedName("lon") @field:Expose val longitude: Double?,
    @field:SerializedName("accuracy") @field:Expose val accuracy: Accuracy? = null,
    @field:SerializedName("type") @field:Expose val type: String? = null,
    @field:SerializedName("address") @field:Expose val address: String? = null,
) : Serializable
