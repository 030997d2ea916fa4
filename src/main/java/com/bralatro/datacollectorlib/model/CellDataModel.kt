/*
 * Holds one mutable record of cell values, mostly integers plus two text labels, where any value
 * may be absent.
 */
package com.bralatro.datacollectorlib.model

/**
 * Every property is a nullable var defaulting to null, so an empty instance can be filled
 * piecemeal; equals and hashCode cover all of them, so mutating one changes its hash.
 */
data class CellDataModel (
    var bandwidth: Int? = null,
    var mcc: Int? = null,
    var mnc: Int? = null,
    var channel: Int? = null,
    var pci: Int? = null,
    var tac: Int? = null,
    var enodeb: Long? = null,
    var bsic: Int? = null,
    var cid: Long? = null,
    var rnc: Int? = null,
    var lac: Int? = null,
    var psc: Int? = null,
    var cqi: Int? = null,
    var rsrp: Int? = null,
    var rsrq: Int? = null,
    var rssi: Int? = null,
    var rssnr: Int? = null,
    var timingAdvance: Int? = null,
    var dbm: Int? = null,
    var rxQual: Int? = null,
    var csiRsrp: Int? = null,
    var csiRsrq: Int? = null,
    var csiSinr: Int? = null,
    var ecno: Int? = null,
    var cellConnectionStatus: Int? = null,
    var type: String? = null,
    var technology: String? = null
)
