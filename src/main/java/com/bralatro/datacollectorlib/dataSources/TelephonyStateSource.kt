/*
 * getTelephonyStateSnapshot fills a new TelephonyStateModel field by field and catches any
 * failure, so the caller always gets a model, with fields it could not read left at their
 * defaults. startListeners launches a GlobalScope coroutine that calls the snapshot every 5000 ms
 * until stopListeners cancels the stored Job.
 */
package com.bralatro.datacollectorlib.dataSources

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager

import androidx.core.content.ContextCompat

import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.datacollectorlib.model.TelephonyStateModel
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Reads operator and SIM details through BralatroTelephonyManager and SubscriptionManager, and
 * can poll them on a background coroutine.
 */
class TelephonyStateSource(private val mContext: Context) {
    private var isListeningActive = false
    private var job: Job? = null

    @SuppressLint("MissingPermission")
    fun getTelephonyStateSnapshot(): TelephonyStateModel {
        val telephonyStateModel = TelephonyStateModel()

        try {
            val telephonyManager = BralatroTelephonyManager.getInstance(mContext)
            telephonyStateModel.networkOperatorName = telephonyManager.networkOperatorName
            // SubscriptionManager and TELEPHONY_SUBSCRIPTION_SERVICE need API 22; below that only
            // the operator name is filled in.
            if (Build.VERSION.SDK_INT >= 22) {
                val subscriptionManager = mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                // This is the maximum number of active subscriptions the device supports, not how
                // many SIMs are active.
                telephonyStateModel.simSlotCount = subscriptionManager.activeSubscriptionInfoCountMax
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // If collectionSimId has no active subscription the lookup returns null, the
                    // property read throws, and the catch keeps the fields already set.
                    val subscriptionInfo = subscriptionManager.getActiveSubscriptionInfo(telephonyManager.collectionSimId)
                    telephonyStateModel.simCountryIso = subscriptionInfo.countryIso
                    telephonyStateModel.simCarrierName = subscriptionInfo.carrierName
                    if (Build.VERSION.SDK_INT >= 28) {
                        // isEmbedded exists from API 28, so older devices keep the model's
                        // default.
                        telephonyStateModel.isESim = subscriptionInfo.isEmbedded
                    }
                }
            }
        } catch (unknownFailure: Exception) {

        }

        return telephonyStateModel
    }

    @SuppressLint("MissingPermission")
    fun startListeners() {
        if (BralatroTools.isPermissionGranted(mContext, Manifest.permission.READ_PHONE_STATE)) {
            isListeningActive = true
            // GlobalScope is not tied to any lifecycle, so the loop runs until stopListeners
            // cancels this job.
            job = GlobalScope.launch {
                while (this.isActive) {
                    try {
                        getTelephonyStateSnapshot()
                    } catch (e: Throwable) {}
                    delay(5000)
                }
            }
        }
    }

    fun stopListeners() {
        isListeningActive = false
        // Cancellation is cooperative: the loop ends at its next delay or isActive check; with no
        // job this does nothing.
        job?.cancel()
    }
}
