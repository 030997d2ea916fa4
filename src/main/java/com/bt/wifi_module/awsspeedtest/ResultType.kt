/*
 * Names three result states: success, failure, and still in progress.
 */
package com.bt.wifi_module.awsspeedtest

enum class ResultType {
    success,failure,inProgress
}
