/*
 * Lists the two hub kinds that HubInfo.hubType can hold.
 */
package com.bt.wifi_module.awsspeedtest

enum class HubType{
    SH2, INDIGO
}
