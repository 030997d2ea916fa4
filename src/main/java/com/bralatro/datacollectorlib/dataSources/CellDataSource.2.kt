package com.bralatro.datacollectorlib.dataSources

import android.telephony.CellInfo

/**
 * Maps the CellInfo.UNAVAILABLE sentinel to null, so a missing reading is never stored as a
 * number.
 */
private fun Int.checkDefault() = if (this == CellInfo.UNAVAILABLE) null else this

private fun Int.inRangeOrNull(rangeMin: Int, rangeMax: Int): Int? =
	if (this in rangeMin..rangeMax) {
		this
	} else {
		null
	}

/**
 * Same as the two-argument overload, but one out-of-range value is also kept. For example, range
 * 0..31 with special 99 keeps 99 and drops 32.
 */
private fun Int.inRangeOrNull(rangeMin: Int, rangeMax: Int, special: Int): Int? =
	if (this in rangeMin..rangeMax || this == special) {
		this
	} else {
		null
	}

const val SNR_COLLECTION_TYPE_SNAPSHOT = "snapshot"
const val SNR_COLLECTION_TYPE_SNAPSHOT_10 = "snapshot_10"
const val SNR_COLLECTION_TYPE_LISTENER = "listener"
const val SNR_COLLECTION_TYPE_LISTENER_10 = "listener_10"
const val SNR_COLLECTION_TYPE_IGNORE = "ignore"

/**
 * Every accepted SNR collection type, in one list for membership checks.
 */
val SNR_COLLECTION_TYPES: Array<String> = arrayOf(
    SNR_COLLECTION_TYPE_SNAPSHOT,
    SNR_COLLECTION_TYPE_SNAPSHOT_10,
    SNR_COLLECTION_TYPE_LISTENER,
    SNR_COLLECTION_TYPE_LISTENER_10,
    SNR_COLLECTION_TYPE_IGNORE
)



const val TECHNOLOGY_GSM = "gsm"
const val TECHNOLOGY_UMTS = "umts"
const val TECHNOLOGY_LTE = "lte"
const val TECHNOLOGY_NR = "nr"
const val TECHNOLOGY_UNKNOWN = "unknown"

const val CELL_TYPE_SERVING = "serving"
const val CELL_TYPE_NEIGHBOUR = "neighbour"
