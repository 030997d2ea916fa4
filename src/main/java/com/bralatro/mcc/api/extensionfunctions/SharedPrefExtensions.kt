/*
 * Stores a Double as its raw long bits, since SharedPreferences has no Double type, and reads it
 * back by converting the stored bits.
 */
package com.bralatro.mcc.api.extensionfunctions

import android.content.SharedPreferences

fun SharedPreferences.Editor.putDouble(key: String, value: Double) {
    putLong(key, java.lang.Double.doubleToRawLongBits(value))
}

fun SharedPreferences.getDouble(key: String, defaultValue: Double) =
    java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToLongBits(defaultValue)))
