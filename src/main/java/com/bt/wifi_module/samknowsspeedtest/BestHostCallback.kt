/*
 * Receives the best-host lookup result: hostname on success, message on failure.
 */
package com.bt.wifi_module.samknowsspeedtest

interface BestHostCallback {
    fun onBestHostSuccess(hostname: String)
    fun onBestHostFailure(message: String)
}
