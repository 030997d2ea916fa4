/*
 * Severities of the scheduler's log lines, in order from VERBOSE to ERROR.
 */
package com.evdedex.lpappointmentscheduler.logger

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }
