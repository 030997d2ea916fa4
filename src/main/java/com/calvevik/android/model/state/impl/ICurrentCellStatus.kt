/*
 * Declares one lookup that finds the serving cell and passes it to the caller's callback for that
 * cell kind, returning that callback's result.
 */
package com.calvevik.android.model.state.impl

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoNr
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import com.calvevik.android.model.state.IPermissionProvider

/**
 * Finds the serving cell and hands it to the callback that matches its kind; null when none does.
 */
interface ICurrentCellStatus {

    /**
     * The third callback defaults to returning null, so callers that omit it get null for that
     * case.
     */
    fun <Return : Any> currentCellInfo(
        nrConnected: Boolean,
        onCellInfoNr: (cell: CellInfoNr) -> Return?,
        onCellInfoNrNull: (cell: CellInfo) -> Return?,
        onCellSignalStrengthNr: (cell: CellInfo, maxRSRPNrCell: CellInfoNr?, nsaNRSignalStrength: CellSignalStrengthNr) -> Return? = { _, _, _ -> null },
    ): Return?

    companion object {
        // Passes the running device's SDK level into the implementation.
        fun newInstance(telephonyManager: TelephonyManager, permissionProvider: IPermissionProvider): ICurrentCellStatus =
            CurrentCellStatus(telephonyManager, permissionProvider, Build.VERSION.SDK_INT)
    }
}
