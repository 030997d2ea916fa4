package com.calvevik.android.model.metric

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every part defaults to null so an instance can start empty; delta keys and arrays may be null
 * too.
 */
data class TestEnvironment(
    /**
     * The Environment at the beginning of the task execution
     */
    @field:Expose
    @field:SerializedName("beginning")
    var beginning: Environment? = null,
    /**
     * The environment at the end of the task execution
     */
    @field:Expose
    @field:SerializedName("end")
    var end: Environment? = null,
    /**
     * The environment differences during the task execution
     */
    @field:Expose
    @field:SerializedName("deltas")
    var deltas: Map<Int?, Array<EnvironmentDelta>?>? = null
) : Serializable
