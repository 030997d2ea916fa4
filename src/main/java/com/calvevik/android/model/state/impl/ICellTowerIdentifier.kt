package com.calvevik.android.model.state.impl

/**
 * Identifies the serving cell tower, such as "tac-ci".
 */
interface ICellTowerIdentifier {

    fun getIdentifier(nrConnected: Boolean): String?

    companion object {
        fun newInstance(currentCellStatus: ICurrentCellStatus): ICellTowerIdentifier = CellTowerIdentifier(currentCellStatus)
    }
}
