/*
 * Creates sockets whose send buffer is set to the size given at construction. It keeps the last
 * socket made by the no-argument createSocket so that its buffer can be changed later. It also
 * keeps the send buffer size an unconnected socket reported at construction.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience

import java.net.InetAddress
import java.net.Socket
import java.net.SocketException

import javax.net.SocketFactory

class RestrictedSocketFactory(private val sendBufferSize: Int) : SocketFactory() {
    /**
     * Read once in init; stays 0 if reading it throws.
     */
    private var defaultBufferSize = 0
    private var currentSocket: Socket? = null

    init {
        try {
            defaultBufferSize = Socket().sendBufferSize
        } catch (e: SocketException) {
            e.printStackTrace()
        }
    }

    fun getCurrentBufferSize(): Int {
        return defaultBufferSize
    }

    /**
     * Sets half of size on the socket kept by createSocket(), e.g. 8192 becomes 4096, and does
     * nothing before that method has run.
     */
    fun updateBufferSize(size: Int) {
        try {
            currentSocket?.sendBufferSize = size / 2
        } catch (e: SocketException) {
            e.printStackTrace()
        }
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        return applyBufferSize(Socket(address, port, localAddress, localPort))
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        return applyBufferSize(Socket(host, port))
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        return applyBufferSize(Socket(host, port, localHost, localPort))
    }

    override fun createSocket(host: String, port: Int): Socket {
        return applyBufferSize(Socket(host, port))
    }

    override fun createSocket(): Socket {
        val socket = Socket()
        currentSocket = socket
        return applyBufferSize(socket)
    }

    private fun applyBufferSize(socket: Socket): Socket {
        socket.sendBufferSize = sendBufferSize
        return socket
    }
}
