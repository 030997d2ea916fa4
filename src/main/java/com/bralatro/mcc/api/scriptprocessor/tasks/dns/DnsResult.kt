/*
 * Timing of one DNS query: milliseconds, or -1 if none, and an error code.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.dns

data class DnsResult(var time: Long = -1L, var errorCode: Int = 0)
