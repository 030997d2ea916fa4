/*
 * Describes SIM and serving-cell identity as a Gson-mapped, Java-serializable record whose signal
 * details may be attached later.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.android.model.state.CellularNetworkInfo
import java.io.Serializable

/**
 * cellularNetworkInfo is a var defaulting to null and maps to cell_signal; Java serialization of
 * the record fails unless that value is null or itself serializable.
 */
data class Telephony(
    @SerializedName("connection_type")
    @Expose
    val connectionType: String?,
    @SerializedName("cellular_technology")
    @Expose
    val cellularTechnology: String?,
    @SerializedName("sim_country_code")
    @Expose
    val simCountryCode: String?,
    @SerializedName("sim_network_code")
    @Expose
    val simNetworkCode: String?,
    @SerializedName("sim_operator_name")
    @Expose
    val simOperatorName: String?,
    @SerializedName("cellular_country_code")
    @Expose
    val cellularCountryCode: String?,
    @SerializedName("cellular_network_code")
    @Expose
    val cellularNetworkCode: String?,
    @SerializedName("cellular_operator_name")
    @Expose
    val cellularOperatorName: String?,
    @SerializedName("cell_signal")
    @Expose
    var cellularNetworkInfo: CellularNetworkInfo? = null
): Serializable
