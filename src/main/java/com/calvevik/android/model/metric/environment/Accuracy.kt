/*
 * Gson-mapped horizontal and vertical accuracy values, which Location nests under its "accuracy"
 * key; either may be null.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Accuracy (
    @field:SerializedName("horizontal") @field:Expose val horizontal: Int?,
    @field:SerializedName("vertical") @field:Expose val vertical: Int?
)
