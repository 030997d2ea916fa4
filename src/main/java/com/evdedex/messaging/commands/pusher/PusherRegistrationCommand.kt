/*
 * Sends a push registration or unregistration once the brand is authenticated. execute either runs
 * send at once, when a token is already stored, or queues a waiter on the account and starts a
 * connection. send builds the POST from the account's push domain, consumer id and token, and
 * records the outcome in preferences. finish hands each result, success or failure, to the
 * caller's callback on the main thread.
 */
package com.evdedex.messaging.commands.pusher

import com.evdedex.infra.Command
import com.evdedex.infra.ICallback
import com.evdedex.infra.Infra
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.managers.PreferenceManager
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.body.LPJSONObjectBody
import com.evdedex.infra.network.http.request.HttpPostRequest
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.model.SynchronizedAuthenticationCompletedCallback
import org.json.JSONObject

/**
 * Registers this install's push token with the push service for the signed-in consumer
 * ([deviceToken] set), or removes the registration ([deviceToken] null). Connects first when the
 * brand is not yet authenticated. The callback runs on the main thread.
 */
internal class PusherRegistrationCommand(private val controller: Messaging,
                                         private val brandId: String,
                                         private val appId: String,
                                         private val deviceToken: String?,
                                         private val authenticationParams: LPAuthenticationParams?,
                                         private val callback: ICallback<Void, Exception>) : Command {

    override fun execute() {
        // The waiter for authentication: success goes on to send, and failure ends the command
        // with that error or a generic one.
        val whenAuthenticated = object : ICallback<Void, Exception> {
            override fun onSuccess(value: Void?) = send()
            override fun onError(exception: Exception?) = finish(exception ?: Exception("Authentication failed"))
        }
        // Returns false when no token is stored yet; the waiter is then queued on the account and
        // runs when authentication completes, so a connection has to be started here.
        if (!SynchronizedAuthenticationCompletedCallback(controller.mAccountsController, brandId, whenAuthenticated).executeWithReturnValue()) {
            controller.connect(brandId, authenticationParams, null, true)
        }
    }

    private fun send() {
        val helper = PusherHelper(brandId, controller)
        // A missing domain or consumer id ends the command with an error before any request is
        // made.
        val domain = helper.pusherDomain ?: return finish(Exception("Error: Missing Domain"))
        val consumerId = helper.consumerId ?: return finish(Exception("Error: Missing consumerID"))
        // A null device token means unregister: the other address is used, and the body carries
        // only appId and consumerId.
        val register = deviceToken != null
        val request = HttpPostRequest(String.format(if (register) REGISTER_URL else UNREGISTER_URL, domain, brandId))
        request.addHeader("authorization", "bearer ${helper.authToken}")
        request.certificatePinningKeys = helper.certificatePinningKeys
        val body = JSONObject().put("appId", appId).put("consumerId", consumerId)
        deviceToken?.let { body.put("deviceToken", it) }
        request.setBody(LPJSONObjectBody(body))
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String?) {
                // Stores true after a register and false after an unregister, per brand;
                // EvdeDex.logOut reads this flag to decide whether to unregister first.
                PreferenceManager.getInstance().setBooleanValue(IS_PUSHER_REGISTERED, brandId, register)
                finish(null)
            }

            override fun onError(exception: Exception?) = finish(exception ?: Exception("Push service error"))
        }
        HttpHandler.execute(request)
    }

    private fun finish(error: Exception?) {
        // Every outcome goes through here, so the caller's callback runs on the main thread
        // whichever thread finished the work.
        Infra.instance.postOnMainThread(Runnable { if (error == null) callback.onSuccess(null) else callback.onError(error) })
    }

    companion object {
        const val IS_PUSHER_REGISTERED = "IS_PUSHER_REGISTERED_PREFERENCE_KEY"
        private const val REGISTER_URL = "https://%s/push/%s/register"
        private const val UNREGISTER_URL = "https://%s/push/%s/unregister"
    }
}
