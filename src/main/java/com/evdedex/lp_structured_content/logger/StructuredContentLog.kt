package com.evdedex.lp_structured_content.logger

/** Receives structured content's log lines. */
interface StructuredContentLog {
    fun log(level: SCLogLevel, message: String)
}
