package com.evdedex.infra

/** Monitoring is started with the app's install id. */
class MonitoringInitParams(val appInstallId: String?)
