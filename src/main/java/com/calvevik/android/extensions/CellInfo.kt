/*
 * Maps Android telephony cell records for NR, LTE, GSM, CDMA and WCDMA, plus a bare NR
 * signal-strength reading, into the one flat CellularNetworkInfo model, setting every field a
 * technology does not report to null. Each mapper casts the record's cellIdentity and
 * cellSignalStrength to the concrete subtype and copies properties across; a mismatched subtype
 * throws ClassCastException. The LTE, GSM and WCDMA mappers branch on the running SDK level,
 * parsing the string MCC/MNC to Int from P onward, using the integer getters before, and leaving
 * fields first read on O null on older releases. Only the NR paths pass RSRP and RSRQ through
 * toAlwaysNegativeValue, and no function keeps state.
 */
package com.calvevik.android.extensions

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthWcdma
import androidx.annotation.RequiresApi
import kotlin.math.abs

import com.calvevik.android.model.state.CellularNetworkInfo

// Returns the value as a negative number; Int.MAX_VALUE (unavailable) is kept as is.
fun Int.toAlwaysNegativeValue(): Int =
    this.let {
        // abs followed by unary minus gives the same result for either sign: 12 becomes -12 and
        // -12 stays -12. Int.MAX_VALUE must be tested first, because negating it would turn the
        // sentinel into an ordinary-looking -2147483647. Int.MIN_VALUE comes back unchanged, since
        // abs of it overflows to itself.
        if (this == Int.MAX_VALUE) Int.MAX_VALUE
        else -abs(this)
    }

/**
 * Requires Q because CellInfoNr and its NR identity and signal classes exist only from that level.
 * The caller's isRegistered flag picks the label: true gives "NR", false gives "NRNSA". MCC and
 * MNC come from nullable strings, so a null string yields null, while a non-numeric one makes
 * toInt throw NumberFormatException; parsing also drops leading zeros, so an MNC of "05" becomes
 * 5. The 64-bit nci fills cellIdentity directly. CSI and SS RSRP/RSRQ are forced negative, so a
 * reported 95 is stored as -95, while both SINR values are copied unchanged.
 */
@RequiresApi(Build.VERSION_CODES.Q)
internal fun CellInfoNr.toCellularNetworkInfo(isRegistered: Boolean) =
    (this.cellIdentity as CellIdentityNr).let { identityNr ->
        (this.cellSignalStrength as CellSignalStrengthNr).let { signalNr ->
            CellularNetworkInfo(
                networkType = if (isRegistered) "NR" else "NRNSA",
                mobileCountryCode = identityNr.mccString?.toInt(),
                mobileNetworkCode = identityNr.mncString?.toInt(),
                locationAreaCode = null,
                absoluteRadioFrequencyChannelNumber = identityNr.nrarfcn,
                mobileNetworkOperator = null,
                baseStationIdentityCode = null,
                cellIdentity = identityNr.nci,
                physicalCellIdentity = identityNr.pci,
                trackingAreaCode = identityNr.tac,
                asuLevel = signalNr.asuLevel,
                signalStrengthDbm = signalNr.dbm,
                signalLevel = signalNr.level,
                timingAdvance = null,
                signalReceivedQuality = signalNr.csiRsrq.toAlwaysNegativeValue(),
                signalReceivedPower = signalNr.csiRsrp.toAlwaysNegativeValue(),
                signalToNoiseRatio = signalNr.csiSinr,
                signalReceivedPowerSS = signalNr.ssRsrp.toAlwaysNegativeValue(),
                signalReceivedQualitySS = signalNr.ssRsrq.toAlwaysNegativeValue(),
                signalToNoiseRatioSS = signalNr.ssSinr,
                latitude = null,
                longitude = null,
                networkId = null,
                systemId = null,
                cdmaEcio = null,
                cdmaDbm = null,
                cdmaLevel = null,
                evdoDbm = null,
                evdoEcio = null,
                evdoLevel = null,
                evdoSnr = null,
                primaryScramblingCode = null
            )
        }
    }

/**
 * NewApi is suppressed because the version-dependent getters sit behind the run-time SDK checks
 * below. ci is widened with toLong so the cell ID goes into the same Long cellIdentity field that
 * the NR mapper fills from the 64-bit nci. Unlike NR, the LTE rsrp and rsrq values are copied
 * without sign forcing.
 */
@SuppressLint("NewApi")
internal fun CellInfoLte.toCellularNetworkInfo() =
    (this.cellIdentity as CellIdentityLte).let { identityLte ->
        (this.cellSignalStrength as CellSignalStrengthLte).let { signalLte ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and newer, EARFCN, RSRQ, RSRP, RSSNR and CQI are read here. The MCC/MNC
                // source is chosen a second time: on P and newer the string getters are parsed
                // with toInt, where a null string gives null; on O the older Int getters are used.
                CellularNetworkInfo(
                    networkType = "LTE",
                    mobileCountryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identityLte.mccString?.toInt() else  identityLte.mcc,
                    mobileNetworkCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identityLte.mncString?.toInt() else  identityLte.mnc,
                    locationAreaCode = null,
                    absoluteRadioFrequencyChannelNumber = identityLte.earfcn,
                    mobileNetworkOperator = null,
                    baseStationIdentityCode = null,
                    cellIdentity = identityLte.ci.toLong(),
                    physicalCellIdentity = identityLte.pci,
                    trackingAreaCode = identityLte.tac,
                    asuLevel = signalLte.asuLevel,
                    signalStrengthDbm = signalLte.dbm,
                    signalLevel = signalLte.level,
                    timingAdvance = signalLte.timingAdvance,
                    signalReceivedQuality = signalLte.rsrq,
                    signalReceivedPower = signalLte.rsrp,
                    signalToNoiseRatio = signalLte.rssnr,
                    channelQualityIndicator = signalLte.cqi,
                    signalReceivedPowerSS = null,
                    signalReceivedQualitySS = null,
                    signalToNoiseRatioSS = null,
                    latitude = null,
                    longitude = null,
                    networkId = null,
                    systemId = null,
                    cdmaEcio = null,
                    cdmaDbm = null,
                    cdmaLevel = null,
                    evdoDbm = null,
                    evdoEcio = null,
                    evdoLevel = null,
                    evdoSnr = null,
                    primaryScramblingCode = null
                )
            } else {
                // Before O, the same identity fields come from the Int getters, but EARFCN and the
                // RSRQ/RSRP/SNR group are set to null instead of being read, so callers see null
                // for them on these releases. Timing advance and the ASU, dBm and level readings
                // are still copied.
                CellularNetworkInfo(
                    networkType = "LTE",
                    mobileCountryCode = identityLte.mcc,
                    mobileNetworkCode = identityLte.mnc,
                    locationAreaCode = null,
                    absoluteRadioFrequencyChannelNumber = null,
                    mobileNetworkOperator = null,
                    baseStationIdentityCode = null,
                    cellIdentity = identityLte.ci.toLong(),
                    physicalCellIdentity = identityLte.pci,
                    trackingAreaCode = identityLte.tac,
                    asuLevel = signalLte.asuLevel,
                    signalStrengthDbm = signalLte.dbm,
                    signalLevel = signalLte.level,
                    timingAdvance = signalLte.timingAdvance,
                    signalReceivedQuality = null,
                    signalReceivedPower = null,
                    signalToNoiseRatio = null,
                    signalReceivedPowerSS = null,
                    signalReceivedQualitySS = null,
                    signalToNoiseRatioSS = null,
                    latitude = null,
                    longitude = null,
                    networkId = null,
                    systemId = null,
                    cdmaEcio = null,
                    cdmaDbm = null,
                    cdmaLevel = null,
                    evdoDbm = null,
                    evdoEcio = null,
                    evdoLevel = null,
                    evdoSnr = null,
                    primaryScramblingCode = null
                )
            }
        }
    }

/**
 * Both branches copy LAC, ASU level, dBm and level. The SDK check decides whether BSIC, ARFCN and
 * timing advance are read, and which field receives the cell ID.
 */
@SuppressLint("NewApi")
internal fun CellInfoGsm.toCellularNetworkInfo(): CellularNetworkInfo =
    (this.cellIdentity as CellIdentityGsm).let { identityGsm ->
        (this.cellSignalStrength as CellSignalStrengthGsm).let { signalGsm ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and newer, BSIC, ARFCN and timing advance are read. The cid is passed as an
                // Int to cellIdentityId rather than widened into cellIdentity. MCC/MNC follow the
                // same P split as LTE, with the strings parsed from P onward.
                CellularNetworkInfo(
                    networkType = "GSM",
                    mobileCountryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identityGsm.mccString?.toInt() else  identityGsm.mcc,
                    mobileNetworkCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identityGsm.mncString?.toInt() else  identityGsm.mnc,
                    locationAreaCode = identityGsm.lac,
                    mobileNetworkOperator = null,
                    baseStationIdentityCode = identityGsm.bsic,
                    absoluteRadioFrequencyChannelNumber = identityGsm.arfcn,
                    cellIdentityId = identityGsm.cid,
                    asuLevel = signalGsm.asuLevel,
                    signalStrengthDbm = signalGsm.dbm,
                    signalLevel = signalGsm.level,
                    timingAdvance = signalGsm.timingAdvance,
                    latitude = null,
                    longitude = null,
                    networkId = null,
                    systemId = null,
                    cdmaEcio = null,
                    cdmaDbm = null,
                    cdmaLevel = null,
                    evdoDbm = null,
                    evdoEcio = null,
                    evdoLevel = null,
                    evdoSnr = null,
                    primaryScramblingCode = null,
                    signalReceivedQuality = null,
                    signalReceivedPower = null,
                    signalToNoiseRatio = null,
                    signalReceivedPowerSS = null,
                    signalReceivedQualitySS = null,
                    signalToNoiseRatioSS = null
                )
            } else {
                // Before O, BSIC, ARFCN and timing advance are null, and cid is widened with
                // toLong into cellIdentity, the field LTE and NR use for their cell IDs.
                CellularNetworkInfo(
                    networkType = "GSM",
                    mobileCountryCode = identityGsm.mcc,
                    mobileNetworkCode = identityGsm.mnc,
                    locationAreaCode = identityGsm.lac,
                    mobileNetworkOperator = null,
                    baseStationIdentityCode = null,
                    absoluteRadioFrequencyChannelNumber = null,
                    cellIdentity = identityGsm.cid.toLong(),
                    asuLevel = signalGsm.asuLevel,
                    signalStrengthDbm = signalGsm.dbm,
                    signalLevel = signalGsm.level,
                    latitude = null,
                    longitude = null,
                    networkId = null,
                    systemId = null,
                    cdmaEcio = null,
                    cdmaDbm = null,
                    cdmaLevel = null,
                    evdoDbm = null,
                    evdoEcio = null,
                    evdoLevel = null,
                    evdoSnr = null,
                    primaryScramblingCode = null,
                    timingAdvance = null,
                    signalReceivedQuality = null,
                    signalReceivedPower = null,
                    signalToNoiseRatio = null,
                    signalReceivedPowerSS = null,
                    signalReceivedQualitySS = null,
                    signalToNoiseRatioSS = null
                )
            }
        }
    }

/**
 * CDMA has no MCC, MNC or SDK branching. Its identity comes from the network ID, system ID and
 * base station ID; the base station ID is stored in baseStationIdentityCode, which GSM fills from
 * BSIC. Latitude and longitude are copied as the raw integers the identity reports, with no unit
 * conversion. The CDMA and EVDO dBm, Ec/Io, level and SNR readings are copied unchanged, with no
 * sign forcing.
 */
@SuppressLint("NewApi")
internal fun CellInfoCdma.toCellularNetworkInfo() =
    (this.cellIdentity as CellIdentityCdma).let { identityCdma ->
        (this.cellSignalStrength as CellSignalStrengthCdma).let { signalCdma ->
            CellularNetworkInfo(
                networkType = "CDMA",
                mobileCountryCode = null,
                mobileNetworkCode = null,
                locationAreaCode = null,
                absoluteRadioFrequencyChannelNumber = null,
                mobileNetworkOperator = null,
                baseStationIdentityCode = identityCdma.basestationId,
                cellIdentity = null,
                asuLevel = signalCdma.asuLevel,
                signalStrengthDbm = signalCdma.dbm,
                signalLevel = signalCdma.level,
                timingAdvance = null,
                signalReceivedQuality = null,
                signalReceivedPower = null,
                signalToNoiseRatio = null,
                signalReceivedPowerSS = null,
                signalReceivedQualitySS = null,
                signalToNoiseRatioSS = null,
                latitude = identityCdma.latitude,
                longitude = identityCdma.longitude,
                networkId = identityCdma.networkId,
                systemId = identityCdma.systemId,
                cdmaEcio = signalCdma.cdmaEcio,
                cdmaDbm = signalCdma.cdmaDbm,
                cdmaLevel = signalCdma.cdmaLevel,
                evdoDbm = signalCdma.evdoDbm,
                evdoEcio = signalCdma.evdoEcio,
                evdoLevel = signalCdma.evdoLevel,
                evdoSnr = signalCdma.evdoSnr,
                primaryScramblingCode = null
            )
        }
    }

/**
 * In both branches, WCDMA fills locationAreaCode from lac, cellIdentityId from cid and
 * primaryScramblingCode from psc; no other mapper here sets the scrambling code. Timing advance
 * and the RSRP/RSRQ group stay null at every SDK level.
 */
@SuppressLint("NewApi")
internal fun CellInfoWcdma.toCellularNetworkInfo() =
    (this.cellIdentity as CellIdentityWcdma).let { identityWcdma ->
        (this.cellSignalStrength as CellSignalStrengthWcdma).let { signalWcdma ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // O and newer add the UARFCN. MCC/MNC follow the usual split: string getters
                // parsed with toInt on P and newer, Int getters on O.
                CellularNetworkInfo(
                    networkType = "WCDMA",
                    mobileCountryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identityWcdma.mccString?.toInt() else identityWcdma.mcc,
                    mobileNetworkCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) identityWcdma.mncString?.toInt() else identityWcdma.mnc,
                    locationAreaCode = identityWcdma.lac,
                    mobileNetworkOperator = null,
                    baseStationIdentityCode = null,
                    absoluteRadioFrequencyChannelNumber = identityWcdma.uarfcn,
                    cellIdentityId = identityWcdma.cid,
                    asuLevel = signalWcdma.asuLevel,
                    signalStrengthDbm = signalWcdma.dbm,
                    signalLevel = signalWcdma.level,
                    timingAdvance = null,
                    signalReceivedQuality = null,
                    signalReceivedPower = null,
                    signalToNoiseRatio = null,
                    signalReceivedPowerSS = null,
                    signalReceivedQualitySS = null,
                    signalToNoiseRatioSS = null,
                    latitude = null,
                    longitude = null,
                    networkId = null,
                    systemId = null,
                    cdmaEcio = null,
                    cdmaDbm = null,
                    cdmaLevel = null,
                    evdoDbm = null,
                    evdoEcio = null,
                    evdoLevel = null,
                    evdoSnr = null,
                    primaryScramblingCode = identityWcdma.psc
                )
            } else {
                // Before O, the record is identical except that the UARFCN is null and MCC/MNC
                // always come from the Int getters.
                CellularNetworkInfo(
                    networkType = "WCDMA",
                    mobileCountryCode = identityWcdma.mcc,
                    mobileNetworkCode = identityWcdma.mnc,
                    locationAreaCode = identityWcdma.lac,
                    mobileNetworkOperator = null,
                    baseStationIdentityCode = null,
                    absoluteRadioFrequencyChannelNumber = null,
                    cellIdentityId = identityWcdma.cid,
                    asuLevel = signalWcdma.asuLevel,
                    signalStrengthDbm = signalWcdma.dbm,
                    signalLevel = signalWcdma.level,
                    timingAdvance = null,
                    signalReceivedQuality = null,
                    signalReceivedPower = null,
                    signalToNoiseRatio = null,
                    signalReceivedPowerSS = null,
                    signalReceivedQualitySS = null,
                    signalToNoiseRatioSS = null,
                    latitude = null,
                    longitude = null,
                    networkId = null,
                    systemId = null,
                    cdmaEcio = null,
                    cdmaDbm = null,
                    cdmaLevel = null,
                    evdoDbm = null,
                    evdoEcio = null,
                    evdoLevel = null,
                    evdoSnr = null,
                    primaryScramblingCode = identityWcdma.psc
                )
            }
        }
    }

/**
 * Builds a record from an NR signal strength alone, with no CellInfoNr identity. Every identity
 * field is null and the type is always "NRNSA", the unregistered label of the CellInfoNr mapper.
 * The signal values go through the same mapping as there, so a csiRsrp of Int.MAX_VALUE stays
 * Int.MAX_VALUE and any other value is stored negative.
 */
@RequiresApi(Build.VERSION_CODES.Q)
internal fun CellSignalStrengthNr.toCellularNetworkInfo() =
    CellularNetworkInfo(
        networkType = "NRNSA",
        mobileCountryCode = null,
        mobileNetworkCode = null,
        locationAreaCode = null,
        absoluteRadioFrequencyChannelNumber = null,
        mobileNetworkOperator = null,
        baseStationIdentityCode = null,
        cellIdentity = null,
        asuLevel = asuLevel,
        signalStrengthDbm = dbm,
        signalLevel = level,
        timingAdvance = null,
        signalReceivedQuality = csiRsrq.toAlwaysNegativeValue(),
        signalReceivedPower = csiRsrp.toAlwaysNegativeValue(),
        signalToNoiseRatio = csiSinr,
        signalReceivedPowerSS = ssRsrp.toAlwaysNegativeValue(),
        signalReceivedQualitySS = ssRsrq.toAlwaysNegativeValue(),
        signalToNoiseRatioSS = ssSinr,
        latitude = null,
        longitude = null,
        networkId = null,
        systemId = null,
        cdmaEcio = null,
        cdmaDbm = null,
        cdmaLevel = null,
        evdoDbm = null,
        evdoEcio = null,
        evdoLevel = null,
        evdoSnr = null,
        primaryScramblingCode = null
    )
