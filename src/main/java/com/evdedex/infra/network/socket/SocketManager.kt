/*
 * Keeps one WebSocket per brand id and routes its text frames: a JSON frame with "replyTo"
 * completes the callback that send registered under that id, and any other JSON frame goes to the
 * brand's SocketListener. connect replaces any earlier connection for the brand, and send numbers
 * requests from a single counter shared by all brands. A server close, a failure and disconnect
 * all end in closed, which runs once per connection, drops it from the map, fails its waiting
 * callbacks and then tells the listener.
 */
package com.evdedex.infra.network.socket

import com.evdedex.infra.ICallback
import com.evdedex.infra.log.LPLog
import com.evdedex.infra.network.http.HttpHandler
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The messaging sockets, one a brand: JSON requests ({"id","type","body"}) whose responses
 * ({"replyTo","status","body"}) go to their callbacks, and the server's notifications
 * ({"type","body"}), which go to the brand's listener.
 */
class SocketManager private constructor() {

    interface SocketListener {
        fun onOpen()

        fun onNotification(message: JSONObject)

        fun onClosed(reason: String?)
    }

    /**
     * Each connection has its own pending map, so a reply can only complete a callback that was
     * sent on the same socket.
     */
    private inner class Connection(val listener: SocketListener) : WebSocketListener() {
        var socket: WebSocket? = null
        /**
         * Makes closed run once per connection. For example, disconnect calls closed, and OkHttp's
         * onClosed or onFailure for the same socket can call it again later.
         */
        @Volatile
        var done = false
        val pending = ConcurrentHashMap<String, ICallback<JSONObject, Exception>>()

        override fun onOpen(webSocket: WebSocket, response: Response) = listener.onOpen()

        /**
         * Frames that are not JSON are logged and dropped, and no callback is completed.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = try {
                JSONObject(text)
            } catch (e: Exception) {
                LPLog.w(TAG, "Not JSON: $text")
                return
            }
            if (message.has("replyTo")) {
                // remove lets each callback fire at most once. A reply with no pending entry is
                // ignored: its request had no callback, the callback was already failed by a
                // close, or the reply is a duplicate.
                val callback = pending.remove(message.optString("replyTo")) ?: return
                val code = message.optInt("status")
                // A missing status reads as 0 and counts as a failure. A 204 with no body succeeds
                // with an empty JSONObject.
                if (code in 200..299) callback.onSuccess(message.optJSONObject("body") ?: JSONObject())
                else callback.onError(Exception("Request failed with code $code"))
            } else {
                listener.onNotification(message)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(this, reason)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(this, t.message)
    }

    private val connections = ConcurrentHashMap<String, Connection>()
    private val ids = AtomicInteger()

    /**
     * disconnect runs first, so the old connection fails its pending callbacks and its listener
     * gets onClosed("disconnect") before the new entry is stored. The socket is assigned after the
     * map entry, and a send in between returns false.
     */
    fun connect(brandId: String, url: String, listener: SocketListener) {
        disconnect(brandId)
        val connection = Connection(listener)
        connections[brandId] = connection
        connection.socket = HttpHandler.client.newWebSocket(Request.Builder().url(url).build(), connection)
    }

    /** Sends a request; false when the brand has no open socket. */
    fun send(brandId: String, type: String, body: JSONObject, callback: ICallback<JSONObject, Exception>?): Boolean {
        val connection = connections[brandId] ?: return false
        // Ids start at "1" and are never reused across brands.
        val id = ids.incrementAndGet().toString()
        // The callback is stored before the frame goes out, so a fast reply still finds it.
        callback?.let { connection.pending[id] = it }
        // True only when a socket exists and OkHttp accepted the frame for sending.
        return connection.socket?.send(JSONObject().put("id", id).put("type", type).put("body", body).toString()) == true
    }

    fun disconnect(brandId: String) {
        // Removing first means a second disconnect for the same brand finds nothing to close.
        connections.remove(brandId)?.let { c ->
            c.socket?.close(1000, "disconnect")
            closed(c, "disconnect")
        }
    }

    private fun closed(connection: Connection, reason: String?) {
        synchronized(connection) {
            if (connection.done) return
            connection.done = true
        }
        // Connection does not override equals, so this removes only this exact object, never a
        // newer connection stored for the same brand.
        connections.values.remove(connection)
        connection.pending.values.forEach { it.onError(Exception("Socket closed: $reason")) }
        connection.pending.clear()
        connection.listener.onClosed(reason)
    }

    companion object {
        private const val TAG = "SocketManager"
        private val INSTANCE = SocketManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
