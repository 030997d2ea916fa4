package com.calvevik.android.network.server

import android.content.Context
import kotlin.jvm.JvmStatic

// Represents the client selecting a nearby server.
interface IServerSelection {
    /**
     * Determine the nearest Server given an IPv4/IPv6 address/hostname.
     * If no such Server can be found, returns null.
     */
    suspend fun serverSelection(url: String): Server?

    /**
     * Determine the nearest Server given an IPv4/IPv6 address/hostname.
     * If no such Server can be found, the callback returns null.
     */
    fun serverSelection(url: String, callback: (Server?) -> Unit)

    // Factory (we need a context, so no default construction is possible.)
    object Factory {
        // @JvmStatic lets Java callers write IServerSelection.Factory.newInstance(context) instead
        // of going through Factory.INSTANCE.
        @JvmStatic
        fun newInstance(context: Context): IServerSelection {
            // Only the context is passed.
            return ServerSelection(
                context = context,
            )
        }
    }
}
