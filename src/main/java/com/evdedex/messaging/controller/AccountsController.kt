package com.evdedex.messaging.controller

import com.evdedex.infra.ICallback
import com.evdedex.infra.auth.LPAuthenticationParams

/**
 * Each brand's account state: the service domains CSDS gave, the consumer's token and id, and who
 * waits for authentication to complete.
 */
class AccountsController {

    class Account(val brandId: String) {
        var csdsMap: HashMap<String, String> = HashMap()
        var authParams: LPAuthenticationParams? = null
        var token: String? = null
        var consumerId: String? = null
        var certificatePinningKeys: MutableList<String>? = null
        val authWaiters = ArrayList<ICallback<Void, Exception>>()
    }

    private val accounts = HashMap<String, Account>()

    @Synchronized
    fun getAccount(brandId: String): Account = accounts.getOrPut(brandId) { Account(brandId) }

    fun getCertificatePinningKeys(brandId: String): MutableList<String>? = getAccount(brandId).certificatePinningKeys

    /** Stores the CSDS answer; true when a stored value changed (the connection then starts over with the new values). */
    @Synchronized
    fun setCSDSMap(brandId: String, map: HashMap<String, String>?): Boolean {
        if (map == null) return false
        val account = getAccount(brandId)
        val changed = account.csdsMap != map
        account.csdsMap = HashMap(map)
        return changed
    }

    fun getServiceUrl(brandId: String, service: String): String? = getAccount(brandId).csdsMap[service]

    /** The messaging socket's address, once CSDS gave the messaging domain. */
    fun getConnectionUrl(brandId: String): String? =
        getServiceUrl(brandId, SERVICE_MESSAGING)?.let { "wss://$it/consumer/$brandId/socket" }

    @Synchronized
    fun isAuthenticated(brandId: String) = getAccount(brandId).token != null

    /** Runs [callback] once the brand is authenticated: now (true) or when authentication ends (false). */
    @Synchronized
    fun runWhenAuthenticated(brandId: String, callback: ICallback<Void, Exception>): Boolean {
        if (isAuthenticated(brandId)) return true
        getAccount(brandId).authWaiters.add(callback)
        return false
    }

    /** Authentication ended: every waiter gets the outcome. */
    fun onAuthenticationCompleted(brandId: String, error: Exception?) {
        val waiters = synchronized(this) {
            val account = getAccount(brandId)
            ArrayList(account.authWaiters).also { account.authWaiters.clear() }
        }
        waiters.forEach { if (error == null) it.onSuccess(null) else it.onError(error) }
    }

    @Synchronized
    fun clear(brandId: String) {
        accounts.remove(brandId)
    }

    companion object {
        const val SERVICE_IDP = "idp"
        const val SERVICE_MESSAGING = "messaging"
        const val SERVICE_PUSHER = "push"
        const val SERVICE_SHARK = "monitoring"
        const val SERVICE_AC_CDN = "campaigns"
    }
}
