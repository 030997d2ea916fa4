/*
 * Receives a token exchange outcome; success and failure both deliver the same response type.
 */
package com.bt.wifi_module.awsspeedtest

interface AWSExchangeTokenListener {
    fun onExchangeTokenSuccess(credentials: AWSExchangeTokenResponse)
    fun onExchangeTokenFailure(errorResponse: AWSExchangeTokenResponse)
}
