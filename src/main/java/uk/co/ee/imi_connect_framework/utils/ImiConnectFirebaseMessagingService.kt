/*
 * Passes Firebase token refreshes and incoming messages to the ICFirebaseMessagingService base
 * class only while the push-disabled flag in ImiConnectMessagingStore reads false. Otherwise it
 * logs the event and drops it.
 */
package uk.co.ee.imi_connect_framework.utils

import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.galbevel.connect.core.push.ICFirebaseMessagingService

class ImiConnectFirebaseMessagingService : ICFirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Comparing with false also sends a null result, such as one from missing preferences, to
        // the discard branch, so the token is forwarded only when the flag is known to be off.
        if (ImiConnectMessagingStore.getInstance()?.isPushDisabled(this) == false) {
            super.onNewToken(token)
        } else {
            Log.d("ImiConnectFramework", "ImiConnectFirebaseMessagingService discard new push token since push notifications are disabled")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (ImiConnectMessagingStore.getInstance()?.isPushDisabled(this) == false) {
            super.onMessageReceived(remoteMessage)
        } else {
            Log.d("ImiConnectFramework", "ImiConnectFirebaseMessagingService discard message since push notifications are disabled")
        }
    }
}
