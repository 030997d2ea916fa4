/*
 * Declares the device snapshot. getDeviceInformation builds a DeviceEnvironment from an anonymise
 * flag and an optional data tag and test mode. The remaining getters cover memory, country and
 * network codes, carrier, manufacturer, model, OS and app version.
 */
package com.calvevik.android.model.state

import com.calvevik.android.model.metric.DeviceEnvironment
import com.calvevik.android.model.metric.environment.Memory

interface IDeviceState {

    fun getDeviceInformation(
        anonymise: Boolean,
        customDataTag: String? = null,
        testMode: String? = null,
    ): DeviceEnvironment

    val totalMemory: Int?
    val availableMemory: Int?
    val usedMemory: Int?
    val memoryUsedByApplication: Int?
    val isoCountryCode: String?
    val mobileCountryCode: String?
    val mobileNetworkCode: String?
    val carrierName: String?
    val carrierCode: String?
    val deviceManufacturer: String
    val deviceModel: String
    val operatingSystemVersion: String
    val applicationVersion: String?
    val applicationVersionCode: Int
    val memoryInformation: Memory
}
