/*
 * Reads device, SIM-operator and memory facts from Android services and Build fields on every
 * property access; only the TelephonyManager handle is kept. Each memory getter queries
 * ActivityManager again, so the three figures in memoryInformation come from separate snapshots.
 * getDeviceInformation gathers the operator and build properties into one DeviceEnvironment.
 */
package com.calvevik.android.model.state.impl

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.telephony.TelephonyManager
import com.calvevik.android.model.metric.DeviceEnvironment
import com.calvevik.android.model.metric.environment.Memory
import com.calvevik.android.model.state.IDeviceState

/**
 * Device, operator and memory facts, read when asked. Memory figures are in kilobytes.
 */
class DeviceState(private val context: Context) : IDeviceState {

    /**
     * Null when the service is unavailable; every telephony-backed property then yields null.
     */
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    private fun memoryInfo(): ActivityManager.MemoryInfo = ActivityManager.MemoryInfo().also {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.getMemoryInfo(it)
    }

    /**
     * With anonymise set, only the build id is dropped; operator and device fields are still
     * filled.
     */
    override fun getDeviceInformation(anonymise: Boolean, customDataTag: String?, testMode: String?): DeviceEnvironment =
        DeviceEnvironment(
            id = if (anonymise) null else Build.ID,
            carrierName = carrierName,
            isoCountryCode = isoCountryCode,
            mobileCountryCode = mobileCountryCode,
            mobileNetworkCode = mobileNetworkCode,
            operatingSystemVersion = operatingSystemVersion,
            manufacturer = deviceManufacturer,
            model = deviceModel,
            customDataTag = customDataTag,
            testMode = testMode
        )

    /**
     * The byte count divided by 1024 gives kilobytes; e.g. a totalMem of 4,294,967,296 gives
     * 4,194,304.
     */
    override val totalMemory: Int? get() = (memoryInfo().totalMem / 1024).toInt()
    override val availableMemory: Int? get() = (memoryInfo().availMem / 1024).toInt()
    /**
     * Both values come from one snapshot; e.g. a totalMem of 8,589,934,592 and an availMem of
     * 2,147,483,648 give 6,291,456.
     */
    override val usedMemory: Int? get() = memoryInfo().let { ((it.totalMem - it.availMem) / 1024).toInt() }
    /**
     * totalPss from Debug.MemoryInfo is already in kilobytes, so it is not divided.
     */
    override val memoryUsedByApplication: Int? get() = Debug.MemoryInfo().also { Debug.getMemoryInfo(it) }.totalPss
    override val isoCountryCode: String? get() = telephonyManager?.simCountryIso
    /**
     * The operator code is the MCC followed by the MNC; e.g. "310260" gives "310" here and "260"
     * below, while a code of three characters or fewer gives null for both.
     */
    override val mobileCountryCode: String? get() = carrierCode?.takeIf { it.length > 3 }?.substring(0, 3)
    override val mobileNetworkCode: String? get() = carrierCode?.takeIf { it.length > 3 }?.substring(3)
    override val carrierName: String? get() = telephonyManager?.simOperatorName
    override val carrierCode: String? get() = telephonyManager?.simOperator
    override val deviceManufacturer: String get() = Build.MANUFACTURER
    override val deviceModel: String get() = Build.MODEL
    override val operatingSystemVersion: String get() = Build.VERSION.RELEASE
    override val applicationVersion: String?
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    override val applicationVersionCode: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    override val memoryInformation: Memory
        get() = Memory(appUsed = memoryUsedByApplication, deviceUsed = usedMemory, deviceFree = availableMemory)
}
