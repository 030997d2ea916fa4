/*
 * Carries a DHCP lease snapshot as Gson-mapped fields, keeping each address as unparsed text and
 * the lease duration as an Int.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so there is no no-arg constructor; Gson fills the fields
 * reflectively, and any absent key stays null, which the nullable types allow.
 */
data class Dhcp (
    @field:SerializedName("dns1") @field:Expose val dns1: String?,
    @field:SerializedName("dns2") @field:Expose val dns2: String?,
    @field:SerializedName("gateway") @field:Expose val gateway: String?,
    @field:SerializedName("ip_address") @field:Expose val ipAddress: String?,
    @field:SerializedName("lease_duration") @field:Expose val leaseDuration: Int?,
    @field:SerializedName("netmask") @field:Expose val netmask: String?,
    @field:SerializedName("server_address") @field:Expose val serverAddress: String?,

) : Serializable
