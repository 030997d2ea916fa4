/*
 * Declares a cellular info lookup that takes the NR-connected flag; newInstance returns a
 * CellNetworkInfo built on the given cell status.
 */
package com.calvevik.android.model.state

import com.calvevik.android.model.state.impl.CellNetworkInfo
import com.calvevik.android.model.state.impl.ICurrentCellStatus

interface ICellNetworkInfo {

    fun getInfo(nrConnected: Boolean): CellularNetworkInfo?

    companion object {
        fun newInstance(currentCellStatus: ICurrentCellStatus): ICellNetworkInfo {
            return CellNetworkInfo(currentCellStatus)
        }
    }
}
