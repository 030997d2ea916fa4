/*
 * Names the preferences file and the two boolean keys NetloggerUtils uses.
 */
package uk.co.ee.netlogger_plugin.utils

const val MY_EE_FLUTTER_FILE: String = "myEeFlutter"
const val NETLOGGER_SERVICE_PERSISTENT: String = "netloggerServicePersistent"
const val NETLOGGER_SERVICE_ENABLED: String = "netloggerServiceEnabled"
