/*
 * Carries credentials and an rbsId; the no-argument form gives nulls and not high speed.
 */
package com.bt.wifi_module.awsspeedtest

data class HubSpeedFlutterParams(var credentials: ClientCredentials?, var rbsId: String?, var isHighSpeed: Boolean = false) {
    constructor() : this(null, null)    
}
