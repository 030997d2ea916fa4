/*
 * Signals an invalid calendar attribute value, with a message that must not be null.
 */
package com.evdedex.lpdatepicker.calendar.models

class InvalidCalendarAttributeException(override val message: String): IllegalArgumentException(message)
