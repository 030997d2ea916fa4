/*
 * Carries an optional token and an optional error, both null and mutable by default.
 */
package com.bt.wifi_module.awsspeedtest

data class AWSExchangeTokenResponse(
    var data: AWSToken? = null,
    var error: AWSSpeedTestError? = null
)
