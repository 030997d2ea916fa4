/*
 * Picks the cell serving the device from TelephonyManager.allCellInfo, hands it to one of three
 * caller-supplied callbacks and returns whatever that callback returns. currentCellInfo is the
 * entry point: without location permission or cell info it returns null, and outside the NR path
 * it passes the registered cell to onCell. On the NR path the private helpers try a primary NR
 * cell first. They then try an NSA result built from the registered cell and the strongest NR
 * signal strength, then the strongest NR cell, then the registered cell. A callback that returns
 * null moves the search on to the next step.
 */
package com.calvevik.android.model.state.impl

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoNr
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import com.calvevik.android.model.state.IPermissionProvider
import kotlin.math.abs

/**
 * buildVersion defaults to the running SDK level and alone decides whether the Q-gated NR path is
 * taken; the helpers on that path call Q-level telephony APIs.
 */
@RequiresApi(Build.VERSION_CODES.N)
class CurrentCellStatus(
    @JvmField val telephonyManager: TelephonyManager,
    @JvmField val permissionProvider: IPermissionProvider,
    @JvmField val buildVersion: Int = Build.VERSION.SDK_INT,
) : ICurrentCellStatus {
    private fun <Return : Any> currentNrCellStatus(
        allCellInfo: List<CellInfo>,
        onNrCell: (cell: CellInfoNr) -> Return?,
        registeredCell: CellInfo?,
        onLteNrCell: (cell: CellInfo, maxRSRPNrCell: CellInfoNr?, nsaNRSignalStrength: CellSignalStrengthNr) -> Return?,
        onCell: (cell: CellInfo) -> Return?,
    ): Return? {
        val nrCells = allCellInfo.filterIsInstance<CellInfoNr>()

        // A cell counts as primary if it is registered or reports CONNECTION_PRIMARY_SERVING; find
        // takes the first such NR cell in list order.
        val primary = nrCells.find { isPrimary(it) }

        val primaryResult = primary?.let { onNrCell(it) }

        // If there is no primary cell, or onNrCell returns null for it, the non-primary search
        // runs.
        return primaryResult ?: nonPrimaryNrCell(registeredCell, nrCells, onNrCell, onLteNrCell, onCell)
    }

    private fun isPrimary(cell: CellInfoNr) = cell.isRegistered || cell.cellConnectionStatus == CellInfo.CONNECTION_PRIMARY_SERVING

    /**
     * Compares cells by absolute ssRsrp: for example, -85 and -110 give 85 and 110, so the -85
     * cell wins. An empty list gives null, and the cast requires each NR signal strength to be a
     * CellSignalStrengthNr.
     */
    private fun maxRSRPNrCell(cells: List<CellInfoNr>): CellInfoNr? {
        // RSRP is negative, so the smallest magnitude is the strongest signal.
        return cells.minByOrNull {
            abs((it.cellSignalStrength as CellSignalStrengthNr).ssRsrp)
        }
    }

    private fun <Return : Any> nonPrimaryNrCell(
        registeredCell: CellInfo?,
        nrCells: List<CellInfoNr>,
        onNrCell: (cell: CellInfoNr) -> Return?,
        onLteNrCell: (cell: CellInfo, maxRSRPNrCell: CellInfoNr?, nsaNRSignalStrength: CellSignalStrengthNr) -> Return?,
        onCell: (cell: CellInfo) -> Return?,
    ): Return? {
        // Without a registered cell, only the strongest NR cell is offered, through onNrCell.
        val maxRSRPNrCell = maxRSRPNrCell(nrCells)
        if (registeredCell != null) {
            val lte5GResult = nsa5GCell(registeredCell, onLteNrCell, maxRSRPNrCell)

            lte5GResult?.let { return it }

            // onCell on the registered cell is used only when there is no NR cell, or when
            // onNrCell returns null for the strongest one.
            val lte5GFallbackResult =
                maxRSRPNrCell?.let { onNrCell(it) } ?: onCell(registeredCell)

            lte5GFallbackResult?.let { return it }
        }
        // Reached when there is no registered cell, or when every earlier callback returned null;
        // in the second case onNrCell is called again on the same strongest cell.
        return maxRSRPNrCell?.let { onNrCell(it) }
    }

    /**
     * Returns null without calling onLteNrCell when no NR signal strength can be read.
     */
    private fun <Return : Any> nsa5GCell(
        registeredCell: CellInfo,
        onLteNrCell: (CellInfo, CellInfoNr?, CellSignalStrengthNr) -> Return?,
        maxRSRPNrCell: CellInfoNr?,
    ): Return? {
        // NSA 5G is anchored on the registered cell, so report it when an NR signal strength can be read.
        return readNRSignalStrengthDirectly()?.let { nsaNRSignalStrength ->
            onLteNrCell(registeredCell, maxRSRPNrCell, nsaNRSignalStrength)
        }
    }

    /**
     * Takes the NR entries of the current SignalStrength and keeps the one with the smallest
     * absolute ssRsrp; a null SignalStrength or no NR entries gives null.
     */
    private fun readNRSignalStrengthDirectly(): CellSignalStrengthNr? {
        return telephonyManager.signalStrength?.getCellSignalStrengths(CellSignalStrengthNr::class.java)?.toList()?.minByOrNull {
            abs(it.ssRsrp)
        }
    }

    override fun <Return : Any> currentCellInfo(
        nrConnected: Boolean,
        onNrCell: (cell: CellInfoNr) -> Return?,
        onCell: (cell: CellInfo) -> Return?,
        onLteNrCell: (cell: CellInfo, maxRSRPNrCell: CellInfoNr?, nsaNRSignalStrength: CellSignalStrengthNr) -> Return?,
    ): Return? {
        // Location permission is checked first; without it no telephony call is made and the
        // result is null.
        if (!permissionProvider.isLocationPermissionGranted()) {
            return null
        }
        val allCellInfo = telephonyManager.allCellInfo
        return allCellInfo?.let {
            // This is the first registered cell of any technology. If no cell is registered it is
            // null, and the non-NR path then returns null.
            val registeredCell = allCellInfo.find { it.isRegistered }

            if (nrConnected && buildVersion >= Build.VERSION_CODES.Q) {
                // - CellInfo.isRegistered tells you if this CellInfo represents the cell currently serving the device, for ANY cell type.
                // - CellInfoNr.getCellConnectionStatus() tells you if this is a "primary" or "secondary" serving cell.
                currentNrCellStatus(allCellInfo, onNrCell, registeredCell, onLteNrCell, onCell)
            } else {
                registeredCell?.let { onCell(it) }
            }
        }
    }
}
