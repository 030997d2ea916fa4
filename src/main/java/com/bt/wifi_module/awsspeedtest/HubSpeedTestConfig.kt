/*
 * Bundles udid, auth token and hub details, all required and non-null.
 */
package com.bt.wifi_module.awsspeedtest

data class HubSpeedTestConfig(var udid: String, var authToken: String, var hubInfo: HubInfo)
