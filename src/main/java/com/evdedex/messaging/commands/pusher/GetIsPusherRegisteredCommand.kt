/*
 * Asks the Pusher backend whether this install's device token is registered for a brand, and
 * reports the answer through the callback. execute checks appId and builds a PusherHelper. The
 * command then waits for connectivity and authentication before building the GET URL from the
 * helper's domain, consumer ID and token. A response counts as registered only when its
 * deviceToken matches the one given, and each parsed answer is stored as a per-brand preference.
 * Errors raised before the request is sent are posted to the main thread, while HTTP and JSON
 * errors reach the callback directly.
 */
package com.evdedex.messaging.commands.pusher

import android.text.TextUtils
import com.evdedex.infra.Command
import com.evdedex.infra.ICallback
import com.evdedex.infra.Infra
import com.evdedex.infra.InternetConnectionService
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.managers.PreferenceManager
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.request.HttpGetRequest
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.messaging.LpError
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.model.SynchronizedAuthenticationCompletedCallback
import com.evdedex.messaging.model.SynchronizedInternetConnectionCallback
import javax.net.ssl.SSLPeerUnverifiedException
import org.json.JSONException
import org.json.JSONObject

/**
 * This class is used to fetch info about whether this physical install refers to a Pusher user, as
 * maintained by Pusher's BE at http(s)://{domain}/api/account/{brand ID}/device/isRegistered
 */
internal class GetIsPusherRegisteredCommand(private val controller: Messaging,
                                            private val brandId: String,
                                            private val deviceToken: String,
                                            private val appId: String,
                                            private val authenticationParams: LPAuthenticationParams?,
                                            private val callback: ICallback<Boolean, Exception>) : Command {

    /**
     * Set in execute and read later by the authorization and request callbacks. While it is null,
     * the safe calls yield null values, which fail the empty checks.
     */
    private var pusherHelper: PusherHelper? = null

    override fun execute() {
        // An empty appId fails the command before any helper is built or any network work starts.
        if (TextUtils.isEmpty(appId)) {
            notifyError(Exception("Unable to make request. Error: Missing appID"))
            return
        }
        pusherHelper = PusherHelper(brandId, controller)
        validateNetworkState()
    }

    private fun validateNetworkState() {
        if (InternetConnectionService.isNetworkAvailable()) {
            // We have an internet connection. Execute the command, also look on the callback if you want to know if there was an error completing the command
            authorizeAndSendRequest()
        } else {
            // We don't have an internet connection. The callback will be ran once connectivity is resumed
            val isConnectedCallback = SynchronizedInternetConnectionCallback(Runnable { authorizeAndSendRequest() })
            isConnectedCallback.execute()
        }
    }

    private fun authorizeAndSendRequest(){
        // Domain, consumer ID and token are read only once this success callback runs. An empty
        // domain or consumer ID ends the command with an error.
        val initCallbackAuth = object : ICallback<Void, Exception> {
            override fun onSuccess(aVoid: Void?) {
                try {
                    val domain = pusherHelper?.pusherDomain
                    if (TextUtils.isEmpty(domain)) {
                        notifyError(Exception("Error: Missing Domain"))
                        return
                    }
                    val consumerId = pusherHelper?.consumerId
                    if (TextUtils.isEmpty(consumerId)) {
                        notifyError(Exception("Error: Missing consumerID"))
                        return
                    }
                    val url = String.format(URL, domain, brandId, appId, consumerId)
                    val authToken = pusherHelper?.authToken
                    sendRequest(url, authToken)
                } catch (e: Exception) {
                    LPLog.e(TAG, ErrorCode.ERR_00000054, "sendRequest: Failed to obtain domain/consumerId/token to make request ", e)
                    notifyError(e)
                }
            }

            override fun onError(exception: Exception?) {
                if (exception != null) {
                    LPLog.e(TAG, ErrorCode.ERR_00000055, "authorizeAndSendRequest: Failed to authorize ", exception)
                    notifyError(exception)
                }
            }
        }

        // If executeWithReturnValue reports that authentication is not yet loaded, connect is
        // started for the brand with the given authentication params.
        val syncCallback = SynchronizedAuthenticationCompletedCallback(controller.mAccountsController, brandId, initCallbackAuth)
        val isAuthenticationAlreadyLoaded = syncCallback.executeWithReturnValue()
        if (!isAuthenticationAlreadyLoaded) {
            controller.connect(brandId, authenticationParams, null, true)
        }
    }

    private fun sendRequest(requestURL: String, token: String?) {
        // The helper's pinning keys are attached so the request checks the server certificate
        // against them.
        val certificatePinningKeys = pusherHelper?.certificatePinningKeys

        val request: HttpRequest = HttpGetRequest(requestURL)
        // The helper's token is sent as a bearer credential.
        request.addHeader("authorization", "bearer $token")
        request.setCertificatePinningKeys(certificatePinningKeys)
        request.setCallback(object: ICallback<String, Exception> {
            override fun onSuccess(response: String) {
                val isRegistered: Boolean
                val deviceTokenFromResponse: String
                try {
                    // Both fields are required. A missing or mistyped isRegistered or deviceToken
                    // raises JSONException, which goes to the callback without changing the
                    // preference.
                    val jsonResponse = JSONObject(response)
                    isRegistered = jsonResponse.getBoolean("isRegistered")
                    deviceTokenFromResponse = jsonResponse.getString("deviceToken")
                } catch (e: JSONException) {
                    callback.onError(e)
                    return
                }

                // Only provide true if the deviceToken we have here matches the one from the response
                if (isRegistered && deviceToken == deviceTokenFromResponse) {
                    // Store that we're registered
                    PreferenceManager.getInstance().setBooleanValue("IS_PUSHER_REGISTERED_PREFERENCE_KEY", brandId, true)
                    callback.onSuccess(true);
                } else {
                    // Reset preference
                    PreferenceManager.getInstance().setBooleanValue("IS_PUSHER_REGISTERED_PREFERENCE_KEY", brandId, false)
                    // Any mismatch, for example isRegistered true but a different token, stores
                    // false for this brand.
                    callback.onSuccess(false)
                }
            }

            override fun onError(exception: Exception?) {
                // HTTP errors go to the callback directly, on whatever thread HttpHandler calls
                // back, unlike notifyError.
                callback.onError(exception)
            }
        })
        HttpHandler.execute(request)
    }

    /**
     * Used for failures before the request is sent. The callback is always invoked on the main
     * thread.
     */
    private fun notifyError(exception: Exception) {
        val runnable = Runnable {
            // Certificate failures are also reported to the events proxy before the callback is
            // told.
            if (exception is SSLPeerUnverifiedException) {
                // Report the certificate error both per TaskType and per LpError
                controller.mEventsProxy.onError(TaskType.INVALID_CERTIFICATE, exception.message)
                controller.mEventsProxy.onError(LpError.INVALID_CERTIFICATE, exception.message)
            }
            callback.onError(exception)
        }
        Infra.instance.postOnMainThread(runnable)
    }

    companion object {
        private const val TAG = "GetIsPusherRegisteredCommand"
        /**
         * Filled in this order: domain, brandId, appId, consumerId. Values are inserted as they
         * are, with no URL encoding.
         */
        private const val URL = "https://%s/api/account/%s/device/isRegistered?appId=%s&consumerId=%s"
    }

}
