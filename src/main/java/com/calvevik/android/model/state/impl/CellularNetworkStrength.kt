/*
 * Reports the current cell's signal strength in dBm, or null for a cell subtype not matched here.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma

internal class CellularNetworkStrength(private val currentCellStatus: ICurrentCellStatus) : ICellularNetworkStrength {

    /**
     * Every callback reads dbm from the strength object it has. The NR-strength callback ignores
     * its first argument and the NR cell, and uses only the strength passed to it.
     */
    override fun getStrength(nrConnected: Boolean): Int? =
        currentCellStatus.currentCellInfo(
            nrConnected = nrConnected,
            onCellInfoNr = { cellInfoNr ->
                cellInfoNr.cellSignalStrength.dbm
            },
            onCellInfoNrNull = { cellInfo ->
                when (cellInfo) {
                    is CellInfoWcdma -> cellInfo.cellSignalStrength.dbm
                    is CellInfoLte -> cellInfo.cellSignalStrength.dbm
                    is CellInfoGsm -> cellInfo.cellSignalStrength.dbm
                    is CellInfoCdma -> cellInfo.cellSignalStrength.dbm
                    else -> null
                }
            },
            onCellSignalStrengthNr = { _, _, cellSignalStrengthNr -> cellSignalStrengthNr.dbm }
        )
}
