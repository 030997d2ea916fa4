package com.calvevik.android.model.state.impl

/**
 * Signal strength of the serving cell in dBm.
 */
interface ICellularNetworkStrength {

    fun getStrength(nrConnected: Boolean): Int?

    companion object {
        fun newInstance(currentCellStatus: ICurrentCellStatus): ICellularNetworkStrength = CellularNetworkStrength(currentCellStatus)
    }
}
