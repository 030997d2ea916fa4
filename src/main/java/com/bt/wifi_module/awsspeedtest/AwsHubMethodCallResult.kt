/*
 * Reports a hub call's outcome; defaults to unsuccessful with no error set.
 */
package com.bt.wifi_module.awsspeedtest

data class AwsHubMethodCallResult(var isSuccess : Boolean = false, var error: AWSSpeedTestError? = null)
