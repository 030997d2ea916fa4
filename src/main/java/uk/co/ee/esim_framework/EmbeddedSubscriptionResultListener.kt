/*
 * Callback contract for reporting eSIM subscription download outcomes.
 */
package uk.co.ee.esim_framework

import android.content.Intent

abstract class EmbeddedSubscriptionResultListener {
    abstract fun onResult(success: Boolean)
    abstract fun onResolvableError(intent: Intent?)
}
