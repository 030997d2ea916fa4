/*
 * Receives the engagement answer, or an error together with its kind.
 */
package com.evdedex.monitoring.sdk.callbacks

import com.evdedex.monitoring.sdk.responses.LPEngagementResponse

interface EngagementCallback : IMonitoringCallback<LPEngagementResponse, Exception>
