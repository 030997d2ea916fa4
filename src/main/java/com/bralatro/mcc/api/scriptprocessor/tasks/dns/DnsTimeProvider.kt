/*
 * Measures how long a DNS server takes to answer a UDP query on port 53 and returns the time or an
 * error code in a DnsResult. getDnsTime runs sendPrimingQuery first, then queryDns against the
 * primary server, and then against the secondary one if the primary gave no time or a positive
 * code. queryDns builds the packet with buildQuery, times only the wait for the reply and hands
 * the bytes to parseResponse.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dns

import android.content.Context
import android.os.Build
import android.os.SystemClock

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.util.Random

class DnsTimeProvider(context: Context) {
    private var socket: DatagramSocket? = null

    /**
     * If only the secondary server is given, its result is returned at once; if neither is given,
     * the default DnsResult (time -1, code 0) comes back untouched.
     */
    fun getDnsTime(hostName: String, primaryDns: String?, secondaryDns: String?): DnsResult {
        var headerResult = DnsResult()

        sendPrimingQuery(primaryDns, secondaryDns)

        if (primaryDns != null) headerResult =
            queryDns(hostName, primaryDns) else if (secondaryDns != null) return queryDns(
            hostName,
            secondaryDns
        )

        // A reply with an unmatched ID leaves time at -1 with code 0, so testing the time as well
        // as the code catches that case too.
        if ((headerResult.time == -1L || headerResult.errorCode > 0) && secondaryDns != null)
            headerResult = queryDns(hostName, secondaryDns)

        return headerResult
    }

    // Sends warm-up queries to the DNS server before the timed query
    private fun sendPrimingQuery(primaryDns: String?, secondaryDns: String?) {
        for (i in 0..9) {
            val buffer = buildQuery("")
            if (buffer == null) continue

            val address: InetAddress
            try {
                val sendTo = primaryDns ?: secondaryDns ?: continue

                address = InetAddress.getByName(sendTo)
                val send = DatagramPacket(buffer, buffer.size, address, 53)

                val primingSocket = DatagramSocket()
                primingSocket.send(send)
                primingSocket.soTimeout = 1000

                val recvBuf = ByteArray(512)

                val receive = DatagramPacket(recvBuf, recvBuf.size)
                primingSocket.receive(receive)
            } catch (e: IOException) {
                // ignore it
            } finally {
                if (socket != null) {
                    socket!!.close()
                    socket!!.disconnect()
                }
            }
        }
    }

    /**
     * Starts the string with two characters drawn independently from charSet, and these become the
     * two bytes parseResponse checks in the reply; returns null for a domain shorter than two
     * characters.
     */
    private fun buildQuery(domain: String): ByteArray? {
        var byteBuffer = byteArrayOf()
        var query: String

        val randomLetter1 = Random()
        val randomLetter2 = Random()

        //get 2 random letters
        query = charSet[randomLetter1.nextInt(charSet.length)].toString(
        ) + charSet[randomLetter2.nextInt(charSet.length)].toString(
        ) + ""

        if (domain.length < 2) {
            // no domain specified
            return null
        } else {
            val split = domain.split("")

            for (str in split) {
                // Each piece is preceded by a character whose code equals the piece's length, as
                // DNS labels are length-prefixed.
                query += str.length.toChar().toString() + str
            }
        }

        query += ""

        //BYTE buffer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            byteBuffer = query.toByteArray(StandardCharsets.US_ASCII)
        }

        return byteBuffer
    }

    /**
     * Takes a potential raw DNS response and parses it
     * @return DnsResult object containing result and error code
     */
    private fun parseResponse(response: IntArray, sendBuffer: ByteArray?, dnsTime: Long): DnsResult {
        val result = DnsResult()
        var sendBuffSuccess = false
        var responseBinary: String
        val errorCode: Int

        // The first two bytes of a DNS message are its ID; a reply that does not echo the sent
        // ones keeps the default result.
        if (response[0].toByte() == sendBuffer!![0] && response[1].toByte() == sendBuffer[1]) sendBuffSuccess =
            true

        //compare servers response with first 2 bytes of the buffer sent earlier
        if (sendBuffSuccess) {
            responseBinary =
                String.format("", Integer.toBinaryString(response[3] and 0xFF)) //RCODE
            //replace spaces with zeros and drop the first 4 bits
            responseBinary = responseBinary.replace(' ', '0').substring(4)
            errorCode = responseBinary.toInt(2)

            // Server code 1 maps to 10 and 3 maps to 7; 2, 5 and any other map to 11, as those
            // three constants share that value; only code 0 records the time.
            if (errorCode != 0) {
                when (errorCode) {
                    1 -> result.errorCode = DNS_ERROR_CODE_FORMAT_ERROR
                    2 -> result.errorCode = DNS_ERROR_CODE_IS_2
                    3 -> result.errorCode = DNS_ERROR_CODE_DOMAIN_NOT_EXIST
                    5 -> result.errorCode = DNS_ERROR_CODE_IS_5
                    else -> result.errorCode = DNS_ERROR_CODE_IS_OTHER
                }
            } else {
                result.errorCode = DNS_ERROR_CODE_SUCCESS
                result.time = dnsTime
            }
        }

        return result
    }

    /**
     * Performs the DNS query on DNS server
     * @return DnsResult object containing result and error code
     */
    private fun queryDns(domain: String, dns: String): DnsResult {
        var result = DnsResult()
        var ipAddress: InetAddress

        // Any IOException other than the two caught below returns the default result, time -1 and
        // code 0.
        try {
            val query = buildQuery(domain)
            if (query == null) {
                result.errorCode = DNS_ERROR_CODE_DOMAIN_NOT_EXIST
                return result
            }

            ipAddress = InetAddress.getByName(dns)
            val send = DatagramPacket(query, query.size, ipAddress, 53)
            socket = DatagramSocket()

            socket!!.send(send)
            socket!!.soTimeout = 5000

            val recvBuf = ByteArray(512)
            val receive = DatagramPacket(recvBuf, recvBuf.size)

            // The clock starts after send, so the time covers only the wait for the reply, bounded
            // by the 5000 ms timeout set above.
            val d1 = SystemClock.elapsedRealtime()
            socket!!.receive(receive)
            val d2 = SystemClock.elapsedRealtime()

            //convert two's complement response to integer
            val responseIntArray = IntArray(receive.length)
            for (i in responseIntArray.indices) {
                // Masking keeps each entry within 0 to 255, e.g. byte -1 becomes 255.
                responseIntArray[i] = receive.data[i].toInt() and 0xFF
            }

            //parse raw DNS response
            result = parseResponse(responseIntArray, query, d2 - d1)
        } catch (e: UnknownHostException) {
            result.errorCode = DNS_ERROR_CODE_HOST_EMPTY
        } catch (e: SocketTimeoutException) {
            result.errorCode = DNS_ERROR_CODE_TIMEOUT
        } catch (e: IOException) {
            // Failed
        } finally {
            if (socket != null) {
                socket!!.close()
                socket!!.disconnect()
            }
        }

        return result
    }

    /**
     * Codes for server answers 2, 5 and other all equal 11, so callers cannot tell them apart;
     * success equals DnsResult's default code.
     */
    companion object {
        const val DNS_ERROR_CODE_SUCCESS: Int = 0
        const val DNS_ERROR_CODE_FORMAT_ERROR: Int = 10
        const val DNS_ERROR_CODE_HOST_EMPTY: Int = 8
        const val DNS_ERROR_CODE_TIMEOUT: Int = 9
        const val DNS_ERROR_CODE_DOMAIN_NOT_EXIST: Int = 7
        const val DNS_ERROR_CODE_IS_2: Int = 11
        const val DNS_ERROR_CODE_IS_5: Int = 11
        const val DNS_ERROR_CODE_IS_OTHER: Int = 11

        private const val charSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ123456789"
    }
}
