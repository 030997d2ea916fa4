/*
 * Holds one named environment value as it was before and after, with Gson keys fixed by
 * annotations and Java serialization supported.
 */
package com.calvevik.android.model.metric

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EnvironmentDelta(
    @field:Expose
    @field:SerializedName("name")
    var name: String?,
    @field:Expose
    @field:SerializedName("before")
    var before: String?,
    @field:Expose
    @field:SerializedName("after")
    var after: String?
) : Serializable
