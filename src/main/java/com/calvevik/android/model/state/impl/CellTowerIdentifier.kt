/*
 * Builds a text identifier for the current serving cell from its CellInfo identity fields, or null
 * when the subtype isn't handled. currentCellInfo on the shared ICurrentCellStatus picks which
 * callback runs, and no signal-strength callback is passed.
 */
package com.calvevik.android.model.state.impl

import android.telephony.CellIdentityNr
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma

internal class CellTowerIdentifier(private val currentCellStatus: ICurrentCellStatus) : ICellTowerIdentifier {

    override fun getIdentifier(nrConnected: Boolean): String? {
        // Area code and cell id are joined by a hyphen, so tac 5 with nci 12 gives "5-12". CDMA
        // uses basestationId alone.
        return currentCellStatus.currentCellInfo(
            nrConnected = nrConnected,
            onCellInfoNr = { cellInfoNr ->
                val cellIdentity = cellInfoNr.cellIdentity as CellIdentityNr
                "${cellIdentity.tac}-${cellIdentity.nci}"
            },
            onCellInfoNrNull = { cellInfo ->
                when (cellInfo) {
                    is CellInfoGsm -> "${cellInfo.cellIdentity.lac}-${cellInfo.cellIdentity.cid}"
                    is CellInfoWcdma -> "${cellInfo.cellIdentity.lac}-${cellInfo.cellIdentity.cid}"
                    is CellInfoLte -> "${cellInfo.cellIdentity.tac}-${cellInfo.cellIdentity.ci}"
                    is CellInfoCdma -> "${cellInfo.cellIdentity.basestationId}"
                    else -> null
                }
            }
        )
    }
}
