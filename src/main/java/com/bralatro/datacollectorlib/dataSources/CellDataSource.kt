/*
 * Turns the device's cell information into CellDataModel records. Each record is labelled as a
 * serving or neighbour cell and is published through three RxJava BehaviorSubjects.
 * getCellInfoSnapshot reads all cells through BralatroTelephonyManager, validates each field
 * against a range, picks which registered cell counts as serving on dual-SIM devices, and emits
 * the serving cell and the neighbour list. A separate PhoneStateListener, started by
 * startCellDataSourceCallbacks, keeps fallback values (signalBackup, snr, cqi, rsrq) that the
 * snapshot copies into registered cells whose own readings are missing. startListeners repeats the
 * snapshot about once a second on a coroutine until stopListeners cancels it.
 */
package com.bralatro.datacollectorlib.dataSources

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength

import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.datacollectorlib.model.CellDataModel
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager

import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CellDataSource(private val mContext: Context) {

    /**
     * Last dBm reported by the phone state listener, or null. It is used only for a registered
     * cell whose own dbm is missing or out of range, and is cleared by
     * stopCellDataSourceCallbacks.
     */
    private var signalBackup: Int? = null
    private var snr: Int? = null
    private var cqi: Int? = null
    private var rsrq: Int? = null
    /**
     * Set to true the first time an LTE snapshot yields an in-range CQI. From then on the pre-Q
     * listener stops reading CQI by reflection. No shown code resets it, including
     * stopCellDataSourceCallbacks.
     */
    private var cqiAvailableFromCellInfo: Boolean = false
    private var rsrqAvailableFromCellInfo: Boolean = false
    private var myPhoneStateListener: PhoneStateListener? = null
    /**
     * Guards startCellDataSourceCallbacks against registering a second listener; it is set back to
     * false only by stopCellDataSourceCallbacks.
     */
    var areCallbacksRunning = false
    /**
     * The polling coroutine from startListeners; it is kept so a restart or stopListeners can
     * cancel the previous loop.
     */
    private var job: Job? = null
    /**
     * Names of the SNR strategies that getSnr tries, primary first. They are re-read from the
     * telephony manager at the start of every snapshot, after the permission check.
     */
    private var snrPrimaryMethod: String? = null
    private var snrSecondaryMethod: String? = null

    /**
     * BehaviorSubject replays its latest value to each new subscriber.
     * getNeighbouringCellsSnapshot depends on this when it reads cellNeighboursObservable.value
     * after a snapshot.
     */
    val cellDataObservable: BehaviorSubject<CellDataModel> = BehaviorSubject.create()
    val cellNeighboursObservable: BehaviorSubject<List<CellDataModel>> = BehaviorSubject.create()
    val backupSignalObservable: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Walks every CellInfo once and builds a model per cell. It publishes the chosen serving cell
     * to cellDataObservable and, unless it returns early, the neighbour list to
     * cellNeighboursObservable. It returns the serving model only when isNeighbouringCellsSnapshot
     * is false and a serving cell is found; every other path returns null.
     */
    private fun getCellInfoSnapshot(
        isNeighbouringCellsSnapshot: Boolean = true,
        numberOfNeighbouringCells: Int = 10
    ): CellDataModel? {
        // Without fine location the method returns before publishing anything, so the subjects
        // keep whatever values they already had.
        if (
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        val mTelephonyManager = BralatroTelephonyManager.getInstance(mContext)
        var cellDataModel: CellDataModel?
        val neighbours: MutableList<CellDataModel> = mutableListOf()

        //prepare snr methods
        snrPrimaryMethod = mTelephonyManager.getSnrPrimaryMethod()
        snrSecondaryMethod = mTelephonyManager.getSnrSecondaryMethod()

        //request updated cell info
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and above a fresh cell info update is requested before the cached list is
            // read.
            mTelephonyManager.requestCellInfoUpdate(mContext)
        }
        val cellInfoList: List<CellInfo>? = mTelephonyManager.getAllCellInfo()
        // Despite its name, simCount holds the boolean answer from isDualSim and chooses between
        // the dual-SIM and single-SIM paths below.
        val simCount = mTelephonyManager.isDualSim()
        //set slot value to use if we have a dual SIM device
        var simSlotToCheckAgainstIfDualSimDevice: Int? =
            mTelephonyManager.getCollectionSlot()
        // Set only when both slots hold a SIM but exactly one cell is registered. The serving cell
        // is then accepted only if its mnc matches the operator string.
        var simSwitchInProgress = false

        //if we have a dual sim, pick the slot to check against:
        //slot 0 when it is empty, or when both slots hold a SIM
        //but only one cell is registered
        if (simCount) {
            // An empty slot 0 forces slot 0. With both slots filled and exactly one registered
            // cell, slot 0 is also chosen and the switch flag is raised. Otherwise the collection
            // slot from the manager stands.
            if (mTelephonyManager.isSlot0Empty()) {
                simSlotToCheckAgainstIfDualSimDevice = 0
            } else if (!mTelephonyManager.isSlot1Empty()) {
                cellInfoList?.let {
                    val registeredCells =
                        it.filter { ci -> ci.isRegistered }.toList()
                    if (registeredCells.size == 1) {
                        //sim switch in progress
                        simSwitchInProgress = true
                        simSlotToCheckAgainstIfDualSimDevice = 0
                    }
                }
            }
        }

        // Starts at -1 so the first registered cell gets index 0. Example: dual SIM with the
        // chosen slot 1, the first registered cell gets index 0 and is skipped, and the second
        // gets index 1 and becomes serving.
        var registeredIterator = -1
        var foundServingCell = false

        // A null or empty list still publishes an empty model and an empty neighbour list, so
        // subscribers see the data cleared.
        if (cellInfoList.isNullOrEmpty()) {
            cellDataObservable.onNext(CellDataModel())
            cellNeighboursObservable.onNext(neighbours)
            return null
        } else {
            var counter = 0
            for (cellinfo in cellInfoList) {
                cellDataModel = CellDataModel()

                when (cellinfo) {
                    is CellInfoLte -> {
                        cellDataModel.technology = "lte"

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // Field values outside the accepted range, including the UNAVAILABLE
                            // sentinel, become null through inRangeOrNull rather than being
                            // stored.
                            cellDataModel.bandwidth = cellinfo.cellIdentity.bandwidth.inRangeOrNull(
                                1,
                                20000
                            )
                            // On API 28 and above the string MCC/MNC getters are parsed; a null or
                            // non-numeric string gives null. Older releases use the int getters
                            // with the same ranges.
                            cellDataModel.mcc =
                                cellinfo.cellIdentity.mccString?.toIntOrNull()?.inRangeOrNull(100, 999)
                            cellDataModel.mnc =
                                cellinfo.cellIdentity.mncString?.toIntOrNull()?.inRangeOrNull(0, 999)
                            // checkDefault maps CellInfo.UNAVAILABLE to null and passes every
                            // other value through unchanged.
                            cellDataModel.cellConnectionStatus = cellinfo.cellConnectionStatus.checkDefault()
                        } else {
                            cellDataModel.mcc = cellinfo.cellIdentity.mcc.inRangeOrNull(100, 999)
                            cellDataModel.mnc = cellinfo.cellIdentity.mnc.inRangeOrNull(0, 999)
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // An in-range CQI from cell info sets the availability flag. Otherwise
                            // only a registered cell borrows the listener's cqi, so neighbours
                            // never inherit the serving cell's value. RSRQ below follows the same
                            // pattern.
                            cellDataModel.cqi =
                                cellinfo.cellSignalStrength.cqi.inRangeOrNull(0, 15)
                            if (cellDataModel.cqi != null) {
                                cqiAvailableFromCellInfo = true
                            } else if (cellinfo.isRegistered) {
                                cellDataModel.cqi = cqi
                            }
                            cellDataModel.rsrq =
                                cellinfo.cellSignalStrength.rsrq.inRangeOrNull(-20, -3)
                            if (cellDataModel.rsrq != null) {
                                rsrqAvailableFromCellInfo = true
                            } else if (cellinfo.isRegistered) {
                                cellDataModel.rsrq = rsrq
                            }
                            cellDataModel.rsrp =
                                cellinfo.cellSignalStrength.rsrp.inRangeOrNull(-140, -45)

                            // The listener SNR is offered only for registered cells; getSnr then
                            // applies the configured strategies to decide which value, if any, is
                            // kept.
                            cellDataModel.rssnr = getSnr(
                                cellinfo.cellSignalStrength.rssnr.checkDefault(),
                                if (!cellinfo.isRegistered) null else snr
                            )

                        } else {
                            // Before API 26 the LTE cell info path is not used for RSRQ or CQI, so
                            // a registered cell gets the listener values directly.
                            if (cellinfo.isRegistered) {
                                //back up plan
                                cellDataModel.rsrq = rsrq
                                cellDataModel.cqi = cqi
                            }
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cellDataModel.channel =
                                cellinfo.cellIdentity.earfcn.inRangeOrNull(1, 262143)
                        }

                        cellDataModel.pci = cellinfo.cellIdentity.pci.inRangeOrNull(0, 503)
                        cellDataModel.tac = cellinfo.cellIdentity.tac.inRangeOrNull(1, 65534)
                        // A ci of 65535 is rejected first, then the range check runs. Only when
                        // both pass are cid and enodeb set.
                        if (cellinfo.cellIdentity.ci.takeIf { it != 65535 }?.inRangeOrNull(
                                minAllowed = 1,
                                maxAllowed = 268435455
                            ) != null
                        ) {
                            // The enodeb value drops the low 8 bits. Example: ci 0x1234567 masked
                            // with 0xFFFFFF00 gives 0x1234500, and shifting right 8 gives 0x12345
                            // (74565).
                            cellDataModel.cid = cellinfo.cellIdentity.ci.toLong()
                            //enodeb
                            cellDataModel.enodeb =
                                (cellinfo.cellIdentity.ci and 0xFFFFFF00.toInt()).shr(8).toLong()
                        }

                        cellDataModel.timingAdvance =
                            cellinfo.cellSignalStrength.timingAdvance.inRangeOrNull(0, 1282)
                        // When the cell's own dbm is rejected and the cell is registered, the
                        // listener's backup is used, but only if it passes the same -140..-45
                        // range.
                        cellDataModel.dbm = cellinfo.cellSignalStrength.dbm.inRangeOrNull(-140, -45)
                        //check for backup
                        if (cellinfo.isRegistered && cellDataModel.dbm == null) {
                            cellDataModel.dbm =
                                signalBackup?.inRangeOrNull(minAllowed = -140, maxAllowed = -45)
                        }
                    }
                    is CellInfoWcdma -> {
                        cellDataModel.technology = "umts"

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            cellDataModel.mcc =
                                cellinfo.cellIdentity.mccString?.toIntOrNull()?.inRangeOrNull(100, 999)
                            cellDataModel.mnc =
                                cellinfo.cellIdentity.mncString?.toIntOrNull()?.inRangeOrNull(0, 999)
                            cellDataModel.cellConnectionStatus = cellinfo.cellConnectionStatus.checkDefault()
                        } else {
                            cellDataModel.mcc = cellinfo.cellIdentity.mcc.inRangeOrNull(100, 999)
                            cellDataModel.mnc = cellinfo.cellIdentity.mnc.inRangeOrNull(0, 999)
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cellDataModel.channel =
                                cellinfo.cellIdentity.uarfcn.inRangeOrNull(1, 16383)
                        }

                        cellDataModel.psc = cellinfo.cellIdentity.psc.inRangeOrNull(0, 511)

                        val cellId = cellinfo.cellIdentity.cid
                        // Example split: cid 0x0ABC1234 passes the checks and stores cid 0x1234
                        // (4660) from the low 16 bits and rnc 0x0ABC (2748) from the bits above
                        // them.
                        if (cellId != 65535 && cellId.inRangeOrNull(1, 268435454) != null) {
                            cellDataModel.cid =
                                cellinfo.cellIdentity.cid.and(0xFFFF).toLong()
                            cellDataModel.rnc =
                                cellinfo.cellIdentity.cid.shr(16)
                        }

                        cellDataModel.lac = cellinfo.cellIdentity.lac.inRangeOrNull(1, 65534)
                        // UMTS and GSM use a narrower dBm window than LTE, and the backup below is
                        // checked against that same window.
                        cellDataModel.dbm = cellinfo.cellSignalStrength.dbm.inRangeOrNull(-112, -52)

                        //check for backup
                        if (cellinfo.isRegistered && cellDataModel.dbm == null) {
                            cellDataModel.dbm =
                                signalBackup?.inRangeOrNull(minAllowed = -112, maxAllowed = -52)
                        }

                        // Ec/No is read only on API 30 and above; older releases leave ecno null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            cellDataModel.ecno =
                                cellinfo.cellSignalStrength.ecNo.inRangeOrNull(-20, 5)
                        }
                    }
                    is CellInfoGsm -> {
                        cellDataModel.technology = "gsm"

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            cellDataModel.rxQual =
                                cellinfo.cellSignalStrength.bitErrorRate.inRangeOrNull(0, 7)
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            cellDataModel.cellConnectionStatus = cellinfo.cellConnectionStatus.checkDefault()
                            cellDataModel.mcc =
                                cellinfo.cellIdentity.mccString?.toIntOrNull()?.inRangeOrNull(100, 999)
                            cellDataModel.mnc =
                                cellinfo.cellIdentity.mncString?.toIntOrNull()?.inRangeOrNull(0, 999)
                        } else {
                            cellDataModel.mcc = cellinfo.cellIdentity.mcc.inRangeOrNull(100, 999)
                            cellDataModel.mnc = cellinfo.cellIdentity.mnc.inRangeOrNull(0, 999)
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            cellDataModel.timingAdvance =
                                cellinfo.cellSignalStrength.timingAdvance.inRangeOrNull(0, 219)
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // An arfcn of 0 is skipped explicitly, leaving channel null rather
                            // than sending it through the range check.
                            if (cellinfo.cellIdentity.arfcn != 0) {
                                cellDataModel.channel =
                                    cellinfo.cellIdentity.arfcn.inRangeOrNull(1, 65535)
                            }
                            cellDataModel.bsic = cellinfo.cellIdentity.bsic.inRangeOrNull(0, 63)
                        }

                        // The GSM cid is kept only within 1..65534 and, unlike LTE and UMTS, is
                        // stored whole without any split.
                        if (cellinfo.cellIdentity.cid.inRangeOrNull(1, 65534) != null) {
                            cellDataModel.cid = cellinfo.cellIdentity.cid.toLong()
                        }

                        cellDataModel.lac = cellinfo.cellIdentity.lac.inRangeOrNull(1, 65534)
                        cellDataModel.dbm = cellinfo.cellSignalStrength.dbm.inRangeOrNull(-112, -52)
                        //check for backup
                        if (cellinfo.isRegistered && cellDataModel.dbm == null) {
                            cellDataModel.dbm =
                                signalBackup?.inRangeOrNull(minAllowed = -112, maxAllowed = -52)
                        }
                    }
                    else -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // CellInfoNr exists only from API 29, so NR cells on older releases
                            // fall into the unknown branch below.
                            if (cellinfo is CellInfoNr) {
                                cellDataModel.technology = "nr"
                                // CellInfoNr exposes its identity and signal strength through the
                                // base types, hence the casts. NR fields are passed through
                                // checkDefault only, with no range limits except MCC and MNC.
                                cellDataModel.pci =
                                    (cellinfo.cellIdentity as CellIdentityNr).pci.checkDefault()

                                // Long.MAX_VALUE, 0 and 65535 are all rejected, and cid and enodeb
                                // stay null for them.
                                if ((cellinfo.cellIdentity as CellIdentityNr).nci != Long.MAX_VALUE &&
                                    (cellinfo.cellIdentity as CellIdentityNr).nci != 0L &&
                                    (cellinfo.cellIdentity as CellIdentityNr).nci != 65535L
                                ) {
                                    cellDataModel.cid = (cellinfo.cellIdentity as CellIdentityNr).nci
                                    // Clears the low 8 bits and shifts them out. Example: nci
                                    // 0x123456789 becomes 0x123456700, then 0x1234567 after the
                                    // shift.
                                    cellDataModel.enodeb =
                                        (cellinfo.cellIdentity as CellIdentityNr).nci.and(0xFFL.inv())
                                            .shr(8).toLong()
                                }

                                if ((cellinfo.cellIdentity as CellIdentityNr).nrarfcn != 0) {
                                    cellDataModel.channel =
                                        (cellinfo.cellIdentity as CellIdentityNr).nrarfcn.checkDefault()
                                }

                                if ((cellinfo.cellIdentity as CellIdentityNr).tac != 0) {
                                    cellDataModel.tac =
                                        (cellinfo.cellIdentity as CellIdentityNr).tac.checkDefault()
                                }

                                cellDataModel.mcc =
                                    (cellinfo.cellIdentity as CellIdentityNr).mccString?.toIntOrNull()?.inRangeOrNull(
                                        100,
                                        999
                                    )
                                cellDataModel.mnc =
                                    (cellinfo.cellIdentity as CellIdentityNr).mncString?.toIntOrNull()?.inRangeOrNull(
                                        0,
                                        999
                                    )

                                // For NR the dbm field carries the SS-RSRP value, and rsrq and
                                // rssnr carry the SS variants, so consumers read the same fields
                                // for every technology.
                                cellDataModel.dbm = (cellinfo.cellSignalStrength as CellSignalStrengthNr).ssRsrp.checkDefault()
                                cellDataModel.rsrq = (cellinfo.cellSignalStrength as CellSignalStrengthNr).ssRsrq.checkDefault()
                                cellDataModel.rssnr = (cellinfo.cellSignalStrength as CellSignalStrengthNr).ssSinr.checkDefault()
                                cellDataModel.csiRsrp = (cellinfo.cellSignalStrength as CellSignalStrengthNr).csiRsrp.checkDefault()
                                cellDataModel.csiRsrq = (cellinfo.cellSignalStrength as CellSignalStrengthNr).csiRsrq.checkDefault()
                                cellDataModel.csiSinr = (cellinfo.cellSignalStrength as CellSignalStrengthNr).csiSinr.checkDefault()
                            } else {
                                cellDataModel.technology = "unknown"
                            }
                        } else {
                            cellDataModel.technology = "unknown"
                        }
                    }
                }

                val isServingCell: Boolean
                // In single-SIM mode every registered cell is treated as serving. In dual-SIM mode
                // only the registered cell whose index equals the chosen slot is.
                if (cellinfo.isRegistered) {
                    //increment the registered iterator
                    if (simCount) {
                        registeredIterator++
                        isServingCell = registeredIterator == simSlotToCheckAgainstIfDualSimDevice
                    } else {
                        isServingCell = true
                    }

                    // Every registered cell is labelled serving. One that is not the chosen slot
                    // is neither published nor added to the neighbours, so it is dropped.
                    cellDataModel.type = "serving"
                    if (isServingCell) {
                        if (simSwitchInProgress) {
                            //If dual sim check if we have a match
                            //otherwise don't return this information while the
                            //switch from sim 1 to sim 2 is in progress.
                            //When sim switch In progress the sim info will not match.

                            var mncFromSimSlotSubscriptionId: Int? = -1
                            // Drops the first three characters of the operator string and parses
                            // the rest. Any exception, such as a short string or non-digits,
                            // leaves -1. That never equals an in-range mnc, so the check below
                            // then treats it as a mismatch.
                            try {
                                mncFromSimSlotSubscriptionId =
                                    mTelephonyManager.getNetworkOperator()?.substring(3)?.toInt()
                            } catch (e: Exception) {
                                //eat exception and leave as default
                            }

                            //CellInfo difference
                            if (mncFromSimSlotSubscriptionId != cellDataModel.mnc) {
                                // A mismatch clears both subjects and ends the snapshot.
                                // Neighbours gathered so far are discarded, and the next poll
                                // tries again.
                                cellDataObservable.onNext(CellDataModel())
                                cellNeighboursObservable.onNext(emptyList())
                                return null
                            }
                        }

                        // Recorded so the loop below can stop early once the neighbour quota is
                        // also reached.
                        foundServingCell = true
                        cellDataObservable.onNext(cellDataModel)
                        // Serving-only snapshots stop at the first accepted serving cell and do
                        // not publish a neighbour list.
                        if (!isNeighbouringCellsSnapshot) {
                            return cellDataModel
                        }
                    }
                } else {
                    //if the slot matches what we expect to get the neighbours
                    if (simCount && registeredIterator != simSlotToCheckAgainstIfDualSimDevice) {
                        //do nothing
                    } else {
                        // In dual-SIM mode unregistered cells are counted only while the last
                        // registered cell seen was the chosen slot's. A cell is kept while counter
                        // is at most numberOfNeighbouringCells, and counter rises for every cell
                        // that reaches this point.
                        if (counter <= numberOfNeighbouringCells) {
                            cellDataModel.type = "neighbour"
                            neighbours.add(cellDataModel)
                        }
                        counter++
                    }
                }

                //exit loop when we have enough information for snapshot
                if (counter >= numberOfNeighbouringCells &&
                    foundServingCell
                ) {
                    // Stopping requires both conditions, so with no serving cell found yet the
                    // whole list is scanned.
                    break
                }
            }

            // Published even when empty, replacing the previous list.
            cellNeighboursObservable.onNext(neighbours)
        }

        // Neighbour snapshots always end here with null; their result is read from the subjects.
        return null
    }

    /**
     * Returns the serving model, or null when permission is missing, no cells are listed, the SIM
     * switch check fails or no registered cell matches.
     */
    fun getServingCellSnapshot(): CellDataModel? {
        return getCellInfoSnapshot(
            isNeighbouringCellsSnapshot = false
        )
    }

    /**
     * Returns the subject's current value. If permission is missing, nothing is published and the
     * previous list, or null if none exists, comes back.
     */
    fun getNeighbouringCellsSnapshot(numberOfNeighbouringCells: Int = 10): List<CellDataModel>? {
        getCellInfoSnapshot(
            isNeighbouringCellsSnapshot = true,
            numberOfNeighbouringCells = numberOfNeighbouringCells
        )
        return cellNeighboursObservable.value
    }

    fun startListeners() {
        //only add if permission as need location to get cell info
        if (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Cancels any earlier loop first, so repeated calls leave at most one polling
            // coroutine from this instance.
            job?.cancel()
            // GlobalScope is not tied to any lifecycle, so the loop runs until stopListeners
            // cancels it.
            job = GlobalScope.launch {
                //run this in coroutine so it doesn't come back on main thread
                while (isActive) {
                    // Errors from one snapshot are swallowed so a single bad read does not end the
                    // polling loop.
                    try {
                        getCellInfoSnapshot()
                        //keep scheduling the event so it's 1s between end of one event run
                        //and the next
                    } catch (exception: Throwable) {
                    }
                    // delay is also a cancellation point: after job.cancel() the loop ends here or
                    // at the next isActive check.
                    delay(1000)
                }
            }
        }
    }

    /**
     * Stops only the polling loop; the phone state listener and its backup values are left as they
     * are.
     */
    fun stopListeners() {
        job?.cancel()
    }

    /**
     * Starts listening for Signal Strength changes through a Phone State Listener.
     * For more regular cell info updates use startListeners instead.
     */
    fun startCellDataSourceCallbacks() {
        // A second call while callbacks run does nothing, so the listener is never registered
        // twice.
        if (!areCallbacksRunning) {
            areCallbacksRunning = true

            try {
                myPhoneStateListener = object : PhoneStateListener() {
                    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                        super.onSignalStrengthsChanged(signalStrength)
                        // On API 29 and above values are taken only when exactly one
                        // CellSignalStrength is reported; with zero or several entries the backups
                        // keep their old values.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val signalStrengthsList: List<CellSignalStrength> =
                                signalStrength.cellSignalStrengths
                            if (signalStrengthsList.size == 1) {
                                val cellSignalStrength = signalStrengthsList[0]
                                // An UNAVAILABLE dbm sets signalBackup to null and nothing is
                                // emitted; only non-null values reach backupSignalObservable.
                                signalBackup = cellSignalStrength.dbm.checkDefault()
                                signalBackup?.let {
                                    backupSignalObservable.onNext(it)
                                }

                                // Only an LTE entry updates snr, and this branch never touches cqi
                                // or rsrq.
                                if (cellSignalStrength is CellSignalStrengthLte) {
                                    snr = cellSignalStrength.rssnr.checkDefault()
                                }
                            }
                        } else {
                            //backup signal
                            signalBackup = BralatroTools.callMethodsThroughReflection(
                                signalStrength,
                                arrayOf(
                                    "getGsmDbm",
                                    "getGsmSignalDbm",
                                    "getDbm"
                                ),
                                -140,
                                -45
                            ).checkDefault()
                            // Before API 29 the backup is read by passing the candidate getter
                            // names to BralatroTools with the bounds -140..-45, and it is emitted
                            // only when non-null.
                            signalBackup?.let {
                                backupSignalObservable.onNext(it)
                            }

                            // The SNR getters are tried with bounds -190..290, the same window
                            // validateAndPrepareSnr applies later.
                            snr = BralatroTools.callMethodsThroughReflection(
                                signalStrength,
                                arrayOf("getLteRssnr", "getLteSnr"),
                                -190,
                                290
                            ).checkDefault()

                            // CQI and RSRQ are read here only until a snapshot has found them in
                            // cell info; after that the snapshot values are used instead.
                            if (!cqiAvailableFromCellInfo) {
                                cqi = BralatroTools.callMethodsThroughReflection(
                                    signalStrength,
                                    arrayOf("getLteCqi"),
                                    0,
                                    15
                                ).checkDefault()
                            }

                            if (!rsrqAvailableFromCellInfo) {
                                rsrq = BralatroTools.callMethodsThroughReflection(
                                    signalStrength,
                                    arrayOf("getLteRsrq"),
                                    -20,
                                    -3
                                ).checkDefault()

                            }
                        }
                    }
                }

                val mTelephonyManager = BralatroTelephonyManager.getInstance(mContext)
                // Registration for signal strength changes goes through the wrapper. Any exception
                // in building or registering is swallowed, but areCallbacksRunning stays true.
                mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29 and above a cell info refresh is also requested when callbacks
                    // start.
                    mTelephonyManager.requestCellInfoUpdate(mContext)
                }
            } catch (exception: Exception) {
                //eat this exception so we don't crash out
            }
        }
    }

    /**
     * Unregisters the listener, then clears the backup values so later snapshots stop borrowing
     * stale readings. The availability flags are not reset.
     */
    fun stopCellDataSourceCallbacks() {
        try {
            val mTelephonyManager = BralatroTelephonyManager.getInstance(mContext)
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE)
        } catch (exception: Exception) {
            //eat this exception so we don't crash out
        }

        areCallbacksRunning = false
        signalBackup = null
        snr = null
        cqi = null
        rsrq = null
    }

    /**
     * Method to calculate if we should use the SNR from the cell info or Phone State Listener.
     */
    private fun getSnr(cellInfoSnr: Int?, phoneStateListenerSnr: Int?): Int? {
        // The secondary strategy is tried only when the primary yields null. Example: primary
        // "listener" with no listener value falls to secondary "snapshot", and a cell info SNR of
        // 15 returns 15.
        return validateAndPrepareSnr(
            validationMethod = snrPrimaryMethod,
            cellInfoSnr = cellInfoSnr,
            phoneStateListenerSnr = phoneStateListenerSnr
        ) ?: validateAndPrepareSnr(
            validationMethod = snrSecondaryMethod,
            cellInfoSnr = cellInfoSnr,
            phoneStateListenerSnr = phoneStateListenerSnr
        )
    }

    /**
     * Both "_10" variants multiply by ten before the -190..290 check. Example: 12 gives 120 and is
     * kept, while 30 gives 300 and is rejected. "ignore", an unknown name or a null method all
     * give null.
     */
    private fun validateAndPrepareSnr(
        validationMethod: String?,
        cellInfoSnr: Int?,
        phoneStateListenerSnr: Int?
    ): Int? {
        return when (validationMethod) {
            "snapshot" -> { cellInfoSnr?.inRangeOrNull(-190, 290) }
            "snapshot_10" -> { cellInfoSnr?.let { (it * 10).inRangeOrNull(-190, 290) } }
            "listener" -> { phoneStateListenerSnr?.inRangeOrNull(-190, 290) }
            "listener_10" -> { phoneStateListenerSnr?.let { (it * 10).inRangeOrNull(-190, 290) } }
            "ignore" -> { null }
            else -> { null }
        }
    }
}


/**
 * CellInfo.UNAVAILABLE is Integer.MAX_VALUE, the framework's marker for a value the modem did not
 * report.
 */
private fun Int.checkDefault() = if (this == CellInfo.UNAVAILABLE) null else this

/**
 * Both bounds are inclusive: 503 passes the range 0..503 and 504 does not.
 */
private fun Int.inRangeOrNull(minAllowed: Int, maxAllowed: Int): Int? =
	if (this in minAllowed..maxAllowed) {
		this
	} else {
		null
	}

/**
 * These names must match the literals in validateAndPrepareSnr exactly; any other string disables
 * that strategy.
 */
const val SNR_COLLECTION_TYPE_SNAPSHOT = "snapshot"
const val SNR_COLLECTION_TYPE_SNAPSHOT_10 = "snapshot_10"
const val SNR_COLLECTION_TYPE_LISTENER = "listener"
const val SNR_COLLECTION_TYPE_LISTENER_10 = "listener_10"
const val SNR_COLLECTION_TYPE_IGNORE = "ignore"

/**
 * All five strategy names accepted by validateAndPrepareSnr.
 */
val SNR_COLLECTION_TYPES: Array<String> = arrayOf(
    SNR_COLLECTION_TYPE_SNAPSHOT,
    SNR_COLLECTION_TYPE_SNAPSHOT_10,
    SNR_COLLECTION_TYPE_LISTENER,
    SNR_COLLECTION_TYPE_LISTENER_10,
    SNR_COLLECTION_TYPE_IGNORE
)



/**
 * Equal to the technology strings the snapshot writes into CellDataModel.technology.
 */
const val TECHNOLOGY_GSM = "gsm"
const val TECHNOLOGY_UMTS = "umts"
const val TECHNOLOGY_LTE = "lte"
const val TECHNOLOGY_NR = "nr"
const val TECHNOLOGY_UNKNOWN = "unknown"

/**
 * Equal to the type strings the snapshot writes into CellDataModel.type.
 */
const val CELL_TYPE_SERVING = "serving"
const val CELL_TYPE_NEIGHBOUR = "neighbour"
