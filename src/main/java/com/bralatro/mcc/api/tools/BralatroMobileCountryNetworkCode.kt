/*
 * Immutable pair of integer mcc and mnc values, compared by value.
 */
package com.bralatro.mcc.api.tools

data class BralatroMobileCountryNetworkCode(val mcc: Int, val mnc: Int)
