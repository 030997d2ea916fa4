/*
 * Immutable pair of mcc and mnc values held as strings, compared by value.
 */
package com.bralatro.mcc.api.tools

data class BralatroMobileCountryNetworkCodeString(val mcc: String, val mnc: String)
