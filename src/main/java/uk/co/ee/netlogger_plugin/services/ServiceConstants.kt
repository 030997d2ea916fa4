/*
 * Holds the notification channel id and name and the notification title and text that
 * ServiceHelper.createServiceIntent sends to MccService as extras, plus a worker name.
 */
package uk.co.ee.netlogger_plugin.services

internal object ServiceConstants {

    internal const val NETLOGGER_SERVICE_WORKER = "netloggerServiceWorker"
    internal const val NETLOGGER_NOTIFICATION_CHANNEL_ID = "aptus"
    internal const val NETLOGGER_NOTIFICATION_CHANNEL_NAME = "Opt-in collection"
    internal const val NETLOGGER_NOTIFICATION_TITLE = "EE is active"
    internal const val NETLOGGER_NOTIFICATION_TEXT =
        "You're helping us improve your network.\nEE may log when your connection fails."
}
