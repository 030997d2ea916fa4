/*
 * Gets the consumer a token from the identity provider and stores it on the brand's account.
 * execute picks the address and body from the account's auth params and posts them. On an answer
 * it reads the token, takes the consumer id from the token's payload, sets the account's token and
 * id and the active consumer, then reports success to the task callback. A missing domain, a
 * failed request or an unreadable answer is reported as an IDP error instead.
 */
package com.evdedex.messaging.commands.tasks

import android.util.Base64
import com.evdedex.infra.ICallback
import com.evdedex.infra.Infra
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.model.Consumer
import com.evdedex.infra.model.types.AuthFailureReason
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.body.LPJSONObjectBody
import com.evdedex.infra.network.http.request.HttpPostRequest
import com.evdedex.messaging.LpError
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.controller.AccountsController
import org.json.JSONObject

/**
 * Signs the consumer in at the identity provider: an anonymous sign-up (UN_AUTH) or the host
 * app's auth code / JWT (AUTH). The answer's token is a JWT whose "sub" is the consumer id.
 */
class IdpTask(private val accountsController: AccountsController) : BaseAmsAccountConnectionTask() {

    override fun getName() = "IdpTask"

    override fun execute() {
        val brandId = mBrandId
        val account = accountsController.getAccount(brandId)
        val domain = account.csdsMap[AccountsController.SERVICE_IDP]
        // Without a CSDS idp entry no request can be made; a brand with no account yet gets an
        // empty one, so it ends here too.
        if (domain == null) {
            mCallback.onTaskError(TaskType.IDP, LpError.IDP, Exception("No identity provider domain"))
            return
        }
        val params = account.authParams
        val body = JSONObject()
        // Null params fall into the anonymous branch, because the safe call makes the comparison
        // false; only non-null auth fields are put into the body.
        val url = if (params?.authType == LPAuthenticationType.AUTH) {
            params.authKey?.let { body.put("code", it) }
            params.hostAppJWT?.let { body.put("jwt", it) }
            params.hostAppRedirectUri?.let { body.put("redirect_uri", it) }
            String.format(AUTHENTICATE_URL, domain, brandId)
        } else {
            // An anonymous consumer keeps its id: it signs up again with the id it had.
            Infra.instance.consumerManager.activeConsumer?.originalConsumerId?.let { body.put("id", it) }
            String.format(SIGNUP_URL, domain, brandId)
        }
        val request = HttpPostRequest(url)
        request.setBody(LPJSONObjectBody(body))
        request.certificatePinningKeys = account.certificatePinningKeys
        request.callback = object : ICallback<String, Exception> {
            override fun onSuccess(value: String?) {
                val token: String
                val consumerId: String
                try {
                    // A null answer is parsed as an empty string and throws, so it is reported
                    // like bad JSON, a missing token or an unreadable payload.
                    token = JSONObject(value ?: "").getString("token")
                    consumerId = subjectOf(token)
                } catch (e: Exception) {
                    mCallback.onTaskError(TaskType.IDP, LpError.IDP, e)
                    return
                }
                // The account values are set before the callback so that later steps, such as the
                // push requests through PusherHelper, can read them.
                account.token = token
                account.consumerId = consumerId
                Infra.instance.consumerManager.setActiveConsumer(Consumer(params, brandId, consumerId, consumerId, token))
                mCallback.onTaskSuccess()
            }

            override fun onError(exception: Exception?) {
                // A failure whose message starts with status 401 is reported with the
                // expired-token reason; anything else, a null exception included, goes through the
                // plain overload.
                val expired = exception?.message?.startsWith("status: 401") == true
                if (expired) mCallback.onTaskError(TaskType.IDP, LpError.IDP, AuthFailureReason.TOKEN_EXPIRED, exception)
                else mCallback.onTaskError(TaskType.IDP, LpError.IDP, exception)
            }
        }
        HttpHandler.execute(request)
    }

    companion object {
        private const val SIGNUP_URL = "https://%s/auth/%s/anonymous"
        private const val AUTHENTICATE_URL = "https://%s/auth/%s/consumer"

        /** The "sub" claim of a JWT's payload. */
        @JvmStatic
        fun subjectOf(jwt: String): String {
            // A JWT has the form header.payload.signature, so index 1 is the payload; a token with
            // no dot throws here.
            val payload = jwt.split('.')[1]
            // The payload is base64url without padding, hence these flags; the decoded JSON must
            // hold a string sub, or getString throws.
            return JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))).getString("sub")
        }
    }
}
