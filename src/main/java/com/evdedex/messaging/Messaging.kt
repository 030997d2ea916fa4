/*
 * Connects a brand as a chain of steps. connect runs a CSDS task; its StepCallback's next runs
 * signIn. signIn's next marks authentication done and calls openSocket, and the socket's onOpen
 * moves the brand from connecting to connected. connecting, connected and the opening queues are
 * guarded by this object's monitor. A failed step removes the brand from connecting, so connect
 * can start again. Once connected, withConversation opens or reuses one conversation id per brand.
 * Agent notifications become ConversationMessage entries in messages, each also handed to
 * messageListener on the main thread.
 */
package com.evdedex.messaging

import android.content.Context
import com.evdedex.api.sdk.LPConversationData
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.ICallback
import com.evdedex.infra.Infra
import com.evdedex.infra.network.socket.SocketManager
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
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
    /**
     * Its first and last name go into each openConversation request.
     */
    var userProfile: UserProfile? = null
    /**
     * Brands whose CSDS, sign-in and socket chain is under way.
     */
    private val connecting = HashSet<String>()
    /**
     * Brands whose socket has opened and not yet closed.
     */
    private val connected = HashSet<String>()

    @Synchronized
    fun isConnected(brandId: String) = brandId in connected

    /** Connects the brand's account; a connection under way is not started twice. */
    fun connect(brandId: String, authenticationParams: LPAuthenticationParams?, connectionParams: Any?, fromPush: Boolean) {
        synchronized(this) {
            if (brandId in connected) {
                // Already connected: no new chain starts; a wanted conversation is opened, or the
                // existing one reused, with a no-op block.
                if (conversationWanted) withConversation(brandId) {}
                return
            }
            // add returns false while a chain for the brand is under way, so a second connect call
            // returns here.
            if (!connecting.add(brandId)) return
        }
        LPLog.d(TAG, "Connecting $brandId${if (fromPush) " (push)" else ""}")
        // Stored before any task runs; null becomes default LPAuthenticationParams.
        mAccountsController.getAccount(brandId).authParams = authenticationParams ?: LPAuthenticationParams()
        val csds = ConcurrentTasks()
        csds.mBrandId = brandId
        csds.addConcurrentTask(CsdsTask(context, mAccountsController, brandId))
        // Captured by the retry lambda and local to this connect call, so each connect allows at
        // most one CSDS retry.
        var retried = false
        csds.setCallback(callback(brandId) { error ->
            // New CSDS values were stored: connect again with them, once
            if (error == LpError.CSDS && !retried && mAccountsController.getAccount(brandId).csdsMap.isNotEmpty()) {
                retried = true
                // after the failed task is marked FAILURE, which a new run retries
                Infra.instance.postOnMainThread(Runnable { csds.execute() })
                // Returning true makes StepCallback skip its failure handling, so the brand stays
                // in connecting and the host gets no error for the first CSDS failure.
                true
            } else false
        }.also { it.next = { signIn(brandId) } })
        csds.execute()
    }

    private fun signIn(brandId: String) {
        // Sign-in failures are never retried.
        val idp = IdpTask(mAccountsController)
        idp.mBrandId = brandId
        idp.setCallback(callback(brandId) { false }.also {
            it.next = {
                mAccountsController.onAuthenticationCompleted(brandId, null)
                openSocket(brandId)
            }
        })
        idp.execute()
    }

    /** The messaging socket: the brand is connected while it is open. */
    private fun openSocket(brandId: String) {
        val url = mAccountsController.getConnectionUrl(brandId)
        // Example: CSDS gave no messaging domain, so both error events fire and the brand leaves
        // connecting.
        if (url == null) {
            synchronized(this) { connecting.remove(brandId) }
            mEventsProxy.onError(TaskType.OPEN_SOCKET, "No messaging domain")
            mEventsProxy.onError(LpError.SOCKET, "No messaging domain")
            return
        }
        // The account token goes into the URL's query, and connect replaces any socket the brand
        // already has.
        SocketManager.getInstance().connect(brandId, "$url?token=${mAccountsController.getAccount(brandId).token}", object : SocketManager.SocketListener {
            override fun onOpen() {
                // Qualified because inside this object a bare this would be the listener.
                synchronized(this@Messaging) {
                    connecting.remove(brandId)
                    connected.add(brandId)
                }
                mEventsProxy.onConnectionChanged(true)
                // A conversation requested before the socket opened is opened now.
                if (conversationWanted) withConversation(brandId) {}
            }

            override fun onNotification(message: JSONObject) = onMessagingEvent(message)

            override fun onClosed(reason: String?) {
                // was is true only when the brand had been connected.
                val was = synchronized(this@Messaging) {
                    connecting.remove(brandId)
                    connected.remove(brandId)
                }
                // An open socket closing reports a lost connection. A socket that never opened
                // reports both errors with the close reason, unless that reason is "disconnect".
                if (was) {
                    mEventsProxy.onConnectionChanged(false)
                } else if (reason != DISCONNECT) {
                    mEventsProxy.onError(TaskType.OPEN_SOCKET, reason)
                    mEventsProxy.onError(LpError.SOCKET, reason)
                }
            }
        })
    }

    fun disconnect(brandId: String) {
        // SocketManager.disconnect calls the listener's onClosed before returning, which clears
        // connected and reports the connection change.
        SocketManager.getInstance().disconnect(brandId)
        synchronized(this) {
            connecting.remove(brandId)
            // Blocks waiting for a conversation are dropped without running.
            opening.remove(brandId)
        }
        // The next withConversation opens a new conversation.
        conversationIds.remove(brandId)
        // messages is shared by all brands, so this clears every brand's messages.
        messages.clear()
    }

    /** A message of the conversation: the consumer's or the agent's, text or structured content. */
    class ConversationMessage(val fromAgent: Boolean, val text: String?, val structuredContent: JSONObject?)

    /** The engagement the next conversation is opened for, and whether a conversation is wanted once connected. */
    var campaignInfo: CampaignInfo? = null
    var conversationWanted = false
    /**
     * Copy-on-write so the UI can iterate while socket threads add.
     */
    val messages = CopyOnWriteArrayList<ConversationMessage>()
    /** Told each new message, on the main thread. */
    @Volatile
    var messageListener: ((ConversationMessage) -> Unit)? = null
    private val conversationIds = ConcurrentHashMap<String, String>()
    /** What waits for the conversation being opened, per brand. */
    private val opening = HashMap<String, MutableList<(String) -> Unit>>()

    /** Sends the consumer's text into the brand's conversation (opened first when there is none). */
    fun publishText(brandId: String, text: String) {
        // The message is recorded and shown before it is sent, and stays even if sending fails.
        add(ConversationMessage(false, text, null))
        // Sent with no callback, so no reply is awaited; send's result is not checked.
        withConversation(brandId) { id ->
            SocketManager.getInstance().send(brandId, "sendMessage", JSONObject().put("conversationId", id).put("message", JSONObject().put("text", text)), null)
        }
    }

    /**
     * Three cases: with a known id, block runs at once on the caller's thread. While an open is
     * under way, block is queued. Otherwise a new queue starts with block and openConversation is
     * sent.
     */
    private fun withConversation(brandId: String, block: (String) -> Unit) {
        val known = synchronized(this) {
            conversationIds[brandId] ?: run {
                val waiting = opening[brandId]
                if (waiting != null) {
                    waiting.add(block)
                    // Returns from withConversation; synchronized and run are inline, so this
                    // non-local return is allowed.
                    return
                }
                opening[brandId] = mutableListOf(block)
                null
            }
        }
        // Runs outside the lock.
        known?.let { return block(it) }
        val body = JSONObject()
        campaignInfo?.let {
            body.put("campaignInfo", JSONObject().put("campaignId", it.campaignId).put("engagementId", it.engagementId)
                .put("contextId", it.contextId).put("sessionId", it.sessionId).put("visitorId", it.visitorId))
        }
        userProfile?.let { body.put("userProfile", JSONObject().put("firstName", it.firstName).put("lastName", it.lastName)) }
        SocketManager.getInstance().send(brandId, "openConversation", body, object : ICallback<JSONObject, Exception> {
            override fun onSuccess(value: JSONObject?) {
                // A missing id reads as "" and becomes null.
                val id = value?.optString("conversationId").takeUnless { it.isNullOrEmpty() }
                val blocks = synchronized(this@Messaging) {
                    if (id != null) conversationIds[brandId] = id
                    // remove returns the whole queue, including the block that started the open.
                    opening.remove(brandId)
                }
                // With no id, the queued blocks are dropped unrun and no error is reported.
                if (id == null) return
                // The host hears of the conversation before the queued blocks run.
                mEventsProxy.onConversationStarted(LPConversationData(id))
                blocks?.forEach { it(id) }
            }

            override fun onError(exception: Exception?) {
                LPLog.w(TAG, "No conversation", exception)
                // Clearing the queue lets the next withConversation send a fresh openConversation.
                synchronized(this@Messaging) { opening.remove(brandId) }
                mEventsProxy.onError(LpError.SOCKET, exception?.message)
            }
        })
    }

    /** An agent's message: a text, or structured content (given as such, or a text holding its JSON). */
    private fun onMessagingEvent(notification: JSONObject) {
        // Notifications of any other type are ignored.
        if (notification.optString("type") != "message") return
        val body = notification.optJSONObject("body") ?: return
        val message = body.optJSONObject("message") ?: return
        // Any "from" other than "agent", including a missing one, counts as the consumer's.
        val fromAgent = body.optString("from") == "agent"
        val content = message.optJSONObject("structuredContent")?.let { ConversationMessage(fromAgent, null, it) } ?: run {
            val text = message.optString("text")
            // Only text starting with "{" is tried as JSON, and it is kept as structured content
            // only when it has "type". For example, {"type":"vertical"} becomes structured
            // content, while "{oops" stays text.
            val json = if (text.trimStart().startsWith("{")) runCatching { JSONObject(text) }.getOrNull()?.takeIf { it.has("type") } else null
            ConversationMessage(fromAgent, if (json == null) text else null, json)
        }
        add(content)
    }

    private fun add(message: ConversationMessage) {
        messages.add(message)
        // The listener is read when the runnable runs on the main thread.
        Infra.instance.postOnMainThread(Runnable { messageListener?.invoke(message) })
    }

    /**
     * The callback for one connection step. retry returning true swallows the error, and next runs
     * on success.
     */
    private inner class StepCallback(val brandId: String, val retry: (LpError?) -> Boolean) : BaseAmsAccountConnectionCallback {
        var next: () -> Unit = {}

        override fun onTaskSuccess() = next()

        /**
         * Forwards to the four-argument overload with no failure reason.
         */
        override fun onTaskError(type: TaskType?, error: LpError?, exception: Exception?) = onTaskError(type, error, null, exception)

        override fun onTaskError(type: TaskType?, error: LpError?, reason: FailureReason?, exception: Exception?) {
            if (retry(error)) return
            LPLog.w(TAG, "Connection step $type failed", exception)
            synchronized(this@Messaging) { connecting.remove(brandId) }
            // With no exception, one named after the task type is passed.
            mAccountsController.onAuthenticationCompleted(brandId, exception ?: Exception(type.toString()))
            // An expired token also fires onTokenExpired, before both error events.
            if (reason == AuthFailureReason.TOKEN_EXPIRED) mEventsProxy.onTokenExpired()
            mEventsProxy.onError(type, exception?.message)
            mEventsProxy.onError(error, exception?.message)
        }

        override fun setSecondaryTask(secondaryTask: Boolean) {}
    }

    private fun callback(brandId: String, retry: (LpError?) -> Boolean) = StepCallback(brandId, retry)

    companion object {
        private const val TAG = "Messaging"
        // Matches the reason SocketManager.disconnect passes, so a deliberate close raises no
        // error.
        private const val DISCONNECT = "disconnect"
    }
}
