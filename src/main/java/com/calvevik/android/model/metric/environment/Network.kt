/*
 * Describes network state as a Gson-mapped, Java-serializable record whose properties each bind to
 * a snake_case JSON key.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Network(

    @SerializedName("state")
    @Expose
    val state: String?,
    @SerializedName("subtype")
    @Expose
    val subtype: Int?,
    @SerializedName("subtype_name")
    @Expose
    val subtypeName: String?,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("is_available")
    @Expose
    val isAvailable: Boolean?,
    @SerializedName("is_connected")
    @Expose
    val isConnected: Boolean?,
    @SerializedName("is_connected_or_connecting")
    @Expose
    val isConnectedOrConnecting: Boolean?,
    @SerializedName("is_failover")
    @Expose
    val isFailover: Boolean?,
    @SerializedName("is_roaming")
    @Expose
    val isRoaming: Boolean?,

): Serializable
