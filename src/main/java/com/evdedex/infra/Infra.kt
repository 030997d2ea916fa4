/*
 * Process-wide holder, reached through instance, for the application context, a main-looper
 * handler and one ConsumerManager. init must run before applicationContext is read, or the
 * lateinit property throws; callers can check isInitialized first.
 */
package com.evdedex.infra

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evdedex.infra.managers.ConsumerManager

/** The SDK's shared base: application context, main-thread poster and the consumer manager. */
class Infra private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    lateinit var applicationContext: Context
        private set
    val consumerManager = ConsumerManager()

    val isInitialized get() = this::applicationContext.isInitialized

    fun init(context: Context) {
        applicationContext = context.applicationContext
    }

    fun postOnMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    companion object {
        @JvmStatic
        val instance = Infra()
    }
}
