/*
 * Turns the cell reported by the shared ICurrentCellStatus into a CellularNetworkInfo, or null.
 * getInfo hands currentCellInfo three callbacks (one for a CellInfoNr, one for a plain CellInfo
 * and one for an NR signal strength) and returns whatever the callback it runs yields. The two
 * private methods back the last two callbacks.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthNr
import com.calvevik.android.extensions.toCellularNetworkInfo
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.model.state.ICellNetworkInfo

internal class CellNetworkInfo(private val currentCellStatus: ICurrentCellStatus) : ICellNetworkInfo {

    override fun getInfo(nrConnected: Boolean): CellularNetworkInfo? =
        currentCellStatus.currentCellInfo(
            nrConnected = nrConnected,
            onCellInfoNr = { cellInfoNr ->
                cellInfoNr.toCellularNetworkInfo(cellInfoNr.isRegistered)
            },
            onCellInfoNrNull = ::onCellInfo,
            onCellSignalStrengthNr = { _, cellInfoNr, strength -> cellularNetworkInfo(cellInfoNr, strength) }
        )

    /**
     * Prefers the NR cell and passes on its registration flag. Only when cellInfoNr is null does
     * it fall back to building the result from the strength alone.
     */
    private fun cellularNetworkInfo(cellInfoNr: CellInfoNr?, strength: CellSignalStrengthNr): CellularNetworkInfo? =
        cellInfoNr?.toCellularNetworkInfo(cellInfoNr.isRegistered)
            ?: strength.toCellularNetworkInfo()

    /**
     * A CellInfoNr reaching here, or any subtype not listed, yields null.
     */
    private fun onCellInfo(info: CellInfo): CellularNetworkInfo? = when (info) {
        is CellInfoWcdma -> info.toCellularNetworkInfo()
        is CellInfoCdma -> info.toCellularNetworkInfo()
        is CellInfoGsm -> info.toCellularNetworkInfo()
        is CellInfoLte -> info.toCellularNetworkInfo()
        else -> null
    }
}
