package com.evdedex.messaging

import android.content.Context
import com.evdedex.infra.Infra
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.model.types.AuthFailureReason
import com.evdedex.infra.model.types.FailureReason
import com.evdedex.messaging.commands.tasks.BaseAmsAccountConnectionCallback
import com.evdedex.messaging.commands.tasks.ConcurrentTasks
import com.evdedex.messaging.commands.tasks.CsdsTask
import com.evdedex.messaging.commands.tasks.IdpTask
import com.evdedex.messaging.controller.AccountsController
import com.evdedex.messaging.model.UserProfile

/**
 * The messaging controller: connects a brand's account (service domains from CSDS, then the
 * consumer's sign-in at the identity provider) and tells the host app through [mEventsProxy].
 */
class Messaging(val context: Context) {
    @JvmField
    val mAccountsController = AccountsController()
    @JvmField
    val mEventsProxy = EventsProxy()
    var userProfile: UserProfile? = null
    private val connecting = HashSet<String>()
    private val connected = HashSet<String>()

    @Synchronized
    fun isConnected(brandId: String) = brandId in connected

    /** Connects the brand's account; a connection under way is not started twice. */
    fun connect(brandId: String, authenticationParams: LPAuthenticationParams?, connectionParams: Any?, fromPush: Boolean) {
        synchronized(this) {
            if (!connecting.add(brandId)) return
        }
        LPLog.d(TAG, "Connecting $brandId${if (fromPush) " (push)" else ""}")
        mAccountsController.getAccount(brandId).authParams = authenticationParams ?: LPAuthenticationParams()
        val csds = ConcurrentTasks()
        csds.mBrandId = brandId
        csds.addConcurrentTask(CsdsTask(context, mAccountsController, brandId))
        var retried = false
        csds.setCallback(callback(brandId) { error ->
            // New CSDS values were stored: connect again with them, once
            if (error == LpError.CSDS && !retried && mAccountsController.getAccount(brandId).csdsMap.isNotEmpty()) {
                retried = true
                // after the failed task is marked FAILURE, which a new run retries
                Infra.instance.postOnMainThread(Runnable { csds.execute() })
                true
            } else false
        }.also { it.next = { signIn(brandId) } })
        csds.execute()
    }

    private fun signIn(brandId: String) {
        val idp = IdpTask(mAccountsController)
        idp.mBrandId = brandId
        idp.setCallback(callback(brandId) { false }.also {
            it.next = {
                synchronized(this) {
                    connecting.remove(brandId)
                    connected.add(brandId)
                }
                mAccountsController.onAuthenticationCompleted(brandId, null)
                mEventsProxy.onConnectionChanged(true)
            }
        })
        idp.execute()
    }

    fun disconnect(brandId: String) {
        val was = synchronized(this) {
            connecting.remove(brandId)
            connected.remove(brandId)
        }
        if (was) mEventsProxy.onConnectionChanged(false)
    }

    private inner class StepCallback(val brandId: String, val retry: (LpError?) -> Boolean) : BaseAmsAccountConnectionCallback {
        var next: () -> Unit = {}

        override fun onTaskSuccess() = next()

        override fun onTaskError(type: TaskType?, error: LpError?, exception: Exception?) = onTaskError(type, error, null, exception)

        override fun onTaskError(type: TaskType?, error: LpError?, reason: FailureReason?, exception: Exception?) {
            if (retry(error)) return
            LPLog.w(TAG, "Connection step $type failed", exception)
            synchronized(this@Messaging) { connecting.remove(brandId) }
            mAccountsController.onAuthenticationCompleted(brandId, exception ?: Exception(type.toString()))
            if (reason == AuthFailureReason.TOKEN_EXPIRED) mEventsProxy.onTokenExpired()
            mEventsProxy.onError(type, exception?.message)
            mEventsProxy.onError(error, exception?.message)
        }

        override fun setSecondaryTask(secondaryTask: Boolean) {}
    }

    private fun callback(brandId: String, retry: (LpError?) -> Boolean) = StepCallback(brandId, retry)

    companion object {
        private const val TAG = "Messaging"
    }
}
