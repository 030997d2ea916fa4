/*
 * Runs the FraudForce blackbox lookup on a background thread and replies to Flutter on the UI
 * thread. A null or empty blackbox, including one left null by a thrown exception, becomes error
 * code "0".
 */
package uk.co.ee.fraud_force_plugin

import android.content.Context
import android.os.AsyncTask
import com.iovation.mobile.android.FraudForceManager
import io.flutter.plugin.common.MethodChannel

class FraudForceThread(
    private val context: Context,
    private val result: MethodChannel.Result
) : AsyncTask<Void?, Void?, String?>() {

    protected override fun doInBackground(vararg params: Void?): String? {
        var blackBox: String? = null
        try {
            blackBox = FraudForceManager.getInstance().getBlackbox(context)
        } catch (e: Exception) {
            // A failure leaves blackBox null, which onPostExecute reports as an error
        }
        return blackBox

    }

    override fun onPostExecute(blackBox: String?) {
        // An empty string counts as a failure, just like null.
        if (!blackBox.isNullOrEmpty()) {
            result.success(blackBox)
        } else {
            result.error("0", "Api Error", null)
        }
    }

}
