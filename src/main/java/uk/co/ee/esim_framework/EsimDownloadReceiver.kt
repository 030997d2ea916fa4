/*
 * Receives the broadcast that reports an eSIM subscription download result and passes it to one
 * optional listener. The outcome comes from the broadcast's resultCode. OK maps to onResult(true),
 * a resolvable error hands the intent to onResolvableError, and every other code maps to
 * onResult(false). setListener replaces any earlier listener and removeListener clears it; with no
 * listener set, the broadcast is only logged.
 */
package uk.co.ee.esim_framework

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.euicc.EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_ERROR
import android.telephony.euicc.EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK
import android.telephony.euicc.EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR
import android.telephony.euicc.EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE
import android.util.Log

class EsimDownloadReceiver : BroadcastReceiver() {
    private var callback: EmbeddedSubscriptionResultListener? = null

    fun setListener(callback: EmbeddedSubscriptionResultListener) {
        this.callback = callback
    }

    fun removeListener() {
        callback = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (EsimFrameworkPlugin.isAndroid9()) {
            // This is 0 when the extra is absent and null when the intent itself is null.
            val detailedCode: Int? = intent?.getIntExtra(EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, 0)
            Log.d("EsimFrameworkPlugin", "ESim subscription download completed with code $resultCode detailed code: $detailedCode")
        } else {
            Log.d("EsimFrameworkPlugin", "ESim subscription download completed with code $resultCode")
        }

        when (resultCode) {
            EMBEDDED_SUBSCRIPTION_RESULT_OK -> callback?.onResult(true)
            // The intent is forwarded unchanged so the listener can use it to resolve the error.
            EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> callback?.onResolvableError(intent)
            EMBEDDED_SUBSCRIPTION_RESULT_ERROR -> callback?.onResult(false)
            else -> callback?.onResult(false)
        }
    }

}
