package com.evdedex.lp_structured_content.logger

import android.util.Log

internal object SCLogHandler {
	/**
	 * List of subscribers that receive every log.
	 */
	private val subscriptionList: MutableList<StructuredContentLog> = arrayListOf()

	/**
	 * Forwards the log to all subscribers and to Logcat.
	 * Level is [SCLogLevel.VERBOSE].
	 * @param tag Tag related to the log.
	 * @param message Log message.
	 */
	fun v(tag: String, message: String) {
		// Subscribers get only the level and message; the tag reaches Logcat alone. Subscribers
		// run first, so one that throws stops the others and the Logcat call. None may add or
		// remove subscriptions inside log(), as the list is being iterated.
		subscriptionList.forEach {
			it.log(SCLogLevel.VERBOSE, message)
		}
		Log.v(tag, message)
	}

	/**
	 * Forwards the log to all subscribers and to Logcat.
	 * Level is [SCLogLevel.DEBUG].
	 * @param tag Tag related to the log.
	 * @param message Log message.
	 */
	fun d(tag: String, message: String) {
		subscriptionList.forEach {
			it.log(SCLogLevel.DEBUG, message)
		}
		Log.d(tag, message)
	}

	/**
	 * Forwards the log to all subscribers and to Logcat.
	 * Level is [SCLogLevel.INFO].
	 * @param tag Tag related to the log.
	 * @param message Log message.
	 */
	fun i(tag: String, message: String) {
		subscriptionList.forEach {
			it.log(SCLogLevel.INFO, message)
		}
		Log.i(tag, message)
	}

	/**
	 * Forwards the log to all subscribers and to Logcat.
	 * Level is [SCLogLevel.WARNING].
	 * @param tag Tag related to the log.
	 * @param message Log message.
	 */
	fun w(tag: String, message: String) {
		subscriptionList.forEach {
			it.log(SCLogLevel.WARNING, message)
		}
		Log.w(tag, message)
	}

	/**
	 * Forwards the log to all subscribers and to Logcat.
	 * Level is [SCLogLevel.ERROR].
	 * @param tag Tag related to the log.
	 * @param message Log message.
	 */
	fun e(tag: String, message: String) {
		subscriptionList.forEach {
			it.log(SCLogLevel.ERROR, message)
		}
		Log.e(tag, message)
	}

	/**
	 * Add a subscriber.
	 * Must remove when not needed, else memory leaks will be generated.
	 */
	fun addSubscription(structuredContentLog: StructuredContentLog) {
		// Duplicates are not checked: adding the same subscriber twice delivers every log to it
		// twice.
		subscriptionList.add(structuredContentLog)
	}

	/**
	 * Remove a subscriber.
	 */
	fun removeSubscription(structuredContentLog: StructuredContentLog) {
		// Removes one equal occurrence, so a subscriber added twice needs two removals.
		subscriptionList.remove(structuredContentLog)
	}
}
