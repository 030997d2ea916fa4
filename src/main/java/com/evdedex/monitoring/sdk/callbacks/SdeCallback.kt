/*
 * Receives the session of the reported events, or an error together with its kind.
 */
package com.evdedex.monitoring.sdk.callbacks

import com.evdedex.monitoring.sdk.responses.LPSdeResponse

interface SdeCallback : IMonitoringCallback<LPSdeResponse, Exception>
