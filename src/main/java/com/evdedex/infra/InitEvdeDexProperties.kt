/*
 * Bundles the brand, app and monitoring settings with the initialization result callback.
 */
package com.evdedex.infra

import com.evdedex.infra.callbacks.InitEvdeDexCallBack

class InitEvdeDexProperties(
    val brandId: String?,
    val appId: String?,
    val monitoringInitParams: MonitoringInitParams?,
    val initCallBack: InitEvdeDexCallBack?
)
