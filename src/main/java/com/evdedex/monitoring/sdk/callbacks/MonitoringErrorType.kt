/*
 * The kinds of error that a monitoring callback reports alongside its exception.
 */
package com.evdedex.monitoring.sdk.callbacks

enum class MonitoringErrorType { NOT_INITIALIZED, CSDS_ERROR, REQUEST_ERROR, PARAMETER_MISSING }
