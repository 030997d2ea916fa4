/*
 * Chooses between API-key and IAM authorization for the service calls.
 */
package com.bt.wifi_module.awsspeedtest

enum class AwsAuthMode {
    API_KEY, IAM
}
