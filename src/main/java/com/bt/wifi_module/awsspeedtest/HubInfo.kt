/*
 * Describes one hub; the no-argument constructor leaves every field null and isHighSpeed false.
 */
package com.bt.wifi_module.awsspeedtest

data class HubInfo(var rbsId: String?, var serialNumber: String?, var publicIp: String?, var isHighSpeed: Boolean = false, var hubType : HubType?, var environment: SpeedtestEnv?) {
    constructor() : this(null, null, null, false, null, null)
}
