/*
 * Holds nullable telephony and SIM state fields, each null until a collector sets it.
 */
package com.bralatro.datacollectorlib.model

data class TelephonyStateModel(
    var networkOperatorName: String? = null,
    var simSlotCount: Int? = null,
    var simCountryIso: String? = null,
    var simCarrierName: CharSequence? = null,
    var isESim: Boolean? = null,
) {

}
