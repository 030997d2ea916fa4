/*
 * String constants naming cellular network technologies, with NR_NSA spelled NRNSA.
 */
package com.calvevik.android.extensions

object NetworkTypeName {
    const val GSM = "GSM"
    const val WCDMA = "WCDMA"
    const val CDMA = "CDMA"
    const val LTE = "LTE"
    const val NR = "NR"
    const val NR_NSA = "NRNSA"
}
